// Stand-in for the app's game server (not the real server): settings pages: dart bars (city, nation, location, upvotes), bug reports.
package net.torbevan.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /MemberAPI/companyListGet.php, by its parameters:
 *   nation_code: [{"city"}] the cities with bars in that nation;
 *   token: {"member": [{"shop": id}]} the bars the member upvoted;
 *   shop_longitude, shop_latitude: {"company": [...]} the bars within NEARBY_KM, nearest first, with "dis" (km);
 *   city: {"company": [...]} the bars in that city;
 *   name (and nation): {"company": [...]} the bars whose name holds it (any case) in that nation;
 *   nation, shop_type: {"company": [...]} the bars of that nation and type.
 *   A company is {id, name, logo, address, upvote_num}; none found answers {"company": []}.
 * GET /MemberAPI/companyUpvote.php?token&companyId&nation: toggles the member's upvote of the bar,
 *   {"upvote_num", "upvoted": "1"|"0"}; an unknown bar {"error": "no such company"}.
 * GET /MemberAPI/companyGet.php?companyId: {"shop": {name, address, phone, hours, latitude,
 *   longitude, logo, type, machinenum, picture}, "players": [{account, nickname, logo, gender}]};
 *   an unknown bar {"error": "no such company"}.
 * POST /DartsAPIs/suggestion (multipart: id, type, opinion, machine, file photo): keeps the bug
 *   report and answers {"status": "received", "report": <its number>}; a missing id or an empty
 *   opinion answers 400.
 * A call with an unknown token answers {"error": "invalid token"}.
 */
final class BarsApi {

    static final double NEARBY_KM = 50;

