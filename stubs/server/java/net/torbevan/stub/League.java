// Stand-in for the app's game server (not the real server): the V-Crown tournaments part of the State
// (seed.json "league"): host fees and modes, tournaments (KO and Double-KO) and league ranks.
package net.torbevan.stub;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class League {

    /** Server times are wall-clock times in GMT+8 ("yyyy-MM-dd HH:mm:ss"), as the app sends and reads them. */
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** KO: the entry fees a host may choose, the host's share and the winner's ratio, the system fee (text). */
    public List<Integer> koFees = new ArrayList<>();
    public double koShareFee;
    public double koWinnerRatio;
    public String koSystemFee = "0";
    /** Accounts that may not host (application_fee_list is_locked, add_match refused). */
    public List<String> hostLocked = new ArrayList<>();

    /** Double-KO: player counts and their rounds, base round time, rules, fees and prize ratios. */
    public List<Mode> modes = new ArrayList<>();
    public int baseTime;
    public List<Integer> rules = new ArrayList<>();
    public List<Integer> doubleFees = new ArrayList<>();
    public double doubleSystemFee;
    /** Player count -> V-coins the host pays to create a Double-KO tournament of that size. */
    public Map<String, Integer> addmatchFee = new HashMap<>();
    public double doubleShareFee;
    public double winnerRatio;
    public double secondRatio;
    public double thirdRatio;

    public int nextId = 100;
    public List<Match> matches = new ArrayList<>();
    public List<Rank> ranks = new ArrayList<>();

    public static final class Mode {
        public int mode;
        public int total_rounds;
    }

    /** A tournament. The host pays the entry fee (KO) or the creation fee (Double-KO) and is its first player. */
    public static final class Match {
        public int id;
        public boolean double_ko;
        public String name;
        /** The host's account. */
        public String owner;
        /** Entry fee in V-coins. */
        public int fee;
        /** Seed tournaments: start and application deadline relative to now, in hours. */
        public double starts_in_hours;
        public double deadline_in_hours;
        /** Server times (GMT+8); hosted tournaments carry what the app sent. */
        public String start_time;
        public String apply_deadline;
        public int player_limit = 8;
        public String level_min = "N1";
        public String level_max = "SSS28";
        public String offset_min = "-0";
        public String offset_max = "0";
        public int handicap;
        public List<String> games = new ArrayList<>();
        public String target_type = "soft";
        public String device_type = "mix";
        public String password = "";
        /** Accounts, the host first. */
        public List<String> players = new ArrayList<>();
        /** "open", "finished" or "cancelled". */
        public String state = "open";
        /** The winner's account, "" while not finished. */
        public String winner = "";
        public boolean official;
        /** Official tournaments: the winner's prize (an effect). */
        public Reward reward;

        public String start() {
            if (start_time == null) start_time = TIME.format(ZonedDateTime.now(ZONE).plusMinutes((long) (starts_in_hours * 60)));
            return start_time;
        }

        public String deadline() {
            if (apply_deadline == null) apply_deadline = TIME.format(ZonedDateTime.now(ZONE).plusMinutes((long) (deadline_in_hours * 60)));
            return apply_deadline;
        }

        boolean deadlinePassed() {
            return java.time.LocalDateTime.parse(deadline(), TIME).atZone(ZONE).isBefore(ZonedDateTime.now(ZONE));
        }

        boolean open() {
            return "open".equals(state);
        }
    }

    public static final class Reward {
        public String url;
        public String name;
        public String type;
        public String index;
        public int duration;
    }

    /** A member's league record. */
    public static final class Rank {
        public String account;
        public int group_match_total;
        public int group_match_win;
        public int match_total;
        public int match_win;
        public int match_waiver;
        public String create_time = "";
        public String update_time = "";
        public boolean is_locked;
    }

    public Match match(int id) {
        for (Match m : matches) if (m.id == id) return m;
        return null;
    }
}
