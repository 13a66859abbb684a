/*
 * Robolectric tests of the newer home page after a full sign-in, checking what it shows and which
 * requests it sends to GameServer. GameServer records each call by path, so the tests assert on
 * counts and parameters; its State holds the member whose balance, version and flags the tests
 * change to steer the replies. home() waits for the sign-in bonus request and the Daily and
 * NewsList fragments, so each test starts after the page's start-up calls. Pause and resume are
 * forced through ReflectionHelpers to replay what the page does on each resume, and scan() plays
 * the QR scanner round trip by hand.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.activity.QRScanActivity;
import net.torbevan.app2.customUI.components.NavigationBar;
import net.torbevan.app2.customUI.viewFlipper.CustomViewFlipper;
import net.torbevan.app2.customUI.verticalMarqueeView.CustomVerticalMarqueeView;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.friends.FragmentFriendDetail;
import net.torbevan.app2.features.home.FragmentHome;
import net.torbevan.app2.features.rating.FragmentRating;
import net.torbevan.app2.features.settings.modify.FragmentSetData;
import net.torbevan.app2.features.version.DialogVersionCheck;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The home page (Version3FragmentHome) after a real login against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Recreated for each test by AppTestSupport.start(); its call log starts empty.
     */
    private GameServer server;
    /**
     * The member "dartsfan", whose vpoint the tests read and set directly.
     */
    private State.Member fan;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        fan = server.state().member("dartsfan");
    }

    /** Signs in and waits until the home page has asked for the sign-in bonus and its news. */
    private MainActivity home() throws InterruptedException {
        MainActivity main = AppTestSupport.signedIn();
        // All three must hold at once: vpointAdd.php was called and both the Daily and NewsList
        // fragments exist.
        assertTrue(AppTestSupport.idleUntil(() -> !server.calls("/MemberAPI/vpointAdd.php").isEmpty()
                && dialog(main, "Daily") != null && dialog(main, "NewsList") != null));
        return main;
    }

    private static Fragment dialog(MainActivity main, String tag) {
        // Returns null when no fragment carries that tag.
        return main.getFragmentManager().findFragmentByTag(tag);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idles so that handlers and fragment transactions started by the click have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves the home tab for Settings and comes back, as the user does with the bottom bar. */
    private static void showAgain(MainActivity main) {
        // Switching to Settings and back shows the home fragment again, and that is when it asks
        // the server again.
        click(main.getWindow().getDecorView(), R.id.nav_button_settings);
        click(main.getWindow().getDecorView(), R.id.nav_button_home);
    }

    /**
     * Passes only when the tip's visible rectangle lies horizontally inside the tab's: for a tab
     * spanning x 0 to 100, a tip at 80 to 95 passes and one at 110 to 120 fails; the vertical
     * position is not checked.
     */
    private static void assertOnTab(View page, int tip, int tab) {
        AppTestSupport.assertOnScreen(page.findViewById(tip));
        Rect t = new Rect(), b = new Rect();
        page.findViewById(tip).getGlobalVisibleRect(t);
        page.findViewById(tab).getGlobalVisibleRect(b);
        assertTrue(b.left <= t.left && t.right <= b.right);
    }

    private int signCalls() {
        int n = 0;
        // Counts only calls with action=sign; the install gift uses action=download on the same
        // path.
        for (GameServer.Call c : server.calls("/MemberAPI/vpointAdd.php")) if ("sign".equals(c.param("action"))) n++;
        return n;
    }

    /** Nickname, V-coins and the three ratings; a balance changed on the server shows when the page shows again. */
    @Test
    public void summaryShowsMemberAndFollowsTheBalance() throws Exception {
        MainActivity main = home();
        // getRootView gives the window's root, so ids anywhere on the screen resolve, not only
        // those inside llDynamicAds.
        View page = main.findViewById(R.id.llDynamicAds).getRootView();
        assertEquals("Darts Fan", text(page, R.id.tv_user_nickname));
        // endsWith, because the rating labels may carry text before the number.
        assertTrue(text(page, R.id.tv_rating_avg).endsWith("8.25"));
        assertTrue(text(page, R.id.tv_rating_01).endsWith("7.90"));
        assertTrue(text(page, R.id.tv_rating_cr).endsWith("8.60"));
        GridView tiles = page.findViewById(R.id.gvView);
        // The grid holds eight tiles, and each one must be on screen.
        assertEquals(8, tiles.getChildCount());
        for (int i = 0; i < 8; i++) AppTestSupport.assertOnScreen(tiles.getChildAt(i));
        for (int id : new int[] {R.id.tv_user_nickname, R.id.tv_vcoin, R.id.tv_rating_avg, R.id.tv_rating_01, R.id.tv_rating_cr,
                R.id.iv_head_shot, R.id.iv_qr_code, R.id.ll_coins, R.id.iv_recharge, R.id.llDynamicAds, R.id.llMarquee}) {
            AppTestSupport.assertOnScreen(page.findViewById(id));
        }
        // The bottom bar draws every tab's icon, and a tip by NAV_ code sits on that code's tab.
        for (int id : new int[] {R.id.nav_icon1, R.id.nav_icon2, R.id.nav_icon3, R.id.nav_icon4}) {
            assertNotNull(((ImageView) page.findViewById(id)).getDrawable());
        }
        NavigationBar bar = main.findViewById(R.id.main_navigationbar);
        // A count of 1 on NAV_FRIEND lights nav_tipsicon1 and on NAV_SHOP lights nav_tipsicon3;
        // the test expects the first over the friends button and the second over the roulette
        // button.
        bar.SetNavTipsIcon(NavigationBar.Companion.getNAV_FRIEND(), 1);
        bar.SetNavTipsIcon(NavigationBar.Companion.getNAV_SHOP(), 1);
        assertOnTab(page, R.id.nav_tipsicon1, R.id.nav_button_friends);
        assertOnTab(page, R.id.nav_tipsicon3, R.id.nav_button_roulette);
        // Changes the balance only on the server; the page shows it once it asks again, which
        // showAgain brings about.
        fan.vpoint = 5000;
        showAgain(main);
        // The request goes through the server asynchronously, so the test idles until the label
        // reads 5000.
        assertTrue(AppTestSupport.idleUntil(() -> "5000".equals(text(page, R.id.tv_vcoin))));
    }

    /** The first visit of the day signs in for the bonus once; closing the dialog asks the gift count. */
    @Test
    public void dailyBonusOncePerDay() throws Exception {
        MainActivity main = home();
        // Read after home(), so it already includes the sign-in bonus; the checks below prove that
        // nothing more is added.
        int before = fan.vpoint;
        Fragment daily = dialog(main, "Daily");
        // The bonus dialog shows the granted amount, here +20.
        assertEquals("+20", text(daily.getView(), R.id.tvDailyMsg));
        assertEquals(main.getString(R.string.daily_bonus_title), text(daily.getView(), R.id.tvDailyTitle));
        assertEquals(main.getString(R.string.common_btn_close), text(daily.getView(), R.id.tvDailyClose));
        for (int id : new int[] {R.id.tvDailyTitle, R.id.tvDailyMsg, R.id.tvDailyClose}) AppTestSupport.assertOnScreen(daily.getView().findViewById(id));
        // home() has waited for this one sign call.
        assertEquals(1, signCalls());
        click(daily.getView(), R.id.tvDailyClose);
        // Closing the Daily dialog leads to a lotteryRecord.php request whose get parameter is
        // "count".
        assertTrue(AppTestSupport.idleUntil(() -> !server.calls("/MemberAPI/lotteryRecord.php").isEmpty()));
        assertEquals("count", server.calls("/MemberAPI/lotteryRecord.php").get(0).param("get"));

        // A snapshot, so the wait below needs a vpointGet.php request made after showAgain.
        int asked = server.calls("/MemberAPI/vpointGet.php").size();
        showAgain(main);
        // Both the balance and the gift count are asked again on re-show, which proves that the
        // page did reload.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/MemberAPI/vpointGet.php").size() > asked
                && server.calls("/MemberAPI/lotteryRecord.php").size() > 1));
        // The reload sends no second sign call and changes no balance.
        assertEquals(1, signCalls());
        assertEquals(before, fan.vpoint);
    }

    /** The install gift is granted once per member; the next sign-in shows no gift dialog. */
    @Test
    public void installGiftOncePerMember() throws Exception {
        // Read before sign-in, so it excludes both grants made during home().
        int before = fan.vpoint;
        MainActivity main = home();
        View gift = dialog(main, "GiftForInstallApp").getView();
        assertEquals(main.getString(R.string.gift_for_install_app_content), text(gift, R.id.tv_content));
        AppTestSupport.assertOnScreen(gift.findViewById(R.id.tv_content), gift.findViewById(R.id.tv_btn_close));
        // The balance rises by 120 in all: 100 for the install gift plus the 20 the Daily dialog
        // shows.
        assertEquals(before + 100 + 20, fan.vpoint);

        // Empties the queue of started activities, so this second sign-in is not mixed up with
        // intents left by the first.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MainActivity again = AppTestSupport.signedIn();
        // The second sign-in still sends a download request, making two in all, but the server
        // grants nothing more and no gift dialog opens.
        assertTrue(AppTestSupport.idleUntil(() -> dialog(again, "NewsList") != null
                && server.calls("/MemberAPI/vpointAdd.php").stream().filter(c -> "download".equals(c.param("action"))).count() == 2));
        assertNull(dialog(again, "GiftForInstallApp"));
        assertEquals(before + 100 + 20, fan.vpoint);
    }

    /** The slides show in order; tapping the shown one opens its link in the browser. */
    @Test
    public void adsCarouselOpensTheLink() throws Exception {
        MainActivity main = home();
        LinearLayout ads = main.findViewById(R.id.llDynamicAds);
        assertTrue(AppTestSupport.idleUntil(() -> ads.getChildCount() > 0));
        // The newest flipper is the last child of llDynamicAds.
        CustomViewFlipper flipper = (CustomViewFlipper) ads.getChildAt(ads.getChildCount() - 1);
        // The server's reply holds two slides, so the flipper holds two children.
        assertEquals(2, flipper.getChildCount());
        // Images load asynchronously; the wait ends once the first slide has a drawable.
        assertTrue(AppTestSupport.idleUntil(() -> ((ImageView) flipper.getChildAt(0)).getDrawable() != null));
        AppTestSupport.onScreen(flipper.getCurrentView());
        // The slide request carries the device language, here en-us.
        assertEquals("en-us", server.calls("/MemberAPI/slideDetailGet.php").get(0).param("lang"));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on the current slide.
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent browse = shadowOf(main).getNextStartedActivity();
        while (browse != null && !Intent.ACTION_VIEW.equals(browse.getAction())) browse = shadowOf(main).getNextStartedActivity();
        assertNotNull(browse);
        assertEquals("https://example.com/v-crown", browse.getDataString());
        // Each resume asks for the slides again; they replace the shown ones.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume", from(boolean.class, false), from(String.class, "back"));
        // A new flipper must take the old one's place; only one remains, again with two slides.
        assertTrue(AppTestSupport.idleUntil(() -> ads.getChildAt(ads.getChildCount() - 1) != flipper));
        assertEquals(1, ads.getChildCount());
        assertEquals(2, ((CustomViewFlipper) ads.getChildAt(0)).getChildCount());
    }

    /** The winners marquee gets the prizes won, newest first. */
    @Test
    public void winnersMarquee() throws Exception {
        MainActivity main = home();
        LinearLayout marquee = main.findViewById(R.id.llMarquee);
        assertTrue(AppTestSupport.idleUntil(() -> marquee.getChildCount() > 0));
        assertTrue(marquee.getChildAt(0) instanceof CustomVerticalMarqueeView);
        AppTestSupport.onScreen(marquee.getChildAt(0));
        // The marquee's lines are kept in strPrizeMsgArray on the LetswinParams singleton, newest
        // prize first.
        assertEquals(Arrays.asList("dartsfan won Drink voucher", "dartsfan won Dart set", "dartsfan won Cap"),
                Arrays.asList(LetswinParams.getInstance().strPrizeMsgArray));
    }

    /** A newer version shows the update dialog, whose buttons open the given links. */
    @Test
    public void newerVersionShowsUpdateDialog() throws Exception {
        // Set before sign-in, so the version request made during start-up already gets the newer
        // version.
        server.state().home.version.put("ver", "7.7.0");
        MainActivity main = home();
        assertTrue(AppTestSupport.idleUntil(() -> dialog(main, "VersionCheck") != null));
        View v = dialog(main, "VersionCheck").getView();
        assertEquals(main.getString(R.string.version_check_title), text(v, R.id.tvVersionCheckTitle));
        for (int id : new int[] {R.id.tvVersionCheckTitle, R.id.tvVersionCheckMessage, R.id.tvUpdate, R.id.tvDownload}) {
            AppTestSupport.assertOnScreen(v.findViewById(id));
        }
        // Empties main's queue of started activities, so each getNextStartedActivity below returns
        // the intent from that button's click.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        click(v, R.id.tvUpdate);
        assertEquals("https://example.com/app/update", shadowOf(main).getNextStartedActivity().getDataString());
        click(v, R.id.tvDownload);
        assertEquals("https://example.cn/app/download", shadowOf(main).getNextStartedActivity().getDataString());
        // Shown once: the next resume asks for the version again but opens no second dialog.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume", from(boolean.class, false), from(String.class, "back"));
        // A second .ver request proves the resume asked again; only one DialogVersionCheck may
        // exist afterwards.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/download/app/vdartsapp.android.ver").size() == 2));
        assertEquals(1, main.getFragmentManager().getFragments().stream().filter(f -> f instanceof DialogVersionCheck).count());
    }

    /** Versions compare part by part, so 7.10.0 is newer than the app's 7.6.0. */
    @Test
    public void twoDigitVersionPartIsNewer() throws Exception {
        // Compared part by part, 10 beats 6, so 7.10.0 is newer; a plain string comparison would
        // put "7.10.0" before "7.6.0".
        server.state().home.version.put("ver", "7.10.0");
        MainActivity main = home();
        assertTrue(AppTestSupport.idleUntil(() -> dialog(main, "VersionCheck") != null));
    }

    /** The same version as the app's shows nothing. */
    @Test
    public void sameVersionShowsNothing() throws Exception {
        MainActivity main = home();
        // Without any resume, only the start-up request for the version has been made.
        assertEquals(1, server.calls("/download/app/vdartsapp.android.ver").size());
        assertNull(dialog(main, "VersionCheck"));
    }

    /** Scans the text with the home page's QR button; the scanner's result goes back to the home page. */
    private void scan(MainActivity main, String text) {
        click(main.getWindow().getDecorView(), R.id.iv_qr_code);
        // The QR button starts QRScanActivity for a result; the test builds that activity from the
        // same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(QRScanActivity.class.getName(), started.intent.getComponent().getClassName());
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class, started.intent).setup().get();
        // getResult is given the text as though it had been decoded from the camera, and the
        // scanner sets its result from it.
        scanner.getResult(text);
        // Hands the scanner's result code and intent back to main, as if the scanner had finished.
        shadowOf(main).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A machine's login QR is sent to memberToken.php and accepted; other text fails. */
    @Test
    public void qrLoginAndOtherText() throws Exception {
        // Granted before sign-in, as scan() expects the QR button to start the scanner at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        // Text with the TorbeVanQRLogin= prefix has the part after "=" sent to memberToken.php;
        // the server then binds that token to the signed-in account.
        scan(main, "TorbeVanQRLogin=MACHINE-0042-TOKEN");
        assertTrue(AppTestSupport.idleUntil(() -> "QRLogin OK.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("dartsfan", server.state().home.machineTokens.get("MACHINE-0042-TOKEN"));

        // Checked without waiting, so the failure toast is shown as soon as the result arrives.
        scan(main, "https://example.com/not-ours");
        assertEquals("QRLogin Fail.", ShadowToast.getTextOfLatestToast());
    }

    /** A member's QR opens that member's profile. */
    @Test
    public void memberQrOpensProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = home();
        // The TorbeVanMemberID= prefix followed by the member's uuid names the member whose
        // profile opens.
        scan(main, "TorbeVanMemberID=" + fan.uuid);
        // FragmentFriendDetail opens and asks for that member's profile.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/MemberAPI/memberQuery.php").stream()
                .anyMatch(c -> fan.uuid.equals(c.param("member")))));
        // The profile may be found by its class-name tag or just by its type among the fragments.
        assertTrue(main.getFragmentManager().findFragmentByTag(FragmentFriendDetail.class.getName()) != null
                || main.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentFriendDetail));
    }

    /** Back from the personal data page opened from the side menu shows the older home page, with the summary and working tiles. */
    @Test
    public void olderHomeFromSideMenuBack() throws Exception {
        MainActivity main = home();
        AppTestSupport.inSideMenu(main, R.id.ivSetData);
        click(main.getWindow().getDecorView(), R.id.ivSetData);
        Fragment setData = main.getFragmentManager().findFragmentByTag(FragmentSetData.class.getName());
        assertNotNull(setData);
        click(setData.getView(), R.id.back);
        Fragment old = main.getFragmentManager().findFragmentByTag(FragmentHome.class.getName());
        assertNotNull(old);
        assertEquals("Darts Fan", text(old.getView(), R.id.tv_user_nickname));
        // The older page loads the balance itself, so the label is awaited until it matches the
        // server's value.
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(fan.vpoint).equals(text(old.getView(), R.id.tv_vcoin))));
        GridView tiles = old.getView().findViewById(R.id.gvView);
        for (int id : new int[] {R.id.tv_user_nickname, R.id.tv_vcoin, R.id.iv_head_shot, R.id.iv_qr_code, R.id.ll_coins}) {
            AppTestSupport.assertOnScreen(old.getView().findViewById(id));
        }
        AppTestSupport.onScreen(tiles.getChildAt(4));
        // The tile at position 4 is expected to open FragmentRating.
        tiles.performItemClick(tiles.getChildAt(4), 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.getFragmentManager().findFragmentByTag(FragmentRating.class.getName()));
    }
}
