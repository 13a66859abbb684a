// Stand-in for the app's game server (not the real server): member sign-in.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * POST /MemberAPI/login.php (account, password, ...): the token and the member's login data, read by
 * UserData.SetUserLoginData. A wrong account or password answers is_locked "false", an empty token
 * and error_msg (the app shows error_msg); a locked member answers is_locked "true" and no
 * error_msg (the app shows its own "locked" message).
 * GET /MemberAPI/memberGet.php with header WWW-Authenticate: token: the member's data, read by
 * UserData.setUserData, the birthday as MM-dd-yyyy; an unknown token answers {"error": ...}, which the
 * app takes as a failed login.
 * GET /forgetPassword.html: the forgotten-password web page, plain HTML.
 */
final class MemberApi {

    static final String WRONG_LOGIN = "Wrong account or password.";

    private MemberApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/login.php", r -> login(s.state(), r));
        s.route("/MemberAPI/memberGet.php", r -> memberGet(s.state(), r));
        s.route("/forgetPassword.html", r -> "<html><head><meta charset=\"utf-8\"><title>Forgot password</title></head>"
                + "<body><h1>Forgot password</h1></body></html>");
    }

    static String login(State st, GameServer.Request r) {
        State.Member m = st.member(r.param("account"));
        JsonObject out = new JsonObject();
        if (m == null || !m.password.equals(r.param("password"))) {
            out.addProperty("is_locked", "false");
            out.addProperty("token", "");
            out.addProperty("error_msg", WRONG_LOGIN);
            return out.toString();
        }
        if (m.locked) {
            out.addProperty("is_locked", "true");
            out.addProperty("token", "");
            return out.toString();
        }
        out.addProperty("is_locked", "false");
        out.addProperty("token", st.issueToken(m.account));
        out.addProperty("uuid", m.uuid);
        JsonObject login = new JsonObject();
        login.addProperty("account", m.account);
        login.addProperty("member_id", m.member_id);
        login.addProperty("nickname", m.nickname);
        login.addProperty("vpoint", m.vpoint);
        JsonObject balance = new JsonObject();
        balance.addProperty("pay.vch", m.balance_vch);
        balance.addProperty("pay.gft", m.balance_gift);
        login.add("balance", balance);
        out.add("member_login", login);
        out.addProperty("vpoint", m.vpoint);
        return out.toString();
    }

    static String memberGet(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.header("WWW-Authenticate"));
        JsonObject out = new JsonObject();
        if (m == null) {
            out.addProperty("error", "invalid token");
            return out.toString();
        }
        out.addProperty("account", m.account);
        out.addProperty("email", m.email);
        out.addProperty("nickname", m.nickname);
        if (m.balance_gift == 0) out.add("balance", JsonNull.INSTANCE);
        else out.addProperty("balance", m.balance_gift);
        out.addProperty("logo", m.logo);
        out.addProperty("phone", m.phone);
        // The app shows and edits the birthday as MM-dd-yyyy; sign-up sends yyyy-MM-dd.
        out.addProperty("birthday", m.birthday == null ? null : m.birthday.replaceFirst("^(\\d{4})-(\\d{2})-(\\d{2})$", "$2-$3-$1"));
        out.addProperty("address", m.address);
        out.addProperty("nation", m.nation);
        out.addProperty("language", m.language);
        out.addProperty("realname", m.realname);
        out.addProperty("gender", m.gender);
        out.add("card", new Gson().toJsonTree(m.cards));
        JsonArray rank = new JsonArray();
        rank.add(one("average", m.ratings.average));
        rank.add(one("2", m.ratings.x01));
        rank.add(one("3", m.ratings.cricket));
        out.add("rank", rank);
        return out.toString();
    }

    private static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
