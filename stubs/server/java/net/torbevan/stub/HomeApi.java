// Stand-in for the app's game server (not the real server): the home page's calls.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * GET /MemberAPI/vpointGet.php?token: {"vpoint": the member's V-coins}; with type=detail also
 * "recharge_vpoint", the bought part of them (Lottery.recharged).
 * POST /MemberAPI/vpointAdd.php token, action=sign: the first call of the (server) day adds
 * home.signBonus to the member's V-coins and answers {"add": "<bonus>"}; later calls that day
 * answer {"add": "0"}. action=download: the first call per member adds home.installGift and answers
 * {"status": "1"}, later ones {"status": "0"}. Both answers carry "vpoint", the member's V-coins
 * after the call (the payment pages refresh their balance from it).
 * GET /MemberAPI/slideDetailGet.php?lang: {"list": the ads for that language or for all ("" lang)}
 * as {img_url, img_click_url, lang, order}; no "error" key (the app takes any "error" as failure).
 * (lotteryLuckySpin.php and lotteryRecord.php: PrizeApi.)
 * GET /download/app/vdartsapp.android.ver: the version file (home.version).
 * GET /MemberAPI/memberToken.php?token&game_token: a machine's QR token not used yet is taken by
 * the member and answers {"result": 1}; an unknown or used token answers {"result": 0}.
 * A call with an unknown token answers {"error": "invalid token"}.
 */
final class HomeApi {

    static final String INVALID_TOKEN = "invalid token";

    private HomeApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/vpointGet.php", r -> vpointGet(s.state(), r));
        s.route("/MemberAPI/vpointAdd.php", r -> vpointAdd(s.state(), r));
        s.route("/MemberAPI/slideDetailGet.php", r -> slides(s.state(), r));
        s.route("/download/app/vdartsapp.android.ver", r -> version(s.state()));
        s.route("/MemberAPI/memberToken.php", r -> qrLogin(s.state(), r));
    }

    static String invalid() {
        JsonObject out = new JsonObject();
        out.addProperty("error", INVALID_TOKEN);
        return out.toString();
    }

    static String vpointGet(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return invalid();
        JsonObject out = new JsonObject();
        out.addProperty("vpoint", String.valueOf(m.vpoint));
        if ("detail".equals(r.param("type"))) out.addProperty("recharge_vpoint", st.lottery.recharged(m));
        return out.toString();
    }

    static String vpointAdd(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return invalid();
        JsonObject out = new JsonObject();
        if ("sign".equals(r.param("action"))) {
            String today = LocalDate.now().toString();
            int add = today.equals(st.home.signedOn.get(m.account)) ? 0 : st.home.signBonus;
            st.home.signedOn.put(m.account, today);
            m.vpoint += add;
            out.addProperty("add", String.valueOf(add));
        } else if ("download".equals(r.param("action"))) {
            boolean first = !st.home.installGiftTaken.contains(m.account);
            if (first) {
                st.home.installGiftTaken.add(m.account);
                m.vpoint += st.home.installGift;
            }
            out.addProperty("status", first ? "1" : "0");
        } else {
            out.addProperty("error", "unknown action");
            return out.toString();
        }
        out.addProperty("vpoint", String.valueOf(m.vpoint));
        return out.toString();
    }

    static String slides(State st, GameServer.Request r) {
        String lang = r.param("lang");
        JsonArray list = new JsonArray();
        for (Home.Ad ad : st.home.ads) {
            if (!ad.lang.isEmpty() && !ad.lang.equals(lang)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("img_url", ad.img_url);
            o.addProperty("img_click_url", ad.img_click_url);
            o.addProperty("lang", ad.lang);
            o.addProperty("order", String.valueOf(ad.order));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out.toString();
    }

    static String version(State st) {
        return new Gson().toJson(st.home.version);
    }

    static String qrLogin(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return invalid();
        String game = r.param("game_token");
        boolean ok = game != null && "".equals(st.home.machineTokens.get(game));
        if (ok) st.home.machineTokens.put(game, m.account);
        JsonObject out = new JsonObject();
        out.addProperty("result", ok ? 1 : 0);
        return out.toString();
    }
}
