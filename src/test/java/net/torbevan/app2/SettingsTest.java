/*
 * Exercises the settings-area pages of a signed-in MainActivity against a GameServer started for
 * each test. It covers the About links, the notification switch, FAQ help pages, a language change
 * with restart, the bug report, and the dart bar list and detail. Pages are reached through
 * settings-list rows, home tiles, or Version3FragmentHome.sendOutMsg. Each step idles the main
 * looper before fragments are looked up by their class-name tag. Loaded web pages are read from
 * the WebView shadow set in @Config, and started activities from the activity shadow. drain
 * empties that queue before a step expects a particular intent. tearDown restores the default
 * Locale and the LetswinParams location, because language() and dartBars() change that
 * process-wide state.
 */
package net.torbevan.app2;

import static net.torbevan.app2.AppTestSupport.assertOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.ShopData;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.card.FragmentCardsList;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.settings.about.FragmentAbout;
import net.torbevan.app2.features.settings.about.FragmentFAQ;
import net.torbevan.app2.features.settings.about.FragmentFeedback;
import net.torbevan.app2.features.settings.about.FragmentUs;
import net.torbevan.app2.features.settings.language.FragmentLanguage;
import net.torbevan.app2.features.settings.notification.FragmentSwitch;
import net.torbevan.app2.features.settings.setting.FragmentSetting;
import net.torbevan.app2.features.shop.FragmentShop;
import net.torbevan.app2.features.shop.FragmentShopdetail;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.app2.services.NotificationService;
import net.torbevan.app2.tools.LocaleHelper;
import net.torbevan.stub.Bars;
import net.torbevan.stub.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** About, notifications, FAQ, language, bug report; dart bars. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadedWebView.class)
public class SettingsTest {

