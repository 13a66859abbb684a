// Stand-in for the app's game server (not the real server): the friends part of the State
// (seed.json "friends"): friend lists, blacklists, recommendations, chat messages and the
// notifications each member has still to collect, all keyed by member account.
package net.torbevan.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Friends {

    /** Notification types the app reads: 1 recommendation, 2 friend request, 3 message. */
    public static final String REQUEST = "2";
    public static final String MESSAGE = "3";

    /**
     * member account -> the accounts in that member's friend list. Adding is one-sided: a member
     * in another's list who has not added that one back is a request still open.
     */
    public Map<String, List<String>> friends = new HashMap<>();
    /** member account -> the accounts that member blacklisted. */
    public Map<String, List<String>> blacklist = new HashMap<>();
    /** member account -> the accounts recommended to that member (memberRecommend.php). */
    public Map<String, List<String>> recommend = new HashMap<>();
    public List<Message> messages = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    /** The next message id and push id. */
    public int nextId = 1;

    public static final class Message {
        public int id;
        public String from;
        public String to;
        public String content;
        public String create_time;
        /** Set when the receiver marks it read (memberChat.php id). */
        public boolean read;
    }

    /** A notification for member "to" about member "from". */
    public static final class Notification {
        public int push_id;
        public String to;
        public String from;
        public String type;
        public String content = "";
        public String create_time;
        /** Set when the receiver's app acknowledges it (memberNotification.php push_id). */
        public boolean delivered;
    }

    public static List<String> of(Map<String, List<String>> lists, String account) {
        return lists.computeIfAbsent(account, k -> new ArrayList<>());
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Member "from" adds "to" to his friend list (and out of his blacklist); unless "to" has him
     * already, "to" gets a friend request notification.
     */
    public void add(String from, String to) {
        of(blacklist, from).remove(to);
        if (!of(friends, from).contains(to)) of(friends, from).add(to);
        if (!of(friends, to).contains(from)) notify(to, from, REQUEST, "");
    }

    /** Member "from" sends "to" a message; "to" gets a message notification. */
    public Message send(String from, String to, String content) {
        Message m = new Message();
        m.id = nextId++;
        m.from = from;
        m.to = to;
        m.content = content;
        m.create_time = now();
        messages.add(m);
        notify(to, from, MESSAGE, content);
        return m;
    }

    void notify(String to, String from, String type, String content) {
        Notification n = new Notification();
        n.push_id = nextId++;
        n.to = to;
        n.from = from;
        n.type = type;
        n.content = content;
        n.create_time = now();
        notifications.add(n);
    }
}
