// Stand-in for the app's game server (not the real server): friends: friendships, requests, blacklist, chat messages, notifications.
package net.torbevan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

/**
 * Members are named by uuid ("member"); the token comes as the token parameter (query or form).
 * A list call with an unknown token answers {"error": "invalid token"}, as a change does.
 * GET /MemberAPI/memberFriend.php?token: [{uuid, nickname, logo}] of the member's friend list.
 * POST /MemberAPI/memberFriend.php token, member: adds the member (a request to him unless he has
 * the caller already, Friends.add); answers {"error": ""}, {"error": "No such member."} when unknown.
 * GET /MemberAPI/memberBlacklist.php?token: [{uuid, nickname, logo}] blacklisted by the member.
 * POST /MemberAPI/memberBlacklist.php token, member: blacklists him (out of the friend list).
 * POST /MemberAPI/memberDelete.php token, member, status: 1 takes him out of the friend list, -1
 * out of the blacklist.
 * GET /MemberAPI/memberQuery.php?token&member: {uuid, nickname, gender, nation, logo,
 * rating{average, "2", "3"}}, {"error": ...} when unknown; without member, a search:
 * keywords (in nickname or account, any case), nation, gender, offset (rows to skip), the caller
 * left out: [{uuid, nickname, logo}].
 * GET /MemberAPI/memberChat.php?token&member&offset: the messages from that member not yet read,
 * [{id, sender, receiver, content, create_time, status}] (sender/receiver uuids).
 * POST /MemberAPI/memberChat.php token, member, content: sends a message, {"error": "", id, time};
 * token, member, id: marks that member's messages up to id read, {"error": ""}.
 * GET /MemberAPI/memberNotification.php?token&offset: the member's notifications not yet
 * acknowledged, 20 from offset, [{push_id, nickname, member, type, create_time, content, status,
 * relation}] (relation 1 friend, -1 blacklisted, 0 none, from the member's side).
 * POST /MemberAPI/memberNotification.php token, push_id (comma list): acknowledges them.
 * GET /MemberAPI/memberRecommend.php?token&offset: [{uuid, nickname, logo, status}] recommended
 * to the member, status "1" when already in his friend list, else "0".
 */
final class FriendsApi {

    static final String NO_MEMBER = "No such member.";
    static final int PAGE = 20;

