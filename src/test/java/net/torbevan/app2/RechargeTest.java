/*
 * Exercises the V-coin purchase path in Robolectric. An entry point opens a privacy page whose
 * confirm button appears only once the page is scrolled to its end, and confirming opens a product
 * list that fills with two products. The PrivacyPage shadow gives every WebView a loaded,
 * measurable page so that this scrolling works. With no store present a tapped product changes
 * nothing. For a completed purchase the test broadcasts the purchase intent to the billing
 * library, and ConsumeLog, spliced into the page's presenter, shows that the server credits the
 * purchase and the app consumes it.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.*;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.vcoinIAB.FragmentVCoinIAB;
import net.torbevan.app2.features.vcoinIAB.IABPresenter;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Buying V-coins (privacy page, product list, Play Billing with no store). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RechargeTest.PrivacyPage.class)
public class RechargeTest {

    /** A loaded page 1000 CSS px high at zoom 2 (Robolectric's WebView loads nothing and has no size). */
    @Implements(WebView.class)
    public static class PrivacyPage extends ShadowWebView {
        /**
         * Progress 100 reads as fully loaded, and a content height of 1000 times scale 2 makes a
         * page 2000 px tall, the figure products() scrolls against.
         */
        @Implementation protected int getProgress() { return 100; }
        @Implementation protected int getContentHeight() { return 1000; }
        @Implementation protected float getScale() { return 2f; }
    }

    /** The app's billing client, noting the purchases the app asks it to consume (no store answers here). */
    static final class ConsumeLog extends BillingClient {
        /**
         * The client the presenter held before the swap; calls are forwarded to it, so billing
         * behaves as it would without the wrapper.
         */
        final BillingClient real;
        /**
         * Purchase tokens, in the order consumeAsync was called.
         */
        final List<String> consumed = new ArrayList<>();

        /** Wraps the client of the fragment's presenter. */
        ConsumeLog(Fragment iab) throws ReflectiveOperationException {
            // The fragment's presenter field is private, so it is read by reflection. The wrapper
            // can only be built once FragmentVCoinIAB exists, and must be built before the
            // purchase to see the consume.
            Field f = iab.getClass().getDeclaredField("presenter");
            f.setAccessible(true);
            IABPresenter presenter = (IABPresenter) f.get(iab);
            real = presenter.getBillingClient();
            presenter.setBillingClient(this);
        }

        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {
            // The token is recorded before forwarding, so it is logged even if the listener is
            // never called back.
            consumed.add(p.getPurchaseToken());
            real.consumeAsync(p, l);
        }

        /**
         * The remaining overrides only forward to the wrapped client.
         */
        @Override public int getConnectionState() { return real.getConnectionState(); }
        @Override public BillingResult isFeatureSupported(String s) { return real.isFeatureSupported(s); }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return real.launchBillingFlow(a, p); }
        @Override public Purchase.PurchasesResult queryPurchases(String s) { return real.queryPurchases(s); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { real.acknowledgePurchase(p, l); }
        @Override public void endConnection() { real.endConnection(); }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { real.launchPriceChangeConfirmationFlow(a, p, l); }
        @Override public void queryPurchaseHistoryAsync(String s, PurchaseHistoryResponseListener l) { real.queryPurchaseHistoryAsync(s, l); }
        @Override public void queryPurchasesAsync(String s, PurchasesResponseListener l) { real.queryPurchasesAsync(s, l); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { real.querySkuDetailsAsync(p, l); }
        @Override public void startConnection(BillingClientStateListener l) { real.startConnection(l); }
        @Override public boolean isReady() { return real.isReady(); }
    }

    private GameServer server;
    private State.Member fan;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        // The member record whose vpoint balance the tests compare before and after a purchase;
        // nobody is signed in until home() runs.
        fan = server.state().member("dartsfan");
    }

    private MainActivity home() throws InterruptedException {
        MainActivity main = AppTestSupport.signedIn();
        // Waits for the home page's Daily and NewsList fragments, so the home page has finished
        // adding them before a test taps an entry.
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("Daily") != null
                && main.getFragmentManager().findFragmentByTag("NewsList") != null));
        return main;
    }

    /** Taps the entry, reads the privacy page to its end, confirms; returns the listed products. */
    private RecyclerView products(MainActivity main, int entry) throws InterruptedException {
        // The wallet row is reached through the side menu via inSideMenu; any other entry must
        // already be on screen.
        if (entry == R.id.rlWallet1) AppTestSupport.inSideMenu(main, entry);
        else AppTestSupport.assertOnScreen(main.findViewById(entry));
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = main.getFragmentManager().findFragmentByTag(FragmentWebPage.class.getName());
        assertTrue(page != null && page.isVisible());
        WebView web = page.getView().findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy_us.htm", shadowOf(web).getLastLoadedUrl());
        View confirm = page.getView().findViewById(R.id.tv_confirm);
        // At scroll 100 the bottom edge is far from the end of the 2000 px page, so confirm stays
        // hidden.
        web.scrollTo(0, 100);
        assertEquals(View.INVISIBLE, confirm.getVisibility());
        // Scrolling to 2000 minus the view height puts the bottom edge at the end of the page:
        // with a view 800 px high that is scroll 1200.
        web.scrollTo(0, 2000 - web.getHeight());
        assertEquals(View.VISIBLE, confirm.getVisibility());
        // Idle so that the newly shown button is laid out before its on-screen check.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.assertOnScreen(confirm);
        assertEquals(main.getString(R.string.webpage_confirm), ((TextView) confirm).getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment iab = main.getFragmentManager().findFragmentByTag(FragmentVCoinIAB.class.getName());
        assertNotNull(iab);
        RecyclerView list = iab.getView().findViewById(R.id.v_coin_recyclerView);
        // Both the adapter count and the laid-out children must reach two, because the rows are
        // read through getChildAt below.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2));
        assertEquals("100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_vpoint)).getText().toString());
        assertEquals("150", ((TextView) list.getChildAt(1).findViewById(R.id.tv_vpoint_price)).getText().toString());
        return list;
    }

    private List<GameServer.Call> posts() {
        List<GameServer.Call> out = new ArrayList<>();
        // Only POSTs count as credit requests; other methods on the same path are left out.
        for (GameServer.Call c : server.calls("/MemberAPI/vpointRechargeForAndroid.php")) if ("POST".equals(c.method)) out.add(c);
        return out;
    }

    /** From the home coin counter: a tapped product goes to Play Billing, which has no store here: nothing is paid or added. */
    @Test
    public void coinCounterListsProductsAndATapWithoutStorePaysNothing() throws Exception {
        MainActivity main = home();
        int before = fan.vpoint;
        RecyclerView list = products(main, R.id.ll_coins);
        list.getChildAt(0).performClick();
        // The pause lets work that the billing library does off the main thread finish before the
        // looper is idled and the absence of a POST is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(posts().isEmpty());
        assertEquals(before, fan.vpoint);
        // The product page stays open after the flow ends without a purchase.
        assertTrue(main.getFragmentManager().findFragmentByTag(FragmentVCoinIAB.class.getName()).isVisible());
    }

    /** From the side-menu wallet row: a purchase the library hands the app is credited by the server and consumed. */
    @Test
    public void walletRowPurchaseIsCreditedAndConsumed() throws Exception {
        MainActivity main = home();
        int before = fan.vpoint;
        RecyclerView list = products(main, R.id.rlWallet1);
        // Installed before the product tap, so that the consume that follows the purchase passes
        // through the log.
        ConsumeLog billing = new ConsumeLog(main.getFragmentManager().findFragmentByTag(FragmentVCoinIAB.class.getName()));
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // What Play sends the library's receiver when a purchase completes.
        String purchase = "{\"orderId\":\"GPA.3300-0001\",\"packageName\":\"net.torbevan.app2\",\"productId\":\"vcoin_550\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"tok-550-a\",\"quantity\":1}";
        Intent paid = new Intent("com.android.vending.billing.PURCHASES_UPDATED");
        paid.putExtra("RESPONSE_CODE", 0);
        paid.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(Arrays.asList(purchase)));
        paid.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Arrays.asList("stand-in-signature")));
        // The broadcast reaches the library's purchase receiver, which hands the purchase to the
        // app as if the store had answered.
        RuntimeEnvironment.getApplication().sendBroadcast(paid);
        // The wait ends on the consume; the credit POST is then expected to be logged already.
        assertTrue(AppTestSupport.idleUntil(() -> !billing.consumed.isEmpty()));
        GameServer.Call post = posts().get(0);
        assertEquals("vcoin_550", post.param("productId"));
        assertEquals("tok-550-a", post.param("purchaseToken"));
        assertEquals("GPA.3300-0001", post.param("orderId"));
        // The server credited 550 coins for this product, and the purchase was consumed exactly
        // once, with its own token.
        assertEquals(before + 550, fan.vpoint);
        assertEquals(Arrays.asList("tok-550-a"), billing.consumed);
    }
}
