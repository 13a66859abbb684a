// Stand-in for the app's game server (not the real server): the prizes (gifts) by category and status, lottery levels and draws part of the State
// (seed.json "lottery").
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Lottery {

    /**
     * Prize categories by type: "1" sent by post (the member fills in an address form), "2" cashed
     * in a store by QR code (the prizes of State.prizeCodes).
     */
    public Map<String, String> categories = new HashMap<>();
    /**
     * Prizes of type "1" (sent by post). status: "1" not applied, "2" applied (in progress),
     * "3" agreed, "0" denied.
     */
    public List<State.Prize> delivery = new ArrayList<>();
    /** record_id of a type "1" prize -> the address form the member sent. */
    public Map<String, Recipient> recipients = new HashMap<>();
    /** The regions a type "1" prize can be sent to. */
    public List<Nation> nations = new ArrayList<>();
    /** The stores that cash type "2" prizes. */
    public List<Shop> shops = new ArrayList<>();
    /** The lucky-spin wheel's sectors (lotteryLuckySpin.php). */
    public List<Level> levels = new ArrayList<>();
    /** False when the lucky spin is closed ("activity end"). */
    public boolean open = true;
    /** member account -> the bought (recharged) part of State.Member.vpoint; the rest is gifted. */
    public Map<String, Integer> recharged = new HashMap<>();
    /** The lucky-spin draws, oldest first. */
    public List<Spin> spins = new ArrayList<>();

    public static final class Recipient {
        public String nation;
        public String name;
        public String phone;
    }

    public static final class Nation {
        public String name;
        public String nation;
    }

    public static final class Shop {
        public String id;
        public String name;
    }

    /** A sector: its prize id (the app turns the wheel to it), bet limits, multiple and weight. */
    public static final class Level {
        public String id;
        public String level;
        public String name;
        public int multiple;
        /** Weight of the sector in a draw. */
        public int rate;
        public int price;
        public int price_min;
        public int price_max;
    }

    public static final class Spin {
        public String account;
        /** "recharge" or "gift". */
        public String vpoint_type;
        public int price;
        public String level_id;
        public int won;
        public String time;
    }

    /** The recharged part of the member's V-coins (never more than the V-coins held). */
    public int recharged(State.Member m) {
        return Math.min(m.vpoint, recharged.getOrDefault(m.account, 0));
    }
}
