/*
 * Robolectric tests that drive the My items pages of MainActivity against a stub GameServer and
 * check both the rows on screen and what the stub recorded. Each test first calls items() to sign
 * in and open the items shop, which sets main. The list helpers then move between pages, either by
 * sending the app's page-change message or by tapping shop tiles. Rows are read and clicked
 * through the list adapters, and each step waits on an until condition before asserting the
 * request parameters and the stub's mall state.
 */
package net.torbevan.app2;

import static net.torbevan.app2.MallTest.click;
import static net.torbevan.app2.MallTest.page;
import static net.torbevan.app2.MallTest.tap;
import static net.torbevan.app2.MallTest.text;
import static net.torbevan.app2.MallTest.until;
import static net.torbevan.app2.MallTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.forMallAndItem.hit.FragmentHitDetail;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.items.backgroundEffects.FragmentEffectsBG;
import net.torbevan.app2.features.items.charactersEffects.FragmentEffectsCharacters;
import net.torbevan.app2.features.items.dartEffects.FragmentEffectsDart;
import net.torbevan.app2.features.items.dartEffects.FragmentEffectsDartList;
import net.torbevan.app2.features.items.frameEffects.FragmentEffectsFrame;
import net.torbevan.app2.features.items.hitEffects.FragmentEffectsHit;
import net.torbevan.app2.features.items.itemsShop.FragmentItemsShop;
import net.torbevan.app2.features.items.soundEffects.FragmentEffectsSound;
import net.torbevan.app2.features.items.soundEffects.FragmentEffectsSoundList;
import net.torbevan.app2.features.mall.backgroundEffects.FragmentMallBG;
import net.torbevan.app2.features.mall.dartEffects.FragmentMallDartEffects;
import net.torbevan.app2.features.mall.hitEffects.FragmentMallHitEffects;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.stream.Collectors;

