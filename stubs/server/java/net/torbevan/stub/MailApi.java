// Stand-in for the app's game server (not the real server): mail and member cards: mails with their status, card numbers that exist and who bound them.
package net.torbevan.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GET /MemberAPI/league3Match.php?token&action=message_mail&lang: {"list": all the member's mails,
 * deleted ones too} as {mail_id, status, push_time, delete_time, title, content, type}.
 * GET /MemberAPI/league3Match.php?token&action=message_mail_status&mail_id=<id[,id...]>&status: sets
 * the status of those mails, all of which must be the member's, and answers {"status": status};
 * otherwise {"error": "no such mail"} and nothing changes.
 * (league3Match.php also carries the league's actions: LeagueApi routes it and hands these two
 * actions to mailAction.)
 * POST /MemberAPI/cardGet.php token: [{no, is_locked}] the member's bound cards.
 * GET /MemberAPI/cardCheck.php?card_no, header WWW-Authenticate: token: {"error": "01"} for a number
 * that does not exist, "02" for a card already bound, "" for a free card.
 * GET /MemberAPI/cardBind.php?cardNo (header token): a free card is bound to the member, answering
 * the member's cards [{no, is_locked}]; otherwise {"error": "01"/"02"} as cardCheck.
 * GET /MemberAPI/cardUnbind.php?cardNo (header token): the member's card is freed, answering the
 * member's remaining cards; a card not bound to the member answers {"error": "01"}.
 * A call with an unknown token answers {"error": "invalid token"}.
 */
final class MailApi {

    private MailApi() {
    }

    static void register(GameServer s) {
        s.route("/MemberAPI/cardGet.php", r -> cardGet(s.state(), r));
        s.route("/MemberAPI/cardCheck.php", r -> cardCheck(s.state(), r));
        s.route("/MemberAPI/cardBind.php", r -> cardBind(s.state(), r));
        s.route("/MemberAPI/cardUnbind.php", r -> cardUnbind(s.state(), r));
    }

    private static String error(String code) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        return out.toString();
    }

    /** Answers league3Match.php's mail actions; null for any other action. */
    static String mailAction(State st, GameServer.Request r) {
        String action = r.param("action");
        if (!"message_mail".equals(action) && !"message_mail_status".equals(action)) return null;
        State.Member m = st.memberByToken(r.param("token"));
        if (m == null) return HomeApi.invalid();
        List<Mail.Item> mails = st.mail.of(m.account);
        if ("message_mail".equals(action)) {
            JsonObject out = new JsonObject();
            out.add("list", new Gson().toJsonTree(mails));
            return out.toString();
        }
        int status;
        try {
            status = Integer.parseInt(r.param("status"));
        } catch (NumberFormatException e) {
            return error("bad status");
        }
        List<Mail.Item> chosen = new ArrayList<>();
        for (String id : String.valueOf(r.param("mail_id")).split(",")) {
            Mail.Item found = null;
            for (Mail.Item mail : mails) if (String.valueOf(mail.mail_id).equals(id.trim())) found = mail;
            if (found == null) return error("no such mail");
            chosen.add(found);
        }
        for (Mail.Item mail : chosen) mail.status = status;
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return out.toString();
    }

    private static String cards(State.Member m) {
        return new Gson().toJson(m.cards);
    }

    static String cardGet(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.param("token"));
        return m == null ? HomeApi.invalid() : cards(m);
    }

    /** "01" no such card, "02" bound to someone, "" free. */
    private static String check(State st, String no) {
        String owner = no == null ? null : st.mail.cards.get(no);
        if (owner == null) return "01";
        return owner.isEmpty() ? "" : "02";
    }

    static String cardCheck(State st, GameServer.Request r) {
        if (st.memberByToken(r.header("WWW-Authenticate")) == null) return HomeApi.invalid();
        return error(check(st, r.param("card_no")));
    }

    static String cardBind(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.header("WWW-Authenticate"));
        if (m == null) return HomeApi.invalid();
        String no = r.param("cardNo");
        String code = check(st, no);
        if (!code.isEmpty()) return error(code);
        st.mail.cards.put(no, m.account);
        State.Card card = new State.Card();
        card.no = no;
        m.cards.add(card);
        return cards(m);
    }

    static String cardUnbind(State st, GameServer.Request r) {
        State.Member m = st.memberByToken(r.header("WWW-Authenticate"));
        if (m == null) return HomeApi.invalid();
        String no = r.param("cardNo");
        if (no == null || !m.account.equals(st.mail.cards.get(no))) return error("01");
        st.mail.cards.put(no, "");
        m.cards.removeIf(c -> c.no.equals(no));
        return cards(m);
    }
}
