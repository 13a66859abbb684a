/*
 * Drives the app's mall screens end to end under Robolectric against a local game server, started
 * fresh for each test, and checks both what the views show and the requests and state the server
 * records. Each test signs in and reaches a page through the hub or a navigation helper. Small
 * static helpers look fragments up by their class-name tag, click or tap and then drain the main
 * looper, and poll with until for loads that finish asynchronously. The member object taken from
 * the server state is shared with the app's side: tests set its V-coin balance directly to steer
 * purchase outcomes, and read it back to check charges.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.forMallAndItem.background.FragmentBackgroundDetail;
import net.torbevan.app2.base.forMallAndItem.dart.FragmentDartDetail;
import net.torbevan.app2.base.forMallAndItem.sound.FragmentSoundDetail;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.mall.HotEffects.FragmentHotEffects;
import net.torbevan.app2.features.mall.PhysicalGoods.FragmentPhysicalGoods;
import net.torbevan.app2.features.mall.PhysicalGoods.FragmentPhysicalGoodsPayment;
import net.torbevan.app2.features.mall.PhysicalGoods.history.FragmentPhysicalGoodsHistory;
import net.torbevan.app2.features.mall.backgroundEffects.FragmentMallBG;
import net.torbevan.app2.features.mall.dartEffects.FragmentMallDartEffects;
import net.torbevan.app2.features.mall.mallShop.FragmentMall;
import net.torbevan.app2.features.mall.soundEffects.FragmentMallSoundEffects;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.Mall;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

/** The mall hub, hot products, buying effects and backgrounds, video preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallTest {

    /**
     * Recreated in setUp before every test, together with the member read from it.
     */
    private GameServer server;
    private State.Member fan;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        // The server's own member record, so writing its vpoint here changes the balance the app
        // is later told about.
        fan = server.state().member("dartsfan");
    }

    /**
     * Fails the test when the condition does not become true within the wait that idleUntil
     * allows; every asynchronous expectation in this class goes through it.
     */
    static void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        assertTrue(AppTestSupport.idleUntil(condition));
    }

    /**
     * Pages are added with their class name as tag, so this finds the single instance of a page,
     * or null when that page was never opened.
     */
    static Fragment page(MainActivity main, Class<?> type) {
        return main.getFragmentManager().findFragmentByTag(type.getName());
    }

    static View view(MainActivity main, Class<?> type) {
        return page(main, type).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs the work the click posted, so the next assertion
     * sees the page change.
     */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the row through the adapter with no recycled view, so it works for rows that are not
     * laid out, and passes the position as the id too.
     */
    static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every catalogue page uses the same grid id, so one lookup serves all four tile pages.
     */
    static AdapterView<?> grid(MainActivity main, Class<?> type) {
        return view(main, type).findViewById(R.id.mallbg_gridview);
    }

    /** Signs in and opens the Mall tab; waits for its balance, ads, winners and styles. */
    private View mall() throws InterruptedException {
        main = AppTestSupport.signedIn();
        click(main.getWindow().getDecorView(), R.id.nav_button_mall);
        View hub = view(main, FragmentMall.class);
        // Four separate loads must finish: the balance text must equal the member's vpoint, ads
        // and winner marquee must have children, the first marquee row must be laid out so it can
        // be checked on screen, and the hot list request must have reached the server.
        until(() -> String.valueOf(fan.vpoint).equals(text(hub, R.id.tvVCoins))
                && ((LinearLayout) hub.findViewById(R.id.llDynamicAds)).getChildCount() > 0
                && ((LinearLayout) hub.findViewById(R.id.llMarquee)).getChildCount() > 0
                && ((LinearLayout) hub.findViewById(R.id.llMarquee)).getChildAt(0).isLaidOut()
                && !server.calls("/MemberAPI/fxHot.php").isEmpty());
        return hub;
    }

    /** Opens the hub's tile at the position and waits until its list shows count entries. */
    private AdapterView<?> tile(View hub, int position, Class<?> type, int count) throws InterruptedException {
        // Returning to the hub first is needed because an earlier tile call leaves its own page in
        // front.
        click(main.getWindow().getDecorView(), R.id.nav_button_mall);
        tap(hub.findViewById(R.id.gvView), position);
        // Waits for the page to be visible and its grid to hold exactly count rows; any other
        // count keeps waiting until until fails.
        until(() -> page(main, type) != null && page(main, type).isVisible() && grid(main, type).getCount() == count);
        View page = view(main, type);
        AppTestSupport.onScreen(page.findViewById(R.id.etSearch), page.findViewById(R.id.ivSearch), grid(main, type));
        return grid(main, type);
    }

    /**
     * Renders the row and reads its theme name, so rows off screen can be read too.
     */
    private static String name(AdapterView<?> list, int position) {
        return text(list.getAdapter().getView(position, null, list), R.id.tvThemeName);
    }

    /** Balance, ads, winners and styles load; each tile opens its page listing the catalogue. */
    @Test
    public void hubLoadsAndTilesOpenTheirPages() throws Exception {
        View hub = mall();
        GridView tiles = hub.findViewById(R.id.gvView);
        AppTestSupport.onScreen(hub.findViewById(R.id.tvVCoins), ((LinearLayout) hub.findViewById(R.id.llMarquee)).getChildAt(0),
                tiles.getChildAt(0), tiles.getChildAt(1), tiles.getChildAt(2), tiles.getChildAt(3));
        // The first winner message is read from the shared params singleton, which the hub fills
        // from the server's reply.
        assertEquals("dartsfan won Drink voucher", LetswinParams.getInstance().strPrizeMsgArray[0]);
        // The first fxHot.php request asks for the style list.
        assertEquals("style", server.calls("/MemberAPI/fxHot.php").get(0).param("type"));

        // Tile positions are 0 hot, 1 backgrounds, 2 dart effects, 3 sound effects, with 4, 2, 2
        // and 1 entries.
        assertEquals("Flame Bull", name(tile(hub, 0, FragmentHotEffects.class, 4), 0));
        AdapterView<?> bg = tile(hub, 1, FragmentMallBG.class, 2);
        assertEquals("Ocean", name(bg, 0));
        assertEquals("Forest", name(bg, 1));
        AdapterView<?> darts = tile(hub, 2, FragmentMallDartEffects.class, 2);
        assertEquals("Ice Bull", name(darts, 1));
        // The dart page repeats the hub's balance.
        assertEquals(String.valueOf(fan.vpoint), text(view(main, FragmentMallDartEffects.class), R.id.tvVCoins));
        AppTestSupport.onScreen(view(main, FragmentMallDartEffects.class).findViewById(R.id.tvVCoins));
        assertEquals("Crowd Cheer", name(tile(hub, 3, FragmentMallSoundEffects.class, 1), 0));
    }

    /** Keyword, style and type tab narrow the hot list; a row opens the detail of its type. */
    @Test
    public void hotProductsFilterAndOpenDetail() throws Exception {
        View hub = mall();
        AdapterView<?> hot = tile(hub, 0, FragmentHotEffects.class, 4);
        View page = view(main, FragmentHotEffects.class);
        ((EditText) page.findViewById(R.id.etSearch)).setText("Bull");
        // Of the four hot rows only one matches the keyword.
        click(page, R.id.ivSearch);
        assertEquals(1, hot.getCount());
        assertEquals("Flame Bull", name(hot, 0));

        ((EditText) page.findViewById(R.id.etSearch)).setText("");
        ((Spinner) page.findViewById(R.id.sp_style)).setSelection(2);
        // The keyword is cleared first so that only the style at index 2 filters the list.
        click(page, R.id.ivSearch);
        assertEquals(1, hot.getCount());
        assertEquals("Spark Hit", name(hot, 0));

        ((Spinner) page.findViewById(R.id.sp_style)).setSelection(0);
        TabLayout tabs = page.findViewById(R.id.tabs_type);
        AppTestSupport.onScreen(page.findViewById(R.id.sp_style), tabs, tabs.getTabAt(0).view);
        // With the style back on its first entry, only the fourth type tab filters; its single row
        // opens a sound detail page, so that tab lists sound effects.
        tabs.getTabAt(3).select();
        // The tab change is handled by posted work, hence the idle before reading the count.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.onScreen(tabs.getTabAt(3).view);
        assertEquals(1, hot.getCount());
        tap(hot, 0);
        assertTrue(page(main, FragmentSoundDetail.class).isVisible());
    }

    /**
     * Opens the first dart effect and waits for the detail page's balance to match the member, so
     * purchases start from a loaded page.
     */
    private View dartDetail() throws InterruptedException {
        tap(tile(mall(), 2, FragmentMallDartEffects.class, 2), 0);
        View detail = view(main, FragmentDartDetail.class);
        until(() -> String.valueOf(fan.vpoint).equals(text(detail, R.id.tvVCoins)));
        return detail;
    }

    /** A line of the purchase result toast, or null while none shows. */
    private static String toastLine(int id) {
        // The purchase result is a toast with a custom view holding title and message lines; null
        // is returned when there is no toast, no view or no such line.
        android.widget.Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        return v == null || v.findViewById(id) == null ? null : text(v, id);
    }

    /** Too few V-coins shows the failure; a purchase takes the price and sets the expiry; renewing extends it. */
    @Test
    public void buyAndRenewDartEffect() throws Exception {
        View detail = dartDetail();
        assertEquals("Flame Bull", text(detail, R.id.tvThemeName));
        // 50 is the price shown before a duration is chosen; checking the 90-day button changes it
        // to 400.
        assertEquals("50", text(detail, R.id.item_mallbg_price));
        AppTestSupport.onScreen(detail.findViewById(R.id.tvThemeName), detail.findViewById(R.id.item_mallbg_price),
                detail.findViewById(R.id.rb_90), detail.findViewById(R.id.rlBtn), detail.findViewById(R.id.tvVCoins));
        ((RadioButton) detail.findViewById(R.id.rb_90)).setChecked(true);
        assertEquals("400", text(detail, R.id.item_mallbg_price));

        // 300 is below the 400 price, so the purchase must fail and leave the balance at 300.
        fan.vpoint = 300;
        click(detail, R.id.rlBtn);
        Fragment f = page(main, FragmentDartDetail.class);
        until(() -> f.getString(R.string.mall_purchase_failed_title).equals(toastLine(R.id.tvToastTitle)));
        assertEquals(f.getString(R.string.purchase_bg_error_msg2), toastLine(R.id.tvToastMsg2));
        assertEquals(300, fan.vpoint);

        // With 1000 the purchase succeeds: 1000 - 400 = 600, and the expiry becomes today plus 90
        // days.
        fan.vpoint = 1000;
        click(detail, R.id.rlBtn);
        String expiry = LocalDate.now().plusDays(90).toString();
        until(() -> expiry.equals(text(detail, R.id.tvExpiredDate)) && "600".equals(text(detail, R.id.tvVCoins)));
        assertEquals(expiry, toastLine(R.id.tvToastMsg2));
        AppTestSupport.onScreen(detail.findViewById(R.id.tvExpiredDate), detail.findViewById(R.id.tvBtnText));
        // Index 1 because an fxPersonal.php call comes before the purchase; the purchase sends the
        // effect's index and the 90 days.
        GameServer.Call buy = server.calls("/MemberAPI/fxPersonal.php").get(1);
        assertEquals("fx_.vid.bul.flame 90", buy.param("i18n_index") + " " + buy.param("time_val"));

        // Buying an owned effect again renews it: 600 - 400 = 200, and the expiry moves 90 more
        // days to today plus 180, both on screen and in the server's ownership record.
        click(detail, R.id.rlBtn);
        String renewed = LocalDate.now().plusDays(180).toString();
        until(() -> renewed.equals(text(detail, R.id.tvExpiredDate)) && "200".equals(text(detail, R.id.tvVCoins)));
        assertEquals(f.getString(R.string.mall_renew_success_title), toastLine(R.id.tvToastTitle));
        assertEquals(renewed, server.state().mall.owned("dartsfan", "fx_.vid.bul.flame").expiry_date);

        // Back from the detail returns to the dart list, whose balance must already reflect both
        // charges.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main, FragmentMallDartEffects.class).isVisible());
        assertEquals("200", text(view(main, FragmentMallDartEffects.class), R.id.tvVCoins));
    }

    /** A background is bought through fxUsedEdit2.php with its index and duration. */
    @Test
    public void buyBackground() throws Exception {
        // Row 1 of the background grid is Forest; no duration is picked, and the request below
        // carries 30 days.
        tap(tile(mall(), 1, FragmentMallBG.class, 2), 1);
        View detail = view(main, FragmentBackgroundDetail.class);
        assertEquals("Forest", text(detail, R.id.tvThemeName));
        assertEquals("300", text(detail, R.id.item_mallbg_price));
        AppTestSupport.onScreen(detail.findViewById(R.id.tvThemeName), detail.findViewById(R.id.item_mallbg_price),
                detail.findViewById(R.id.rb_30), detail.findViewById(R.id.rlBtn));
        // Read just before the click, so the wait checks a charge of exactly 300.
        int before = fan.vpoint;
        click(detail, R.id.rlBtn);
        String expiry = LocalDate.now().plusDays(30).toString();
        until(() -> String.valueOf(before - 300).equals(text(detail, R.id.tvVCoins)));
        GameServer.Call buy = server.calls("/MemberAPI/fxUsedEdit2.php").get(0);
        // List, image index and duration travel as separate parameters of the one request.
        assertEquals("t fx_.bak.forest 30", buy.param("my_list") + " " + buy.param("img_index") + " " + buy.param("time_val"));
        assertEquals(expiry, toastLine(R.id.tvToastMsg2));
        // The same expiry shows in the toast and is stored in the server's ownership record.
        assertEquals(expiry, server.state().mall.owned("dartsfan", "fx_.bak.forest").expiry_date);
    }

    /** The preview video is downloaded from the media folder and handed to the player. */
    @Test
    public void previewVideoIsDownloadedAndPlayed() throws Exception {
        View detail = dartDetail();
        AppTestSupport.onScreen(detail.findViewById(R.id.ivPlay));
        // The player view is added inside vvPlayer only after the preview file is available, so
        // its appearance ends the wait.
        click(detail, R.id.ivPlay);
        LinearLayout player = detail.findViewById(R.id.vvPlayer);
        until(() -> player.findViewById(R.id.player_view) != null);
        AppTestSupport.onScreen(player.findViewById(R.id.player_view));
        // Exactly one download request is made for the clip.
        assertEquals(1, server.calls("/download/media/vid_flame.mp4").size());
        // The file is stored under the app's absolute path plus the media folder string, with the
        // server's file name; its bytes must equal what the server served.
        File video = new File(LetswinParams.getInstance().getAbsolutePath()
                + page(main, FragmentDartDetail.class).getString(R.string.bg_media) + "/vid_flame.mp4");
        assertEquals("stand-in video vid_flame", new String(Files.readAllBytes(video.toPath())));
        assertNotNull(((PlayerView) player.findViewById(R.id.player_view)).getPlayer());
    }

    /** A clip that must be cropped first, on a phone without FFmpeg: the app says so and the play button returns. */
    @Test
    public void previewToConvertWithoutFFmpegFails() throws Exception {
        // Setting the effect's addtion field routes the preview through the conversion step before
        // playback.
        server.state().mall.effect("fx_.vid.bul.flame").addtion = "MovieMerge";
        View detail = dartDetail();
        click(detail, R.id.ivPlay);
        until(() -> main.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the play button is shown again.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ivPlay).getVisibility());
    }

    /** Goods list and search; too few V-coins fails; paying takes the V-coins; the history lists the order. */
    @Test
    public void physicalGoods() throws Exception {
        main = AppTestSupport.signedIn();
        // Goes straight to the goods page, which lists two items once loaded.
        ItemsTest.changePage(main, FragmentPhysicalGoods.class);
        View page = view(main, FragmentPhysicalGoods.class);
        AdapterView<?> goods = page.findViewById(R.id.mallbg_listview);
        until(() -> goods.getCount() == 2);
        AppTestSupport.onScreen(page.findViewById(R.id.etSearch), page.findViewById(R.id.rlSearchBtn), goods, goods.getChildAt(0));
        ((EditText) page.findViewById(R.id.etSearch)).setText("Cap");
        // The keyword leaves one of the two goods.
        click(page, R.id.rlSearchBtn);
        assertEquals(1, goods.getCount());
        tap(goods, 0);

        View pay = view(main, FragmentPhysicalGoodsPayment.class);
        assertEquals("TorbeVan Cap", text(pay, R.id.tv_product_name));
        AppTestSupport.onScreen(pay.findViewById(R.id.tv_product_name), pay.findViewById(R.id.et_address),
                pay.findViewById(R.id.et_purchase_number), pay.findViewById(R.id.tv_total_price), pay.findViewById(R.id.rlBtn));
        ((EditText) pay.findViewById(R.id.et_address)).setText("2 Example Lane, Taipei");
        ((EditText) pay.findViewById(R.id.et_purchase_number)).setText("3");
        // Three units show 1500, so one unit costs 500.
        assertEquals("1500", text(pay, R.id.tv_total_price));
        int before = fan.vpoint;
        // The test expects the member's balance to be short of 1500, so the failure toast shows
        // and nothing is taken.
        click(pay, R.id.rlBtn);
        until(() -> main.getString(R.string.mail_renew_failed_msg2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, fan.vpoint);

        ((EditText) pay.findViewById(R.id.et_purchase_number)).setText("2");
        // Two units cost 1000; the test expects that to succeed and to be taken from the member.
        click(pay, R.id.rlBtn);
        until(() -> main.getString(R.string.mall_purchase_success_title).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1000, fan.vpoint);
        // The payment page's own balance updates after the success toast.
        until(() -> String.valueOf(fan.vpoint).equals(text(pay, R.id.tvVCoins)));
        Mall.Order order = server.state().mall.orders.get(0);
        // The stored order carries the typed address, a consignee and the count of 2.
        assertEquals("2 Example Lane, Taipei Darts Fan 2", order.address + " " + order.consignee + " " + order.count);

        // Back on the goods page, whose history link opens the order list.
        ItemsTest.changePage(main, FragmentPhysicalGoods.class);
        AppTestSupport.onScreen(page.findViewById(R.id.tv_history));
        click(page, R.id.tv_history);
        AdapterView<?> history = view(main, FragmentPhysicalGoodsHistory.class).findViewById(R.id.lv_purchase_histroy);
        // The history loads asynchronously and must hold only this order.
        until(() -> history.getCount() == 1);
        AppTestSupport.onScreen(history);
        assertEquals("TorbeVan Cap", text(history.getAdapter().getView(0, null, history), R.id.tv_product_name));
    }
}
