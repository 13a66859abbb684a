// Stand-in for the app's game server (not the real server): the settings pages part of the State
// (seed.json "bars"): dart bars with their city, nation, location, upvotes and recent players;
// members' upvotes; bug reports sent from the app.
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Bars {

    public List<Bar> bars = new ArrayList<>();
    /** member account -> ids of the bars the member upvoted. */
    public Map<String, List<String>> upvoted = new HashMap<>();
    /** Bug reports (DartsAPIs/suggestion), oldest first. */
    public List<BugReport> bugReports = new ArrayList<>();

    public static final class Bar {
        public String id;
        public String name;
        /** Two-letter nation code, e.g. "TW". */
        public String nation;
        public String city;
        public String address;
        public String phone;
        public String hours;
        public double latitude;
        public double longitude;
        /** The logo's file name under download/shop/<id>/. */
        public String logo = "";
        /** 1..4: the app lists type 1 first and the others with "more" (shop_type). */
        public int type = 1;
        public int machinenum;
        /** Comma-separated picture ids (download/shop/<id>/<n>.jpg). */
        public String picture = "";
        public int upvote_num;
        public List<Player> players = new ArrayList<>();
    }

    /** A player seen at the bar lately. */
    public static final class Player {
        public String account;
        public String nickname;
        public String logo = "";
        /** "male" or "female". */
        public String gender;
    }

    public static final class BugReport {
        /** The member id the app sent. */
        public String id;
        public String type;
        public String opinion;
        public String machine;
        /** Size of the uploaded photo part in bytes, -1 when none was sent. */
        public int photoBytes = -1;
    }

    public Bar bar(String id) {
        for (Bar b : bars) if (b.id.equals(id)) return b;
        return null;
    }

    public List<String> upvotedBy(String account) {
        return upvoted.computeIfAbsent(account, k -> new ArrayList<>());
    }
}
