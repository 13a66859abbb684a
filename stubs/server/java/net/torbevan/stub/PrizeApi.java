// Stand-in for the app's game server (not the real server): prizes (gifts) by category and status, lottery levels and draws.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Prizes of a member: type "2" are the member's State.prizeCodes (cashed in a store by QR code),
 * type "1" are lottery.delivery (sent by post after the member fills in the address form).
 * GET /MemberAPI/lotteryRecord.php?token&get=
 * - count: [{name, type, count}] per category, count = the member's prizes not applied yet
 *   (status "1"); type "2" always, type "1" when the member has such prizes; sorted by type.
 * - list&type&status&offset: {list: [{id, uuid, image, create_time, prize_level_id, status, prize}]
 *   (that category and status, newest first, 20 from offset), applied_count, not_applied_count,
 *   image_path}.
 * - detail&record_id: {cash_shop: {list, logo_path}, detail: {...}, nation (type "1"), image_path,
 *   qr_path}.
 * POST /MemberAPI/lotteryRecord.php token and
 * - action=delete&record_id: removes that agreed (status "3") prize; without record_id removes all
 *   the member's agreed prizes; {"error": ""}.
 * - record_id&nation&address&name&phone: applies for a type "1" prize not applied or denied: status
 *   "2"; {"error": ""}.
 * - record_id alone: the QR code of a type "2" prize: {"detail": {"qr_code"}}.
 *   A record the member cannot act on answers HTTP 400 {"error": ...}.
 * GET /MemberAPI/lotteryLuckySpin.php?token&type=
 * - prize_list: {list: [{account, prize}]}, State.prizeCodes and the lucky-spin wins, newest first;
 * - level_list&language: {list: lottery.levels}, or {"error": "activity end"} when closed.
 * POST /MemberAPI/lotteryLuckySpin.php token, vpoint_type (recharge|gift), price, language: bets
 * price V-coins from the recharged or the gifted part, draws a level by its rate and adds
 * price * multiple: {id, name, prize, multiple, vpoint (won), error: ""}; too few V-coins of that
 * kind answers {"error": "vpoint_not_enough"}, a closed spin {"error": ACTIVITY_END}.
 * GET /gameList.html?token&lang: the lucky-spin web page, plain HTML naming the member.
 * An unknown token answers {"error": "invalid token"} (the page: 401).
 */
final class PrizeApi {

