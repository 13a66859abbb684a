/*
 * Drives the app's tournament pages end to end under Robolectric against a local GameServer whose
 * State the tests seed beforehand and inspect afterwards. Each test opens a page from the
 * signed-in MainActivity, taps its views, idles the main looper, and then checks two things: the
 * texts and dialogs on screen, and the requests the server recorded together with the State they
 * changed (match players, fees, the member's vpoint). Pages are reached either through the home
 * tile and the hub list (open) or through MainActivity.onChangeFragment (page). RecyclerView rows
 * are laid out by hand so they can be found and clicked (row, rowNamed). Dialogs are read newest
 * first from Robolectric's shown-dialog registry (appDialog, dialog, latest). setUp runs before
 * every test: it starts the server, clears the process-wide HostGameStore and signs in, in that
 * order.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.customUI.dialog.LeagueGameInfoDlg;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.league.FragmentLeague;
import net.torbevan.app2.features.leagueVCrown.FragmentLeagueV2;
import net.torbevan.app2.features.leagueVCrown.hostGame.FragmentLeagueHostGame;
import net.torbevan.app2.features.leagueVCrown.joinGame.FragmentLeagueJoinGame;
import net.torbevan.app2.features.leagueVCrown.manageGame.FragmentLeagueManageGame;
import net.torbevan.app2.features.leagueVCrown.manageGame.coming.FragmentLeagueManageGameComing;
import net.torbevan.app2.features.leagueVCrown.manageGame.record.FragmentLeagueManageGameRecord;
import net.torbevan.app2.features.leagueVCrown.platformManager.FragmentLeaguePlatformManager;
import net.torbevan.app2.features.leagueVCrown.rank.FragmentLeagueRank;
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.FragmentVCrownHostGame;
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.HostGameStore;
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage.FragmentVCrownHostGameNextPage;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.app2.features.vTeam.FragmentVTeam;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.League;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** V-Crown tournaments (host, join, rank, manage, platform page) and the older league pages. */
@RunWith(RobolectricTestRunner.class)
public class LeagueTest {

    /**
     * Requests to this path carry their kind in the "action" parameter. Requests to L4 carry it in
     * "requesttype", which is why calls() takes the key as an argument.
     */
    private static final String L3 = "/MemberAPI/league3Match.php";
    private static final String L4 = "/MemberAPI/league4Match.php";

