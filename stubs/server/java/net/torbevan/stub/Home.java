// Stand-in for the app's game server (not the real server): the home page's part of the State
// (seed.json "home"): sign-in bonus, install gift, ads, news, feedback, the version file, machine
// QR tokens.
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Home {

    /** V-coins added by the daily sign-in (vpointAdd.php action=sign). */
    public int signBonus;
    /** V-coins added once per member for installing the app (vpointAdd.php action=download). */
    public int installGift;
    /** member account -> the last day (yyyy-MM-dd, server time) the member signed in for the bonus. */
    public Map<String, String> signedOn = new HashMap<>();
    /** Accounts that already got the install gift. */
    public List<String> installGiftTaken = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    /** Prefixed by the app to each news media thumbnail and url. */
    public String mediaPath = "";
    public List<News> news = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    /** The version file /download/app/vdartsapp.android.ver. */
    public Map<String, String> version = new HashMap<>();
    /** Tokens a dart machine shows as a QR code (TorbeVanQRLogin=<token>) -> the member who used it, "" unused. */
    public Map<String, String> machineTokens = new HashMap<>();

    public static final class Ad {
        public String img_url;
        public String img_click_url;
        /** The language the ad is for (slideDetailGet.php?lang), "" for all. */
        public String lang = "";
        public int order;
    }

    public static final class News {
        public String message_id;
        public String title;
        public String update_time;
        public String content;
        public String img_url = "";
        public List<Media> media_data = new ArrayList<>();
        /** Accounts that read it (messageViewLog.php). */
        public List<String> readBy = new ArrayList<>();
    }

    public static final class Media {
        /** "image" or "video". */
        public String type;
        public String thumbnail;
        public String url;
        public int order;
    }

    public static final class Feedback {
        public String account;
        public String type;
        public String message_id;
        public String opinion;
        public String lang;
    }
}
