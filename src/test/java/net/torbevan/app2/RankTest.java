/*
 * Drives the two leaderboard pages in Robolectric against the test game server and checks both the
 * rankGet.php requests and the rows drawn from their answers. Each test signs in fresh, opens a
 * page, then switches boards. board() blocks until the server has logged a given running total of
 * rank calls and the list shows rows unlike the last ones read, then stores them in shown. Each
 * row is its TextView texts joined by a bar, as built by RatingTest.rows.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.features.rank.FragmentRank;
import net.torbevan.app2.features.rank.FragmentRankDetail;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboards (FragmentRankDetail, and the older FragmentRank). */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    private GameServer server;
    private MainActivity main;
    /**
     * Rows of the last board read. The list starts empty, so the first wait needs only a non-empty
     * list, and each later wait needs rows that differ from these.
     */
    private List<String> shown = List.of();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        main = AppTestSupport.signedIn();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted before the test reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * calls is the total number of rank requests expected since the test began, not the count for
     * this board alone: the third board read passes 3.
     */
    private List<String> board(View root, int listId, int calls) throws Exception {
        ListView list = root.findViewById(listId);
        // The call is logged before the app has its answer: wait until the rows change too.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/MemberAPI/rankGet.php").size() == calls
                && list.getAdapter() != null && list.getAdapter().getCount() > 0 && !RatingTest.rows(list).equals(shown)));
        shown = RatingTest.rows(list);
        return shown;
    }

    private GameServer.Call last() {
        List<GameServer.Call> calls = server.calls("/MemberAPI/rankGet.php");
        // The newest rank request; with none logged the index is -1 and get throws.
        return calls.get(calls.size() - 1);
    }

    @Test
    public void leaderboardAsksForEachGameAndShowsOwnRank() throws Exception {
        RatingTest.tapHomeTile(main, R.string.ranking);
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentRankDetail.class) != null));
        View v = RatingTest.shown(main, FragmentRankDetail.class).getView();

        List<String> rows = board(v, R.id.listView, 1);      // online 01 first
        ListView list = v.findViewById(R.id.listView);
        AppTestSupport.onScreen(v.findViewById(R.id.offline), v.findViewById(R.id.count_up), v.findViewById(R.id.sniper),
                list.getChildAt(0).findViewById(R.id.tv_name), list.getChildAt(4).findViewById(R.id.tv_name));
        // The detail page asks for the whole board, positions 0 to 99, for one game code at a
        // time.
        assertEquals("208", last().param("game"));
        assertEquals("0", last().param("limitStart"));
        assertEquals("99", last().param("limitEnd"));
        // The token travels in the WWW-Authenticate header and must be one the server holds.
        assertTrue(server.state().tokens.containsKey(last().header("WWW-Authenticate")));
        assertEquals(5, rows.size());                          // self, then Arrow Queen, Treble Tom, Bull Hunter, Darts Fan
        // The own line carries the member's rating, and the member shows up a second time at their
        // place in the ranking.
        assertTrue(rows.get(0), rows.get(0).contains("Darts Fan") && rows.get(0).contains("8.40"));
        assertTrue(rows.get(1), rows.get(1).contains("Arrow Queen") && rows.get(1).contains("9.50"));
        assertTrue(rows.get(4), rows.get(4).contains("Darts Fan"));

        click(v, R.id.offline);
        // Each tab click sends a new request, so the running count grows by one per board: 2 here,
        // then 3 and 4.
        rows = board(v, R.id.listView, 2);
        assertEquals("202", last().param("game"));
        assertEquals(4, rows.size());                          // self, Treble Tom, Darts Fan, Arrow Queen
        assertTrue(rows.get(1), rows.get(1).contains("Treble Tom") && rows.get(1).contains("8.80"));
        assertTrue(rows.get(0), rows.get(0).contains("8.10"));

        click(v, R.id.count_up);
        rows = board(v, R.id.listView, 3);
        assertEquals("101", last().param("game"));
        assertTrue(rows.get(0), rows.get(0).contains("655"));

        click(v, R.id.sniper);
        rows = board(v, R.id.listView, 4);
        assertEquals("603", last().param("game"));
        assertEquals(1, rows.size());                          // no one has played: only the member's own line
    }

    @Test
    public void olderTopFiveOpensTheFullLeaderboard() throws Exception {
        // Opens the top-five page by its class name through MainActivity's page switch rather than
        // from a home tile.
        main.onChangeFragment(FragmentRank.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentRank.class) != null));
        View v = RatingTest.shown(main, FragmentRank.class).getView();
        // This page loads two boards, so the wait is for a running count of 2, and the offline
        // list is read once both calls are logged.
        List<String> offline = board(v, R.id.offline_rank, 2);
        // The online list may still be filling after the offline one has rows, so its adapter is
        // awaited separately.
        assertTrue(AppTestSupport.idleUntil(() -> ((ListView) v.findViewById(R.id.online_rank)).getAdapter() != null));
        List<GameServer.Call> calls = server.calls("/MemberAPI/rankGet.php");
        assertEquals(List.of("202", "208"), List.of(calls.get(0).param("game"), calls.get(1).param("game")));
        // The top-five page caps its request at limitEnd 5, where the detail page asks for up to
        // 99.
        assertEquals("5", calls.get(0).param("limitEnd"));
        assertEquals(4, offline.size());                       // self, then the three 01 offline players
        assertTrue(offline.get(1), offline.get(1).contains("Treble Tom"));
        assertEquals(5, RatingTest.rows(v.findViewById(R.id.online_rank)).size());
        // The offline 'more' link opens the full leaderboard, which sends a third rank request of
        // its own.
        click(v, R.id.offline_more);
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentRankDetail.class) != null));
        View detail = RatingTest.shown(main, FragmentRankDetail.class).getView();
        assertEquals(5, board(detail, R.id.listView, 3).size());
    }
}
