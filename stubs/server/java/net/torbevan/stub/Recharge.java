// Stand-in for the app's game server (not the real server): the V-coin purchase part of the State
// (seed.json "recharge"): the products sold through Play Billing, the purchases credited, and the
// app update file that UpdateService reads.
package net.torbevan.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Recharge {

    /** The V-coin packs on sale (vpointRechargeForAndroid.php); id is the Play product id. */
    public List<Product> products = new ArrayList<>();
    /** Credited purchases: purchaseToken -> the purchase, so a token is credited only once. */
    public Map<String, Purchase> credited = new HashMap<>();
    /** The update file /download/app/TorbeVanAPP.ver: ver, msg, msg.zh-tw, file. */
    public Map<String, String> update = new HashMap<>();
    /** The contents served as /download/app/<update.file>. */
    public String updateFile = "";

    public static final class Product {
        public String id;
        public String name;
        public String order;
        public String price;
        public String currency;
        public int vpoint;
    }

    public static final class Purchase {
        public String account;
        public String productId;
        public String orderId;
    }
}