    private FriendsApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/memberFriend.php", r -> friend(s.state(), r));
        s.route("/MemberAPI/memberBlacklist.php", r -> blacklist(s.state(), r));
        s.route("/MemberAPI/memberDelete.php", r -> delete(s.state(), r));
        s.route("/MemberAPI/memberQuery.php", r -> query(s.state(), r));
        s.route("/MemberAPI/memberChat.php", r -> chat(s.state(), r));
        s.route("/MemberAPI/memberNotification.php", r -> notification(s.state(), r));
        s.route("/MemberAPI/memberRecommend.php", r -> recommend(s.state(), r));
    }

    private static State.Member byUuid(State st, String uuid) {
        for (State.Member m : st.members) if (m.uuid != null && m.uuid.equals(uuid)) return m;
        return null;
    }

    private static boolean post(GameServer.Request r) {
        return "POST".equals(r.method);
    }

    private static String error(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("error", text);
        return out.toString();
    }

    private static JsonObject brief(State.Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("uuid", m.uuid);
        o.addProperty("nickname", m.nickname);
        o.addProperty("logo", m.logo);
        return o;
    }

    private static String list(State st, List<String> accounts) {
        JsonArray out = new JsonArray();
        for (String a : accounts) {
            State.Member m = st.member(a);
            if (m != null) out.add(brief(m));
        }
        return out.toString();
    }

    static String friend(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        if (!post(r)) return list(st, Friends.of(st.friends.friends, me.account));
        State.Member other = byUuid(st, r.param("member"));
        if (other == null) return error(NO_MEMBER);
        st.friends.add(me.account, other.account);
        return error("");
    }

    static String blacklist(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        List<String> black = Friends.of(st.friends.blacklist, me.account);
        if (!post(r)) return list(st, black);
        State.Member other = byUuid(st, r.param("member"));
        if (other == null) return error(NO_MEMBER);
        Friends.of(st.friends.friends, me.account).remove(other.account);
        if (!black.contains(other.account)) black.add(other.account);
        return error("");
    }

    static String delete(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        State.Member other = byUuid(st, r.param("member"));
        if (other == null) return error(NO_MEMBER);
        if ("1".equals(r.param("status"))) Friends.of(st.friends.friends, me.account).remove(other.account);
        else if ("-1".equals(r.param("status"))) Friends.of(st.friends.blacklist, me.account).remove(other.account);
        else return error("unknown status");
        return error("");
    }

    static String query(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        if (r.param("member") != null) {
            State.Member m = byUuid(st, r.param("member"));
            if (m == null) return error(NO_MEMBER);
            JsonObject o = brief(m);
            o.addProperty("gender", m.gender);
            o.addProperty("nation", m.nation);
            JsonObject rating = new JsonObject();
            rating.addProperty("average", m.ratings.average);
            rating.addProperty("2", m.ratings.x01);
            rating.addProperty("3", m.ratings.cricket);
            o.add("rating", rating);
            return o.toString();
        }
        String key = r.param("keywords") == null ? "" : r.param("keywords").toLowerCase(Locale.ROOT);
        int skip = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        JsonArray out = new JsonArray();
        for (State.Member m : st.members) {
            if (m == me) continue;
            if (!m.nickname.toLowerCase(Locale.ROOT).contains(key) && !m.account.toLowerCase(Locale.ROOT).contains(key)) continue;
            if (r.param("nation") != null && !r.param("nation").equals(m.nation)) continue;
            if (r.param("gender") != null && !r.param("gender").equals(m.gender)) continue;
            if (skip-- > 0) continue;
            if (out.size() < PAGE) out.add(brief(m));
        }
        return out.toString();
    }

    static String chat(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        State.Member other = byUuid(st, r.param("member"));
        if (other == null) return post(r) ? error(NO_MEMBER) : "[]";
        if (post(r) && r.param("content") != null) {
            Friends.Message m = st.friends.send(me.account, other.account, r.param("content"));
            JsonObject out = new JsonObject();
            out.addProperty("error", "");
            out.addProperty("id", String.valueOf(m.id));
            out.addProperty("time", m.create_time);
            return out.toString();
        }
        if (post(r)) {
            int upTo = Integer.parseInt(r.param("id"));
            for (Friends.Message m : st.friends.messages) {
                if (m.from.equals(other.account) && m.to.equals(me.account) && m.id <= upTo) m.read = true;
            }
            return error("");
        }
        JsonArray out = new JsonArray();
        for (Friends.Message m : st.friends.messages) {
            if (!m.from.equals(other.account) || !m.to.equals(me.account) || m.read) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(m.id));
            o.addProperty("sender", other.uuid);
            o.addProperty("receiver", me.uuid);
            o.addProperty("content", m.content);
            o.addProperty("create_time", m.create_time);
            o.addProperty("status", "0");
            out.add(o);
        }
        return out.toString();
    }

    static String notification(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        if (post(r)) {
            List<String> ids = List.of(r.param("push_id").split(","));
            for (Friends.Notification n : st.friends.notifications) {
                if (n.to.equals(me.account) && ids.contains(String.valueOf(n.push_id))) n.delivered = true;
            }
            return error("");
        }
        int skip = r.param("offset") == null ? 0 : Integer.parseInt(r.param("offset"));
        JsonArray out = new JsonArray();
        for (Friends.Notification n : st.friends.notifications) {
            State.Member from = st.member(n.from);
            if (!n.to.equals(me.account) || n.delivered || from == null) continue;
            if (skip-- > 0) continue;
            if (out.size() == PAGE) break;
            JsonObject o = new JsonObject();
            o.addProperty("push_id", String.valueOf(n.push_id));
            o.addProperty("nickname", from.nickname);
            o.addProperty("member", from.uuid);
            o.addProperty("type", n.type);
            o.addProperty("create_time", n.create_time);
            o.addProperty("content", n.content);
            o.addProperty("status", "0");
            String relation = Friends.of(st.friends.friends, me.account).contains(n.from) ? "1"
                    : Friends.of(st.friends.blacklist, me.account).contains(n.from) ? "-1" : "0";
            o.addProperty("relation", relation);
            out.add(o);
        }
        return out.toString();
    }

    static String recommend(State st, GameServer.Request r) {
        State.Member me = st.memberByToken(r.param("token"));
        if (me == null) return HomeApi.invalid();
        List<String> mine = Friends.of(st.friends.friends, me.account);
        JsonArray out = new JsonArray();
        for (String a : Friends.of(st.friends.recommend, me.account)) {
            State.Member m = st.member(a);
            if (m == null) continue;
            JsonObject o = brief(m);
            o.addProperty("status", mine.contains(a) ? "1" : "0");
            out.add(o);
        }
        return out.toString();
    }
}