    private GameServer server;
    private MainActivity main;
    /**
     * Captured when the test instance is built, before any test changes the default locale.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        main = AppTestSupport.signedIn();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Resets the shared location that dartBars sets, so later tests start from the same value.
        LetswinParams.getInstance().SetLocation(200, 200);
    }

    /**
     * Runs everything queued on the main looper; used after each simulated input.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root that shows the text, or null. */
    private static View find(View v, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        // The search is depth-first, includes the root, and returns the first match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // The instanceof test in the condition makes a leaf view end the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the row of a list or grid that shows the text. */
    private static void clickRow(AdapterView<?> list, String text) {
        // Rows are built fresh from the adapter rather than taken from the list's children, so
        // rows that are not laid out can still be found. Index i advances until a row contains the
        // text.
        int i = 0;
        View row = list.getAdapter().getView(i, null, list);
        while (find(row, text) == null) row = list.getAdapter().getView(++i, null, list);
        // Passes the built row, its position and the adapter's id, as a real tap on that row
        // would.
        list.performItemClick(row, i, list.getAdapter().getItemId(i));
        idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> page) {
        Fragment f = main.getFragmentManager().findFragmentByTag(page.getName());
        // The tag is the class name, so the fragment found is of class T, and the cast holds.
        assertTrue(page.getSimpleName() + " not shown", f != null && f.isVisible());
        return (T) f;
    }

    /** Opens a page through the app's page switch, as a home tile does. */
    private View open(Class<? extends Fragment> page) {
        ((VFragment) shown(Version3FragmentHome.class)).sendOutMsg(page);
        idle();
        return shown(page).getView();
    }

    private void back() {
        // Back goes through the activity's onKeyDown, so the app's own page-stack handling runs.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Forgets the activities started so far (e.g. the permission request at start). */
    private void drain() {
        while (shadowOf(main).getNextStartedActivity() != null) idle();
    }

    private AdapterView<?> settings() {
        // The settings button is in the activity's decor view, not inside a fragment.
        click(main.getWindow().getDecorView(), R.id.nav_button_settings);
        AdapterView<?> list = shown(FragmentSetting.class).getView().findViewById(R.id.listView);
        assertOnScreen(list);
        return list;
    }

    private String loadedPage() {
        // Reads the URL last loaded into the web-page fragment's WebView, as recorded by the
        // configured shadow.
        return shadowOf((WebView) shown(FragmentWebPage.class).getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Version text; terms, privacy and notice pages; rate, contact and customer center. */
    @Test
    public void about() {
        clickRow(settings(), main.getString(R.string.about));
        drain();
        View about = shown(FragmentAbout.class).getView();
        assertEquals("DartsApp 7.6.0", text(about, R.id.about_version));
        assertOnScreen(about.findViewById(R.id.about_version), about.findViewById(R.id.agreement),
                about.findViewById(R.id.privacy), about.findViewById(R.id.tvNotice));
        int[] links = {R.id.agreement, R.id.privacy, R.id.tvNotice};
        // The privacy and notice addresses are the _en strings, matching the English default
        // checked in language().
        String[] pages = {"file:///android_asset/clause_us.htm", main.getString(R.string.web_about_privacy_en),
                main.getString(R.string.web_about_notice_en)};
        for (int i = 0; i < links.length; i++) {
            click(about, links[i]);
            assertEquals(pages[i], loadedPage());
            // Back returns to About each time, so the next link is clicked on the same page.
            back();
            shown(FragmentAbout.class);
        }
        AdapterView<?> list = about.findViewById(R.id.listView);
        assertOnScreen(list);
        clickRow(list, main.getString(R.string.about_grade));
        // The rate row opens the app's store page through an ACTION_VIEW intent.
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=net.torbevan.app2", rate.getDataString());
        clickRow(list, main.getString(R.string.contact_us));
        View wrapper = shown(FragmentUs.class).getView().findViewById(R.id.wrapper);
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        // Contact Us shows a visible wrapper whose first child is on screen.
        assertOnScreen(wrapper, ((ViewGroup) wrapper).getChildAt(0));
        back();
        clickRow(list, main.getString(R.string.customer_center));
        // The customer-center link is the help URL with "/en" appended.
        assertEquals(main.getString(R.string.url_help) + "/en", shadowOf(main).getNextStartedActivity().getDataString());
    }

    private Switch openSwitch() {
        clickRow(settings(), main.getString(R.string.NotificationSwitchTitle));
        return shown(FragmentSwitch.class).getView().findViewById(R.id.select_switch);
    }

    /** The switch is saved on Back and read at the next start; NotificationService posts only while it is on. */
    @Test
    public void notificationSwitch() throws Exception {
        // The service is built directly, and its private SendNotofication method is called through
        // reflection, so posting can be checked without scheduling.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        Method send = NotificationService.class.getDeclaredMethod("SendNotofication");
        send.setAccessible(true);
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The preference key comes from FragmentSwitch's companion object.
        String key = FragmentSwitch.Companion.getTYPE_NOTIFICATION();

        Switch toggle = openSwitch();
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The click alone saves nothing; the value is written only when the page is left with
        // Back.
        assertEquals("", AppTestSupport.saved(key));
        back();
        assertEquals("false", AppTestSupport.saved(key));
        send.invoke(service);
        // With the switch off, the shadow NotificationManager holds no notification.
        assertEquals(0, shadowOf(manager).size());

        drain();
        // Signing in again builds a new MainActivity, which shows whether the saved value is read
        // at start.
        main = AppTestSupport.signedIn();
        toggle = openSwitch();
        assertFalse(toggle.isChecked());
        toggle.performClick();
        back();
        assertEquals("true", AppTestSupport.saved(key));
        send.invoke(service);
        // With the switch back on, exactly one notification is posted.
        assertEquals(1, shadowOf(manager).size());

        // A second visit in the same run is saved too.
        openSwitch().performClick();
        back();
        assertEquals("false", AppTestSupport.saved(key));
    }

    /** Each FAQ question (from the card list's help) opens its help page. */
    @Test
    public void faq() {
        // FAQ is reached from the My Cards home tile, then the card list's help button.
        clickRow(shown(Version3FragmentHome.class).getView().findViewById(R.id.gvView), main.getString(R.string.my_cards));
        click(shown(FragmentCardsList.class).getView(), R.id.help);
        AdapterView<?> questions = shown(FragmentFAQ.class).getView().findViewById(R.id.listView);
        String[] pages = {"https://help.support-site.example/en/?p=319", "https://help.support-site.example/en/?p=317",
                "https://help.support-site.example/en/?p=418", "file:///android_asset/TorbeVanRating_us.htm"};
        // There is one question per expected page, in adapter order.
        assertEquals(pages.length, questions.getAdapter().getCount());
        for (int i = 0; i < pages.length; i++) {
            // Each question is found by the text of adapter item i, then clicked like a tap.
            clickRow(questions, (String) questions.getAdapter().getItem(i));
            assertEquals(pages[i], loadedPage());
            // Every FAQ page shows the same title, not the question text.
            assertEquals(main.getString(R.string.nocard_faq), text(shown(FragmentWebPage.class).getView(), R.id.tv_title));
            back();
            shown(FragmentFAQ.class);
        }
    }

    /** A chosen language is saved and the app restarts from SplashActivity in it. */
    @Test
    public void language() throws Exception {
        View page = open(FragmentLanguage.class);
        RadioGroup choices = page.findViewById(R.id.container);
        // English is the checked choice before the test changes anything.
        assertEquals(R.id.en_us, choices.getCheckedRadioButtonId());
        for (int i = 0; i < choices.getChildCount(); i++) assertOnScreen(choices.getChildAt(i));
        assertOnScreen(page.findViewById(R.id.tv_language_done));
        choices.check(R.id.zh_tw);
        // drain ensures the next started intent is the restart that "done" causes.
        drain();
        click(page, R.id.tv_language_done);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        // Only the language code "zh" is stored; LocaleHelper turns it into Traditional Chinese
        // below.
        assertEquals("zh", PreferenceManager.getDefaultSharedPreferences(main).getString("Locale.Helper.Selected.Language", ""));
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, restart);
        assertEquals(Locale.TRADITIONAL_CHINESE, LocaleHelper.INSTANCE.getLocale(splash));
        // messageGet calls made before the restart are counted, so the check below reads the first
        // call made after it.
        int before = server.calls("/MemberAPI/messageGet.php").size();
        AppTestSupport.launch(MainActivity.class, StartupTest.nextStarted(splash));
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/MemberAPI/messageGet.php").size() > before));
        // After the restart, the app's requests carry the language as "zh-tw".
        assertEquals("zh-tw", server.calls("/MemberAPI/messageGet.php").get(before).param("lang"));
    }

    /** An empty bug report is refused in the app; a written one reaches the stand-in. */
    @Test
    public void bugReport() throws Exception {
        View page = open(FragmentFeedback.class);
        TextView submit = page.findViewById(R.id.feedback_submit);
        assertOnScreen(page.findViewById(R.id.title), page.findViewById(R.id.feedback_edit), submit);
        submit.performClick();
        idle();
        // An empty report is refused with a toast; nothing is sent.
        assertEquals(main.getString(R.string.pop_inputempty), ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.feedback_edit)).setText("The rating chart stays empty.");
        submit.performClick();
        // Submit is disabled while the report is in flight and becomes clickable again, in the
        // "able" colour, once the reply is handled.
        assertFalse(submit.isClickable());
        assertTrue(AppTestSupport.idleUntil(submit::isClickable));
        assertEquals(main.getResources().getColor(R.color.able), submit.getCurrentTextColor());
        Bars.BugReport report = server.state().bars.bugReports.get(0);
        // The four recorded fields are joined with spaces, so one comparison checks them all.
        assertEquals("1001 sug.bug The rating chart stays empty. 1",
                report.id + " " + report.type + " " + report.opinion + " " + report.photoBytes);
    }

    private static boolean listed(ListView list, String... bars) {
        String[] names = new String[list.getAdapter().getCount()];
        // Names are read in adapter order; Arrays.equals makes both order and count matter.
        for (int i = 0; i < names.length; i++) names[i] = ((ShopData) list.getAdapter().getItem(i)).m_name;
        return Arrays.equals(names, bars);
    }

    private static ShopData bar(ListView list, int i) {
        return (ShopData) list.getAdapter().getItem(i);
    }

    /** The last bar list asked for (not the upvotes nor the cities). */
    private GameServer.Call lastList() {
        // companyListGet also serves upvote requests (with token) and city lists (with
        // nation_code). The filter keeps only bar-list requests, and reduce keeps the last one.
        // get() throws if there is none.
        return server.calls("/MemberAPI/companyListGet.php").stream()
                .filter(c -> c.param("token") == null && c.param("nation_code") == null).reduce((a, b) -> b).get();
    }

    /** Bars by nation, city, name and nearby; upvote; detail with players, call and map. */
    @Test
    public void dartBars() throws Exception {
        View page = open(FragmentShop.class);
        ListView list = page.findViewById(R.id.shoplist_listView);
        // Without a location: the member's nation, type 1 first; the spinner offers the nation's cities.
        Spinner cities = page.findViewById(R.id.shoplist_citys_pinner);
        // The city spinner is filled asynchronously; three entries are expected, with Taipei at
        // index 1.
        assertTrue(AppTestSupport.idleUntil(() -> cities.getAdapter().getCount() == 3));
        assertTrue(AppTestSupport.idleUntil(() -> listed(list, "Bullseye Bar", "Triple Twenty")));
        assertOnScreen(list, cities, page.findViewById(R.id.shoplist_title), page.findViewById(R.id.shoplist_search),
                page.findViewById(R.id.shoplist_nearby));
        assertEquals("TW 1", lastList().param("nation") + " " + lastList().param("shop_type"));
        assertEquals("Taipei", cities.getAdapter().getItem(1));
        // The listener is called directly with position 1, as a user picking Taipei would trigger
        // it.
        cities.getOnItemSelectedListener().onItemSelected(cities, null, 1, 1);
        // The rows change on the UI thread only: until it runs, the list keeps the nation's bars.
        for (int i = 0; i < 100 && server.calls("/MemberAPI/companyListGet.php").stream().noneMatch(c -> "Taipei".equals(c.param("city"))); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        assertTrue(listed(list, "Bullseye Bar", "Triple Twenty"));
        // Idling lets the queued UI update run, and the Taipei bars appear.
        assertTrue(AppTestSupport.idleUntil(() -> listed(list, "Bullseye Bar", "Arrow Lounge")));
        assertEquals("Taipei", lastList().param("city"));

        click(page, R.id.shoplist_search);
        View search = AppTestSupport.dialogWith(R.id.pop_editText).getWindow().getDecorView();
        assertOnScreen(search.findViewById(R.id.pop_editText), find(search, main.getString(R.string.ok)));
        ((EditText) search.findViewById(R.id.pop_editText)).setText("arrow");
        find(search, main.getString(R.string.ok)).performClick();
        String searching = main.getString(R.string.shop_search);
        // The search "arrow" leaves one bar, and the page title switches to the search label.
        assertTrue(AppTestSupport.idleUntil(() -> listed(list, "Arrow Lounge") && searching.equals(text(page, R.id.shoplist_title))));
        back();

        // Nearby: nothing asked without a location; from the one set, nearest first with distances and upvotes.
        int calls = server.calls("/MemberAPI/companyListGet.php").size();
        assertOnScreen(page.findViewById(R.id.shoplist_nearby));
        click(page, R.id.shoplist_nearby);
        assertEquals(calls, server.calls("/MemberAPI/companyListGet.php").size());
        // The first argument is longitude and the second latitude; the map intent below prints
        // them as latitude,longitude.
        LetswinParams.getInstance().SetLocation(121.5645, 25.0340);
        click(page, R.id.shoplist_nearby);
        String nearby = main.getString(R.string.shops_nearby);
        assertTrue(AppTestSupport.idleUntil(() -> listed(list, "Bullseye Bar", "Arrow Lounge") && nearby.equals(text(page, R.id.shoplist_title))));
        assertOnScreen(page.findViewById(R.id.shoplist_title), list.getChildAt(0).findViewById(R.id.shopitem_name),
                list.getChildAt(1).findViewById(R.id.shopitem_distance));
        // Distances are compared within 0.001: the nearest bar at 0.0, the next at 4.9.
        assertEquals(0.0, bar(list, 0).m_distance, 0.001);
        assertEquals(4.9, bar(list, 1).m_distance, 0.001);
        // The second bar's upvoted flag comes from a later request, so it is polled for.
        assertTrue(AppTestSupport.idleUntil(() -> bar(list, 1).m_upvoted));

        // Upvote through the row's like control (which the list keeps hidden).
        Bars.Bar bullseye = server.state().bars.bar("501001");
        // The like control is clicked on a freshly built row, because the list keeps it hidden.
        list.getAdapter().getView(0, null, list).findViewById(R.id.shopitem_like).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> bar(list, 0).m_upvoted));
        // The app's count and the server's stored count agree after the upvote.
        assertEquals(13, bar(list, 0).m_praisenum);
        assertEquals(13, bullseye.upvote_num);
        // The server records upvotes per account.
        assertTrue(server.state().bars.upvoted.get("dartsfan").contains("501001"));

        // Clicking a bar's name opens its detail page.
        list.getAdapter().getView(0, null, list).findViewById(R.id.shopitem_name).performClick();
        idle();
        View detail = shown(FragmentShopdetail.class).getView();
        assertTrue(AppTestSupport.idleUntil(() -> "Bullseye Bar".equals(text(detail, R.id.shopdetail_name))));
        assertEquals(bullseye.address, text(detail, R.id.shopdetail_addr));
        assertEquals(main.getString(R.string.shop_type1), text(detail, R.id.shopdetail_type));
        // The detail page lists two players for this bar.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.shopdetail_players)).getChildCount());
        assertTrue(AppTestSupport.idleUntil(() -> !server.calls("/maps/api/staticmap").isEmpty()));
        // The static map request is centred on the bar's latitude,longitude.
        assertEquals("25.0338,121.5646", server.calls("/maps/api/staticmap").get(0).param("center"));
        assertOnScreen(detail.findViewById(R.id.shopdetail_name), detail.findViewById(R.id.shopdetail_addr),
                detail.findViewById(R.id.shopdetail_type), detail.findViewById(R.id.shopdetail_phone),
                detail.findViewById(R.id.shopdetail_call), detail.findViewById(R.id.shopdetail_navigate));

        // drain ensures the next started intents are the dial and the map.
        drain();
        click(detail, R.id.shopdetail_call);
        Intent call = shadowOf(main).getNextStartedActivity();
        // Call opens the dialer with the bar's number rather than placing the call.
        assertEquals(Intent.ACTION_DIAL + " tel:02-2345-6789", call.getAction() + " " + call.getDataString());
        click(detail, R.id.shopdetail_navigate);
        // Navigate opens a choice dialog; the option labelled map_qq is picked by its text.
        find(AppTestSupport.dialogWith(R.id.vselectdlg).getWindow().getDecorView(), main.getString(R.string.map_qq)).performClick();
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The URI is the failure message. It must contain the current location as the start, and
        // the bar's name and coordinates as the destination.
        assertTrue(map.getDataString(), map.getDataString().contains("fromcoord=25.034,121.5645&to=Bullseye Bar&tocoord=25.0338,121.5646"));
    }

    /** A bar the stand-in no longer has: the detail page says the request failed and returns to the list. */
    @Test
    public void vanishedBar() throws Exception {
        ListView list = open(FragmentShop.class).findViewById(R.id.shoplist_listView);
        assertTrue(AppTestSupport.idleUntil(() -> listed(list, "Bullseye Bar", "Triple Twenty")));
        // The bar is removed from server state after the list already shows it, so the detail
        // request fails.
        server.state().bars.bars.remove(server.state().bars.bar("501001"));
        list.getAdapter().getView(0, null, list).findViewById(R.id.shopitem_name).performClick();
        String failed = main.getString(R.string.request_failed);
        // Success needs both the failure toast and the shop list visible again.
        assertTrue(AppTestSupport.idleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast())
                && main.getFragmentManager().findFragmentByTag(FragmentShop.class.getName()).isVisible()));
    }
}
