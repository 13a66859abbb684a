// Stand-in for the app's game server (not the real server): the mall and my items part of the State
// (seed.json "mall").
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Mall {

    /** The effect styles (fxHot.php?type=style). */
    public List<Style> styles = new ArrayList<>();
    /** The catalogue: dart (fx_.vid.*), sound (fx_.wav), hit (fx_.hit), frame (fx_.plb) effects and backgrounds (fx_.bak, fx_.dbg). */
    public List<Effect> effects = new ArrayList<>();
    /** member account -> the effects and backgrounds the member owns. */
    public Map<String, List<Owned>> owned = new HashMap<>();
    /** member account -> the effects in use, one per game and slot. */
    public Map<String, List<Used>> used = new HashMap<>();
    /** member account -> game (gam.01g, gam.crk, gam.cup) -> the background in use (its i18n_index). */
    public Map<String, Map<String, String>> backgroundUsed = new HashMap<>();
    /** The award texts shown when a member has not set one: fx_.txt.* -> text. */
    public Map<String, String> defaultTexts = new HashMap<>();
    /** "account/card" (card "" for the member's own) -> fx_.txt.* -> the member's text. */
    public Map<String, Map<String, String>> texts = new HashMap<>();
    /** Physical goods paid with V-coins (fxPersonal.php type=fx_.vpp). */
    public List<Goods> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();

    public static final class Style {
        public String style;
        public String value;
    }

    public static final class Price {
        /** Days. */
        public int time;
        public int price;
    }

    public static final class Effect {
        public String i18n_index;
        public String type;
        public String style;
        public String name;
        /** File name (no extension) of the preview picture and video under download/media/ or download/bg/. */
        public String url;
        public int order;
        public String game_ver = "1";
        public String target = "gam.all";
        public String addtion = "";
        /** Listed by fxHot.php. */
        public boolean hot;
        public List<Price> price_array = new ArrayList<>();
    }

    public static final class Owned {
        public String fx;
        /** yyyy-MM-dd. */
        public String expiry_date = "";
    }

    public static final class Used {
        public String fx;
        /** gam.01g, gam.crk or gam.cup. */
        public String target;
        /** The slot: the effect's type, or for sounds the used_type (fx_.wav.mis, ...). */
        public String type;
    }

    public static final class Goods {
        public String i18n_index;
        public String name;
        public int price;
        public String type = "fx_.vpp";
        public String url;
    }

    public static final class Order {
        public String account;
        public String i18n_index;
        public String name;
        public int price;
        public int count;
        public int total_price;
        public String address;
        public String consignee;
        public String telephone;
        public String member_remark;
        public String create_time;
        /** 0 ordered, 1 shipped. */
        public int status;
    }

    public Effect effect(String index) {
        for (Effect e : effects) if (e.i18n_index.equals(index)) return e;
        return null;
    }

    public Goods goods(String index) {
        for (Goods g : goods) if (g.i18n_index.equals(index)) return g;
        return null;
    }

    public List<Owned> owned(String account) {
        return owned.computeIfAbsent(account, a -> new ArrayList<>());
    }

    public Owned owned(String account, String index) {
        for (Owned o : owned(account)) if (o.fx.equals(index)) return o;
        return null;
    }

    public List<Used> used(String account) {
        return used.computeIfAbsent(account, a -> new ArrayList<>());
    }

    public Map<String, String> texts(String account, String card) {
        return texts.computeIfAbsent(account + "/" + (card == null ? "" : card), k -> new HashMap<>());
    }
}
