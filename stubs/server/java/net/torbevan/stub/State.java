// Stand-in for the app's game server (not the real server): its in-memory state, loaded with Gson
// from stubs/server/seed.json (read from the working directory, the project basedir under Maven).
package net.torbevan.stub;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    public static final Path SEED = Path.of("stubs", "server", "seed.json");

    /** A member (player) account. */
    public static final class Member {
        public String account;
        public String password;
        public String member_id;
        public String uuid;
        public String nickname;
        public String email;
        public String realname;
        public String nation;
        /** "male" or "female". */
        public String gender;
        public String birthday;
        public String phone;
        public String address;
        public String language;
        /** Path of the portrait picture on the server, "" for none. */
        public String logo = "";
        /** V-coins. */
        public int vpoint;
        /** Balances: pay.vch (voucher) and pay.gft (gift). */
        public int balance_vch;
        public int balance_gift;
        public boolean locked;
        public Ratings ratings = new Ratings();
        public List<Card> cards = new ArrayList<>();
        public transient String photo; // the last picture uploaded to memberPicUpload.php as received (ProfileApi), null for none
        public transient long cancel_timestamp; // the timestamp cancelAccount.php last handed out (ProfileApi), 0 for none
    }

    public static final class Ratings {
        public String average = "0";
        /** 01 games. */
        public String x01 = "0";
        public String cricket = "0";
    }

    public static final class Card {
        public String no;
        public boolean is_locked;
    }

    /** A retailer (dart bar) account. */
    public static final class Retailer {
        public String account;
        public String password;
    }

    /**
     * A prize a member won and can cash at a retailer: the member shows its code as a QR code, the
     * retailer scans it (DealerAPI/lotteryCash.php). status: "1" waiting to be cashed, "3" cashed
     * (accepted), "0" denied.
     */
    public static final class Prize {
        public String code;
        public String record_id;
        /** The member's account. */
        public String member;
        public String prize;
        public String prize_no;
        public String lottery_no;
        public String machine;
        public String create_time;
        public String company;
        public String cash_method;
        public String apply_time;
        public String lottery_shop;
        public String address;
        public String status;
        /** The retailer's note, set when the prize is accepted or denied. */
        public String remark = "";
    }

    /**
     * A game played on a machine (rating records, rounds and leaderboards, RatingApi). Its date is
     * kept relative to today so "this month" and "last month" stay true: months_ago 0 or 1, day of
     * that month (capped at today in this month and at the month's length), time "HH:mm:ss".
     */
    public static final class Game {
        public String id;
        /** The game code, e.g. 101/102 Count-Up, 202/208 01, 301/308 Cricket (offline/online). */
        public String game_type;
        public int months_ago;
        public int day;
        public String time;
        public String handicap_score = "0";
        public List<Player> players = new ArrayList<>();

        public java.time.LocalDate date() {
            java.time.LocalDate today = java.time.LocalDate.now();
            java.time.LocalDate month = today.minusMonths(months_ago).withDayOfMonth(1);
            int last = months_ago == 0 ? today.getDayOfMonth() : month.lengthOfMonth();
            return month.withDayOfMonth(Math.max(1, Math.min(day, last)));
        }

        public String playTime() {
            return date() + " " + time;
        }

        public Player player(String account) {
            for (Player p : players) if (account.equals(p.account)) return p;
            return null;
        }

        /** No other player scored more (for 304, less). */
        public boolean won(Player me) {
            for (Player p : players) {
                int d = Integer.parseInt(p.score) - Integer.parseInt(me.score);
                if ("304".equals(game_type) ? d < 0 : d > 0) return false;
            }
            return true;
        }
    }

    /** One player of a game: a member (account) or a guest (nickname, nation, logo). */
    public static final class Player {
        public String account;
        public String nickname;
        public String nation;
        public String logo = "";
        public String score;
        public String rating;
        /** Awards and marks, e.g. "Bull": "3". */
        public Map<String, String> effect = new HashMap<>();
    }

    public List<Game> games = new ArrayList<>();
    public List<Member> members = new ArrayList<>();
    public List<Retailer> retailers = new ArrayList<>();
    public List<Prize> prizeCodes = new ArrayList<>();
    /** The home page's state (Home.java). */
    public Home home = new Home();
    /** The friends part (Friends.java). */
    public Friends friends = new Friends();
    /** The mall and my items part (Mall.java). */
    public Mall mall = new Mall();
    /** The mail and member cards part (Mail.java). */
    public Mail mail = new Mail();
    /** The prizes (gifts) by category and status, lottery levels and draws part (Lottery.java). */
    public Lottery lottery = new Lottery();
    /** The V-Crown tournaments part (League.java). */
    public League league = new League();
    /** The settings pages part (Bars.java). */
    public Bars bars = new Bars();
    /** The V-coin purchase part (Recharge.java). */
    public Recharge recharge = new Recharge();
    /** Tokens handed out at login -> member account. */
    public transient Map<String, String> tokens = new HashMap<>();
    /** Tokens handed out at retailer login -> retailer account. */
    public transient Map<String, String> retailerTokens = new HashMap<>();

    /** Reads the seed file. */
    public static State load() {
        try {
            State s = new Gson().fromJson(Files.readString(SEED, StandardCharsets.UTF_8), State.class);
            s.tokens = new HashMap<>();
            s.retailerTokens = new HashMap<>();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED.toAbsolutePath(), e);
        }
    }

    public Member member(String account) {
        for (Member m : members) if (m.account.equals(account)) return m;
        return null;
    }

    public void addMember(Member m) {
        members.add(m);
    }

    public Retailer retailer(String account) {
        for (Retailer r : retailers) if (r.account.equals(account)) return r;
        return null;
    }

    /** Hands out a new token for the account. */
    public String issueToken(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    /** The member a token was handed out to, or null for an unknown token. */
    public Member memberByToken(String token) {
        String account = token == null ? null : tokens.get(token);
        return account == null ? null : member(account);
    }
}
