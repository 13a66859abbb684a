// Stand-in for the app's game server (not the real server): mall and my items: effect catalogue, owned effects, effects in use, award texts, physical goods.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The token comes as the token parameter or, from the app's Volley requests, in the
 * WWW-Authenticate header; an unknown one answers {"error": "invalid token"}.
 * GET /MemberAPI/fxHot.php?type=style: {"style": [{style, value}]}; without type: {"list": the hot
 * effects as {i18n_index, type, style, order, url, game_ver, target, name, expiry_date (the
 * member's, "" when not owned), addtion, price_array [{time, price}]}}.
 * GET /MemberAPI/fxPersonal.php?type=fx_.vid|fx_.wav|fx_.hit|fx_.plb: [the effects of that type,
 * as above plus price, price2, price3 (the 30/60/90-day prices, "" when not sold so)];
 * type=fx_.vpp: [physical goods {i18n_index, name, price, type, url}]; is_fx_vpp=1: [the member's
 * orders, newest first]; no type: {"personal": [{type (fx_.vid, fx_.wav, ...), fx, expiry_date,
 * target}], "used": [{fx, target, type}]}.
 * POST fxPersonal.php action=purchase, i18n_index, time_val: buys or renews an effect (see buy);
 * with address, consignee, telephone, count: a physical goods order, paid with V-coins: {"status":
 * 1} or HTTP 400 {"status": 0, "info": "parameter error" | "count error" | "member vpoint
 * insufficient"}.
 * POST fxPersonal.php action=used, i18n_index, gam_val (gam.01g or gam_01g ...), used_type (sounds):
 * puts an owned effect in use for that game and slot: {"status": 1} or {"status": 0, "info": "no
 * purchase" | "gam_val error" | "used_type null"}.
 * GET /MemberAPI/fxGetAllBak2.php: {"list": {i18n_index: {version, name, url, expiry_date,
 * whether_buy t|f, price, order, style, price_array}}} for the backgrounds.
 * GET /MemberAPI/fxUsedEdit2.php?img_index&time_val: buys or renews a background (see buy).
 * GET /MemberAPI/fxUsedEdit.php?img_index&gam_val: puts an owned background in use for the game.
 * GET /MemberAPI/fxUsedDelete.php?is_del&gam_val: removes the member's is_del-th background (in
 * order) and its uses: {"status": 1}, or {"status": 0} for no such one.
 * GET /MemberAPI/fxUsedGet.php[?card]: {"bak"|"dbg"|"mbg": {game: {url, expiry_date}} the
 * backgrounds in use, "txt": {fx_.txt.*: the award text of that card, the default when not set}}.
 * POST /MemberAPI/fxTextEdit.php card, type, text: sets an award text. POST /MemberAPI/fxText.php
 * token, type: clears the member's own text of that type (the default shows again).
 * GET /download/media/<effect url>.mp4: the preview video.
 * buy: time_val "1"/"2"/"3" months or a number of days listed in price_array; takes the price from
 * the member's V-coins and extends an unexpired expiry_date (else from today): {"status": 1,
 * "expiry_date"} or {"status": 0, "info": "item null" | "time_val error" | "member vpoint
 * insufficient"}.
 */
final class MallApi {

    static final String[] GAMES = {"gam.01g", "gam.crk", "gam.cup"};

    private MallApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/fxHot.php", r -> hot(s.state(), r));
        s.route("/MemberAPI/fxPersonal.php", r -> personal(s.state(), r));
        s.route("/MemberAPI/fxGetAllBak2.php", r -> backgrounds(s.state(), r));
        s.route("/MemberAPI/fxUsedEdit2.php", r -> buyBackground(s.state(), r));
        s.route("/MemberAPI/fxUsedEdit.php", r -> useBackground(s.state(), r));
        s.route("/MemberAPI/fxUsedDelete.php", r -> deleteBackground(s.state(), r));
        s.route("/MemberAPI/fxUsedGet.php", r -> usedGet(s.state(), r));
        s.route("/MemberAPI/fxTextEdit.php", r -> textEdit(s.state(), r));
        s.route("/MemberAPI/fxText.php", r -> textClear(s.state(), r));
        for (Mall.Effect e : s.state().mall.effects) {
            // Each preview route answers a short text naming the effect's url, not the MP4 video
            // data that the .mp4 path and the API notes above describe as the preview video.
            s.route("/download/media/" + e.url + ".mp4", r -> "stand-in video " + e.url);
        }
    }

    private static State.Member member(State st, GameServer.Request r) {
        String token = r.param("token");
        if (token == null) token = r.header("WWW-Authenticate");
        return st.memberByToken(token);
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static boolean valid(Mall.Owned o) {
        return o != null && o.expiry_date.compareTo(today()) >= 0;
    }

    private static String family(String type) {
        String[] parts = type.split("\\.");
        return parts.length > 2 ? parts[0] + "." + parts[1] : type;
    }

    private static boolean isBackground(Mall.Effect e) {
        return e.type.startsWith("fx_.bak") || e.type.startsWith("fx_.dbg");
    }

    private static String game(String gamVal) {
        return gamVal == null ? "" : gamVal.replace('_', '.');
    }

    private static String price(Mall.Effect e, int days) {
        for (Mall.Price p : e.price_array) if (p.time == days) return String.valueOf(p.price);
        return "";
    }

    private static JsonObject item(Mall mall, State.Member m, Mall.Effect e) {
        Mall.Owned o = mall.owned(m.account, e.i18n_index);
        JsonObject j = new JsonObject();
        j.addProperty("i18n_index", e.i18n_index);
        j.addProperty("type", e.type);
        j.addProperty("style", e.style);
        j.addProperty("order", e.order);
        j.addProperty("url", e.url);
        j.addProperty("game_ver", e.game_ver);
        j.addProperty("target", e.target);
        j.addProperty("name", e.name);
        j.addProperty("expiry_date", valid(o) ? o.expiry_date : "");
        j.addProperty("addtion", e.addtion);
        j.addProperty("price", price(e, 30));
        j.addProperty("price2", price(e, 60));
        j.addProperty("price3", price(e, 90));
        j.add("price_array", new Gson().toJsonTree(e.price_array));
        return j;
    }

    private static List<Mall.Effect> sorted(List<Mall.Effect> effects) {
        List<Mall.Effect> out = new ArrayList<>(effects);
        out.sort(Comparator.comparingInt(e -> e.order));
        return out;
    }

    static String hot(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        JsonObject out = new JsonObject();
        if ("style".equals(r.param("type"))) {
            out.add("style", new Gson().toJsonTree(st.mall.styles));
            return out.toString();
        }
        JsonArray list = new JsonArray();
        for (Mall.Effect e : sorted(st.mall.effects)) if (e.hot) list.add(item(st.mall, m, e));
        out.add("list", list);
        return out.toString();
    }

    static String personal(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        Mall mall = st.mall;
        if ("purchase".equals(r.param("action"))) {
            Mall.Goods g = mall.goods(r.param("i18n_index"));
            if (g != null) return order(st, m, g, r);
            return buy(mall, m, mall.effect(r.param("i18n_index")), r.param("time_val")).toString();
        }
        if ("used".equals(r.param("action"))) return use(mall, m, r);
        if ("1".equals(r.param("is_fx_vpp"))) {
            JsonArray out = new JsonArray();
            List<Mall.Order> mine = new ArrayList<>();
            for (Mall.Order o : mall.orders) if (o.account.equals(m.account)) mine.add(0, o);
            for (Mall.Order o : mine) {
                JsonObject j = new JsonObject();
                j.addProperty("address", o.address);
                j.addProperty("consignee", o.consignee);
                j.addProperty("count", o.count);
                j.addProperty("create_time", o.create_time);
                j.add("express", new JsonArray());
                j.addProperty("i18n_index", o.i18n_index);
                j.addProperty("member_remark", o.member_remark);
                j.addProperty("name", o.name);
                j.addProperty("price", o.price);
                j.addProperty("status", o.status);
                j.addProperty("telephone", o.telephone);
                j.addProperty("total_price", o.total_price);
                j.addProperty("type", "fx_.vpp");
                Mall.Goods g = mall.goods(o.i18n_index);
                j.addProperty("url", g == null ? "" : g.url);
                out.add(j);
            }
            return out.toString();
        }
        String type = r.param("type");
        if ("fx_.vpp".equals(type)) {
            JsonArray out = new JsonArray();
            for (Mall.Goods g : mall.goods) {
                JsonObject j = new JsonObject();
                j.addProperty("i18n_index", g.i18n_index);
                j.addProperty("name", g.name);
                j.addProperty("price", g.price);
                j.addProperty("type", g.type);
                j.addProperty("url", g.url);
                out.add(j);
            }
            return out.toString();
        }
        if (type != null) {
            JsonArray out = new JsonArray();
            for (Mall.Effect e : sorted(mall.effects)) if (e.type.startsWith(type)) out.add(item(mall, m, e));
            return out.toString();
        }
        JsonArray personal = new JsonArray();
        for (Mall.Owned o : mall.owned(m.account)) {
            Mall.Effect e = mall.effect(o.fx);
            if (e == null || isBackground(e) || !valid(o)) continue;
            JsonObject j = new JsonObject();
            j.addProperty("type", family(e.type));
            j.addProperty("fx", o.fx);
            j.addProperty("expiry_date", o.expiry_date);
            j.addProperty("target", e.target);
            personal.add(j);
        }
        JsonArray used = new JsonArray();
        for (Mall.Used u : mall.used(m.account)) {
            JsonObject j = new JsonObject();
            j.addProperty("fx", u.fx);
            j.addProperty("target", u.target);
            j.addProperty("type", u.type);
            used.add(j);
        }
        JsonObject out = new JsonObject();
        out.add("personal", personal);
        out.add("used", used);
        return out.toString();
    }

    private static JsonObject failed(String info) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        out.addProperty("info", info);
        return out;
    }

    static JsonObject buy(Mall mall, State.Member m, Mall.Effect e, String timeVal) {
        if (e == null) return failed("item null");
        int days;
        try {
            days = Integer.parseInt(timeVal);
        } catch (RuntimeException ex) {
            return failed("time_val error");
        }
        if (days >= 1 && days <= 3) days *= 30;
        String price = price(e, days);
        if (price.isEmpty()) return failed("time_val error");
        if (m.vpoint < Integer.parseInt(price)) return failed("member vpoint insufficient");
        m.vpoint -= Integer.parseInt(price);
        Mall.Owned o = mall.owned(m.account, e.i18n_index);
        if (o == null) {
            o = new Mall.Owned();
            o.fx = e.i18n_index;
            mall.owned(m.account).add(o);
        }
        LocalDate from = valid(o) ? LocalDate.parse(o.expiry_date) : LocalDate.now();
        o.expiry_date = from.plusDays(days).toString();
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("info", "success");
        out.addProperty("expiry_date", o.expiry_date);
        return out;
    }

    static String use(Mall mall, State.Member m, GameServer.Request r) {
        Mall.Effect e = mall.effect(r.param("i18n_index"));
        if (e == null) return failed("item null").toString();
        if (!valid(mall.owned(m.account, e.i18n_index))) return failed("no purchase").toString();
        String game = game(r.param("gam_val"));
        if (!List.of(GAMES).contains(game)) return failed("gam_val error").toString();
        String slot = e.type;
        if (e.type.startsWith("fx_.wav")) {
            slot = r.param("used_type");
            if (slot == null || slot.isEmpty()) return failed("used_type null").toString();
        }
        String s = slot;
        mall.used(m.account).removeIf(u -> u.target.equals(game) && u.type.equals(s));
        Mall.Used u = new Mall.Used();
        u.fx = e.i18n_index;
        u.target = game;
        u.type = slot;
        mall.used(m.account).add(u);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        return out.toString();
    }

    static String order(State st, State.Member m, Mall.Goods g, GameServer.Request r) {
        int count;
        try {
            count = Integer.parseInt(r.param("count"));
        } catch (RuntimeException ex) {
            count = 0;
        }
        String info = null;
        if (blank(r.param("address")) || blank(r.param("consignee")) || blank(r.param("telephone"))) info = "parameter error";
        else if (count <= 0) info = "count error";
        else if (m.vpoint < g.price * count) info = "member vpoint insufficient";
        if (info != null) throw new GameServer.Status(400, failed(info).toString());
        m.vpoint -= g.price * count;
        Mall.Order o = new Mall.Order();
        o.account = m.account;
        o.i18n_index = g.i18n_index;
        o.name = g.name;
        o.price = g.price;
        o.count = count;
        o.total_price = g.price * count;
        o.address = r.param("address");
        o.consignee = r.param("consignee");
        o.telephone = r.param("telephone");
        o.member_remark = r.param("member_remark");
        o.create_time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        st.mall.orders.add(o);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("info", "success");
        return out.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The member's valid backgrounds, in the app's order. */
    private static List<Mall.Effect> ownedBackgrounds(Mall mall, State.Member m) {
        List<Mall.Effect> out = new ArrayList<>();
        for (Mall.Effect e : sorted(mall.effects)) {
            if (isBackground(e) && valid(mall.owned(m.account, e.i18n_index))) out.add(e);
        }
        return out;
    }

    static String backgrounds(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        JsonObject list = new JsonObject();
        for (Mall.Effect e : sorted(st.mall.effects)) {
            if (!isBackground(e)) continue;
            Mall.Owned o = st.mall.owned(m.account, e.i18n_index);
            JsonObject j = new JsonObject();
            j.addProperty("version", "1");
            j.addProperty("name", e.name);
            j.addProperty("url", e.url);
            j.addProperty("expiry_date", valid(o) ? o.expiry_date : "");
            j.addProperty("whether_buy", valid(o) ? "t" : "f");
            j.addProperty("price", e.price_array.isEmpty() ? 0 : e.price_array.get(0).price);
            j.addProperty("order", e.order);
            j.addProperty("style", e.style);
            j.add("price_array", new Gson().toJsonTree(e.price_array));
            list.add(e.i18n_index, j);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out.toString();
    }

    static String buyBackground(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        Mall.Effect e = st.mall.effect(r.param("img_index"));
        return buy(st.mall, m, e != null && isBackground(e) ? e : null, r.param("time_val")).toString();
    }

    static String useBackground(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        String index = r.param("img_index");
        Mall.Effect e = st.mall.effect(index);
        if (e == null || !isBackground(e)) return failed("item null").toString();
        if (!valid(st.mall.owned(m.account, index))) return failed("no purchase").toString();
        String game = game(r.param("gam_val"));
        if (!List.of(GAMES).contains(game)) return failed("gam_val error").toString();
        st.mall.backgroundUsed.computeIfAbsent(m.account, a -> new java.util.HashMap<>()).put(game, index);
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        return out.toString();
    }

    static String deleteBackground(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        List<Mall.Effect> mine = ownedBackgrounds(st.mall, m);
        int pos;
        try {
            pos = Integer.parseInt(r.param("is_del"));
        } catch (RuntimeException ex) {
            pos = -1;
        }
        JsonObject out = new JsonObject();
        if (pos < 0 || pos >= mine.size()) {
            out.addProperty("status", 0);
            return out.toString();
        }
        String index = mine.get(pos).i18n_index;
        st.mall.owned(m.account).removeIf(o -> o.fx.equals(index));
        Map<String, String> games = st.mall.backgroundUsed.get(m.account);
        if (games != null) games.values().removeIf(index::equals);
        out.addProperty("status", 1);
        return out.toString();
    }

    static String usedGet(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        JsonObject out = new JsonObject();
        for (String section : new String[]{"bak", "dbg", "mbg"}) out.add(section, new JsonObject());
        Map<String, String> games = st.mall.backgroundUsed.getOrDefault(m.account, Map.of());
        for (Map.Entry<String, String> g : games.entrySet()) {
            Mall.Effect e = st.mall.effect(g.getValue());
            Mall.Owned o = st.mall.owned(m.account, g.getValue());
            if (e == null || !valid(o)) continue;
            JsonObject j = new JsonObject();
            j.addProperty("url", e.url);
            j.addProperty("expiry_date", o.expiry_date);
            out.getAsJsonObject(family(e.type).substring(4)).add(g.getKey(), j);
        }
        Map<String, String> mine = st.mall.texts(m.account, r.param("card"));
        JsonObject txt = new JsonObject();
        for (Map.Entry<String, String> d : st.mall.defaultTexts.entrySet()) {
            txt.addProperty(d.getKey(), mine.getOrDefault(d.getKey(), d.getValue()));
        }
        out.add("txt", txt);
        return out.toString();
    }

    static String textEdit(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        String type = r.param("type");
        JsonObject out = new JsonObject();
        if (type == null || !st.mall.defaultTexts.containsKey(type) || blank(r.param("text"))) {
            out.addProperty("status", 0);
            return out.toString();
        }
        st.mall.texts(m.account, r.param("card")).put(type, r.param("text"));
        out.addProperty("status", 1);
        return out.toString();
    }

    static String textClear(State st, GameServer.Request r) {
        State.Member m = member(st, r);
        if (m == null) return HomeApi.invalid();
        boolean had = st.mall.texts(m.account, "").remove(r.param("type")) != null;
        JsonObject out = new JsonObject();
        out.addProperty("status", had ? 1 : 0);
        return out.toString();
    }
}