    private BarsApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/companyListGet.php", r -> list(s.state(), r));
        s.route("/MemberAPI/companyUpvote.php", r -> upvote(s.state(), r));
        s.route("/MemberAPI/companyGet.php", r -> detail(s.state(), r));
        s.route("/DartsAPIs/suggestion", r -> bugReport(s.state(), r));
    }

    private static String noSuchCompany() {
        JsonObject out = new JsonObject();
        out.addProperty("error", "no such company");
        return out.toString();
    }

    static String list(State st, GameServer.Request r) {
        Bars bars = st.bars;
        if (r.param("token") != null) {
            State.Member m = st.memberByToken(r.param("token"));
            if (m == null) return HomeApi.invalid();
            JsonArray member = new JsonArray();
            for (String id : bars.upvotedBy(m.account)) {
                JsonObject o = new JsonObject();
                o.addProperty("shop", id);
                member.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("member", member);
            return out.toString();
        }
        if (r.param("nation_code") != null) {
            Set<String> cities = new LinkedHashSet<>();
            for (Bars.Bar b : bars.bars) if (b.nation.equals(r.param("nation_code"))) cities.add(b.city);
            JsonArray out = new JsonArray();
            for (String c : cities) {
                JsonObject o = new JsonObject();
                o.addProperty("city", c);
                out.add(o);
            }
            return out.toString();
        }
        Map<Bars.Bar, Double> found = new LinkedHashMap<>();
        if (r.param("shop_longitude") != null && r.param("shop_latitude") != null) {
            double lon = Double.parseDouble(r.param("shop_longitude"));
            double lat = Double.parseDouble(r.param("shop_latitude"));
            List<Bars.Bar> near = new ArrayList<>();
            for (Bars.Bar b : bars.bars) if (km(lat, lon, b.latitude, b.longitude) <= NEARBY_KM) near.add(b);
            near.sort(Comparator.comparingDouble(b -> km(lat, lon, b.latitude, b.longitude)));
            for (Bars.Bar b : near) found.put(b, km(lat, lon, b.latitude, b.longitude));
        } else if (r.param("city") != null) {
            for (Bars.Bar b : bars.bars) if (b.city.equals(r.param("city"))) found.put(b, null);
        } else if (r.param("name") != null) {
            String name = r.param("name").toLowerCase(Locale.ROOT);
            String nation = r.param("nation");
            for (Bars.Bar b : bars.bars) {
                if (b.name.toLowerCase(Locale.ROOT).contains(name) && (nation == null || nation.equals(b.nation))) found.put(b, null);
            }
        } else if (r.param("nation") != null && r.param("shop_type") != null) {
            int type = Integer.parseInt(r.param("shop_type"));
            for (Bars.Bar b : bars.bars) if (b.nation.equals(r.param("nation")) && b.type == type) found.put(b, null);
        } else {
            throw new GameServer.Status(400, "");
        }
        JsonArray company = new JsonArray();
        for (Map.Entry<Bars.Bar, Double> e : found.entrySet()) {
            Bars.Bar b = e.getKey();
            JsonObject o = new JsonObject();
            o.addProperty("id", b.id);
            o.addProperty("name", b.name);
            o.addProperty("logo", b.logo);
            o.addProperty("address", b.address);
            o.addProperty("upvote_num", b.upvote_num);
            if (e.getValue() != null) o.addProperty("dis", String.format(Locale.ROOT, "%.2f", e.getValue()));
            company.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("company", company);
        return out.toString();
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String upvote(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        Bars.Bar b = r.param("companyId") == null ? null : st.bars.bar(r.param("companyId"));
        if (b == null) return noSuchCompany();
        List<String> mine = st.bars.upvotedBy(m.account);
        boolean on = !mine.contains(b.id);
        if (on) {
            mine.add(b.id);
            b.upvote_num++;
        } else {
            mine.remove(b.id);
            b.upvote_num--;
        }
        JsonObject out = new JsonObject();
        out.addProperty("upvote_num", b.upvote_num);
        out.addProperty("upvoted", on ? "1" : "0");
        return out.toString();
    }

    static String detail(State st, GameServer.Request r) {
        Bars.Bar b = r.param("companyId") == null ? null : st.bars.bar(r.param("companyId"));
        if (b == null) return noSuchCompany();
        JsonObject shop = new JsonObject();
        shop.addProperty("name", b.name);
        shop.addProperty("address", b.address);
        shop.addProperty("phone", b.phone);
        shop.addProperty("hours", b.hours);
        shop.addProperty("latitude", String.valueOf(b.latitude));
        shop.addProperty("longitude", String.valueOf(b.longitude));
        shop.addProperty("logo", b.logo);
        shop.addProperty("type", b.type);
        shop.addProperty("machinenum", b.machinenum);
        shop.addProperty("picture", b.picture);
        JsonArray players = new JsonArray();
        for (Bars.Player p : b.players) {
            JsonObject o = new JsonObject();
            o.addProperty("account", p.account);
            o.addProperty("nickname", p.nickname);
            o.addProperty("logo", p.logo);
            o.addProperty("gender", p.gender);
            players.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("shop", shop);
        out.add("players", players);
        return out.toString();
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    static String bugReport(State st, GameServer.Request r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(r.method) || at < 0) throw new GameServer.Status(400, "");
        Map<String, String> parts = new LinkedHashMap<>();
        for (String part : r.body.split("--" + type.substring(at + "boundary=".length()).trim())) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Matcher name = NAME.matcher(part.substring(0, head));
            if (!name.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            parts.put(name.group(1), value);
        }
        Bars.BugReport report = new Bars.BugReport();
        report.id = parts.get("id");
        report.type = parts.get("type");
        report.opinion = parts.get("opinion");
        report.machine = parts.get("machine");
        if (parts.containsKey("photo")) report.photoBytes = parts.get("photo").length();
        if (report.id == null || report.id.isEmpty() || report.opinion == null || report.opinion.isEmpty()) {
            throw new GameServer.Status(400, "");
        }
        st.bars.bugReports.add(report);
        JsonObject out = new JsonObject();
        out.addProperty("status", "received");
        out.addProperty("report", st.bars.bugReports.size());
        return out.toString();
    }
}
