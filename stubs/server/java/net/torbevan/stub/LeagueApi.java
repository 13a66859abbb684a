// Stand-in for the app's game server (not the real server): V-Crown tournaments: fees, modes, tournaments and their players, league ranks.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * /MemberAPI/league3Match.php (KO tournaments), by "action"; an unknown token answers
 * {"error": "token_error"}, an action not handled here answers 404:
 * application_fee_list: {"error": "", "list": {share_fee, winner_ratio, application_fee[], is_locked, system_fee (text)}}.
 * add_match (POST name, start_time, apply_deadline, match_detail JSON, application_fee): the host
 * pays the entry fee and is the first player; {"error": "", "match_id": id}, or error
 * host_locked / params_error / count_error (not 8 players) / start_time_error (not in the future) / vpoint_error.
 * match_list: {"error": "", "list": open KO tournaments}, status = the member's application ("1" joined, "").
 * apply (match_id): takes the fee and adds the member; error "" or delete_or_end / status_error:1 /
 * count_error / apply_deadline_error / vpoint_error.
 * rank: {"error": "", "list": ranks by win rate with order 1.., "member_list": the member's own row}.
 * member_list: {"error": "", "start_list": open KO tournaments the member hosts or plays, "end_list": finished ones}.
 * edit_match_status (match_id): the host cancels and gets the fee back; error "" or edit_error (not the
 * host, not open) / delete_match_count (others joined).
 * update_member_application (match_id): a player leaves and gets the fee back; error "" or
 * owner_is_member / group_match_error (not a player) / apply_deadline_error.
 * /MemberAPI/league4Match.php (Double-KO), by "requesttype", answers {"code", "msg", "data"}; code "-1" on error:
 * get_match_mode: modes, base_time, rule, price. add_match (POST): the host pays addmatch_fee for the
 * player count; data {"id"}; msg host_locked / count_error / params_error / start_time_error / vpoint_error /
 * "match name existence！". get_match_list (type, page, page_num): type 4 the member's tournaments, other
 * types the open ones; status 1 open, 2 finished, -1 cancelled. sign_up (match_id, password): takes the
 * fee, msg "Ok", or "Already signed up!" / "Maximum number of people" / "apply_deadline It has ended" /
 * "Password error!" / vpoint_error.
 */
final class LeagueApi {

    private LeagueApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/league3Match.php", r -> league3(s.state(), r));
        s.route("/MemberAPI/league4Match.php", r -> league4(s.state(), r));
    }

    /** A call made for the member the token names. */
    interface MemberCall {
        String call(State st, State.Member m, GameServer.Request r);
    }

    /** Runs the call for the token's member; an unknown token answers the league's token error. */
    static String as(State st, GameServer.Request r, MemberCall c, String tokenError) {
        State.Member m = st.memberByToken(r.param("token"));
        return m == null ? tokenError : c.call(st, m, r);
    }

    /** league3Match.php, one case per action; an action not handled here answers 404. */
    static String league3(State st, GameServer.Request r) {
        String action = r.param("action") == null ? "" : r.param("action");
        String bad = error("token_error").toString();
        switch (action) {
            case "application_fee_list": return as(st, r, LeagueApi::feeList, bad);
            case "add_match": return as(st, r, LeagueApi::addKo, bad);
            case "match_list": return as(st, r, LeagueApi::matchList, bad);
            case "apply": return as(st, r, LeagueApi::apply, bad);
            case "rank": return as(st, r, LeagueApi::rank, bad);
            case "member_list": return as(st, r, LeagueApi::memberList, bad);
            case "edit_match_status": return as(st, r, LeagueApi::cancel, bad);
            case "update_member_application": return as(st, r, LeagueApi::quit, bad);
            case "message_mail": case "message_mail_status": return MailApi.mailAction(st, r);
            default: throw new GameServer.Status(404, "");
        }
    }

    /** league4Match.php, one case per requesttype; a requesttype not handled here answers 404. */
    static String league4(State st, GameServer.Request r) {
        String type = r.param("requesttype") == null ? "" : r.param("requesttype");
        String bad = code4("token_error", null);
        switch (type) {
            case "get_match_mode": return as(st, r, LeagueApi::modes, bad);
            case "add_match": return as(st, r, LeagueApi::addDouble, bad);
            case "get_match_list": return as(st, r, LeagueApi::doubleList, bad);
            case "sign_up": return as(st, r, LeagueApi::signUp, bad);
            default: throw new GameServer.Status(404, "");
        }
    }

    // ---- league3 ----

    static JsonObject error(String e) {
        JsonObject out = new JsonObject();
        out.addProperty("error", e);
        return out;
    }

    static String feeList(State st, State.Member m, GameServer.Request r) {
        League lg = st.league;
        JsonObject list = new JsonObject();
        list.addProperty("share_fee", lg.koShareFee);
        list.addProperty("winner_ratio", lg.koWinnerRatio);
        list.add("application_fee", ints(lg.koFees));
        list.addProperty("is_locked", lg.hostLocked.contains(m.account));
        list.addProperty("system_fee", lg.koSystemFee);
        JsonObject out = error("");
        out.add("list", list);
        return out.toString();
    }

    static String addKo(State st, State.Member m, GameServer.Request r) {
        League lg = st.league;
        if (lg.hostLocked.contains(m.account)) return error("host_locked").toString();
        JsonObject detail;
        int fee;
        try {
            detail = JsonParser.parseString(r.param("match_detail")).getAsJsonObject();
            fee = Integer.parseInt(r.param("application_fee"));
        } catch (RuntimeException e) {
            return error("params_error").toString();
        }
        String name = r.param("name");
        if (name == null || name.isEmpty() || !lg.koFees.contains(fee)) return error("params_error").toString();
        if (!detail.has("player_count") || detail.get("player_count").getAsInt() != 8) return error("count_error").toString();
        if (!future(r.param("start_time"))) return error("start_time_error").toString();
        if (m.vpoint < fee) return error("vpoint_error").toString();
        m.vpoint -= fee;
        League.Match x = newMatch(lg, m, name, fee, r, detail, false);
        x.player_limit = 8;
        x.handicap = detail.has("is_let_rating_score") ? detail.get("is_let_rating_score").getAsInt() : 0;
        if (detail.has("device_type")) x.device_type = detail.get("device_type").getAsString();
        JsonObject out = error("");
        out.addProperty("match_id", x.id);
        return out.toString();
    }

    /** Takes the host's fee and stores the tournament with the host as its first player. */
    static League.Match newMatch(League lg, State.Member m, String name, int fee, GameServer.Request r, JsonObject detail, boolean doubleKo) {
        League.Match x = new League.Match();
        x.id = lg.nextId++;
        x.double_ko = doubleKo;
        x.name = name;
        x.owner = m.account;
        x.fee = fee;
        x.start_time = r.param("start_time");
        x.apply_deadline = r.param("apply_deadline");
        x.target_type = r.param("target_type") == null ? "soft" : r.param("target_type");
        x.level_min = str(detail, "rating_limit_min", x.level_min);
        x.level_max = str(detail, "rating_limit_max", x.level_max);
        x.offset_min = str(detail, "rating_limit_offset_min", x.offset_min);
        x.offset_max = str(detail, "rating_limit_offset_max", x.offset_max);
        if (detail.has("games")) for (JsonElement g : detail.getAsJsonArray("games")) x.games.add(g.getAsString());
        x.players.add(m.account);
        lg.matches.add(x);
        return x;
    }

    static String matchList(State st, State.Member m, GameServer.Request r) {
        JsonArray list = new JsonArray();
        for (League.Match x : st.league.matches) {
            if (x.double_ko || !x.open()) continue;
            JsonObject o = koItem(st, m, x);
            o.addProperty("application_fee", x.fee);
            o.addProperty("status", x.players.contains(m.account) ? "1" : "");
            o.addProperty("count", x.players.size());
            o.addProperty("owner", nickname(st, x.owner));
            o.addProperty("is_official", x.official);
            list.add(o);
        }
        JsonObject out = error("");
        out.add("list", list);
        return out.toString();
    }

    static String apply(State st, State.Member m, GameServer.Request r) {
        League.Match x = find(st, r);
        if (x == null || x.double_ko || !x.open()) return error("delete_or_end").toString();
        if (x.players.contains(m.account)) return error("status_error:1").toString();
        if (x.players.size() >= x.player_limit) return error("count_error").toString();
        if (x.deadlinePassed()) return error("apply_deadline_error").toString();
        if (m.vpoint < x.fee) return error("vpoint_error").toString();
        m.vpoint -= x.fee;
        x.players.add(m.account);
        return error("").toString();
    }

    static String rank(State st, State.Member m, GameServer.Request r) {
        List<League.Rank> ranks = new ArrayList<>(st.league.ranks);
        ranks.sort(Comparator.comparingDouble((League.Rank k) -> -rate(k.match_win, k.match_total)));
        JsonArray list = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < ranks.size(); i++) {
            JsonObject o = rankRow(st, ranks.get(i));
            o.addProperty("order", i + 1);
            list.add(o);
            if (ranks.get(i).account.equals(m.account)) self = rankRow(st, ranks.get(i));
        }
        if (self == null) {
            League.Rank none = new League.Rank();
            none.account = m.account;
            self = rankRow(st, none);
        }
        JsonObject out = error("");
        out.add("list", list);
        out.add("member_list", self);
        return out.toString();
    }

    static JsonObject rankRow(State st, League.Rank k) {
        State.Member p = st.member(k.account);
        JsonObject o = new JsonObject();
        o.addProperty("member_id", Integer.parseInt(p.member_id));
        o.addProperty("group_match_total", k.group_match_total);
        o.addProperty("group_match_win", k.group_match_win);
        o.addProperty("group_match_win_rate", String.valueOf(rate(k.group_match_win, k.group_match_total)));
        o.addProperty("match_total", k.match_total);
        o.addProperty("match_win", k.match_win);
        o.addProperty("match_win_rate", String.valueOf(rate(k.match_win, k.match_total)));
        o.addProperty("match_waiver", k.match_waiver);
        o.addProperty("match_waiver_rate", String.valueOf(rate(k.match_waiver, k.match_total)));
        o.addProperty("create_time", k.create_time);
        o.addProperty("update_time", k.update_time);
        o.addProperty("is_locked", k.is_locked);
        o.addProperty("nickname", p.nickname);
        o.addProperty("account", p.account);
        o.addProperty("nation", p.nation);
        o.addProperty("logo", p.logo == null || p.logo.isEmpty() ? "default.png" : p.logo);
        return o;
    }

    static double rate(int part, int total) {
        return total == 0 ? 0 : Math.round(10000.0 * part / total) / 10000.0;
    }

    static String memberList(State st, State.Member m, GameServer.Request r) {
        JsonArray start = new JsonArray();
        JsonArray end = new JsonArray();
        for (League.Match x : st.league.matches) {
            if (x.double_ko || !x.players.contains(m.account)) continue;
            JsonObject o = koItem(st, m, x);
            if (x.open()) {
                start.add(o);
            } else if ("finished".equals(x.state)) {
                o.addProperty("is_winner", m.account.equals(x.winner) ? "1" : "0");
                end.add(o);
            }
        }
        JsonObject out = error("");
        out.add("start_list", start);
        out.add("end_list", end);
        return out.toString();
    }

    static String cancel(State st, State.Member m, GameServer.Request r) {
        League.Match x = find(st, r);
        if (x == null || !m.account.equals(x.owner) || !x.open()) return error("edit_error").toString();
        if (x.players.size() > 1) return error("delete_match_count").toString();
        x.state = "cancelled";
        m.vpoint += x.fee;
        return error("").toString();
    }

    static String quit(State st, State.Member m, GameServer.Request r) {
        League.Match x = find(st, r);
        if (x != null && m.account.equals(x.owner)) return error("owner_is_member").toString();
        if (x == null || !x.open() || !x.players.contains(m.account)) return error("group_match_error").toString();
        if (x.deadlinePassed()) return error("apply_deadline_error").toString();
        x.players.remove(m.account);
        m.vpoint += x.fee;
        return error("").toString();
    }

    /** A KO tournament as the lists show it: ids, name, times, the host flag and match_detail. */
    static JsonObject koItem(State st, State.Member m, League.Match x) {
        JsonObject d = detail(st, x);
        d.addProperty("game_type", "1");
        d.addProperty("player_count", x.player_limit);
        d.addProperty("is_let_rating_score", x.handicap);
        d.addProperty("device_type", x.device_type);
        d.addProperty("winner", x.winner.isEmpty() ? "" : nickname(st, x.winner));
        JsonArray ids = new JsonArray();
        for (String p : x.players) ids.add(st.member(p).member_id);
        d.add("player_mode", ids);
        d.add("players", ids);
        JsonObject o = new JsonObject();
        o.addProperty("match_id", x.id);
        o.addProperty("name", x.name);
        o.addProperty("target_type", x.target_type);
        o.addProperty("start_time", x.start());
        o.addProperty("apply_deadline", x.deadline());
        o.addProperty("is_owner_id", m.account.equals(x.owner) ? "1" : "0");
        o.add("match_detail", d);
        return o;
    }

    /** The match_detail fields both kinds share: level limits, rounds, host, official prize. */
    static JsonObject detail(State st, League.Match x) {
        JsonObject d = new JsonObject();
        d.addProperty("rating_limit_max", x.level_max);
        d.addProperty("rating_limit_min", x.level_min);
        d.addProperty("rating_limit_offset_max", x.offset_max);
        d.addProperty("rating_limit_offset_min", x.offset_min);
        d.addProperty("owner", nickname(st, x.owner));
        JsonArray games = new JsonArray();
        for (String g : x.games) games.add(g);
        d.add("games", games);
        if (x.official && x.reward != null) {
            JsonObject w = new JsonObject();
            w.addProperty("url", x.reward.url);
            w.addProperty("name", x.reward.name);
            w.addProperty("type", x.reward.type);
            w.addProperty("index", x.reward.index);
            w.addProperty("duration", x.reward.duration);
            JsonObject reward = new JsonObject();
            reward.add("winner", w);
            d.add("official_reward", reward);
        }
        return d;
    }

    // ---- league4 ----

    static String code4(String msg, JsonObject data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", data == null ? "-1" : "0");
        out.addProperty("msg", msg);
        out.add("data", data == null ? new JsonObject() : data);
        return out.toString();
    }

    static String modes(State st, State.Member m, GameServer.Request r) {
        League lg = st.league;
        JsonObject price = new JsonObject();
        price.addProperty("system_fee", lg.doubleSystemFee);
        price.add("application_fee", ints(lg.doubleFees));
        JsonObject add = new JsonObject();
        lg.addmatchFee.forEach(add::addProperty);
        price.add("addmatch_fee", add);
        price.addProperty("share_fee", lg.doubleShareFee);
        price.addProperty("winner_ratio", lg.winnerRatio);
        price.addProperty("second_ratio", lg.secondRatio);
        price.addProperty("third_ratio", lg.thirdRatio);
        JsonObject data = new JsonObject();
        data.add("mode", new Gson().toJsonTree(lg.modes));
        data.addProperty("base_time", lg.baseTime);
        data.add("rule", ints(lg.rules));
        data.add("price", price);
        return code4("ok", data);
    }

    static String addDouble(State st, State.Member m, GameServer.Request r) {
        League lg = st.league;
        if (lg.hostLocked.contains(m.account)) return code4("host_locked", null);
        JsonObject detail;
        int fee;
        int count;
        try {
            detail = JsonParser.parseString(r.param("match_detail")).getAsJsonObject();
            fee = Integer.parseInt(r.param("application_fee"));
            count = Integer.parseInt(r.param("player_mode"));
        } catch (RuntimeException e) {
            return code4("params_error", null);
        }
        Integer create = lg.addmatchFee.get(String.valueOf(count));
        boolean known = false;
        for (League.Mode md : lg.modes) known |= md.mode == count;
        if (!known || create == null) return code4("count_error", null);
        String name = r.param("name");
        if (name == null || name.isEmpty() || !lg.doubleFees.contains(fee)) return code4("params_error", null);
        if (!future(r.param("start_time"))) return code4("start_time_error", null);
        for (League.Match x : lg.matches) if (x.double_ko && x.open() && x.name.equals(name)) return code4("match name existence！", null);
        if (m.vpoint < create) return code4("vpoint_error", null);
        m.vpoint -= create;
        League.Match x = newMatch(lg, m, name, fee, r, detail, true);
        x.player_limit = count;
        x.device_type = r.param("device_type") == null ? "mix" : r.param("device_type");
        x.password = r.param("password") == null ? "" : r.param("password");
        JsonObject data = new JsonObject();
        data.addProperty("id", x.id);
        return code4("ok", data);
    }

    static String doubleList(State st, State.Member m, GameServer.Request r) {
        boolean mine = "4".equals(r.param("type"));
        int page = intParam(r, "page", 1);
        int size = Math.max(1, intParam(r, "page_num", 10));
        List<League.Match> all = new ArrayList<>();
        for (League.Match x : st.league.matches) {
            if (!x.double_ko) continue;
            if (mine ? x.players.contains(m.account) : x.open()) all.add(x);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) {
            League.Match x = all.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", x.id);
            o.addProperty("name", x.name);
            o.addProperty("nickname", nickname(st, x.owner));
            o.addProperty("players", x.players.size());
            o.addProperty("player_mode", x.player_limit);
            o.addProperty("start_time", x.start());
            o.addProperty("apply_deadline", x.deadline());
            o.addProperty("registration_fee", x.fee);
            o.addProperty("target_type", x.target_type);
            o.addProperty("device_type", x.device_type);
            o.addProperty("status", x.open() ? 1 : "finished".equals(x.state) ? 2 : -1);
            o.addProperty("is_official", x.official);
            o.add("match_detail", detail(st, x));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.addProperty("count_page", (all.size() + size - 1) / size);
        data.addProperty("page", page);
        data.addProperty("server_time", League.TIME.format(ZonedDateTime.now(League.ZONE)));
        data.add("list", list);
        return code4("ok", data);
    }

    static String signUp(State st, State.Member m, GameServer.Request r) {
        League.Match x = find(st, r);
        if (x == null || !x.double_ko || !x.open() || x.deadlinePassed()) return code4("apply_deadline It has ended", null);
        if (!x.password.isEmpty() && !x.password.equals(r.param("password"))) return code4("Password error!", null);
        if (x.players.contains(m.account)) return code4("Already signed up!", null);
        if (x.players.size() >= x.player_limit) return code4("Maximum number of people", null);
        if (m.vpoint < x.fee) return code4("vpoint_error", null);
        m.vpoint -= x.fee;
        x.players.add(m.account);
        return code4("Ok", new JsonObject());
    }

    // ---- helpers ----

    static League.Match find(State st, GameServer.Request r) {
        try {
            return st.league.match(Integer.parseInt(r.param("match_id")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A server time (GMT+8) after now. */
    static boolean future(String time) {
        try {
            return LocalDateTime.parse(time, League.TIME).atZone(League.ZONE).isAfter(ZonedDateTime.now(League.ZONE));
        } catch (RuntimeException e) {
            return false;
        }
    }

    static String nickname(State st, String account) {
        State.Member p = st.member(account);
        return p == null ? account : p.nickname;
    }

    static JsonArray ints(List<Integer> values) {
        JsonArray a = new JsonArray();
        for (Integer v : values) a.add(v);
        return a;
    }

    static String str(JsonObject o, String key, String dflt) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : dflt;
    }

    static int intParam(GameServer.Request r, String name, int dflt) {
        try {
            return Integer.parseInt(r.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
