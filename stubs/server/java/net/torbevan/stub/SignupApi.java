// Stand-in for the app's game server (not the real server): member sign-up.
package net.torbevan.stub;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * GET /MemberAPI/signupCheck.php?account&nickname&email: {"error": "01"} account taken, "02"
 * nickname taken, "03" e-mail taken, else {"error": ""} (RegisterModel.checkRegister reads "error"
 * and then submits the sign-up).
 * POST /MemberAPI/signup.php (account, realname, nickname, birthday, password, nation, email,
 * address, phone, gender): the same three "taken" answers with status 200; otherwise the member is
 * added and the answer is HTTP 500, which RegisterModel.sendRegisterRequest treats as a completed
 * sign-up (a 200 without an error would make the app submit again).
 */
final class SignupApi {

    private SignupApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/signupCheck.php", r -> taken(s.state(), r).toString());
        s.route("/MemberAPI/signup.php", r -> signup(s.state(), r));
    }

    /** {"error": "01" | "02" | "03" | ""} for the account, nickname and e-mail asked about. */
    static JsonObject taken(State st, GameServer.Request r) {
        String account = r.param("account");
        String nickname = r.param("nickname");
        String email = r.param("email");
        String error = st.member(account) != null ? "01" : "";
        if (error.isEmpty() && nickname != null && !nickname.isEmpty()) {
            for (State.Member m : st.members) if (nickname.equals(m.nickname)) error = "02";
        }
        if (error.isEmpty() && email != null && !email.isEmpty()) {
            for (State.Member m : st.members) if (email.equalsIgnoreCase(m.email)) error = "03";
        }
        JsonObject out = new JsonObject();
        out.addProperty("error", error);
        return out;
    }

    static String signup(State st, GameServer.Request r) {
        JsonObject check = taken(st, r);
        if (!check.get("error").getAsString().isEmpty()) return check.toString();
        State.Member m = new State.Member();
        m.account = r.param("account");
        m.password = r.param("password");
        m.realname = r.param("realname");
        m.nickname = r.param("nickname");
        m.birthday = r.param("birthday");
        m.nation = r.param("nation");
        m.email = r.param("email");
        m.address = r.param("address");
        m.phone = r.param("phone");
        m.gender = r.param("gender");
        m.language = "en-us";
        int id = 1000;
        for (State.Member o : st.members) id = Math.max(id, Integer.parseInt(o.member_id));
        m.member_id = String.valueOf(id + 1);
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        st.addMember(m);
        throw new GameServer.Status(500, "signed up");
    }
}