    static final String NOT_ENOUGH = "vpoint_not_enough";
    static final String ACTIVITY_END = "net.torbevan.app2.activity end";
    static final String UNKNOWN_RECORD = "Unknown prize record.";
    static final int PAGE = 20;
    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private PrizeApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/lotteryRecord.php", r -> "POST".equals(r.method) ? recordPost(s.state(), r) : record(s.state(), r));
        s.route("/MemberAPI/lotteryLuckySpin.php", r -> "POST".equals(r.method) ? spin(s.state(), r) : luckySpin(s.state(), r));
        s.route("/gameList.html", r -> page(s.state(), r));
    }

    private static String error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out.toString();
    }

    /** The member's prizes of a type ("1" or "2"). */
    private static List<State.Prize> prizes(State st, State.Member m, String type) {
        List<State.Prize> out = new ArrayList<>();
        List<State.Prize> all = "1".equals(type) ? st.lottery.delivery : "2".equals(type) ? st.prizeCodes : List.of();
        for (State.Prize p : all) if (p.member.equals(m.account)) out.add(p);
        return out;
    }

    private static State.Prize find(State st, State.Member m, String type, String recordId) {
        for (State.Prize p : prizes(st, m, type)) if (p.record_id.equals(recordId)) return p;
        return null;
    }

    static String record(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        String get = r.param("get");
        if ("count".equals(get)) return count(st, m);
        if ("list".equals(get)) return list(st, m, r);
        if ("detail".equals(get)) return detail(st, m, r.param("record_id"));
        throw new GameServer.Status(400, "");
    }

    private static String count(State st, State.Member m) {
        JsonArray out = new JsonArray();
        for (String type : new String[] {"1", "2"}) {
            List<State.Prize> mine = prizes(st, m, type);
            if ("1".equals(type) && mine.isEmpty()) continue;
            int count = 0;
            for (State.Prize p : mine) if ("1".equals(p.status)) count++;
            JsonObject o = new JsonObject();
            o.addProperty("name", st.lottery.categories.get(type));
            o.addProperty("type", Integer.parseInt(type));
            o.addProperty("count", count);
            out.add(o);
        }
        return out.toString();
    }

    private static String list(State st, State.Member m, GameServer.Request r) {
        List<State.Prize> mine = prizes(st, m, r.param("type"));
        List<State.Prize> shown = new ArrayList<>();
        int applied = 0;
        for (State.Prize p : mine) {
            if (!"1".equals(p.status)) applied++;
            if (p.status.equals(r.param("status"))) shown.add(p);
        }
        shown.sort(Comparator.comparing((State.Prize p) -> p.create_time).reversed());
        int offset = Integer.parseInt(r.param("offset"));
        JsonArray list = new JsonArray();
        for (int i = offset; i < Math.min(shown.size(), offset + PAGE); i++) {
            State.Prize p = shown.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", p.record_id);
            o.addProperty("uuid", "");
            o.addProperty("image", "");
            o.addProperty("create_time", p.create_time);
            o.addProperty("prize_level_id", "");
            o.addProperty("status", p.status);
            o.addProperty("prize", p.prize);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("applied_count", applied);
        out.addProperty("not_applied_count", mine.size() - applied);
        out.addProperty("image_path", "");
        return out.toString();
    }

    private static String detail(State st, State.Member m, String recordId) {
        String type = find(st, m, "1", recordId) != null ? "1" : "2";
        State.Prize p = find(st, m, type, recordId);
        if (p == null) throw new GameServer.Status(400, error(UNKNOWN_RECORD));
        Lottery.Recipient to = st.lottery.recipients.get(p.record_id);
        JsonObject cash = new JsonObject();
        cash.add("list", new Gson().toJsonTree(st.lottery.shops));
        cash.addProperty("logo_path", "");
        JsonObject d = new JsonObject();
        d.addProperty("qr_code", "2".equals(type) ? p.code : "");
        d.addProperty("account", m.account);
        d.addProperty("nation", to != null ? to.nation : m.nation);
        d.addProperty("lottery_shop", p.lottery_shop);
        d.addProperty("company", p.company);
        d.addProperty("p_remark", "");
        d.addProperty("r_remark", p.remark);
        d.addProperty("apply_time", p.apply_time);
        d.addProperty("machine", p.machine);
        d.addProperty("lottery_no", p.lottery_no);
        d.addProperty("cash_method_id", type);
        d.addProperty("cash_method", p.cash_method);
        d.addProperty("address", p.address);
        d.addProperty("prize", p.prize);
        d.addProperty("prize_no", p.prize_no);
        d.addProperty("cash_shop", p.lottery_shop);
        d.add("image", JsonNull.INSTANCE);
        d.addProperty("uuid", "");
        JsonObject out = new JsonObject();
        out.add("cash_shop", cash);
        out.add("detail", d);
        if ("1".equals(type)) {
            out.add("nation", new Gson().toJsonTree(st.lottery.nations));
        }
        out.addProperty("image_path", "");
        out.addProperty("qr_path", "/MemberAPI/qr/");
        return out.toString();
    }

    static String recordPost(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        String id = r.param("record_id");
        if ("delete".equals(r.param("action"))) {
            for (List<State.Prize> all : List.of(st.lottery.delivery, st.prizeCodes)) {
                all.removeIf(p -> p.member.equals(m.account) && "3".equals(p.status) && (id == null || p.record_id.equals(id)));
            }
            return error("");
        }
        if (r.param("address") != null) {
            State.Prize p = find(st, m, "1", id);
            if (p == null || !("1".equals(p.status) || "0".equals(p.status))) throw new GameServer.Status(400, error(UNKNOWN_RECORD));
            Lottery.Recipient to = new Lottery.Recipient();
            to.nation = r.param("nation");
            to.name = r.param("name");
            to.phone = r.param("phone");
            st.lottery.recipients.put(p.record_id, to);
            p.address = r.param("address");
            p.apply_time = LocalDateTime.now().format(TIME);
            p.status = "2";
            return error("");
        }
        State.Prize p = find(st, m, "2", id);
        if (p == null) throw new GameServer.Status(400, error(UNKNOWN_RECORD));
        JsonObject d = new JsonObject();
        d.addProperty("qr_code", p.code);
        JsonObject out = new JsonObject();
        out.add("detail", d);
        return out.toString();
    }

    static String luckySpin(State st, GameServer.Request r) {
        if (st.memberByToken(r.param("token")) == null) return HomeApi.invalid();
        if ("prize_list".equals(r.param("type"))) return prizeList(st);
        if (!"level_list".equals(r.param("type"))) throw new GameServer.Status(400, "");
        if (!st.lottery.open) return error("activity end");
        JsonArray list = new JsonArray();
        for (Lottery.Level l : st.lottery.levels) {
            JsonObject o = new JsonObject();
            o.addProperty("id", l.id);
            o.addProperty("level", l.level);
            o.addProperty("multiple", String.valueOf(l.multiple));
            o.addProperty("rate", String.valueOf(l.rate));
            o.addProperty("price", String.valueOf(l.price));
            o.addProperty("price_min", String.valueOf(l.price_min));
            o.addProperty("price_max", String.valueOf(l.price_max));
            o.addProperty("name", l.name);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out.toString();
    }

    private static String prizeList(State st) {
        List<String[]> won = new ArrayList<>();
        for (State.Prize p : st.prizeCodes) won.add(new String[] {p.create_time, p.member, p.prize});
        for (Lottery.Spin s : st.lottery.spins) if (s.won > 0) won.add(new String[] {s.time, s.account, s.won + " V-coins"});
        won.sort(Comparator.comparing((String[] w) -> w[0]).reversed());
        JsonArray list = new JsonArray();
        for (String[] w : won) {
            JsonObject o = new JsonObject();
            o.addProperty("account", w[1]);
            o.addProperty("prize", w[2]);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out.toString();
    }

    static String spin(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        if (!st.lottery.open) return error(ACTIVITY_END);
        int price = Integer.parseInt(r.param("price"));
        boolean recharge = "recharge".equals(r.param("vpoint_type"));
        int recharged = st.lottery.recharged(m);
        if (price > (recharge ? recharged : m.vpoint - recharged)) return error(NOT_ENOUGH);
        int total = 0;
        for (Lottery.Level l : st.lottery.levels) total += l.rate;
        int pick = RANDOM.nextInt(total);
        Lottery.Level level = null;
        for (Lottery.Level l : st.lottery.levels) {
            level = l;
            pick -= l.rate;
            if (pick < 0) break;
        }
        int won = price * level.multiple;
        if (recharge) st.lottery.recharged.put(m.account, recharged - price);
        m.vpoint += won - price;
        Lottery.Spin s = new Lottery.Spin();
        s.account = m.account;
        s.vpoint_type = recharge ? "recharge" : "gift";
        s.price = price;
        s.level_id = level.id;
        s.won = won;
        s.time = LocalDateTime.now().format(TIME);
        st.lottery.spins.add(s);
        JsonObject out = new JsonObject();
        out.addProperty("id", level.id);
        out.addProperty("name", level.name);
        out.addProperty("prize", won + " V-coins");
        out.addProperty("multiple", String.valueOf(level.multiple));
        out.addProperty("vpoint", String.valueOf(won));
        out.addProperty("error", "");
        return out.toString();
    }

    static String page(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) throw new GameServer.Status(401, "<html><body><p>Please sign in again.</p></body></html>");
        return "<html><head><meta charset=\"utf-8\"><title>Lucky spin</title></head><body lang=\"" + r.param("lang")
                + "\"><h1>Lucky spin</h1><p>" + m.nickname + ": " + m.vpoint + " V-coins</p></body></html>";
    }
}
