// Stand-in for the app's game server (not the real server): news and feedback on news.
package net.torbevan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * GET /MemberAPI/messageGet.php?source&lang&token: {"error": "", "media_path": home.mediaPath,
 * "data": [{message_id, title, update_time, content, img_url, is_read ("1" when the member read
 * it, else "0"), media_data: [{type, thumbnail, url, order}]}]}.
 * GET /MemberAPI/messageViewLog.php?source&message_id&device&token: marks the news read for the
 * member, {"error": ""}; an unknown message_id answers {"error": "no message"}.
 * POST /MemberAPI/suggestion.php token, type, opinion, message_id, lang: keeps the feedback,
 * {"error": ""}; an empty opinion answers {"error": "opinion empty"}.
 * A call with an unknown token answers {"error": "invalid token"}.
 */
final class NewsApi {

    private NewsApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/messageGet.php", r -> messageGet(s.state(), r));
        s.route("/MemberAPI/messageViewLog.php", r -> viewLog(s.state(), r));
        s.route("/MemberAPI/suggestion.php", r -> suggestion(s.state(), r));
    }

    private static String error(String e) {
        JsonObject out = new JsonObject();
        out.addProperty("error", e);
        return out.toString();
    }

    static String messageGet(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        JsonArray data = new JsonArray();
        for (Home.News n : st.home.news) {
            JsonObject o = new JsonObject();
            o.addProperty("message_id", n.message_id);
            o.addProperty("title", n.title);
            o.addProperty("update_time", n.update_time);
            o.addProperty("content", n.content);
            o.addProperty("img_url", n.img_url);
            o.addProperty("is_read", n.readBy.contains(m.account) ? "1" : "0");
            JsonArray media = new JsonArray();
            for (Home.Media md : n.media_data) {
                JsonObject x = new JsonObject();
                x.addProperty("type", md.type);
                x.addProperty("thumbnail", md.thumbnail);
                x.addProperty("url", md.url);
                x.addProperty("order", md.order);
                media.add(x);
            }
            o.add("media_data", media);
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("error", "");
        out.addProperty("media_path", st.home.mediaPath);
        out.add("data", data);
        return out.toString();
    }

    static String viewLog(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        for (Home.News n : st.home.news) {
            if (n.message_id.equals(r.param("message_id"))) {
                if (!n.readBy.contains(m.account)) n.readBy.add(m.account);
                return error("");
            }
        }
        return error("no message");
    }

    static String suggestion(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        String opinion = r.param("opinion");
        if (opinion == null || opinion.trim().isEmpty()) return error("opinion empty");
        Home.Feedback f = new Home.Feedback();
        f.account = m.account;
        f.type = r.param("type");
        f.message_id = r.param("message_id");
        f.opinion = opinion;
        f.lang = r.param("lang");
        st.home.feedback.add(f);
        return error("");
    }
}
