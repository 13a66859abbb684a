/*
 * Robolectric tests of a news item shown by the home page: its media rows, the video dialog, the
 * read mark and the feedback form. firstNews signs in and waits for the News fragment, handing the
 * activity back through a one-element array because the method's return value is the dialog. The
 * server's first news item, cup, records who read it, and the server's feedback list shows what
 * was sent. reminder() searches the dialogs shown so far for a visible Version3ReminderDlg, and
 * newsTileIcon reads which drawable resource the first home tile's icon was made from.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.customUI.dialog.Version3ReminderDlg;
import net.torbevan.app2.features.news.DialogNews;
import net.torbevan.app2.features.news.DialogNewsFeedBack;
import net.torbevan.app2.features.news.DialogVideo;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.Home;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/** News from the home page, read marks, feedback on a news item. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private GameServer server;
    private Home.News cup;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        // The first news item in the server's state, whose title the app shows as "Spring Cup".
        cup = server.state().home.news.get(0);
    }

    /** Signs in; the home page opens the news list, which opens its first item. */
    private DialogNews firstNews(MainActivity[] out) throws InterruptedException {
        MainActivity main = AppTestSupport.signedIn();
        // The activity goes out through the array, because the method returns the dialog.
        out[0] = main;
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("News") != null));
        DialogNews news = (DialogNews) main.getFragmentManager().findFragmentByTag("News");
        assertEquals("Spring Cup", text(news.getView(), R.id.tvNewsTitle));
        return news;
    }

    private static Dialog reminder() {
        // Returns the first reminder still showing; dismissed ones are passed over, and null means
        // none is shown.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof Version3ReminderDlg && d.isShowing()) return d;
        return null;
    }

    private static int newsTileIcon(MainActivity main) {
        GridView tiles = main.findViewById(R.id.gvView);
        // Builds a fresh view for tile 0 from the adapter, so the icon follows the adapter's
        // current data rather than the view already on screen.
        ImageView icon = tiles.getAdapter().getView(0, null, tiles).findViewById(R.id.ivCenter);
        // The resource id the drawable was created from tells the read and unread icons apart.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An item's video row plays in DialogVideo; closing the item marks it read on the server. */
    @Test
    public void newsItemVideoAndReadMark() throws Exception {
        MainActivity[] main = new MainActivity[1];
        DialogNews news = firstNews(main);
        ListView media = news.getView().findViewById(R.id.svContent);
        // Row 0 is the item's text; the media follow in their order: the poster, then the video.
        assertEquals(3, media.getAdapter().getCount());
        AppTestSupport.assertOnScreen(news.getView().findViewById(R.id.tvNewsTitle), media.getChildAt(2),
                news.getView().findViewById(R.id.tvNewsOk), news.getView().findViewById(R.id.tvNewsClose), news.getView().findViewById(R.id.tvFeedback));
        assertEquals(main[0].getString(R.string.common_btn_close), text(news.getView(), R.id.tvNewsClose));
        // Position 2 is the video row; no view is needed for the click to reach the item listener.
        media.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The video dialog and the feedback form both use the NewsDetail tag.
        Fragment video = main[0].getFragmentManager().findFragmentByTag("NewsDetail");
        assertTrue(video instanceof DialogVideo);
        VideoView view = video.getView().findViewById(R.id.video_view);
        assertTrue(view.getVideoUri().toString().endsWith("cup.mp4"));

        assertTrue(!cup.readBy.contains("dartsfan"));
        // Closing the item sends messageViewLog.php, and the server then adds the member to
        // readBy.
        click(news.getView(), R.id.tvNewsClose);
        assertTrue(AppTestSupport.idleUntil(() -> cup.readBy.contains("dartsfan")));
        GameServer.Call read = server.calls("/MemberAPI/messageViewLog.php").get(0);
        // The read mark names the item by message_id 301 and the device as android.
        assertEquals("301", read.param("message_id"));
        assertEquals("android", read.param("device"));
        // Next time the home page asks for the news, the news tile no longer shows the unread mark.
        assertEquals(R.drawable.version3_main_item_news_ic_on, newsTileIcon(main[0]));
        ReflectionHelpers.callInstanceMethod(Activity.class, main[0], "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main[0], "performResume", from(boolean.class, false), from(String.class, "back"));
        // After the resume's second messageGet.php request the tile switches to the plain icon.
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/MemberAPI/messageGet.php").size() == 2
                && newsTileIcon(main[0]) == R.drawable.version3_main_item_news_ic));
    }

    /** An empty opinion is refused with the reminder; a written one is sent and kept. */
    @Test
    public void feedbackOnNews() throws Exception {
        MainActivity[] main = new MainActivity[1];
        DialogNews news = firstNews(main);
        click(news.getView(), R.id.tvFeedback);
        Fragment f = main[0].getFragmentManager().findFragmentByTag("NewsDetail");
        assertTrue(f instanceof DialogNewsFeedBack);
        View form = f.getView();
        AppTestSupport.assertOnScreen(form.findViewById(R.id.etContent), form.findViewById(R.id.tvNewsOk));
        assertEquals(main[0].getString(R.string.ok), text(form, R.id.tvNewsOk));

        // Submitting with an empty field shows the reminder, and nothing reaches the server.
        click(form, R.id.tvNewsOk);
        assertTrue(AppTestSupport.idleUntil(() -> reminder() != null));
        Dialog reminder = reminder();
        assertEquals(main[0].getString(R.string.input_news_feedback), text(reminder.getWindow().getDecorView(), R.id.tv_content));
        AppTestSupport.assertOnScreen(reminder.getWindow().getDecorView().findViewById(R.id.tv_content),
                reminder.getWindow().getDecorView().findViewById(R.id.btn_positive));
        assertTrue(server.state().home.feedback.isEmpty());
        // Dismissed, so that a later reminder() call cannot find this one.
        reminder.dismiss();

        ((EditText) form.findViewById(R.id.etContent)).setText("Great cup!");
        click(form, R.id.tvNewsOk);
        // The server stores the feedback asynchronously, so the test idles until the list is no
        // longer empty.
        assertTrue(AppTestSupport.idleUntil(() -> !server.state().home.feedback.isEmpty()));
        Home.Feedback kept = server.state().home.feedback.get(0);
        assertEquals("dartsfan", kept.account);
        assertEquals("301", kept.message_id);
        // The feedback is sent with type sug.mes, the account and the item's message_id.
        assertEquals("sug.mes", kept.type);
        assertEquals("Great cup!", kept.opinion);
    }
}
