// Stand-in for the app's game server (not the real server): the mail and member cards part of the State
// (seed.json "mail").
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Mail {

    /** member account -> the member's mails. */
    public Map<String, List<Item>> mails = new HashMap<>();
    /**
     * The member card numbers that exist -> the account of the member who bound the card, "" while
     * free. A bound card is also in that member's State.Member.cards.
     */
    public Map<String, String> cards = new HashMap<>();

    /** One mail, with the fields the app reads (numbers as JSON numbers). */
    public static final class Item {
        public int mail_id;
        /** Below 2 unread, 2 read, 3 deleted. */
        public int status;
        public String push_time;
        /** Time left before the mail expires: "days HH:mm:ss". */
        public String delete_time;
        public String title;
        public String content;
        public int type;
    }

    public List<Item> of(String account) {
        return mails.computeIfAbsent(account, a -> new ArrayList<>());
    }
}
