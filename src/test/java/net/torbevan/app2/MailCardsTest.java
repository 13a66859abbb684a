/*
 * Drives the mail and member-card pages of the signed-in MainActivity against the local
 * GameServer, opening each page from a home tile and checking both the screen and the server's
 * recorded calls and State. Mail requests go to league3Match.php and are told apart by their
 * "action" parameter (message_mail lists, message_mail_status marks read or deletes). Cards use
 * cardGet, cardCheck, cardBind and cardUnbind. Several tests change the server mid-test, by
 * clearing tokens, removing a mail or replacing a route with one that fails, to reach the app's
 * error paths. Every wait goes through AppTestSupport.idleUntil, since the replies arrive
 * asynchronously.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.features.card.FragmentCardDetail;
import net.torbevan.app2.features.card.FragmentCardsList;
import net.torbevan.app2.features.mail.detail.FragmentMailDetail;
import net.torbevan.app2.features.mail.mail.FragmentMail;
import net.torbevan.app2.features.settings.about.FragmentFAQ;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.Mail;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mail (FragmentMail, FragmentMailDetail) and member cards (FragmentCardsList). */
@RunWith(RobolectricTestRunner.class)
public class MailCardsTest {

    private GameServer server;
    private MainActivity main;
    /**
     * The live member State object; tests add cards to it before opening a page and check it after
     * unbinding.
     */
    private State.Member fan;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.start();
        fan = server.state().member("dartsfan");
        // Signing in comes after the server has started, since it talks to it.
        main = AppTestSupport.signedIn();
    }

    private View open(int tile, Class<?> page) throws Exception {
        // Opens a page by the string resource of its home tile and waits until that fragment is
        // shown.
        RatingTest.tapHomeTile(main, tile);
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, page) != null));
        return RatingTest.shown(main, page).getView();
    }

    private static void click(View v) {
        v.performClick();
        // Idles the main looper so handlers posted by the click have run before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Mail.Item mail(int id) {
        // Returns null when no mail with that id is left on the server for the member.
        for (Mail.Item m : server.state().mail.of("dartsfan")) if (m.mail_id == id) return m;
        return null;
    }

    private List<GameServer.Call> mailCalls(String action) {
        List<GameServer.Call> out = new ArrayList<>();
        // Mail requests share the league3 path with other requests, so they are picked out by
        // their action parameter.
        for (GameServer.Call c : server.calls("/MemberAPI/league3Match.php")) if (action.equals(c.param("action"))) out.add(c);
        return out;
    }

    /** The laid-out row of the mail with this title. */
    private static View mailRow(RecyclerView rv, String title) {
        // Lays the list out at a fixed 480 by 2000 px each time, so rows reflect the latest
        // adapter data before they are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        // Only children laid out in that area are searched, not every adapter position.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (text(rv.getChildAt(i), R.id.tv_title).equals(title)) return rv.getChildAt(i);
        }
        throw new AssertionError("no mail " + title);
    }

    private static List<String> cards(View page) {
        ListView list = page.findViewById(R.id.cardslist_listView);
        // Returns an empty list while the list is hidden or has no adapter yet, so waits can
        // compare it with equals. Entries take the form RatingTest.rows gives, for example
        // "TV00012345|".
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? RatingTest.rows(list) : List.of();
    }

    private void addCard(View page, String no) {
        AppTestSupport.onScreen(page.findViewById(R.id.add));
        click(page.findViewById(R.id.add));
        // Waits for the dialog that holds the card-number field, the one the add button opens.
        Dialog dlg = AppTestSupport.dialogWith(R.id.et_card_number);
        AppTestSupport.assertOnScreen(dlg.findViewById(R.id.et_card_number), dlg.findViewById(R.id.btn_positive), dlg.findViewById(R.id.btn_negative));
        ((TextView) dlg.findViewById(R.id.et_card_number)).setText(no);
        // The positive button sends the number; the result is checked by the caller.
        click(dlg.findViewById(R.id.btn_positive));
    }

    /** Unread and read mails show (deleted ones do not); opening an unread one shows it and marks it read, a read one is not sent again. */
    @Test
    public void openingAnUnreadMailMarksItRead() throws Exception {
        View page = open(R.string.main_mail, FragmentMail.class);
        RecyclerView rv = page.findViewById(R.id.mail_recyclerView);
        // Three mails show, so the seeded deleted mail is left out.
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3));
        assertEquals("en-us", mailCalls("message_mail").get(0).param("lang"));
        View welcome = mailRow(rv, "Welcome to V-Crown");
        // An unread mail shows its status icon; the read one below has it invisible.
        assertEquals(View.VISIBLE, welcome.findViewById(R.id.iv_status).getVisibility());
        welcome.requestLayout();
        AppTestSupport.onScreen(welcome, welcome.findViewById(R.id.checkBox), welcome.findViewById(R.id.iv_status), welcome.findViewById(R.id.tv_title), welcome.findViewById(R.id.tv_date));
        assertEquals("2024-05-01", text(welcome, R.id.tv_date));
        assertEquals("Deleted in 30 days", text(welcome, R.id.tv_deadline));
        // The deadline text counts down in the largest fitting unit: days for one mail, hours for
        // another.
        assertEquals("Deleted in 5 hours", text(mailRow(rv, "Maintenance tonight"), R.id.tv_deadline));
        assertEquals(View.INVISIBLE, mailRow(rv, "Spring Cup results").findViewById(R.id.iv_status).getVisibility());

        click(welcome.findViewById(R.id.ll_mail_item));
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentMailDetail.class) != null));
        View detail = RatingTest.shown(main, FragmentMailDetail.class).getView();
        assertEquals("Welcome to V-Crown", text(detail, R.id.tv_mail_title));
        assertEquals("Join a tournament from the V-Crown page.", text(detail, R.id.tv_content));
        // Opening the unread mail sets its server status to 2 with a message_mail_status call for
        // id 13.
        assertTrue(AppTestSupport.idleUntil(() -> mail(13).status == 2));
        assertEquals("13", mailCalls("message_mail_status").get(0).param("mail_id"));

        click(detail.findViewById(R.id.fl_ok));
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentMail.class) != null
                && mailCalls("message_mail").size() == 2));
        assertTrue(AppTestSupport.idleUntil(() -> mailRow(rv, "Welcome to V-Crown").findViewById(R.id.iv_status).getVisibility() == View.INVISIBLE));
        click(mailRow(rv, "Spring Cup results").findViewById(R.id.ll_mail_item));
        assertTrue(AppTestSupport.idleUntil(() -> "Spring Cup results".equals(text(detail, R.id.tv_mail_title))));
        // Opening an already read mail sends no new status request, so the count stays at 1.
        assertEquals(1, mailCalls("message_mail_status").size());
    }

    /** The ticked mails go as one status 3 call and leave the list; the button shows only while one is ticked. */
    @Test
    public void tickedMailsAreDeleted() throws Exception {
        View page = open(R.string.main_mail, FragmentMail.class);
        RecyclerView rv = page.findViewById(R.id.mail_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3));
        View delete = page.findViewById(R.id.btn_delete);
        click(mailRow(rv, "Maintenance tonight").findViewById(R.id.checkBox));
        // The delete button is shown only while at least one mail is ticked; unticking the last
        // one hides it again.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(mailRow(rv, "Maintenance tonight").findViewById(R.id.checkBox));
        assertEquals(View.GONE, delete.getVisibility());
        click(mailRow(rv, "Maintenance tonight").findViewById(R.id.checkBox));
        click(mailRow(rv, "Spring Cup results").findViewById(R.id.checkBox));
        click(delete);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1));
        GameServer.Call call = mailCalls("message_mail_status").get(0);
        // Both ticked mails go in one request as comma-joined ids with status 3.
        assertEquals("11,12", call.param("mail_id"));
        assertEquals("3", call.param("status"));
        assertEquals(3, mail(11).status);
        assertEquals(3, mail(12).status);
        // The unticked mail keeps status 1, and its row stays in the list below.
        assertEquals(1, mail(13).status);
        mailRow(rv, "Welcome to V-Crown");
    }

    /** Whether a shown dialog says this. */
    private static boolean dialogSays(String content) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.tv_content);
            // Only dialogs still showing count, and their tv_content text must match exactly.
            if (d.isShowing() && t != null && content.equals(t.getText().toString())) return true;
        }
        return false;
    }

    /** The app's own messages: a list asked with a token the server no longer knows, and a delete the server refuses. */
    @Test
    public void mailFailuresShowTheAppsMessages() throws Exception {
        // The tokens are copied before clearing, so they can be restored once the failure has been
        // seen.
        Map<String, String> tokens = new HashMap<>(server.state().tokens);
        server.state().tokens.clear();
        open(R.string.main_mail, FragmentMail.class);
        // With no known token, the list request fails and the app shows its own message.
        assertTrue(AppTestSupport.idleUntil(() -> dialogSays("The mail list could not be loaded.")));

        server.state().tokens.putAll(tokens);
        // Going home and reopening the page loads the list again with the restored tokens.
        click(main.findViewById(R.id.nav_button_home));
        View page = open(R.string.main_mail, FragmentMail.class);
        RecyclerView rv = page.findViewById(R.id.mail_recyclerView);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3));
        server.state().mail.of("dartsfan").remove(mail(11));        // expired on the server meanwhile
        click(mailRow(rv, "Maintenance tonight").findViewById(R.id.checkBox));
        click(page.findViewById(R.id.btn_delete));
        // Deleting a mail the server no longer has is refused, and the app shows its delete
        // message.
        assertTrue(AppTestSupport.idleUntil(() -> dialogSays("The mail could not be deleted.")));
        // Two list loads in all, the failed one and the reopen; the failed delete adds no list
        // request.
        assertEquals(2, mailCalls("message_mail").size());
    }

    /** The member's cards from cardGet.php (POST with the token); numbers of 9 characters or fewer are left out. */
    @Test
    public void myCardsAreListed() throws Exception {
        State.Card shortNo = new State.Card();
        // A number of 9 characters, which the page leaves out, so only the seeded card is listed.
        shortNo.no = "TV1234567";
        fan.cards.add(shortNo);
        View page = open(R.string.my_cards, FragmentCardsList.class);
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).equals(List.of("TV00012345|"))));
        ListView list = page.findViewById(R.id.cardslist_listView);
        AppTestSupport.onScreen(list.getChildAt(0).findViewById(R.id.card_num), page.findViewById(R.id.refresh));
        GameServer.Call call = server.calls("/MemberAPI/cardGet.php").get(0);
        assertEquals("POST", call.method);
        // The token sent with cardGet maps to the member in the server's token table.
        assertEquals("dartsfan", server.state().tokens.get(call.param("token")));
    }

    /** An unknown number ("01") and a card used elsewhere ("02") are refused in the app's words; a free one is bound and listed. */
    @Test
    public void bindingACard() throws Exception {
        View page = open(R.string.my_cards, FragmentCardsList.class);
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).size() == 1));
        addCard(page, "TV99999999");
        // An unknown number is checked with cardCheck and refused with the app's invalid-card
        // toast.
        assertTrue(AppTestSupport.idleUntil(() -> main.getString(R.string.cards_invalid).equals(ShadowToast.getTextOfLatestToast())));
        GameServer.Call check = server.calls("/MemberAPI/cardCheck.php").get(0);
        assertEquals("TV99999999", check.param("card_no"));
        // cardCheck sends the token in the WWW-Authenticate header, not as a parameter.
        assertEquals("dartsfan", server.state().tokens.get(check.header("WWW-Authenticate")));
        addCard(page, "TV00055555");
        assertTrue(AppTestSupport.idleUntil(() -> main.getString(R.string.cards_has_been_used).equals(ShadowToast.getTextOfLatestToast())));
        // Neither refused number reached cardBind; only the check request was made.
        assertTrue(server.calls("/MemberAPI/cardBind.php").isEmpty());

        addCard(page, "TV00067890");
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).equals(List.of("TV00012345|", "TV00067890|"))));
        assertEquals("TV00067890", server.calls("/MemberAPI/cardBind.php").get(0).param("cardNo"));
        // mail.cards maps each card number to its owner. The bound card now belongs to the member,
        // while the card used elsewhere keeps its other owner.
        assertEquals("dartsfan", server.state().mail.cards.get("TV00067890"));
        assertEquals("mail_kim", server.state().mail.cards.get("TV00055555"));
    }

    /** Ticked cards are unbound and leave the list; delete on a card's page unbinds that card. */
    @Test
    public void unbindingCards() throws Exception {
        State.Card second = new State.Card();
        second.no = "TV00067890";
        fan.cards.add(second);
        // The second card is seeded both on the member and in the ownership map, so the server
        // treats it as bound to them.
        server.state().mail.cards.put(second.no, "dartsfan");
        View page = open(R.string.my_cards, FragmentCardsList.class);
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).size() == 2));
        ListView list = page.findViewById(R.id.cardslist_listView);
        AppTestSupport.onScreen(list.getChildAt(1).findViewById(R.id.checkBox));
        click(list.getChildAt(1).findViewById(R.id.checkBox));
        AppTestSupport.onScreen(page.findViewById(R.id.tv_btn_delete));
        click(page.findViewById(R.id.tv_btn_delete));
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).equals(List.of("TV00012345|"))));
        assertEquals("TV00067890", server.calls("/MemberAPI/cardUnbind.php").get(0).param("cardNo"));
        // An unbound card stays in the map with an empty owner.
        assertEquals("", server.state().mail.cards.get("TV00067890"));

        RatingTest.tapRow(list, "TV00012345");
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentCardDetail.class) != null));
        View detail = RatingTest.shown(main, FragmentCardDetail.class).getView();
        // The detail page prefixes the number with "NO" and a full-width colon.
        assertEquals("NO\uff1aTV00012345", text(detail, R.id.card_num));
        click(detail.findViewById(R.id.delete));
        // Delete on the detail page unbinds that card, as the second cardUnbind call shows.
        assertTrue(AppTestSupport.idleUntil(() -> fan.cards.isEmpty()));
        assertEquals("TV00012345", server.calls("/MemberAPI/cardUnbind.php").get(1).param("cardNo"));
        // The back key returns to the list, which now shows its no-data view.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentCardsList.class) != null
                && page.findViewById(R.id.nodata).getVisibility() == View.VISIBLE));
    }

    /** A delete on a card's page that the server fails says so, and the card stays. */
    @Test
    public void failedUnbindOnCardPageIsShown() throws Exception {
        View page = open(R.string.my_cards, FragmentCardsList.class);
        assertTrue(AppTestSupport.idleUntil(() -> cards(page).size() == 1));
        RatingTest.tapRow(page.findViewById(R.id.cardslist_listView), "TV00012345");
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentCardDetail.class) != null));
        server.route("/MemberAPI/cardUnbind.php", r -> {
            // Every unbind now fails with status 500, so the detail page's delete meets a server
            // error.
            throw new GameServer.Status(500, "");
        });
        click(RatingTest.shown(main, FragmentCardDetail.class).getView().findViewById(R.id.delete));
        assertTrue(AppTestSupport.idleUntil(() -> "unknown error".equals(ShadowToast.getTextOfLatestToast())));
        // The card stays bound on the member after the failed unbind.
        assertEquals(1, fan.cards.size());
    }

    /** The card help opens the FAQ page. */
    @Test
    public void cardHelpOpensFaq() throws Exception {
        View page = open(R.string.my_cards, FragmentCardsList.class);
        AppTestSupport.onScreen(page.findViewById(R.id.help));
        // The help button opens the FAQ page.
        click(page.findViewById(R.id.help));
        assertTrue(AppTestSupport.idleUntil(() -> RatingTest.shown(main, FragmentFAQ.class) != null));
    }
}
