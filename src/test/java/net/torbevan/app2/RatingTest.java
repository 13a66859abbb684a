/*
 * Tests the member's rating pages against the test game server: the overview with its game, month
 * and statistic switches, the round detail that a record row opens, and the rating table reached
 * two ways. The class also holds static view helpers that RankTest reuses. They find a shown page
 * by its fragment tag, tap list rows by label and flatten views into their texts. openRating()
 * opens the overview from the home tile and waits in two stages, first for the record.php calls
 * and then for the parsed data in the page's model (read by reflection), before any test reads the
 * list.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.rating.FragmentHistoryDetail;
import net.torbevan.app2.features.rating.FragmentRating;
import net.torbevan.app2.features.rating.FragmentRatingGrid;
import net.torbevan.app2.features.settings.setting.FragmentSetting;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The rating overview and records, a game's round detail, the rating table. */
@RunWith(RobolectricTestRunner.class)
public class RatingTest {

    private GameServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        main = AppTestSupport.signedIn();
    }

    /** The page of this class when MainActivity's page switch shows it, else null. */
    static Fragment shown(MainActivity main, Class<?> type) {
        // Pages are looked up by the class name used as their fragment tag. A page that is still
        // added but hidden behind another, or has no view yet, counts as not shown.
        Fragment f = main.getFragmentManager().findFragmentByTag(type.getName());
        return f != null && f.isAdded() && !f.isHidden() && f.getView() != null ? f : null;
    }

    /** Taps the row of a list or grid whose texts include this label. */
    static void tapRow(AbsListView list, String label) {
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            // Each row is built fresh from the adapter with no view to reuse, so rows scrolled out
            // of sight are found too. The label must equal a whole text in the row, not just part
            // of one, and the first matching row wins.
            View row = a.getView(i, null, list);
            if (texts(row).contains(label)) {
                list.performItemClick(row, i, a.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Taps the home tile with this label, as the user does on the home page. */
    static void tapHomeTile(MainActivity main, int label) {
        Fragment home = shown(main, Version3FragmentHome.class);
        assertNotNull("home page", home);
        tapRow((GridView) home.getView().findViewById(R.id.gvView), main.getString(label));
    }

    /**
     * Collects texts depth first, a view's own text before its children's, so buttons and other
     * TextView subclasses count too; a view that is neither a TextView nor a ViewGroup adds
     * nothing.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        // A row whose texts are Win and 8.10 becomes the string Win|8.10, which is what the tests
        // search with contains.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        return out;
    }

    private View openRating() throws Exception {
        tapHomeTile(main, R.string.main_img_label_score);
        // The three record.php calls are logged when sent, before their answers are parsed, hence
        // the model wait below.
        assertTrue(AppTestSupport.idleUntil(() -> shown(main, FragmentRating.class) != null
                && server.calls("/MemberAPI/record.php").size() == 3));
        View v = shown(main, FragmentRating.class).getView();
        // the three answers arrive on a background thread: wait until the page's model has parsed them
        Object model = ReflectionHelpers.getField(ReflectionHelpers.getField(shown(main, FragmentRating.class), "mPresenter"), "mModel");
        // One map entry per game is expected, matching the three requests; the fields mPresenter,
        // mModel and mHMGameRecordStr are read by name, so renaming any of them makes getField
        // throw here.
        assertTrue(AppTestSupport.idleUntil(() -> ((Map<?, ?>) ReflectionHelpers.getField(model, "mHMGameRecordStr")).size() == 3));
        // Each poll clicks the overall view and then the 01 game, which makes the page redraw the
        // list from the model, so the loop ends once the parsed records reach the list.
        assertTrue(AppTestSupport.idleUntil(() -> {
            click(v, R.id.wrapper);
            click(v, R.id.game01);
            return ((ListView) v.findViewById(R.id.count)).getAdapter().getCount() > 0;
        }));
        return v;
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ratingOverviewSwitchesGameMonthAndStatistics() throws Exception {
        View v = openRating();
        LocalDate today = LocalDate.now();
        List<String> games = new ArrayList<>();
        for (GameServer.Call c : server.calls("/MemberAPI/record.php")) {
            games.add(c.param("game"));
            // Every request covers the first day of the previous month through today, which
            // supplies both months the month switch shows.
            assertEquals(today.minusMonths(1).withDayOfMonth(1).toString(), c.param("start_date"));
            assertEquals(today.toString(), c.param("end_date"));
            // Unlike the rank requests, the record requests carry the token as a parameter.
            assertTrue(server.state().tokens.containsKey(c.param("token")));
        }
        games.sort(null);                                   // the three calls run in parallel
        assertEquals(List.of("1", "2", "3"), games);
        click(v, R.id.wrapper);                             // the overall rating view shows the levels
        AppTestSupport.onScreen(v.findViewById(R.id.wrapper), v.findViewById(R.id.game01), v.findViewById(R.id.tv01Level), v.findViewById(R.id.tvMbrLevel));
        assertEquals("7.90", text(v, R.id.tv01Level));
        assertEquals("8.60", text(v, R.id.tvMbrLevel));
        // Selecting the 01 game brings up that game's records, chart and statistics table, checked
        // below.
        click(v, R.id.game01);

        ListView list = v.findViewById(R.id.count);
        LineChart chart = v.findViewById(R.id.chart);
        AppTestSupport.onScreen(v.findViewById(R.id.rating_month1), v.findViewById(R.id.rating_month2), v.findViewById(R.id.count_up),
                v.findViewById(R.id.criket_200), v.findViewById(R.id.rbAward), v.findViewById(R.id.rbMark),
                chart, v.findViewById(R.id.tlTable), v.findViewById(R.id.record), list);
        // 01, this month: games 1002 (online, lost) and 1001 (offline, won), newest first
        List<String> rows = rows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Lose") && rows.get(0).contains("8.40"));
        assertTrue(rows.get(1), rows.get(1).contains("Win") && rows.get(1).contains("8.10"));
        // The summary's suffix counts the listed games: two in all, one won, one lost.
        assertTrue(text(v, R.id.record).endsWith("T2-W1-L1"));
        // The chart has one point per listed game.
        assertEquals(2, chart.getData().getEntryCount());
        List<String> table = texts(v.findViewById(R.id.tlTable));
        assertTrue(table.toString(), table.contains("Bull") && table.contains("11"));   // 6 offline + 5 online

        // The other month holds a single 01 game, so the list, the summary and the chart all
        // shrink to one.
        click(v, R.id.rating_month2);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).contains("7.60"));
        assertTrue(text(v, R.id.record).endsWith("T1-W0-L1"));
        assertEquals(1, chart.getData().getEntryCount());

        // The two radio buttons switch the table between mark counts and award counts.
        click(v, R.id.rbMark);
        assertTrue(texts(v.findViewById(R.id.tlTable)).contains("5 Mark"));
        click(v, R.id.rbAward);
        assertTrue(texts(v.findViewById(R.id.tlTable)).contains("Bull"));

        // Changing the game keeps the chosen month, so count-up opens on the second month's game.
        click(v, R.id.count_up);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(rows(list).get(0).contains("Win"));       // 903: 702 against 640
        click(v, R.id.rating_month1);
        assertTrue(rows(list).get(0).contains("Lose"));      // 1004: 655 against 702
        click(v, R.id.criket_200);
        assertTrue(rows(list).get(0).contains("2.85"));
    }

    @Test
    public void tappingARecordOpensItsRoundDetail() throws Exception {
        View v = openRating();
        ListView list = v.findViewById(R.id.count);
        AppTestSupport.onScreen(list.getChildAt(0));
        // Clicks the first laid-out row, position 0, which the newest-first order makes game 1002.
        list.performItemClick(list.getChildAt(0), 0, 0);   // game 1002
        assertTrue(AppTestSupport.idleUntil(() -> shown(main, FragmentHistoryDetail.class) != null));
        // The detail page fetches its players by game id with the member's token.
        GameServer.Call call = server.calls("/MemberAPI/gameRoundGetPlayers.php").get(0);
        assertEquals("1002", call.param("gameId"));
        assertTrue(server.state().tokens.containsKey(call.param("token")));
        String detail = String.join("|", texts(shown(main, FragmentHistoryDetail.class).getView()));
        // players by score, with the top scorer's awards (Bull 7)
        assertTrue(detail, detail.contains("Treble Tom|Score:450|Rating:9.10|WIN|Darts Fan|Score:398|Rating:8.40|LOSE"));
        // The shown time must match the play time the server holds for its second game.
        assertTrue(detail, detail.contains(server.state().games.get(1).playTime() + " - Online"));
        assertTrue(detail, detail.contains("Bull|7"));
        View d = shown(main, FragmentHistoryDetail.class).getView();
        ViewGroup rows = d.findViewById(R.id.ll_content);             // award and mark tables scroll into sight
        AppTestSupport.onScreen(d.findViewById(R.id.tv_title), d.findViewById(R.id.historydetail_p1), d.findViewById(R.id.historydetail_p2),
                d.findViewById(R.id.historydetail_time), d.findViewById(R.id.textView26), rows.getChildAt(0), rows.getChildAt(rows.getChildCount() - 2));
    }

    @Test
    public void ratingTableOpensFromThePanelAndFromSettings() throws Exception {
        View v = openRating();
        click(v, R.id.wrapper);                             // the panel belongs to the overall rating view
        AppTestSupport.onScreen(v.findViewById(R.id.rpRoundProgress));
        // Tapping the round progress panel opens the rating table page.
        click(v, R.id.rpRoundProgress);
        assertTrue(AppTestSupport.idleUntil(() -> shown(main, FragmentRatingGrid.class) != null));
        ListView grid = shown(main, FragmentRatingGrid.class).getView().findViewById(R.id.lvRatingList);
        AppTestSupport.onScreen(grid, grid.getChildAt(0).findViewById(R.id.tvTime), grid.getChildAt(0).findViewById(R.id.tvRating));
        // The row count is kept to check that the settings route shows the same table.
        int rows = grid.getAdapter().getCount();
        assertTrue(rows > 0);

        // The settings page is reached through the bottom navigation button; its second row, at
        // position 1, is the rating table entry.
        main.findViewById(R.id.nav_button_settings).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> shown(main, FragmentSetting.class) != null));
        ListView settings = shown(main, FragmentSetting.class).getView().findViewById(R.id.listView);
        assertEquals(main.getString(R.string.RatingTable), texts(settings.getAdapter().getView(1, null, settings)).get(0));
        settings.performItemClick(settings.getAdapter().getView(1, null, settings), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.idleUntil(() -> shown(main, FragmentRatingGrid.class) != null));
        assertEquals(rows, ((ListView) shown(main, FragmentRatingGrid.class).getView().findViewById(R.id.lvRatingList)).getAdapter().getCount());
    }
}
