package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.FragmentLotteryWebPage;
import net.torbevan.app2.features.gift.FragmentGift;
import net.torbevan.app2.features.gift.FragmentGiftDetail;
import net.torbevan.app2.features.gift.GiftDetailModel;
import net.torbevan.app2.features.gift.popWindow.PopWindowGiftDetail;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.lottery.FragmentLottery;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.Lottery;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.stream.Stream;

/** Prizes (FragmentGift, FragmentGiftDetail, PopWindowGiftDetail) and the lottery. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadedWebView.class)
public class GiftLotteryTest {

    /**
     * Every prize list, count, detail and delete request goes to this path; the tests tell them
     * apart by the "get" and "action" parameters.
     */
    private static final String RECORD = "/MemberAPI/lotteryRecord.php";
    /**
     * Replaced in each setUp, so calls and state never carry over from one test to the next.
     */
    private GameServer server;
    private State.Member fan;

    @Before
    public void setUp() {
        // Resets the server and prefs and rebinds the notification service before any activity is
        // built.
        server = AppTestSupport.start();
        fan = server.state().member("dartsfan");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pages are added under their class name as tag, so this returns null until that page has been
     * opened.
     */
    private static Fragment page(MainActivity main, Class<?> type) {
        return main.getFragmentManager().findFragmentByTag(type.getName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass is not found and throws.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Comparing as value.equals(param) means a call without that parameter counts as no match
     * instead of failing.
     */
    private int calls(String path, String key, String value) {
        return (int) server.calls(path).stream().filter(c -> value.equals(c.param(key))).count();
    }

    /** Signs in and opens the prizes tile of the home page; waits for the category counts. */
    private Fragment gifts(MainActivity main) throws InterruptedException {
        // The home page's view is created asynchronously after sign-in, so the grid cannot be read
        // before this wait.
        assertTrue(AppTestSupport.idleUntil(() -> page(main, Version3FragmentHome.class).getView() != null));
        GridView tiles = page(main, Version3FragmentHome.class).getView().findViewById(R.id.gvView);
        // Taking the count before the click lets the wait below require a new category-count
        // request, not one left from earlier.
        int before = calls(RECORD, "get", "count");
        // Position 7 of the home grid is taken here as the prizes tile; the page is then found by
        // its class-name tag.
        tiles.performItemClick(null, 7, 7);
        idle();
        Fragment gift = page(main, FragmentGift.class);
        assertNotNull(gift);
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "get", "count") > before));
        return gift;
    }

    /** Opens the first category of the prizes page once it lists all categories; waits for its first list. */
    private FragmentGiftDetail detail(MainActivity main, Fragment gift, int categories) throws InterruptedException {
        GridView rows = gift.getView().findViewById(R.id.gvView);
        // Waits both for the count request and for the grid to hold exactly the expected number of
        // categories, e.g. 2 once a posted prize is added.
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "get", "count") > 0 && rows.getAdapter().getCount() == categories));
        // The clicked view is passed as one the adapter builds for position 0, not as null.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        idle();
        FragmentGiftDetail detail = (FragmentGiftDetail) page(main, FragmentGiftDetail.class);
        // The detail page asks for its first status list on opening; returning earlier would race
        // that request.
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "get", "list") > 0));
        return detail;
    }

    /** Clicks a status tab and waits for its list. */
    private ListView tab(FragmentGiftDetail detail, int id, int rows) throws Exception {
        // The list-call count is taken before the click, so the wait only ends on this tab's own
        // request.
        int before = calls(RECORD, "get", "list");
        // The radio tab may lie below the fold; it is scrolled into sight and asserted visible
        // before it is tapped.
        AppTestSupport.onScreen(detail.getView().findViewById(id));
        detail.getView().findViewById(id).performClick();
        ListView list = detail.getView().findViewById(R.id.lvGiftDetail);
        // The tab's own answer fills the model again; the rows shown before it may be the same.
        GiftDetailModel model = (GiftDetailModel) field(field(detail, "mPresenter"), "mModel");
        // ListView.getCount includes footer views, so footers are subtracted; e.g. 2 rows plus one
        // footer gives a count of 3.
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "get", "list") > before
                && model.getM_alData().size() == rows && list.getCount() - list.getFooterViewsCount() == rows));
        return list;
    }

    /**
     * Builds a fresh row view from the adapter, so any position can be read whether or not it is
     * scrolled into view.
     */
    private static String row(ListView list, int i) {
        return text(list.getAdapter().getView(i, null, list), R.id.tvItemName);
    }

    /** The count per category, the info dialog, the status tabs and delete on the agreed tab. */
    @Test
    public void prizesByCategoryAndStatus() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        Fragment gift = gifts(main);
        GridView rows = gift.getView().findViewById(R.id.gvView);
        // The category count is filled in by a later answer, so the first tile's count label is
        // polled until it reads "2".
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(text(rows.getAdapter().getView(0, null, rows), R.id.tvCount))));
        AppTestSupport.onScreen(gift.getView().findViewById(R.id.ivInfo));
        gift.getView().findViewById(R.id.ivInfo).performClick();
        idle();
        // The info dialog is a fragment tagged "GiftInfo"; the null lookup after Close proves that
        // Close removed it.
        Fragment info = main.getFragmentManager().findFragmentByTag("GiftInfo");
        TextView close = info.getView().findViewById(R.id.tvInfoClose);
        AppTestSupport.assertOnScreen(info.getView().findViewById(R.id.ivBackground), info.getView().findViewById(R.id.tvInfoTitle),
                info.getView().findViewById(R.id.tvInfoMsg), close);
        assertEquals(main.getString(R.string.common_btn_close), close.getText().toString());
        close.performClick();
        idle();
        assertNull(main.getFragmentManager().findFragmentByTag("GiftInfo"));

        FragmentGiftDetail detail = detail(main, gift, 1);
        // The most recent record call is the detail page's first list request: not-applied status
        // "1" for the store category, type "2".
        GameServer.Call first = server.calls(RECORD).get(server.calls(RECORD).size() - 1);
        assertEquals("1", first.param("status"));
        assertEquals("2", first.param("type"));
        ListView list = tab(detail, R.id.rbNotApply, 2);
        AppTestSupport.onScreen(list.getChildAt(0).findViewById(R.id.tvItemName), list.getChildAt(1).findViewById(R.id.tvItemName));
        assertEquals("Drink voucher", row(list, 0));
        assertEquals("Dart set", row(list, 1));
        // The applied and denied tabs are empty in the seed state; only the agreed tab holds a
        // row, "Cap".
        tab(detail, R.id.rbApply, 0);
        tab(detail, R.id.rbDenied, 0);
        list = tab(detail, R.id.rbAgree, 1);
        assertEquals("Cap", row(list, 0));

        // The footer's Clear button is reached through the fragment's mFooter object and that
        // object's "view" field.
        View clear = ((View) field(field(detail, "mFooter"), "view")).findViewById(R.id.btnClear);
        AppTestSupport.onScreen(list.getChildAt(0).findViewById(R.id.tvItemName), clear);
        clear.performClick();
        // Waits for a record call carrying action=delete, then for the list to shrink to its
        // footer alone.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls(RECORD).stream().anyMatch(c -> "delete".equals(c.param("action")))));
        ListView shown = list;
        assertTrue(AppTestSupport.idleUntil(() -> shown.getCount() == shown.getFooterViewsCount()));
        assertTrue(server.state().prizeCodes.stream().noneMatch(p -> "3".equals(p.status)));
        assertEquals(2, server.state().prizeCodes.size());
    }

    private static State.Prize prize(String id, String member, String status, String time) {
        State.Prize p = new State.Prize();
        p.record_id = id;
        p.code = "TVPRIZE-" + id;
        p.member = member;
        p.prize = "Prize " + id;
        p.status = status;
        p.create_time = time;
        p.lottery_shop = "Dart Bar Example";
        return p;
    }

    /** 20 prizes a page; scrolling to the end asks for the next 20 and appends them. */
    @Test
    public void detailListPagesByTwenty() throws Exception {
        // Adds 25 unapplied prizes, ids 6010 to 6034, whose times rise by a second each; with the
        // seed's two that makes 27 rows.
        for (int i = 10; i < 35; i++) server.state().prizeCodes.add(prize("60" + i, "dartsfan", "1", "2024-06-01 10:00:" + i));
        MainActivity main = AppTestSupport.signedIn();
        FragmentGiftDetail detail = detail(main, gifts(main), 1);
        ListView list = detail.getView().findViewById(R.id.lvGiftDetail);
        assertTrue(AppTestSupport.idleUntil(() -> list.getCount() - list.getFooterViewsCount() == 20));
        // The newest record comes first, so "Prize 6034" heads the first page of 20.
        assertEquals("Prize 6034", row(list, 0));
        // setSelection jumps to the last row without a touch scroll, so the idle scroll state is
        // handed to the fragment by hand.
        list.setSelection(list.getCount() - 1);
        idle();
        detail.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Exactly one request asks for offset 20, the second page; a repeat would show up as a
        // count of 2.
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "offset", "20") == 1));
        assertTrue(AppTestSupport.idleUntil(() -> list.getCount() - list.getFooterViewsCount() == 27));
        // Row 26 is the last of 27, a seed prize older than every added one.
        assertEquals("Dart set", row(list, 26));
    }

    /**
     * Opens the redemption pop-up for row idx as FragmentGiftDetail's code would: its
     * showPopUpWindow asks the record's detail, then the pop-up gets that record, the tab and the
     * category's pop type.
     */
    private PopWindowGiftDetail popup(MainActivity main, FragmentGiftDetail detail, int idx) throws Exception {
        // showPopUpWindow is private, so it is invoked by reflection with the row index.
        Method show = FragmentGiftDetail.class.getDeclaredMethod("showPopUpWindow", int.class);
        show.setAccessible(true);
        show.invoke(detail, idx);
        GiftDetailModel model = (GiftDetailModel) field(field(detail, "mPresenter"), "mModel");
        // Exactly one detail request must be made, and the selected record must carry a QR path,
        // before the pop-up can be built from it.
        assertTrue(AppTestSupport.idleUntil(() -> calls(RECORD, "get", "detail") == 1
                && model.mSelectData.getQr_path() != null && !model.mSelectData.getQr_path().isEmpty()));
        PopWindowGiftDetail pop = new PopWindowGiftDetail(main, model.mSelectData, model.getMIApplyIndex(), model.getPopType());
        // MainActivity's handler is given to the pop-up, so that messages the pop-up sends reach
        // the activity.
        pop.setHandler(main.m_handler);
        pop.showAtLocation(detail.getView(), Gravity.CENTER, 0, 0);
        idle();
        return pop;
    }

    /** A store prize's pop-up asks the stand-in for its QR code and shows it. */
    @Test
    public void popupShowsTheStorePrizeQrCode() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        FragmentGiftDetail detail = detail(main, gifts(main), 1);
        tab(detail, R.id.rbNotApply, 2);
        PopWindowGiftDetail pop = popup(main, detail, 1);
        View v = pop.getContentView();
        AppTestSupport.onScreen(v.findViewById(R.id.tvItemName), v.findViewById(R.id.tvStore), v.findViewById(R.id.tvBtn));
        assertEquals("Dart set", text(v, R.id.tvItemName));
        assertEquals("Dart Bar Example", text(v, R.id.tvStore));
        v.findViewById(R.id.tvBtn).performClick();
        // The redeem tap posts the record id 5001 with no action parameter, which tells it apart
        // from the delete call.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls(RECORD).stream()
                .anyMatch(c -> "POST".equals(c.method) && "5001".equals(c.param("record_id")) && c.param("action") == null)));
        assertTrue(AppTestSupport.idleUntil(() -> !server.calls("/MemberAPI/qr/TVPRIZE-5001-K7Q2").isEmpty()));
        // One child in the image container means the fetched QR image was added to the pop-up.
        assertEquals(1, ((RelativeLayout) v.findViewById(R.id.rlImgContent)).getChildCount());
        // Showing the QR code leaves the prize unapplied: its status stays "1".
        assertEquals("1", server.state().prizeCodes.get(0).status);
    }

    private static void enter(String value) {
        // The form dialog is the last shown one that holds android.R.id.custom, the AlertDialog's
        // custom-view frame.
        AlertDialog d = (AlertDialog) AppTestSupport.dialogWith(android.R.id.custom);
        ViewGroup form = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        // A null value leaves the field as it is and only confirms, which accepts the prefilled
        // choice.
        if (value != null) ((EditText) form.getChildAt(0)).setText(value);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A prize sent by post lists as its own category; its pop-up sends the address form. */
    @Test
    public void popupSendsTheAddressForm() throws Exception {
        // One unapplied posted prize creates a second category, "Sent by post", which the grid
        // lists before the store one.
        server.state().lottery.delivery.add(prize("7001", "dartsfan", "1", "2024-06-02 09:00:00"));
        MainActivity main = AppTestSupport.signedIn();
        Fragment gift = gifts(main);
        GridView rows = gift.getView().findViewById(R.id.gvView);
        // Waits for two categories, then opens position 0, the posted category.
        FragmentGiftDetail detail = detail(main, gift, 2);
        assertEquals("Sent by post", text(rows.getAdapter().getView(0, null, rows), R.id.tvFName));
        assertEquals("Cashed in store", text(rows.getAdapter().getView(1, null, rows), R.id.tvFName));
        // The posted category's list is asked with type "1", where the store category's used "2".
        assertEquals("1", server.calls(RECORD).get(server.calls(RECORD).size() - 1).param("type"));
        tab(detail, R.id.rbNotApply, 1);
        PopWindowGiftDetail pop = popup(main, detail, 0);
        View v = pop.getContentView();
        AppTestSupport.onScreen(v.findViewById(R.id.tvBtn));
        v.findViewById(R.id.tvBtn).performClick();
        idle();
        AppTestSupport.onScreen(v.findViewById(R.id.tvFormLocation), v.findViewById(R.id.tvFormAddress),
                v.findViewById(R.id.tvFormName), v.findViewById(R.id.tvFormCellPhone));
        v.findViewById(R.id.tvFormLocation).performClick();
        idle();
        // The location is confirmed unchanged; the recipient's nation is later expected to be
        // "TW".
        enter(null);
        for (int[] f : new int[][] {{R.id.tvFormAddress}, {R.id.tvFormName}, {R.id.tvFormCellPhone}}) {
            v.findViewById(f[0]).performClick();
            idle();
            enter(f[0] == R.id.tvFormAddress ? "8 Example Street" : f[0] == R.id.tvFormName ? "Lin Wei" : "0912345678");
        }
        v.findViewById(R.id.tvBtn).performClick();
        State.Prize p = server.state().lottery.delivery.get(0);
        // Submitting the form turns the prize to status "2" and closes the pop-up; both are
        // awaited together.
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(p.status) && !pop.isShowing()));
        assertEquals("8 Example Street", p.address);
        Lottery.Recipient to = server.state().lottery.recipients.get("7001");
        assertEquals("TW", to.nation);
        assertEquals("Lin Wei", to.name);
        assertEquals("0912345678", to.phone);
        assertTrue(pop.getReqFlag());
    }

    /** The Roulette tab loads the stand-in's lottery page with the member's token and language. */
    @Test
    public void rouletteTabLoadsTheLotteryPage() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        main.findViewById(R.id.nav_button_roulette).performClick();
        idle();
        Fragment web = page(main, FragmentLotteryWebPage.class);
        assertNotNull(web);
        // The WebView shadow records the URL passed to loadUrl without a real network load.
        String url = shadowOf((WebView) web.getView().findViewById(R.id.webView)).getLastLoadedUrl();
        String token = LetswinParams.getInstance().m_user.m_token;
        // The URL is the server string resource plus gameList.html, the session token and the
        // "en-us" language.
        assertEquals(main.getString(R.string.server) + "gameList.html?token=" + token + "&lang=en-us", url);
        assertEquals("dartsfan", server.state().tokens.get(token));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            assertEquals(200, c.getResponseCode());
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Darts Fan"));
        }
    }

    /** Opens the native wheel through MainActivity's page switch, as the app's pages do. */
    private static View wheel(MainActivity main) {
        // MSG_CHANGEPAGE names the page by class name in "DATA"; the page is then found under that
        // name as its tag.
        Message m = main.m_handler.obtainMessage(LetswinParams.MSG_CHANGEPAGE);
        Bundle b = new Bundle();
        b.putString("DATA", FragmentLottery.class.getName());
        m.setData(b);
        main.m_handler.sendMessage(m);
        idle();
        return page(main, FragmentLottery.class).getView();
    }

    /** A closed lucky spin answers its levels with an error; the app shows "event ended". */
    @Test
    public void closedWheelShowsEventEnded() throws Exception {
        server.state().lottery.open = false;
        MainActivity main = AppTestSupport.signedIn();
        wheel(main);
        // The app reuses the "LotteryNotEnoughVCoins" dialog for an ended event; its title tells
        // which case was shown.
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("LotteryNotEnoughVCoins") != null));
        View d = main.getFragmentManager().findFragmentByTag("LotteryNotEnoughVCoins").getView();
        assertEquals(main.getString(R.string.lottery_activity_end_title), text(d, R.id.tvNeedVCoins));
    }

    /** The wheel's bet from recharged V-coins, the draw and its dialog; too few gifted V-coins. */
    @Test
    public void nativeWheelDrawsAndNeedsCoins() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        View v = wheel(main);
        // V-coins: the seed's 1200 plus the sign-in bonus and install gift; 1000 of them recharged.
        assertTrue(AppTestSupport.idleUntil(() -> "50".equals(text(v, R.id.tvToken))
                && String.valueOf(fan.vpoint - 1000).equals(text(v, R.id.tvVPoints))));
        // The balance is read only after the labels settle, since the sign-in bonus and install
        // gift have been added by then.
        int coins = fan.vpoint;
        AppTestSupport.onScreen(v.findViewById(R.id.tvVCoins), v.findViewById(R.id.tvVPoints), v.findViewById(R.id.ivRotary),
                v.findViewById(R.id.ivGoBtn), v.findViewById(R.id.tvToken), v.findViewById(R.id.spinner));
        assertEquals("1000", text(v, R.id.tvVCoins));
        // The level list is asked for once on opening; a repeat would give 2.
        assertEquals(1, calls("/MemberAPI/lotteryLuckySpin.php", "type", "level_list"));

        // The draw lands on the 2x sector, whose dialog tells of a 2x win.
        for (Lottery.Level level : server.state().lottery.levels) level.rate = level.multiple == 2 ? 1 : 0;
        v.findViewById(R.id.ivGoBtn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> server.state().lottery.spins.size() == 1));
        Lottery.Spin spin = server.state().lottery.spins.get(0);
        assertEquals("recharge", spin.vpoint_type);
        assertEquals(50, spin.price);
        // For example, with a balance of 1250 and a win of 100 the balance becomes 1250 - 50 + 100
        // = 1300.
        assertEquals(coins - 50 + spin.won, fan.vpoint);
        // The bet is taken from the recharged V-coins: 1000 - 50 leaves 950.
        assertEquals(950, (int) server.state().lottery.recharged.get("dartsfan"));
        // Advances the main looper's clock two seconds so that delayed work posted after the draw
        // can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("LotteryPrize") != null));
        View won = main.getFragmentManager().findFragmentByTag("LotteryPrize").getView();
        AppTestSupport.onScreen(won.findViewById(R.id.ivBackground), won.findViewById(R.id.tvRatioTitle), won.findViewById(R.id.tvRatioMsg), won.findViewById(R.id.tvBtnClose));
        assertEquals(main.getString(R.string.common_btn_close), text(won, R.id.tvBtnClose));
        String message = text(won, R.id.tvRatioMsg);
        // Each 2x message is split at its "$1" placeholder; the shown text must begin and end with
        // the two parts, whatever number fills the gap.
        assertTrue(message, Stream.of(R.string.lottery_ratio_2_msg, R.string.lottery_ratio_2_1_msg, R.string.lottery_ratio_2_2_msg,
                R.string.lottery_ratio_2_3_msg, R.string.lottery_ratio_2_4_msg).map(id -> main.getString(id).split("\\$1"))
                .anyMatch(part -> message.startsWith(part[0]) && message.endsWith(part[1])));

        // The balance is set to 960 just before the second bet, which selects the spinner's second
        // choice.
        fan.vpoint = 960;
        ((Spinner) v.findViewById(R.id.spinner)).setSelection(1);
        v.findViewById(R.id.ivGoBtn).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("LotteryNotEnoughVCoins") != null));
        Fragment need = main.getFragmentManager().findFragmentByTag("LotteryNotEnoughVCoins");
        assertEquals(main.getString(R.string.lottery_need_more_coins_title), text(need.getView(), R.id.tvGiftTitle));
        // The refused bet records no spin and leaves the balance at 960.
        assertEquals(1, server.state().lottery.spins.size());
        assertEquals(960, fan.vpoint);
        // Reducing to the last element keeps the latest POST, which is the refused bet's; it was
        // to be paid in gifted V-coins.
        assertEquals("gift", server.calls("/MemberAPI/lotteryLuckySpin.php").stream()
                .filter(c -> "POST".equals(c.method)).reduce((a, c) -> c).get().param("vpoint_type"));
    }
}
