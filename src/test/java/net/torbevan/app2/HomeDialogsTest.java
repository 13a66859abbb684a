/*
 * Robolectric tests that sign a member in, wait for the newer home page, then drive the home
 * dialogs and the video page through their views and the main looper. home() reaches the newer
 * home page, olderHome() moves on to the older one, and page() finds a page by the class name it
 * uses as its fragment tag. Every click is followed by idling the main looper so that fragment
 * transactions and posted messages run before the asserts. The gift dialog is opened through
 * reflection, the new-product dialog through a public method, and the video page by posting a
 * page-change message to the activity's handler.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.gift.FragmentGift;
import net.torbevan.app2.features.home.FragmentHome;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.mall.mallShop.FragmentMall;
import net.torbevan.app2.features.news.FragmenrtVideo;
import net.torbevan.app2.features.settings.modify.FragmentSetData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The gift and new-product dialogs as their owners show them; the video page. */
@RunWith(RobolectricTestRunner.class)
public class HomeDialogsTest {

    @Before
    public void setUp() {
        // Its return value is not kept, because these tests check only what the app shows and
        // saves.
        AppTestSupport.start();
    }

    private static MainActivity home() throws InterruptedException {
        // Empties the application's queue of started-activity intents, so that intents left by
        // earlier launches do not mix with what this sign-in starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        MainActivity main = AppTestSupport.signedIn();
        // The NewsList fragment is the sign that home finished its start-up; idleUntil reports
        // false if it never appears, and assertTrue then fails.
        assertTrue(AppTestSupport.idleUntil(() -> main.getFragmentManager().findFragmentByTag("NewsList") != null));
        return main;
    }

    private static Fragment page(MainActivity main, Class<?> type) {
        // Returns null when no page of that type has been added.
        return main.getFragmentManager().findFragmentByTag(type.getName());
    }

    private static void click(Fragment f, int id) {
        // Throws if the fragment has no view yet or the id is not in it.
        f.getView().findViewById(id).performClick();
        // Click handlers may commit fragment transactions or post messages; idling runs them, so
        // the caller sees the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The older home page, as the app reaches it: Back from the side menu's personal data page. */
    private static FragmentHome olderHome(MainActivity main) {
        AppTestSupport.inSideMenu(main, R.id.ivSetData);
        main.findViewById(R.id.ivSetData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the personal data page is what adds FragmentHome; the lookup below returns
        // null if it did not.
        click(page(main, FragmentSetData.class), R.id.back);
        return (FragmentHome) page(main, FragmentHome.class);
    }

    /** DialogGifts shows the count; Close opens nothing, OK opens the gift page. */
    @Test
    public void giftDialogOpensGiftPage() throws Exception {
        MainActivity main = home();
        Fragment home = page(main, Version3FragmentHome.class);
        // Looked up by reflection and made accessible, so the test can open the dialog directly
        // with a chosen count instead of waiting for the server.
        Method show = Version3FragmentHome.class.getDeclaredMethod("showGiftDialog", String.class);
        show.setAccessible(true);

        // With "2" the message view reads "-2-", as asserted below.
        show.invoke(home, "2");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment gifts = main.getFragmentManager().findFragmentByTag("GiftCount");
        assertEquals("-2-", ((TextView) gifts.getView().findViewById(R.id.tvGiftMsg)).getText().toString());
        // Every label and button must have text and lie on screen.
        for (int id : new int[] {R.id.tvGiftTitle, R.id.tvGiftMsg, R.id.tvGiftOk, R.id.tvGiftClose}) {
            TextView v = gifts.getView().findViewById(id);
            assertTrue(v.getText().length() > 0);
            AppTestSupport.assertOnScreen(v);
        }
        // Close must remove the dialog and open no gift page.
        click(gifts, R.id.tvGiftClose);
        assertFalse(gifts.isAdded());
        assertNull(page(main, FragmentGift.class));

        // Close removed the first dialog, so a fresh one is shown; the lookup by tag finds that
        // new instance.
        show.invoke(home, "2");
        shadowOf(Looper.getMainLooper()).idle();
        click(main.getFragmentManager().findFragmentByTag("GiftCount"), R.id.tvGiftOk);
        // OK must leave FragmentGift visible.
        assertTrue(page(main, FragmentGift.class).isVisible());
    }

    /** DialogShopNewProduct: "to shop" opens the mall; "stop" is saved, so a later home page shows it no more. */
    @Test
    public void newProductDialogToShopOrNeverAgain() throws Exception {
        // Each round signs in again for a new home page, so only the saved preference carries the
        // choice from one round to the next.
        FragmentHome old = olderHome(home());
        old.showShopNewProduct();
        shadowOf(Looper.getMainLooper()).idle();
        // tvNewsOk is the "to shop" button; it opens FragmentMall.
        click(old.getFragmentManager().findFragmentByTag("NewProduct"), R.id.tvNewsOk);
        assertTrue(page((MainActivity) old.getActivity(), FragmentMall.class).isVisible());

        old = olderHome(home());
        old.showShopNewProduct();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment alert = old.getFragmentManager().findFragmentByTag("NewProduct");
        // tvNewsClose is the "stop" button: it dismisses the dialog without opening the mall and
        // saves the string "true" in the default shared preferences.
        click(alert, R.id.tvNewsClose);
        assertFalse(alert.isAdded());
        assertNull(page((MainActivity) old.getActivity(), FragmentMall.class));
        assertEquals("true", PreferenceManager.getDefaultSharedPreferences(old.getActivity())
                .getString("should_stop_show_shop_new_product_alert", ""));

        old = olderHome(home());
        old.showShopNewProduct();
        shadowOf(Looper.getMainLooper()).idle();
        // With that preference saved, showShopNewProduct adds no NewProduct dialog at all.
        assertNull(old.getFragmentManager().findFragmentByTag("NewProduct"));
    }

    /** The video page, opened through the page switch, hands its video to the player, which reports it prepared; the page does not start it. */
    @Test
    public void videoPageHandsItsVideoToThePlayer() throws Exception {
        MainActivity main = home();
        // MSG_CHANGEPAGE, with the page's class name under "DATA", is the message the page switch
        // handles, so sending it through m_handler takes the same path.
        Message change = main.m_handler.obtainMessage(LetswinParams.MSG_CHANGEPAGE);
        Bundle data = new Bundle();
        data.putString("DATA", FragmenrtVideo.class.getName());
        change.setData(data);
        main.m_handler.sendMessage(change);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment video = page(main, FragmenrtVideo.class);
        assertTrue(video.isVisible());
        VideoView player = video.getView().findViewById(R.id.video_view);
        // The player must hold a URI ending in .mp4 yet not be playing, since the page only
        // prepares the video.
        assertNotNull(player.getVideoUri());
        assertTrue(player.getVideoUri().toString().endsWith(".mp4"));
        assertFalse(player.isPlaying());
    }
}