    private GameServer server;
    /**
     * The live member object from the server's State, not a copy. Tests read fan.vpoint before and
     * after an action to measure the coins taken or refunded, and hostLockedOrShortOfCoins assigns
     * to it directly.
     */
    private State.Member fan;
    /**
     * Returned by AppTestSupport.signedIn. Every helper that opens a page or looks up a fragment
     * goes through this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The server must be running before the member lookup below and before sign-in, which
        // talks to it.
        server = AppTestSupport.start();
        fan = server.state().member("dartsfan");
        // the host form's store is a process-wide object; a new process starts with it empty
        HostGameStore.INSTANCE.setGameName("");
        HostGameStore.INSTANCE.setStrLocalStartTime("");
        // Together with the two lines above, this empties the name, start time and fee. Without
        // it, values typed into the host form by an earlier test in the same process would still
        // be there.
        HostGameStore.INSTANCE.setJoinGameFee(-1);
        main = AppTestSupport.signedIn();
    }

    private static void click(View root, int id) {
        // The view must exist in the given root; findViewById returning null here would throw a
        // NullPointerException rather than a readable assertion.
        root.findViewById(id).performClick();
        // Idling after the click runs the handlers it posted, so the caller's next assertion sees
        // the resulting dialog or page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out (at the size the page gives it, once shown) and returns its row at this position. */
    private static View row(RecyclerView list, int position) {
        // This only asks the layout manager for the position. The view appears after the measure
        // and layout below.
        list.scrollToPosition(position);
        // Uses the list's real size once the page has laid it out. Before that, it falls back to
        // 1080 by 20000 px, so a detached list with width 0 still lays out many rows at once.
        int w = list.getWidth() > 0 ? list.getWidth() : 1080, h = list.getHeight() > 0 ? list.getHeight() : 20000;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Keeps the list's own left and top and only sets its size, so a list already on screen
        // stays where it is.
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + w, list.getTop() + h);
        // findViewByPosition returns null when the position was not laid out, for example past the
        // end of the adapter. The assertion turns that into a failure that names the row.
        View v = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position, v);
        return v;
    }

    /** Opens a row of the V-Crown hub (from the home tile) and returns the page it shows. */
    private View open(int hubRow, Class<?> page) throws Exception {
        // A second call in the same test can find the hub already shown. In that case it skips the
        // home screen and goes straight to the hub row.
        if (RatingTest.shown(main, FragmentLeagueV2.class) == null) {
            assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, Version3FragmentHome.class) != null));
            RatingTest.tapHomeTile(main, R.string.league_title);
        }
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentLeagueV2.class) != null));
        // Hub rows as the tests use them: 0 hosts, 1 lists open tournaments, 2 ranks, 3 manages, 4
        // is the platform manager.
        row(RatingTest.shown(main, FragmentLeagueV2.class).getView().findViewById(R.id.league_recyclerView), hubRow).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, page) != null));
        return RatingTest.shown(main, page).getView();
    }

    /** The app's own dialog (with texts) shown last. */
    private static Dialog appDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Keeps only the app's own dialog classes that show some text. Platform date and time
            // pickers and dialogs with no text are passed over, and latest() is used for those
            // instead.
            if (d.getClass().getName().startsWith("net.torbevan.app2.customUI.dialog")
                    && !String.join("", RatingTest.texts(d.getWindow().getDecorView())).isEmpty()) return d;
        }
        // dialog() catches this error, so that helper reads "no dialog yet" as an empty string
        // instead of failing.
        throw new AssertionError("no dialog");
    }

    /** The texts of appDialog(), "" while none shows yet. */
    private static String dialog() {
        try {
            // The texts are joined with "|". Callers can then check for a whole message with
            // contains, even when the dialog spreads it over several views.
            return String.join("|", RatingTest.texts(appDialog().getWindow().getDecorView()));
        } catch (AssertionError none) {
            // Returning "" lets dialog() sit inside idleUntil predicates, which then keep polling
            // until a dialog shows instead of failing at once.
            return "";
        }
    }

    /** The row of a list whose texts include this name. */
    private static View rowNamed(RecyclerView list, String name) {
        // Every position is laid out through row() in turn, so rows below the visible area are
        // searched as well.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = row(list, i);
            // The check is List.contains on the row's texts, so the name must equal one whole text
            // view, not just a substring of it.
            if (RatingTest.texts(v).contains(name)) return v;
        }
        throw new AssertionError("no row " + name);
    }

    private List<GameServer.Call> calls(String path, String key, String value) {
        List<GameServer.Call> out = new java.util.ArrayList<>();
        // Comparing as value.equals(...) keeps calls that lack the parameter, where param returns
        // null, from matching and from throwing.
        for (GameServer.Call c : server.calls(path)) if (value.equals(c.param(key))) out.add(c);
        return out;
    }

    private League.Match match(String name) {
        // Returns the first match with that exact name, or null when there is none. Tests use the
        // null to prove that no match was created.
        for (League.Match m : server.state().league.matches) if (m.name.equals(name)) return m;
        return null;
    }

    /** The last shown dialog of the type (a late answer may still show another dialog over it). */
    private static <T extends Dialog> T latest(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Generic over the dialog type so the platform pickers, which appDialog skips, can be
        // reached and driven directly.
        for (int i = shown.size() - 1; i >= 0; i--) if (type.isInstance(shown.get(i))) return type.cast(shown.get(i));
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks tomorrow at 20:00 in the date and time pickers the start-time field opens. */
    private static void pickStart(View page) {
        Calendar day = Calendar.getInstance();
        // One day ahead, so the picked start always lies in the future whatever time the test
        // runs.
        day.add(Calendar.DATE, 1);
        click(page, R.id.tv_host_game_set_time);
        DatePickerDialog date = latest(DatePickerDialog.class);
        // Calendar.MONTH is zero-based, and so is updateDate's month argument, so it passes
        // through unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        // The app opens the time picker only after the date's positive click has been handled, so
        // the looper must idle before latest() can find it.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = latest(TimePickerDialog.class);
        time.updateTime(20, 0);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills page one (type button, name, start, fee) and goes on to page two. */
    private View pageOne(View p1, int typeButton, String name, String fee) throws Exception {
        // The type is chosen before the fee chips are read, since the chosen type decides which
        // fees the list shows.
        click(p1, typeButton);
        ((EditText) p1.findViewById(R.id.et_host_game_name)).setText(name);
        pickStart(p1);
        RecyclerView fees = p1.findViewById(R.id.recycler_join_fee);
        // The loop has no bound. If the fee is never found, row() fails with its "row N" assertion
        // once the position runs past the adapter.
        for (int i = 0; ; i++) {
            View chip = row(fees, i).findViewById(R.id.tv_join_fee);
            // The chip must show exactly this text, for example "100", because the check is
            // List.contains.
            if (RatingTest.texts(chip).contains(fee)) {
                chip.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        click(p1, R.id.btn_next_page);
        // Returns page two's view; the page-one view passed in is not used after this.
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentVCrownHostGameNextPage.class) != null));
        return RatingTest.shown(main, FragmentVCrownHostGameNextPage.class).getView();
    }

    /** Fees and modes load; page one's checks; KO by league3 add_match, Double-KO by league4 add_match. */
    @Test
    public void hostKoAndDoubleKo() throws Exception {
        View p1 = open(0, FragmentVCrownHostGame.class);
        // Waits until both setup requests are recorded: the fee list on L3 and the match modes on
        // L4. Only after that are the type buttons' contents loaded.
        assertTrue(AppTestSupport.idleUntil(() -> !calls(L3, "action", "application_fee_list").isEmpty()
                && !calls(L4, "requesttype", "get_match_mode").isEmpty()));
        AppTestSupport.onScreen(p1.findViewById(R.id.btn_ko), p1.findViewById(R.id.btn_double_ko), p1.findViewById(R.id.et_host_game_name),
                p1.findViewById(R.id.tv_host_game_set_time), p1.findViewById(R.id.btn_next_page));
        click(p1, R.id.btn_ko);
        // the chosen type shows its entry fees
        RecyclerView fees = p1.findViewById(R.id.recycler_join_fee);
        // Checks that the adapter has items and that the list has laid out child views, since
        // onScreen below needs a real child.
        assertTrue(AppTestSupport.idleUntil(() -> fees.getAdapter().getItemCount() > 0 && fees.getChildCount() > 0));
        AppTestSupport.onScreen(fees, fees.getChildAt(0), p1.findViewById(R.id.tv_host_game_award_value));
        // With nothing filled in, the name check fires first. The time check only shows once a
        // name is set, which fixes the order of the two validations.
        click(p1, R.id.btn_next_page);
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_name_empty_error)));
        ((EditText) p1.findViewById(R.id.et_host_game_name)).setText("Robo Cup");
        click(p1, R.id.btn_next_page);
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_time_empty_error)));
        // Strips every non-digit before comparing, so only the number "70" counts and the award
        // label's currency text or formatting does not.
        assertTrue(AppTestSupport.idleUntil(() -> "70".equals(RatingTest.texts(p1.findViewById(R.id.tv_host_game_award_value)).get(0).replaceAll("\\D", ""))));

        // pageOne clicks KO again and retypes the same name, so the form is complete even after
        // the failed attempts above.
        View p2 = pageOne(p1, R.id.btn_ko, "Robo Cup", "100");
        AppTestSupport.onScreen(p2.findViewById(R.id.btn_501_cricket), p2.findViewById(R.id.btn_all_cricket), p2.findViewById(R.id.btn_device_mix),
                p2.findViewById(R.id.btn_device_com), p2.findViewById(R.id.btn_soft), p2.findViewById(R.id.btn_steel), p2.findViewById(R.id.btn_host_game));
        assertEquals(main.getString(R.string.vcrown_mode_501_cricket), ((TextView) p2.findViewById(R.id.btn_501_cricket)).getText().toString());
        click(p2, R.id.btn_device_mix);
        click(p2, R.id.btn_501_cricket);
        // Captured right before hosting, so the later differences count only what hosting took.
        int before = fan.vpoint;
        click(p2, R.id.btn_host_game);
        // Waits for both the match to exist on the server and the app to return home, which is the
        // state the next open() call expects.
        assertTrue(AppTestSupport.idleUntil(() -> match("Robo Cup") != null
                && RatingTest.shown(main, Version3FragmentHome.class) != null));
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_success)));
        GameServer.Call add = calls(L3, "action", "add_match").get(0);
        assertEquals("POST", add.method);
        League.Match ko = match("Robo Cup");
        assertEquals(List.of("dartsfan"), ko.players);
        // The 501/cricket mode yields three games, with 501 first and last.
        assertEquals(List.of("501", "cricket", "501"), ko.games);
        assertEquals(100, ko.fee);
        // The 100 entry fee chosen on page one is taken from the host when the KO is created.
        assertEquals(before - 100, fan.vpoint);

        // Double-KO of 8 players: the creation fee (200) is taken
        View d1 = open(0, FragmentVCrownHostGame.class);
        click(d1, R.id.btn_double_ko);
        // Waits until the Double-KO system fee text has arrived from the server before choosing a
        // player count.
        assertTrue(AppTestSupport.idleUntil(() -> !RatingTest.texts(d1.findViewById(R.id.tv_host_game_double_system_fee)).get(0).isEmpty()));
        AppTestSupport.onScreen(d1.findViewById(R.id.tv_host_game_double_system_fee), d1.findViewById(R.id.tv_number_of_player_8));
        click(d1, R.id.tv_number_of_player_8);
        View d2 = pageOne(d1, R.id.btn_double_ko, "Robo Double", "300");
        click(d2, R.id.btn_device_com);
        click(d2, R.id.btn_all_cricket);
        click(d2, R.id.btn_host_game);
        assertTrue(AppTestSupport.idleUntil(() -> match("Robo Double") != null));
        GameServer.Call dk = calls(L4, "requesttype", "add_match").get(0);
        // The player count tapped on page one is sent as player_mode, and device_com as
        // device_type "com".
        assertEquals("8", dk.param("player_mode"));
        assertEquals("com", dk.param("device_type"));
        assertEquals(7, match("Robo Double").games.size());
        // Only the 200 creation fee is taken on top of the earlier 100. The 300 entry fee chosen
        // for this Double-KO is not charged to the host here.
        assertEquals(before - 100 - 200, fan.vpoint);

        // both show among the open tournaments
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, Version3FragmentHome.class) != null));
        RecyclerView list = open(1, FragmentLeagueJoinGame.class).findViewById(R.id.league_recyclerView);
        // 8 rows are the 6 seeded open tournaments (see browseOpenTournaments) plus the two
        // created above.
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 8));
        // The new KO lists the host as its only entrant: "1/8".
        assertTrue(RatingTest.texts(rowNamed(list, "Robo Cup")).contains("1/8"));
        // rowNamed throws when no row matches, so this call alone asserts that the Double-KO is
        // listed.
        rowNamed(list, "Robo Double");
    }

    /** A locked host is told so on page one; too few V-coins shows the stand-in's vpoint_error. */
    @Test
    public void hostLockedOrShortOfCoins() throws Exception {
        // The lock is set before the page opens, because the page reports it as soon as it loads.
        server.state().league.hostLocked.add("dartsfan");
        View p1 = open(0, FragmentVCrownHostGame.class);
        assertTrue(AppTestSupport.idleUntil(() -> dialog().contains(main.getString(R.string.league_host_game_locked))));
        // The lock is cleared again so the rest of the test reaches the coin check rather than the
        // lock check.
        server.state().league.hostLocked.clear();
        // 60 coins is less than the 100 fee chosen below, so hosting must be refused.
        fan.vpoint = 60;
        View p2 = pageOne(p1, R.id.btn_ko, "Too Dear", "100");
        click(p2, R.id.btn_device_home);
        click(p2, R.id.btn_all_501);
        click(p2, R.id.btn_host_game);
        assertTrue(AppTestSupport.idleUntil(() -> dialog().contains(main.getString(R.string.nomoney))));
        // A refused host leaves no match and no coin change, and the app stays on page two.
        assertEquals(null, match("Too Dear"));
        assertEquals(60, fan.vpoint);
        assertNotNull(RatingTest.shown(main, FragmentVCrownHostGameNextPage.class));
    }

    /** Both lists load from the stand-in; a row shows LeagueGameInfoDlg with its rounds and prize. */
    @Test
    public void browseOpenTournaments() throws Exception {
        RecyclerView list = open(1, FragmentLeagueJoinGame.class).findViewById(R.id.league_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6));
        GameServer.Call dk = calls(L4, "requesttype", "get_match_list").get(0);
        // The league4 list is asked for with type 1, page 1 and 10 per page.
        assertEquals(List.of("1", "1", "10"), List.of(dk.param("type"), dk.param("page"), dk.param("page_num")));
        // Exactly one L3 list request, so opening the page does not repeat the load.
        assertEquals(1, calls(L3, "action", "match_list").size());
        AppTestSupport.onScreen(list.getChildAt(0).findViewById(R.id.tv_game_name), list.getChildAt(0).findViewById(R.id.btn_apply));
        assertTrue(RatingTest.texts(rowNamed(list, "Double Trouble")).contains("1/8"));
        rowNamed(list, "Friday Night KO").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = appDialog();
        assertTrue(info instanceof LeagueGameInfoDlg);
        AppTestSupport.onScreen(info.findViewById(R.id.tv_game_name), info.findViewById(R.id.tv_game_owner), info.findViewById(R.id.tv_round1),
                info.findViewById(R.id.tv_reward_winner), info.findViewById(R.id.btn_positive));
        List<String> texts = RatingTest.texts(info.getWindow().getDecorView());
        // These must each equal a whole text in the dialog. Note the spaced "2 / 8" here, against
        // the "1/8" form used in the list rows.
        assertTrue(texts.toString(), texts.containsAll(List.of("Friday Night KO", "Ace Archer", "2 / 8", "100", "501",
                main.getString(R.string.league_host_game_mode_cricket), "N1 ~ SSS28")));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_game_reward).getVisibility());
        // The fourth round's row is hidden for this match while the reward section shows.
        assertEquals(View.GONE, info.findViewById(R.id.ll_round4).getVisibility());
    }

    /** Level and V-coin checks refuse; apply and sign_up join, the alarm rings 10 minutes before and notifies. */
    @Test
    public void applyJoinsAndRemindsBeforeStart() throws Exception {
        RecyclerView list = open(1, FragmentLeagueJoinGame.class).findViewById(R.id.league_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 6));
        rowNamed(list, "Pro Only Cup").findViewById(R.id.btn_apply).performClick();
        // There is no wait here: the level check shows its refusal on the tap itself.
        assertTrue(dialog().contains(main.getString(R.string.league_join_apply_fail_level_excess)));
        rowNamed(list, "High Roller").findViewById(R.id.btn_apply).performClick();
        assertTrue(dialog().contains(main.getString(R.string.nomoney)));
        // Both refusals come from the app's own checks, since neither sent an apply request.
        assertTrue(calls(L3, "action", "apply").isEmpty());

        int before = fan.vpoint;
        rowNamed(list, "Friday Night KO").findViewById(R.id.btn_apply).performClick();
        // Apply first shows a confirmation dialog; the join is only sent after its positive
        // button.
        appDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> dialog().contains(main.getString(R.string.league_join_apply_success))));
        League.Match ko = match("Friday Night KO");
        assertEquals("11", calls(L3, "action", "apply").get(0).param("match_id"));
        assertTrue(ko.players.contains("dartsfan"));
        // The 100 entry fee is taken from the member on joining.
        assertEquals(before - 100, fan.vpoint);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        long start = LocalDateTime.parse(ko.start(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.of("GMT+8")).toInstant().toEpochMilli();
        assertEquals(start - 10 * 60 * 1000, alarm.triggerAtTime);
        // Sending the alarm's PendingIntent fires it at once, without advancing the clock to the
        // trigger time.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // On Android 8 and later a notification needs an existing channel, so the channel the
        // notification names must be registered.
        assertNotNull(((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(posted.get(0).getChannelId()));
        assertEquals(main.getString(R.string.league_game_infomation), shadowOf(posted.get(0)).getContentTitle());
        assertTrue(shadowOf(posted.get(0)).getContentText().toString().startsWith("Friday Night KO starts at"));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Double-KO: league4 sign_up
        assertTrue(AppTestSupport.idleUntil(() -> calls(L3, "action", "match_list").size() == 2));
        rowNamed(list, "Double Trouble").findViewById(R.id.btn_apply).performClick();
        appDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> match("Double Trouble").players.contains("dartsfan")));
        GameServer.Call signUp = calls(L4, "requesttype", "sign_up").get(0);
        assertEquals(List.of("POST", "21"), List.of(signUp.method, signUp.param("match_id")));
        // The Double-KO's 300 fee comes on top of the earlier 100.
        assertEquals(before - 100 - 300, fan.vpoint);
        long dkStart = LocalDateTime.parse(match("Double Trouble").start(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                .atZone(ZoneId.of("GMT+8")).toInstant().toEpochMilli();
        // The KO's alarm is still scheduled, so this looks through all alarms for one 600000 ms
        // (10 minutes) before the Double-KO start.
        assertTrue(AppTestSupport.idleUntil(() -> alarms.getScheduledAlarms().stream().anyMatch(a -> a.triggerAtTime == dkStart - 600000)));
    }

    /** The ranking by win rate and the member's own row, from action=rank. */
    @Test
    public void leagueRankAndOwnRow() throws Exception {
        View v = open(2, FragmentLeagueRank.class);
        RecyclerView list = v.findViewById(R.id.league_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 4));
        assertEquals(1, calls(L3, "action", "rank").size());
        // Win rate is wins over games to two decimals: 15 of 20 gives "75.00%".
        assertTrue(RatingTest.texts(row(list, 0)).containsAll(List.of("Ace Archer", "20", "15", "75.00%")));
        assertTrue(RatingTest.texts(row(list, 1)).containsAll(List.of("Cobra Cruz", "66.67%")));
        assertTrue(RatingTest.texts(row(list, 3)).containsAll(List.of("Darts Fan", "25.00%")));
        View self = v.findViewById(R.id.layout_self);
        AppTestSupport.onScreen(self.findViewById(R.id.tv_name), self.findViewById(R.id.tv_win_rate), list.getChildAt(0));
        // the own name is white: its row is dark
        assertEquals(main.getColor(R.color.fragment_bgdark), ((ColorDrawable) self.getBackground()).getColor());
        // The member's own row: 3 wins of 12 games gives "25.00%", the same figure as the member's
        // list row above.
        assertTrue(RatingTest.texts(self).containsAll(List.of("Darts Fan", "12", "3", "25.00%")));
        assertEquals(View.INVISIBLE, self.findViewById(R.id.iv_star).getVisibility());
    }

    /** Coming tab (hosted and joined) with cancel and quit; record tab with finished ones and their info. */
    @Test
    public void manageComingAndRecord() throws Exception {
        open(3, FragmentLeagueManageGame.class);
        // both lists have arrived once the tabs carry the KO and the Double-KO lists
        assertTrue(AppTestSupport.idleUntil(() -> tab(FragmentLeagueManageGameComing.class) != null
                && tab(FragmentLeagueManageGameRecord.class) != null));
        // The manage page asks league4 for type 4. Its KO list comes from L3's member_list, asked
        // for once.
        assertEquals("4", calls(L4, "requesttype", "get_match_list").get(0).param("type"));
        assertEquals(1, calls(L3, "action", "member_list").size());
        RecyclerView coming = tab(FragmentLeagueManageGameComing.class).findViewById(R.id.league_game_coming_recyclerView);
        // Two upcoming matches: one the member hosts and one the member joined.
        assertTrue(AppTestSupport.idleUntil(() -> coming.getAdapter() != null && coming.getAdapter().getItemCount() == 2));
        int before = fan.vpoint;

        // The same cancel button serves both rows. The success text shows which action the app
        // took: cancel for the hosted match, quit for the joined one.
        rowNamed(coming, "Fan Club Night").findViewById(R.id.btn_cancel).performClick();
        appDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> dialog().contains(main.getString(R.string.league_manage_game_cancel_success))));
        assertEquals("31", calls(L3, "action", "edit_match_status").get(0).param("match_id"));
        assertEquals("cancelled", match("Fan Club Night").state);
        // Cancelling a hosted match refunds 50 and sets its state to "cancelled".
        assertEquals(before + 50, fan.vpoint);
        // The row leaves the list at once, without a reload being awaited.
        assertEquals(1, coming.getAdapter().getItemCount());

        rowNamed(coming, "Sunday League").findViewById(R.id.btn_cancel).performClick();
        appDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> dialog().contains(main.getString(R.string.league_manage_game_quit_success))));
        // Quitting a joined match goes through update_member_application and removes only the
        // member from its players.
        assertEquals("32", calls(L3, "action", "update_member_application").get(0).param("match_id"));
        assertEquals(List.of("lg_ace"), match("Sunday League").players);
        // Quitting refunds 100 more, making 150 since the start of the test.
        assertEquals(before + 150, fan.vpoint);
        assertEquals(0, coming.getAdapter().getItemCount());

        RecyclerView record = tab(FragmentLeagueManageGameRecord.class).findViewById(R.id.league_game_record_recyclerView);
        assertEquals(1, record.getAdapter().getItemCount());
        rowNamed(record, "Spring Final").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appDialog() instanceof LeagueGameInfoDlg);
        // dialog() joins the texts with "|", so contains finds each part even though the name and
        // the "3 / 8" count sit in separate views.
        assertTrue(dialog(), dialog().contains("Spring Final") && dialog().contains("3 / 8"));
        AppTestSupport.onScreen(appDialog().findViewById(R.id.tv_game_name), appDialog().findViewById(R.id.btn_positive));
    }

    /**
     * Returns null until a tab fragment of this type has a view and arguments that carry both
     * lists. That null is what lets manageComingAndRecord poll with idleUntil.
     */
    private View tab(Class<?> type) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            Bundle args = f.getArguments();
            // The "DATA" and "DOUBLE_KO" argument strings contain "_list" or "list" only once the
            // KO and Double-KO lists have been passed in. Missing keys default to "", which never
            // matches.
            if (type.isInstance(f) && f.getView() != null && args != null && args.getString("DATA", "").contains("_list")
                    && args.getString("DOUBLE_KO", "").contains("list")) return f.getView();
        }
        return null;
    }

    /** The platform manager's row opens the browser on the server's platform page. */
    @Test
    public void platformManagerOpensBrowser() throws Exception {
        View v = open(4, FragmentLeaguePlatformManager.class);
        // The platform page has at least one row, the management entry checked below.
        View item = row(v.findViewById(R.id.league_recyclerView), 0);
        assertTrue(RatingTest.texts(item).contains(main.getString(R.string.league_plateform_manger_apply_management)));
        item.performClick();
        // Robolectric records the started activity instead of launching a browser, so its intent
        // can be read back.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8765/memberPlatform.html", browser.getDataString());
    }

    /** Opens a page through the app's own page switch (MSG_CHANGEPAGE handling in MainActivity). */
    private View page(Class<?> type) throws Exception {
        // Switches pages by fragment class name, for pages that have no hub row.
        main.onChangeFragment(type.getName());
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, type) != null));
        return RatingTest.shown(main, type).getView();
    }

    /** Picks a spinner position as the user does; the spinner reports it when laid out. */
    private static void select(View root, int id, int position) {
        Spinner s = root.findViewById(id);
        s.setSelection(position);
        // 600 by 100 px is only large enough for the spinner to lay out; the layout is what makes
        // it report the selection.
        s.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        s.layout(0, 0, 600, 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The older host form: fee spinner from the stand-in, its checks, and a KO sent with add_match. */
    @Test
    public void olderHostFormHostsKo() throws Exception {
        View v = page(FragmentLeagueHostGame.class);
        Spinner fees = v.findViewById(R.id.sp_host_game_join_fee_value);
        // The older form's fee spinner is filled from the server with 3 entries.
        assertTrue(AppTestSupport.idleUntil(() -> fees.getAdapter() != null && fees.getAdapter().getCount() == 3));
        AppTestSupport.onScreen(v.findViewById(R.id.tv_title), v.findViewById(R.id.tv_host_game_name), v.findViewById(R.id.et_host_game_name),
                v.findViewById(R.id.tv_host_game_competition_system), v.findViewById(R.id.sp_host_game_competition_system), v.findViewById(R.id.tv_host_game_mode),
                v.findViewById(R.id.sp_league_host_game_mode_1), v.findViewById(R.id.tv_host_game_join_fee), fees, v.findViewById(R.id.btn_host_game));
        click(v, R.id.btn_host_game);
        // The checks run in order: name first, then start time, then game mode.
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_name_empty_error)));
        ((EditText) v.findViewById(R.id.et_host_game_name)).setText("Old Form Cup");
        click(v, R.id.btn_host_game);
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_time_empty_error)));
        pickStart(v);
        // The player count is chosen but no game modes are, so the mode check is the one that
        // fires next.
        select(v, R.id.sp_host_game_number_of_player, 0);
        click(v, R.id.btn_host_game);
        assertTrue(dialog(), dialog().contains(main.getString(R.string.league_host_game_mode_error)));
        // Positions 3, 4 and 3 of the three mode spinners give 701, cricket and 701, as the games
        // assertion below shows.
        select(v, R.id.sp_league_host_game_mode_1, 3);
        select(v, R.id.sp_league_host_game_mode_2, 4);
        select(v, R.id.sp_league_host_game_mode_3, 3);
        // Fee position 2 is the 200 fee, which is both stored on the match and taken from the
        // member.
        select(v, R.id.sp_host_game_join_fee_value, 2);
        int before = fan.vpoint;
        click(v, R.id.btn_host_game);
        assertTrue(AppTestSupport.idleUntil(() -> match("Old Form Cup") != null
                && dialog().contains(main.getString(R.string.league_host_game_success))));
        League.Match ko = match("Old Form Cup");
        assertEquals(List.of("701", "cricket", "701"), ko.games);
        assertEquals(200, ko.fee);
        assertEquals(before - 200, fan.vpoint);
    }

    /** The older league hub expands its menu and opens the league pages in the browser. */
    @Test
    public void olderLeagueHubOpensPages() throws Exception {
        ListView list = page(FragmentLeague.class).findViewById(R.id.c_league_listView);
        // The hub starts with one collapsed row. Tapping it expands to 5 rows, and tapping it
        // again collapses back to 1.
        assertEquals(1, list.getAdapter().getCount());
        RatingTest.tapRow(list, main.getString(R.string.league_my));
        assertEquals(5, list.getAdapter().getCount());
        RatingTest.tapRow(list, main.getString(R.string.league_my2));
        // Each sub-row starts a view intent, read here from the activity's started-activity queue.
        assertEquals("http://league-site.example/the-boss/", shadowOf(main).getNextStartedActivity().getDataString());
        RatingTest.tapRow(list, main.getString(R.string.league_my4));
        assertEquals("http://league-site.example/v-league/", shadowOf(main).getNextStartedActivity().getDataString());
        RatingTest.tapRow(list, main.getString(R.string.league_my));
        assertEquals(1, list.getAdapter().getCount());
    }

    /** V-Team: team count, game and player count chosen are highlighted and shown on host. */
    @Test
    public void vTeamShowsChoices() throws Exception {
        View v = page(FragmentVTeam.class);
        AppTestSupport.onScreen(v.findViewById(R.id.tv_number_of_team_3), v.findViewById(R.id.btn_cricket), v.findViewById(R.id.sp_v_team_game_number_of_player),
                v.findViewById(R.id.btn_host_game));
        assertEquals(main.getString(R.string.game_cricket), ((TextView) v.findViewById(R.id.btn_cricket)).getText().toString());
        click(v, R.id.tv_number_of_team_3);
        click(v, R.id.btn_cricket);
        Spinner players = v.findViewById(R.id.sp_v_team_game_number_of_player);
        // Picks the spinner entry by its value "16" rather than by a fixed position.
        for (int i = 0; i < players.getCount(); i++) if ("16".equals(players.getItemAtPosition(i))) select(v, R.id.sp_v_team_game_number_of_player, i);
        int white = main.getColor(R.color.white);
        assertEquals(white, ((TextView) v.findViewById(R.id.tv_number_of_team_3)).getCurrentTextColor());
        // Only the chosen team count turns white; the unchosen one keeps another colour.
        assertTrue(white != ((TextView) v.findViewById(R.id.tv_number_of_team_2)).getCurrentTextColor());
        assertEquals(white, ((TextView) v.findViewById(R.id.btn_cricket)).getCurrentTextColor());
        click(v, R.id.btn_host_game);
        // The host dialog joins the game type label with the chosen team count and player count
        // into one text.
        assertTrue(dialog(), dialog().contains("遊戲類型： " + main.getString(R.string.game_cricket) + "隊伍: 3玩家數: 16"));
    }
}
