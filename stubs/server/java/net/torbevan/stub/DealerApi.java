// Stand-in for the app's game server (not the real server): retailer (dealer) sign-in and prize cashing.
package net.torbevan.stub;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * POST /DealerAPI/retailer.php (account, password): the retailer token as plain text (the app keeps
 * the whole body as RetailerToken); a wrong account or password answers HTTP 401, which the app
 * shows as a failed login.
 * POST /DealerAPI/lotteryCash.php, token = the retailer token:
 * - scan (code): the prize's record_id, lottery_no, machine, create_time, company, prize_no, prize,
 *   cash_method, account, apply_time, lottery_shop, address, with no "error" key;
 * - confirm (status 3 accept / 0 deny, remark, record_id): {"error": "", "status": ...};
 * any failure answers {"error": message}, which the app shows as it is.
 */
final class DealerApi {

    static final String WRONG_LOGIN = "Wrong account or password.";
    static final String BAD_TOKEN = "Please log in again.";
    static final String UNKNOWN_CODE = "Unknown prize code.";
    static final String DONE = "This prize has already been handled.";
    static final String UNKNOWN_RECORD = "Unknown prize record.";
    static final String BAD_STATUS = "Unknown status.";

    private DealerApi() {
    }

    static void register(GameServer s) {
        s.route("/DealerAPI/retailer.php", r -> login(s.state(), r));
        s.route("/DealerAPI/lotteryCash.php", r -> cash(s.state(), r));
    }

    static String login(State st, GameServer.Request r) {
        State.Retailer retailer = st.retailer(r.param("account"));
        if (retailer == null || !retailer.password.equals(r.param("password"))) {
            throw new GameServer.Status(401, error(WRONG_LOGIN));
        }
        String token = "rt" + UUID.randomUUID().toString().replace("-", "");
        st.retailerTokens.put(token, retailer.account);
        return token;
    }

    static String cash(State st, GameServer.Request r) {
        if (!st.retailerTokens.containsKey(r.param("token"))) return error(BAD_TOKEN);
        String code = r.param("code");
        if (code != null) return scan(st, code);
        State.Prize p = null;
        for (State.Prize x : st.prizeCodes) if (x.record_id.equals(r.param("record_id"))) p = x;
        if (p == null) return error(UNKNOWN_RECORD);
        if (!"1".equals(p.status)) return error(DONE);
        String status = r.param("status");
        if (!"3".equals(status) && !"0".equals(status)) return error(BAD_STATUS);
        p.status = status;
        p.remark = r.param("remark") == null ? "" : r.param("remark");
        JsonObject out = new JsonObject();
        out.addProperty("error", "");
        out.addProperty("status", status);
        return out.toString();
    }

    private static String scan(State st, String code) {
        for (State.Prize p : st.prizeCodes) {
            if (!p.code.equals(code)) continue;
            if (!"1".equals(p.status)) return error(DONE);
            JsonObject out = new JsonObject();
            out.addProperty("record_id", p.record_id);
            out.addProperty("lottery_no", p.lottery_no);
            out.addProperty("machine", p.machine);
            out.addProperty("create_time", p.create_time);
            out.addProperty("company", p.company);
            out.addProperty("prize_no", p.prize_no);
            out.addProperty("prize", p.prize);
            out.addProperty("cash_method", p.cash_method);
            out.addProperty("account", p.member);
            out.addProperty("apply_time", p.apply_time);
            out.addProperty("lottery_shop", p.lottery_shop);
            out.addProperty("address", p.address);
            return out.toString();
        }
        return error(UNKNOWN_CODE);
    }

    private static String error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("error", message);
        return out.toString();
    }
}