/** My items lists (use, remove, footer), hit effects, award texts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemsTest {

    /**
     * Started before each test; the tests read its recorded calls by endpoint path and its mall
     * and member state.
     */
    private GameServer server;
    /**
     * Null until items() runs, so changePage, tile and the string helpers need items() called
     * first in each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
    }

    /** Switches page as the app does (MainActivity's MSG_CHANGEPAGE with the class name). */
    static void changePage(MainActivity main, Class<?> type) {
        Message m = main.m_handler.obtainMessage(LetswinParams.MSG_CHANGEPAGE);
        Bundle b = new Bundle();
        b.putString("DATA", type.getName());
        m.setData(b);
        main.m_handler.sendMessage(m);
        // Runs the queued message on the main looper so the handler has switched pages before the
        // caller looks the new page up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in and opens My items from the home tile. */
    private void items() throws InterruptedException {
        main = AppTestSupport.signedIn();
        GridView tiles = main.findViewById(R.id.gvView);
        // Tile 3 of the home grid is the one tapped next to reach the items shop.
        AppTestSupport.onScreen(tiles.getChildAt(3));
        tap(tiles, 3);
        assertTrue(page(main, FragmentItemsShop.class).isVisible());
        View shop = view(main, FragmentItemsShop.class);
        GridView shopTiles = shop.findViewById(R.id.gridView);
        AppTestSupport.onScreen(shopTiles.getChildAt(0), shopTiles.getChildAt(1), shopTiles.getChildAt(2), shopTiles.getChildAt(3),
                shop.findViewById(R.id.btn_set_characters));
    }

    /** Opens the My items tile and waits until the page's list shows count rows. */
    private ListView tile(int position, Class<?> type) {
        // Goes back through the shop page first, so this works from any page, including a mall
        // page reached by a footer.
        changePage(main, FragmentItemsShop.class);
        tap(view(main, FragmentItemsShop.class).findViewById(R.id.gridView), position);
        // Returns the list at once without waiting; callers wait for its rows with until.
        return view(main, type).findViewById(R.id.lvCustom);
    }

    private static View row(AdapterView<?> list, int position) {
        // Passes no recycled view, so the adapter builds a row for that position even when the
        // ListView has not laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    private static int rows(ListView list) {
        // The adapter count includes footer views. For the backgrounds list, two owned items plus
        // one footer give a count of 3, which this turns into 2.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static String button(ListView list, int position) {
        return text(row(list, position), R.id.tvBtnText);
    }

    private void footer(ListView list) {
        // Treats the last adapter position as the footer row and clicks its clear button.
        click(row(list, list.getAdapter().getCount() - 1), R.id.btnClear);
    }

    /**
     * The background page's labels are used for every effect list here: "use" shows on an item
     * that is not in use, and "remove" on the one that is.
     */
    private String use() {
        return main.getString(R.string.effects_background_use_title);
    }

    private String remove() {
        return main.getString(R.string.effects_background_remove_title);
    }

    /** Owned backgrounds with expiry and the one in use per game; use, remove, and the footer. */
    @Test
    public void backgroundsUseAndRemove() throws Exception {
        items();
        ListView list = tile(0, FragmentEffectsBG.class);
        // Starts with two owned backgrounds, with row 0 already in use because its button reads
        // "remove".
        until(() -> rows(list) == 2 && remove().equals(button(list, 0)));
        AppTestSupport.onScreen(list);
        // getChildAt indexes the laid-out children, so the last child is the footer.
        AppTestSupport.onScreen(list.getChildAt(1).findViewById(R.id.llBtn), list.getChildAt(list.getChildCount() - 1).findViewById(R.id.btnClear));
        assertEquals("Galaxy", text(row(list, 1), R.id.tvThemeName));
        assertEquals("2099-06-30", text(row(list, 1), R.id.tvThemeDuration));
        assertEquals(use(), button(list, 1));

        // Using row 1 moves "in use" from row 0 to row 1, so only one background is in use for the
        // game at a time.
        click(row(list, 1), R.id.llBtn);
        until(() -> remove().equals(button(list, 1)) && use().equals(button(list, 0)));
        GameServer.Call set = server.calls("/MemberAPI/fxUsedEdit.php").get(0);
        assertEquals("fx_.dbg.galaxy", set.param("img_index"));
        assertEquals("gam.01g", set.param("gam_val"));

        // Row 1 now shows "remove". Clicking it deletes the item: the request carries is_del 1,
        // the stub no longer owns it, and only Ocean is left.
        click(row(list, 1), R.id.llBtn);
        until(() -> rows(list) == 1);
        assertEquals("1", server.calls("/MemberAPI/fxUsedDelete.php").get(0).param("is_del"));
        assertNull(server.state().mall.owned("dartsfan", "fx_.dbg.galaxy"));
        assertEquals("Ocean", text(row(list, 0), R.id.tvThemeName));

        footer(list);
        assertTrue(page(main, FragmentMallBG.class).isVisible());
    }

    /** Darts, sounds and frames list the owned effects; "use" per game is sent and shows; the footer opens the mall. */
    @Test
    public void effectsUsePerGame() throws Exception {
        items();
        // Dart tile 2 lists dart groups; tapping group 2 opens the dart list page.
        tap(tile(2, FragmentEffectsDart.class), 2);
        ListView darts = view(main, FragmentEffectsDartList.class).findViewById(R.id.lvCustom);
        until(() -> rows(darts) == 1);
        AppTestSupport.onScreen(darts);
        AppTestSupport.onScreen(darts.getChildAt(0).findViewById(R.id.llBtn));
        assertEquals("Star Ton", text(row(darts, 0), R.id.tvThemeName));
        assertEquals("2099-06-30", text(row(darts, 0), R.id.tvThemeDuration));
        assertEquals(use(), button(darts, 0));
        click(row(darts, 0), R.id.llBtn);
        until(() -> remove().equals(button(darts, 0)));
        footer(darts);
        assertTrue(page(main, FragmentMallDartEffects.class).isVisible());

        // Sound tile 1 lists sound groups; tapping group 0 opens the sound list page.
        tap(tile(1, FragmentEffectsSound.class), 0);
        ListView sounds = view(main, FragmentEffectsSoundList.class).findViewById(R.id.lvCustom);
        until(() -> rows(sounds) == 1);
        AppTestSupport.onScreen(sounds);
        View sound = sounds.getChildAt(0);
        AppTestSupport.onScreen(sound.findViewById(R.id.ivBackground), sound.findViewById(R.id.tvThemeDuration), sound.findViewById(R.id.tvBtnText));
        click(row(sounds, 0), R.id.llBtn);
        until(() -> remove().equals(button(sounds, 0)));

        // The frames tile shows its items directly in lvCustom, with no group page in between.
        ListView frames = tile(3, FragmentEffectsFrame.class);
        until(() -> rows(frames) == 1 && use().equals(button(frames, 0)));
        AppTestSupport.onScreen(frames);
        AppTestSupport.onScreen(frames.getChildAt(0).findViewById(R.id.rlBtn), frames.getChildAt(0).findViewById(R.id.tvBtnText), frames.getChildAt(0).findViewById(R.id.tvThemeDuration));
        click(row(frames, 0), R.id.rlBtn);
        until(() -> remove().equals(button(frames, 0)));

        // Each used entry is formatted as effect, target game and type, and the whole list is
        // compared in order, so a change in the order the stub records them fails the test.
        assertEquals("[fx_.vid.ton.star gam.crk fx_.vid.ton, fx_.vid.ton.star gam.01g fx_.vid.ton, "
                + "fx_.wav.cheer gam.01g fx_.wav.sle, fx_.plb.gold gam.01g fx_.plb]", server.state().mall.used("dartsfan")
                .stream().map(u -> u.fx + " " + u.target + " " + u.type).collect(Collectors.toList()).toString());
    }

    /** The hit effects page, reached by the page switch, lists, uses and opens details. */
    @Test
    public void hitEffects() throws Exception {
        items();
        changePage(main, FragmentEffectsHit.class);
        ListView hits = view(main, FragmentEffectsHit.class).findViewById(R.id.lvCustom);
        until(() -> rows(hits) == 1 && use().equals(button(hits, 0)));
        AppTestSupport.onScreen(hits);
        AppTestSupport.onScreen(hits.getChildAt(0).findViewById(R.id.rlBtn), hits.getChildAt(0).findViewById(R.id.tvBtnText), hits.getChildAt(0).findViewById(R.id.ivBackground));
        assertEquals("Spark Hit", text(row(hits, 0), R.id.tvThemeName));
        click(row(hits, 0), R.id.rlBtn);
        until(() -> remove().equals(button(hits, 0)));
        // The request sends the game as gam_01g with an underscore, while the stub's state at
        // index 1 keeps the dotted gam.01g.
        assertEquals("gam_01g", server.calls("/MemberAPI/fxPersonal.php").stream()
                .filter(c -> "used".equals(c.param("action"))).findFirst().get().param("gam_val"));
        assertEquals("gam.01g", server.state().mall.used("dartsfan").get(1).target);
        // Clicking the row image rather than its button opens the detail page for that effect.
        click(row(hits, 0), R.id.ivBackground);
        assertTrue(page(main, FragmentHitDetail.class).isVisible());
        assertEquals("Spark Hit", text(view(main, FragmentHitDetail.class), R.id.tvThemeName));

        // Returns to the hit page before using its footer, because the detail page replaced it.
        changePage(main, FragmentEffectsHit.class);
        footer(hits);
        View catalog = view(main, FragmentMallHitEffects.class);
        // The mall catalog shows the member's vpoint balance as its coin text.
        assertEquals(String.valueOf(server.state().member("dartsfan").vpoint), text(catalog, R.id.tvVCoins));
        AppTestSupport.onScreen(catalog.findViewById(R.id.tvVCoins));
    }

    /** Edits the award text at the row through its input dialog (VpopDlg) and confirms it. */
    private void edit(ListView list, int position, String value) throws InterruptedException {
        // Sends an item click for the row, using the position as the id as well, so the list's
        // click listener opens the input dialog; the idle lets the dialog appear.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dlg = AppTestSupport.dialogWith(R.id.pop_editText);
        ((EditText) dlg.findViewById(R.id.pop_editText)).setText(value);
        ViewGroup buttons = dlg.findViewById(R.id.pop_layout_buttons);
        AppTestSupport.onScreen(dlg.findViewById(R.id.pop_textView_title), dlg.findViewById(R.id.pop_editText), buttons.getChildAt(0), buttons.getChildAt(buttons.getChildCount() - 1));
        // Clicks the button whose text equals the OK string, so the order of the dialog's buttons
        // does not matter. contentEquals is used because getText returns a CharSequence.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (main.getString(R.string.ok).contentEquals(((TextView) buttons.getChildAt(i)).getText())) buttons.getChildAt(i).performClick();
        }
        // Runs the work posted by the OK click before the caller waits on the stub's calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(ListView list, int position) {
        // The adapter holds VNameValuePair items; GetValue is the award text compared in the
        // tests.
        return ((net.torbevan.app2.data.VNameValuePair) list.getAdapter().getItem(position)).GetValue();
    }

    /** The card's texts load; an edit is sent and shows after reload; clearing restores the default. */
    @Test
    public void awardTexts() throws Exception {
        items();
        click(view(main, FragmentItemsShop.class), R.id.btn_set_characters);
        ListView list = view(main, FragmentEffectsCharacters.class).findViewById(R.id.customstyle_listView);
        // The list is filled once its adapter exists and holds all 9 award texts.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        AppTestSupport.onScreen(list);
        assertEquals("Bullseye, baby!", value(list, 0));
        assertEquals("DOUBLE BULL!", value(list, 1));

        // A non-empty edit of row 1 is sent to fxTextEdit with the double-bull type.
        edit(list, 1, "Two bulls");
        until(() -> !server.calls("/MemberAPI/fxTextEdit.php").isEmpty());
        assertEquals("fx_.txt.dbl", server.calls("/MemberAPI/fxTextEdit.php").get(0).param("type"));
        // An empty edit of row 0 goes to fxText instead, with the bullseye type. After the reload,
        // the row shows the default "BULL!" in place of the customised text.
        edit(list, 0, "");
        until(() -> !server.calls("/MemberAPI/fxText.php").isEmpty());
        assertEquals("fx_.txt.bul", server.calls("/MemberAPI/fxText.php").get(0).param("type"));

        changePage(main, FragmentItemsShop.class);
        // Counts the load calls made so far, so the wait below only passes after a new load caused
        // by reopening the page, not on an earlier one.
        int loads = server.calls("/MemberAPI/fxUsedGet.php").size();
        click(view(main, FragmentItemsShop.class), R.id.btn_set_characters);
        until(() -> server.calls("/MemberAPI/fxUsedGet.php").size() > loads && "BULL!".equals(value(list, 0)));
        // The edited text of row 1 is still there after the reload, while row 0 was reset.
        assertEquals("Two bulls", value(list, 1));
    }
}
