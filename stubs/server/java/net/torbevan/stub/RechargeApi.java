// Stand-in for the app's game server (not the real server): V-coin purchase: products and credited orders; app update file.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


/**
 * GET /MemberAPI/vpointRechargeForAndroid.php?token: {"error": "", "account", "status": 1,
 * "data": [{name, id, order, price, currency, vpoint}]} (all record fields strings), read by
 * IABPresenter.productListParser.
 * POST /MemberAPI/vpointRechargeForAndroid.php token, productId, purchaseToken, orderId: credits the
 * product's V-coins to the member once per purchaseToken and answers {"status": 1, "vpoint": the
 * new balance}; a token already credited answers {"status": 0, "error": "already credited"}; an
 * unknown product answers {"error": "unknown product"} (no status). The app consumes the purchase
 * whenever the reply has "status".
 * A call with an unknown token answers {"error": "invalid token"} (no status).
 * GET /download/app/TorbeVanAPP.ver: the update file (recharge.update: ver, msg, msg.zh-tw, file).
 * GET /download/app/<recharge.update.file> (as seeded): recharge.updateFile; another name answers 404.
 */
final class RechargeApi {

    private RechargeApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/vpointRechargeForAndroid.php",
                r -> "POST".equals(r.method) ? credit(s.state(), r) : products(s.state(), r));
        s.route("/download/app/TorbeVanAPP.ver", r -> update(s.state()));
        s.route("/download/app/" + s.state().recharge.update.get("file"), r -> updateFile(s.state(), r));
    }

    static String products(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        JsonArray data = new JsonArray();
        for (Recharge.Product p : st.recharge.products) {
            JsonObject o = new JsonObject();
            o.addProperty("name", p.name);
            o.addProperty("id", p.id);
            o.addProperty("order", p.order);
            o.addProperty("price", p.price);
            o.addProperty("currency", p.currency);
            o.addProperty("vpoint", String.valueOf(p.vpoint));
            data.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("error", "");
        out.addProperty("account", m.account);
        out.addProperty("status", 1);
        out.add("data", data);
        return out.toString();
    }

    static String credit(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        Recharge.Product product = null;
        for (Recharge.Product p : st.recharge.products) if (p.id.equals(r.param("productId"))) product = p;
        JsonObject out = new JsonObject();
        if (product == null) {
            out.addProperty("error", "unknown product");
            return out.toString();
        }
        String token = r.param("purchaseToken");
        if (token == null || token.isEmpty() || st.recharge.credited.containsKey(token)) {
            out.addProperty("status", 0);
            out.addProperty("error", "already credited");
            return out.toString();
        }
        Recharge.Purchase done = new Recharge.Purchase();
        done.account = m.account;
        done.productId = product.id;
        done.orderId = r.param("orderId");
        st.recharge.credited.put(token, done);
        m.vpoint += product.vpoint;
        st.lottery.recharged.merge(m.account, product.vpoint, Integer::sum);
        out.addProperty("status", 1);
        out.addProperty("vpoint", m.vpoint);
        return out.toString();
    }

    static String update(State st) {
        return new Gson().toJson(st.recharge.update);
    }

    static String updateFile(State st, GameServer.Request r) {
        if (!r.path.equals("/download/app/" + st.recharge.update.get("file"))) throw new GameServer.Status(404, "");
        return st.recharge.updateFile;
    }
}
