// Stand-in for the app's game server (not the real server): game records, a game's rounds, leaderboards.
package net.torbevan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /MemberAPI/record.php?game&start_date&end_date&token: the member's games of one kind (game 1
 * Count-Up = codes 1xx, 2 = 01 games 2xx, 3 = Cricket 3xx) played between the two dates (inclusive),
 * newest first (the record list pairs its sorted rows with the answer's order), an array of {id,
 * game_type, score, handicap_score, rating, play_time, winner, players[{nickname: score}], effect{}}
 * (data/GameRecord.SetData); score, rating and effect are the member's own, winner is "win" when
 * no player scored more (for 304, less), else "lose".
 * GET /MemberAPI/gameRoundGetPlayers.php?gameId&token: the players of one of the member's games,
 * an array of {nickname, logo, rating, score, nation, play_time, effect{}} (FragmentHistoryDetail);
 * "[]" for a game that is not the member's.
 * GET R.string.api_rank (/MemberAPI/rankGet.php)?game=<code>&limitStart&limitEnd with header
 * WWW-Authenticate: token: the leaderboard of one game code, computed from all stored games: each
 * player's best (rating, or score for Count-Up), highest first, ranked 1..n; {self{rank, nickname,
 * nation, score, logo}, list[entries limitStart..limitEnd-1]}; self rank "-" and score "0" when the
 * member has not played that code.
 * An unknown token answers 401 {"error": "invalid token"} on all three.
 */
final class RatingApi {

    private RatingApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/record.php", r -> record(s.state(), r));
        s.route("/MemberAPI/gameRoundGetPlayers.php", r -> round(s.state(), r));
        s.route("/MemberAPI/rankGet.php", r -> rank(s.state(), r));
    }

    private static State.Member member(State st, String token) {
        State.Member m = st.memberByToken(token);
        if (m == null) throw new GameServer.Status(401, "{\"error\":\"invalid token\"}");
        return m;
    }

    static String record(State st, GameServer.Request r) {
        State.Member m = member(st, r.param("token"));
        String game = r.param("game");
        LocalDate from = LocalDate.parse(r.param("start_date"));
        LocalDate to = LocalDate.parse(r.param("end_date"));
        JsonArray out = new JsonArray();
        List<State.Game> newestFirst = new ArrayList<>(st.games);
        newestFirst.sort(Comparator.comparing(State.Game::playTime).reversed());
        for (State.Game g : newestFirst) {
            State.Player me = g.player(m.account);
            LocalDate day = g.date();
            if (me == null || !g.game_type.startsWith(game) || day.isBefore(from) || day.isAfter(to)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("game_type", g.game_type);
            o.addProperty("score", me.score);
            o.addProperty("handicap_score", g.handicap_score);
            o.addProperty("rating", me.rating);
            o.addProperty("play_time", g.playTime());
            o.addProperty("winner", g.won(me) ? "win" : "lose");
            JsonArray players = new JsonArray();
            for (State.Player p : g.players) {
                JsonObject one = new JsonObject();
                one.addProperty(name(st, p), p.score);
                players.add(one);
            }
            o.add("players", players);
            o.add("effect", effect(me));
            out.add(o);
        }
        return out.toString();
    }

    static String round(State st, GameServer.Request r) {
        State.Member m = member(st, r.param("token"));
        JsonArray out = new JsonArray();
        for (State.Game g : st.games) {
            if (!g.id.equals(r.param("gameId")) || g.player(m.account) == null) continue;
            for (State.Player p : g.players) {
                State.Member pm = p.account == null ? null : st.member(p.account);
                JsonObject o = new JsonObject();
                o.addProperty("nickname", name(st, p));
                o.addProperty("logo", pm != null ? pm.logo : p.logo);
                o.addProperty("rating", p.rating);
                o.addProperty("score", p.score);
                o.addProperty("nation", pm != null ? pm.nation : p.nation);
                o.addProperty("play_time", g.playTime());
                o.add("effect", effect(p));
                out.add(o);
            }
        }
        return out.toString();
    }

    static String rank(State st, GameServer.Request r) {
        State.Member m = member(st, r.header("WWW-Authenticate"));
        String code = r.param("game");
        boolean byScore = code.startsWith("1");
        // Each player's best in this code, keyed by account (members) or nickname.
        Map<String, String[]> best = new LinkedHashMap<>();
        for (State.Game g : st.games) {
            if (!g.game_type.equals(code)) continue;
            for (State.Player p : g.players) {
                State.Member pm = p.account == null ? null : st.member(p.account);
                String key = pm != null ? "@" + pm.account : p.nickname;
                String value = byScore ? p.score : p.rating;
                String[] prev = best.get(key);
                if (prev == null || Double.parseDouble(value) > Double.parseDouble(prev[3])) {
                    best.put(key, new String[]{key, name(st, p), pm != null ? pm.nation : p.nation, value,
                            pm != null ? pm.logo : p.logo});
                }
            }
        }
        List<String[]> board = new ArrayList<>(best.values());
        board.sort(Comparator.comparingDouble((String[] e) -> Double.parseDouble(e[3])).reversed());
        int start = intParam(r, "limitStart", 0);
        int end = intParam(r, "limitEnd", board.size());
        JsonObject self = entry("-", m.nickname, m.nation, "0", m.logo);
        JsonArray list = new JsonArray();
        for (int i = 0; i < board.size(); i++) {
            String[] e = board.get(i);
            if (e[0].equals("@" + m.account)) self = entry(String.valueOf(i + 1), e[1], e[2], e[3], e[4]);
            if (i >= start && i < end) list.add(entry(String.valueOf(i + 1), e[1], e[2], e[3], e[4]));
        }
        JsonObject out = new JsonObject();
        out.add("self", self);
        out.add("list", list);
        return out.toString();
    }

    private static int intParam(GameServer.Request r, String name, int otherwise) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    private static JsonObject entry(String rank, String nickname, String nation, String score, String logo) {
        JsonObject o = new JsonObject();
        o.addProperty("rank", rank);
        o.addProperty("nickname", nickname);
        o.addProperty("nation", nation);
        o.addProperty("score", score);
        o.addProperty("logo", logo == null ? "" : logo);
        return o;
    }

    private static String name(State st, State.Player p) {
        State.Member pm = p.account == null ? null : st.member(p.account);
        return pm != null ? pm.nickname : p.nickname;
    }

    private static JsonObject effect(State.Player p) {
        JsonObject o = new JsonObject();
        if (p.effect != null) p.effect.forEach(o::addProperty);
        return o;
    }
}
