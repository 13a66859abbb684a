// Stand-in for the app's game server (not the real server): profile: edit, photo, password, account deletion.
package net.torbevan.stub;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * POST /MemberAPI/memberEdit.php (header WWW-Authenticate: token; nickname, birthday, phone,
 * address, nation): stores the values sent and answers the member's data as memberGet.php does
 * (UserData.setUserData); a nickname another member has answers HTTP 401; an unknown token answers
 * {"error": "invalid token"}.
 * POST /MemberAPI/memberPicUpload.php (header WWW-Authenticate: the token as
 * HTTPOperations.translatePHPtoJava writes it; multipart part "file"): stores the picture, sets
 * the member's logo to http://127.0.0.1:8765/download/head/<uuid>.jpg and answers {"filepath": that
 * path} on one line; an unknown token answers 401, a body without the part 400. GET of that path
 * answers the member's picture (a small BMP of ASCII-only bytes, as this server answers text only)
 * once one was uploaded, else 404.
 * PUT /MemberPlatformWS/member/password (header as for the picture; password, newPassword): the
 * current password changes to newPassword; a wrong current password answers 401.
 * GET /MemberAPI/cancelAccount.php?token: {"error": "", "status": 1, "data": {"timestamp": seconds}}.
 * POST /MemberAPI/cancelAccount.php (token, timestamp, sign): with the timestamp last handed out
 * (at most 10 minutes old) and sign = MD5(member_id + timestamp + token + uuid) the member is
 * removed and the answer is {"error": ""}; otherwise {"error": "invalid_token" | "timeout" |
 * "params_error"}.
 */
final class ProfileApi {

    static final String PHOTO_PATH = "http://127.0.0.1:8765/download/head/";

    private ProfileApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/memberEdit.php", r -> edit(s, r));
        s.route("/MemberAPI/memberPicUpload.php", r -> upload(s, r));
        s.route("/MemberPlatformWS/member/password", r -> password(s.state(), r));
        s.route("/MemberAPI/cancelAccount.php", r -> cancel(s.state(), r));
    }

    static String edit(GameServer s, GameServer.Request r) {
        State st = s.state();
        State.Member m = st.memberByToken(r.header("WWW-Authenticate"));
        if (m != null) {
            String nickname = r.param("nickname");
            for (State.Member o : st.members) {
                if (o != m && nickname != null && nickname.equals(o.nickname)) throw new GameServer.Status(401, "");
            }
            if (nickname != null) m.nickname = nickname;
            if (r.param("birthday") != null) m.birthday = r.param("birthday");
            if (r.param("phone") != null) m.phone = r.param("phone");
            if (r.param("address") != null) m.address = r.param("address");
            if (r.param("nation") != null) m.nation = r.param("nation");
        }
        return MemberApi.memberGet(st, r);
    }

    /** The member whose token HTTPOperations.translatePHPtoJava turned into two decimal digits a character. */
    static State.Member byJavaToken(State st, String header) {
        if (header == null || header.length() % 2 != 0) return null;
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < header.length(); i += 2) {
            int v = Integer.parseInt(header.substring(i, i + 2));
            token.append(v >= 61 ? (char) ('a' + v - 61) : (char) ('0' + v - 30));
        }
        return st.memberByToken(token.toString());
    }

    static String upload(GameServer s, GameServer.Request r) {
        State.Member m = byJavaToken(s.state(), r.header("WWW-Authenticate"));
        if (m == null) throw new GameServer.Status(401, "");
        int part = r.body.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : r.body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : r.body.lastIndexOf("\r\n--");
        if (end <= start + 4) throw new GameServer.Status(400, "");
        m.photo = r.body.substring(start + 4, end);
        m.logo = PHOTO_PATH + m.uuid + ".jpg";
        String account = m.account;
        s.route("/download/head/" + m.uuid + ".jpg", g -> picture(s.state().member(account)));
        JsonObject out = new JsonObject();
        out.addProperty("filepath", m.logo);
        return out.toString();
    }

    /** The member's uploaded picture: a 2x2 BMP coloured from the member's uuid. */
    static String picture(State.Member m) {
        if (m == null || m.photo == null) throw new GameServer.Status(404, "");
        return picture(m.uuid);
    }

    /** A 2x2 24-bit BMP of one colour chosen from the name, every byte below 0x80. */
    static String picture(String name) {
        byte[] b = new byte[70];
        int[] header = {'B', 'M', 70, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 2, 0, 0, 0, 2, 0, 0, 0,
                1, 0, 24, 0, 0, 0, 0, 0, 16, 0, 0, 0, 0x13, 0x0B, 0, 0, 0x13, 0x0B, 0, 0};
        for (int i = 0; i < header.length; i++) b[i] = (byte) header[i];
        int colour = name.hashCode();
        for (int row = 0; row < 2; row++) {
            for (int px = 0; px < 6; px++) b[54 + row * 8 + px] = (byte) ((colour >> (8 * (px % 3))) & 0x7F);
        }
        return new String(b, StandardCharsets.ISO_8859_1);
    }

    static String password(State st, GameServer.Request r) {
        State.Member m = byJavaToken(st, r.header("WWW-Authenticate"));
        if (m == null || !m.password.equals(r.param("password")) || r.param("newPassword") == null) {
            throw new GameServer.Status(401, "");
        }
        m.password = r.param("newPassword");
        return "";
    }

    static String cancel(State st, GameServer.Request r) throws Exception {
        State.Member m = st.memberByToken(r.param("token"));
        JsonObject out = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        if (m == null) {
            out.addProperty("error", "invalid_token");
        } else if ("GET".equals(r.method)) {
            m.cancel_timestamp = now;
            JsonObject data = new JsonObject();
            data.addProperty("timestamp", now);
            out.addProperty("error", "");
            out.addProperty("status", 1);
            out.add("data", data);
        } else if (m.cancel_timestamp == 0 || !String.valueOf(m.cancel_timestamp).equals(r.param("timestamp"))
                || now - m.cancel_timestamp > 600) {
            out.addProperty("error", "timeout");
        } else if (!md5(m.member_id + m.cancel_timestamp + r.param("token") + m.uuid).equals(r.param("sign"))) {
            out.addProperty("error", "params_error");
        } else {
            st.members.remove(m);
            out.addProperty("error", "");
        }
        return out.toString();
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }
}
