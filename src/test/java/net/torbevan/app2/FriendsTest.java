package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.customUI.components.SideNavigationBar;
import net.torbevan.app2.data.FriendData;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.friends.FragmentConversation;
import net.torbevan.app2.features.friends.FragmentFriendBlack;
import net.torbevan.app2.features.friends.FragmentFriendDetail;
import net.torbevan.app2.features.friends.FragmentFriendRecommend;
import net.torbevan.app2.features.friends.FragmentFriendSearch;
import net.torbevan.app2.features.friends.FragmentFriends;
import net.torbevan.app2.features.friends.adapter.ConversationAdapter;
import net.torbevan.app2.features.friends.adapter.FriendNotificationAdapter;
import net.torbevan.app2.features.settings.notification.FragmentSwitch;
import net.torbevan.app2.tools.ConversationRecord;
import net.torbevan.stub.Friends;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Friends, search, profiles, blacklist, requests, chat and the notification service. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest {

    private GameServer server;
    private Friends friends;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        friends = server.state().friends;
        LetswinParams.getInstance().ClearNotification();
    }

    private static boolean until(java.util.function.BooleanSupplier c) throws InterruptedException {
        return AppTestSupport.idleUntil(c);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock reach the next frame, so that the views lay out again. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return type.cast(main.getFragmentManager().findFragmentByTag(type.getName()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static List<String> names(ListView list, int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < list.getAdapter().getCount(); i++) {
            Object o = list.getAdapter().getItem(i);
            out.add(o instanceof FriendData ? ((FriendData) o).GetName() : ((FriendNotificationAdapter.NotificationData) o).m_membername);
        }
        return out;
    }

    private String uuid(String account) {
        return server.state().member(account).uuid;
    }

    private static ListView list(Fragment f, int id, int rows) throws InterruptedException {
        ListView list = f.getView().findViewById(id);
        assertTrue(until(() -> list.getAdapter().getCount() == rows));
        return list;
    }

    /** Opens the Friends tab and waits for that many rows (2 fixed + friends). */
    private static ListView friendList(MainActivity main, int rows) throws InterruptedException {
        main.findViewById(R.id.nav_button_friends).performClick();
        idle();
        return rows(main, rows);
    }

    /** Waits until the app is back on the friend list with that many rows. */
    private static ListView rows(MainActivity main, int rows) throws InterruptedException {
        FragmentFriends f = page(main, FragmentFriends.class);
        assertTrue(until(() -> f.isVisible()));
        ListView list = list(f, R.id.friend_listView, rows);
        idle();
        AppTestSupport.assertOnScreen(list);
        return list;
    }

    /** Taps a row and waits for the profile it opens to show that nickname. */
    private FragmentFriendDetail profile(MainActivity main, ListView list, int row, String nickname) throws Exception {
        View name = row(list, row).findViewById(R.id.friend_textView_name);
        AppTestSupport.assertOnScreen(name != null ? name : row(list, row).findViewById(R.id.fnotification_title));
        list.performItemClick(null, row, 0);
        idle();
        FragmentFriendDetail d = page(main, FragmentFriendDetail.class);
        assertTrue(until(() -> d.isVisible() && nickname.equals(text(d.getView(), R.id.frienddetail_name))));
        idle();
        AppTestSupport.assertOnScreen(d.getView().findViewById(R.id.frienddetail_name), d.getView().findViewById(R.id.frienddetail_pic));
        ImageView pic = d.getView().findViewById(R.id.frienddetail_pic);
        // The member's portrait, as the stand-in serves it, is what the profile shows.
        String portrait = "/download/picture/portrait/";
        for (net.torbevan.stub.State.Member m : server.state().members) if (m.nickname.equals(nickname)) portrait += m.logo;
        Bitmap served;
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1:8765" + portrait).openStream()) {
            served = BitmapFactory.decodeStream(in);
        }
        assertTrue(until(() -> pic.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) pic.getDrawable()).getBitmap() != null
                && near(((BitmapDrawable) pic.getDrawable()).getBitmap().getPixel(0, 0), served.getPixel(0, 0))));
        assertTrue(server.calls(portrait).size() > 1); // the app's calls and this test's one
        View button = d.getView().findViewById(R.id.frienddetail_conversation);
        if (button.getVisibility() == View.VISIBLE) AppTestSupport.assertOnScreen(button);
        return d;
    }

    /** The same colour within what the app's JPEG cache may shift. */
    private static boolean near(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 2) return false;
        return true;
    }

    /** Opens the profile's options (VSelectDlg), checks what it offers and picks one. */
    private static void choose(FragmentFriendDetail d, List<String> offered, String pick) {
        AppTestSupport.assertOnScreen(d.getView().findViewById(R.id.frienddetail_option));
        d.getView().findViewById(R.id.frienddetail_option).performClick();
        idle();
        LinearLayout rows = AppTestSupport.dialogWith(R.id.vselectdlg).findViewById(R.id.vselectdlg);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        assertEquals(offered, labels);
        AppTestSupport.assertOnScreen(rows.getChildAt(labels.indexOf(pick)));
        rows.getChildAt(labels.indexOf(pick)).performClick();
        idle();
    }

    /** The row's view that the list shows at that position. */
    private static View row(ListView list, int pos) {
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    private static void back(MainActivity main) {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private GameServer.Call firstPost(String path) {
        return server.calls(path).stream().filter(c -> "POST".equals(c.method)).findFirst().get();
    }

    /** Waits for the service's first poll: it records what it collected (Nina) after telling MainActivity. */
    private static void polled() throws InterruptedException {
        assertTrue(until(() -> {
            String record = ConversationRecord.GetInstance().ReadNotification("dartsfan");
            return record != null && record.contains("Nina Novak");
        }));
        idle();
    }

    /** The friends from the stand-in, sorted by their index letter; a letter moves the list. */
    @Test
    public void friendListSortedWithSideIndex() throws Exception {
        // Six more friends than the seed's seven, so that the list is longer than the screen.
        Friends.of(friends.friends, "dartsfan").addAll(Arrays.asList("lg_ace", "lg_bolt", "lg_cobra", "mail_kim", "fr_mika", "fr_nina"));
        MainActivity main = AppTestSupport.signedIn();
        ListView list = friendList(main, 15);
        assertEquals(Arrays.asList("7th Dart", "Ace Archer", "Alice Archer", "amy lee", "Bob Bristow", "Bolt Baker", "Cobra Cruz",
                "Ken Kato", "Kim", "Mika Mori", "Nina Novak", "王小明", "Zed Zhou"), names(list, 2));
        // The index letter shows on the first row of each letter only.
        List<String> letters = new ArrayList<>();
        for (int i = 2; i < 15; i++) {
            TextView type = list.getAdapter().getView(i, null, list).findViewById(R.id.friend_type);
            letters.add(type.getVisibility() == View.VISIBLE ? type.getText().toString() : "");
        }
        assertEquals(Arrays.asList("\u2460", "A", "", "", "B", "", "C", "K", "", "M", "N", "W", "Z"), letters);
        // The rows above the last, which the screen may cut, show their names.
        for (int i = 0; i < list.getChildCount() - 1; i++) AppTestSupport.assertOnScreen(list.getChildAt(i).findViewById(R.id.friend_textView_name));

        SideNavigationBar bar = main.findViewById(R.id.c_friends_sidebar);
        AppTestSupport.assertOnScreen(bar);
        float cell = (float) bar.getHeight() / SideNavigationBar.m_selectchars.length;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, cell * 12.5f, 0)); // "K"
        frame();
        // Ken's row comes on screen; the list moves as far as its end lets it.
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals("Ken Kato", text(row(list, 9), R.id.friend_textView_name));
        AppTestSupport.assertOnScreen(row(list, 9).findViewById(R.id.friend_textView_name));
        // The top entry takes the list back to its first row.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 5, cell * 0.5f, 0)); // the top
        assertTrue(until(() -> {
            frame();
            return list.getFirstVisiblePosition() == 0;
        }));
    }

    /** The app refuses an empty or special-character keyword; a keyword lists the matches; one opens its profile. */
    @Test
    public void searchMembers() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        friendList(main, 9);
        View icon = page(main, FragmentFriends.class).getView().findViewById(R.id.friends_searchicon);
        AppTestSupport.assertOnScreen(icon, page(main, FragmentFriends.class).getView().findViewById(R.id.friends_add));
        icon.performClick();
        idle();
        View search = page(main, FragmentFriendSearch.class).getView();
        EditText keyword = search.findViewById(R.id.friendsearch_edit);
        AppTestSupport.assertOnScreen(keyword, search.findViewById(R.id.friendsearch_search));
        for (String[] refused : new String[][] {{"", "Please enter something first."}, {"ka/ma", "The format is not valid."},
                {"abcdefghijk", "The text is too long."}}) {
            keyword.setText(refused[0]);
            search.findViewById(R.id.friendsearch_search).performClick();
            idle();
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(server.calls("/MemberAPI/memberQuery.php").isEmpty());

        keyword.setText("KA");
        search.findViewById(R.id.friendsearch_search).performClick();
        ListView result = list(page(main, FragmentFriendSearch.class), R.id.friendsearch_result, 2);
        assertEquals("KA", server.calls("/MemberAPI/memberQuery.php").get(0).param("keywords"));
        assertEquals(Arrays.asList("Ken Kato", "Mika Mori"), names(result, 0));
        idle();
        FragmentFriendDetail d = profile(main, result, 1, "Mika Mori");
        assertEquals(uuid("fr_mika"), server.calls("/MemberAPI/memberQuery.php").get(1).param("member"));
        assertEquals("Add friend", text(d.getView(), R.id.frienddetail_conversation));
    }

    /** A friend's profile: nickname, gender, nation and the three ratings from memberQuery.php. */
    @Test
    public void memberProfile() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        View v = profile(main, friendList(main, 9), 3, "Alice Archer").getView();
        assertEquals("\u2640", text(v, R.id.frienddetail_gender));
        assertEquals("Japan", text(v, R.id.frienddetail_reigon).trim());
        assertEquals(Arrays.asList("9.10", "8.80", "9.40"), Arrays.asList(text(v, R.id.frienddetail_rating),
                text(v, R.id.frienddetail_rating01), text(v, R.id.frienddetail_ratingcr)));
        assertEquals("Send message", text(v, R.id.frienddetail_conversation));
        assertEquals(View.VISIBLE, v.findViewById(R.id.frienddetail_option).getVisibility());
        AppTestSupport.assertOnScreen(v.findViewById(R.id.frienddetail_gender), v.findViewById(R.id.frienddetail_reigon),
                v.findViewById(R.id.frienddetail_rating), v.findViewById(R.id.frienddetail_rating01),
                v.findViewById(R.id.frienddetail_ratingcr), v.findViewById(R.id.frienddetail_option));
    }

    /** Blacklist a friend, take him off the blacklist, remove another friend, from the profile's options. */
    @Test
    public void blacklistUnblacklistAndRemove() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        FragmentFriendDetail bob = profile(main, friendList(main, 9), 5, "Bob Bristow");
        choose(bob, Arrays.asList("Add to blacklist", "Delete"), "Add to blacklist");
        ListView list = rows(main, 8);
        assertFalse(names(list, 2).contains("Bob Bristow"));
        assertEquals(Arrays.asList("fr_troll", "fr_bob"), Friends.of(friends.blacklist, "dartsfan"));
        assertFalse(Friends.of(friends.friends, "dartsfan").contains("fr_bob"));

        list.performItemClick(null, 1, 0);
        idle();
        ListView black = list(page(main, FragmentFriendBlack.class), R.id.blacklist_listView, 2);
        assertEquals(Arrays.asList("Bob Bristow", "Troll Tom"), names(black, 0));
        choose(profile(main, black, 0, "Bob Bristow"), Arrays.asList("Add friend", "Delete"), "Delete");
        list = rows(main, 8);
        assertEquals("-1", server.calls("/MemberAPI/memberDelete.php").get(0).param("status"));
        assertEquals(Arrays.asList("fr_troll"), Friends.of(friends.blacklist, "dartsfan"));

        choose(profile(main, list, 5, "Ken Kato"), Arrays.asList("Add to blacklist", "Delete"), "Delete");
        assertEquals(Arrays.asList("7th Dart", "Alice Archer", "amy lee", "王小明", "Zed Zhou"), names(rows(main, 7), 2));
        assertEquals("1", server.calls("/MemberAPI/memberDelete.php").get(1).param("status"));
        assertFalse(Friends.of(friends.friends, "dartsfan").contains("fr_ken"));
    }

    /** The blacklist page; a blacklisted member's profile has no message button and can be added as a friend. */
    @Test
    public void blacklistPageAndAddFromIt() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        friendList(main, 9).performItemClick(null, 1, 0);
        idle();
        ListView black = list(page(main, FragmentFriendBlack.class), R.id.blacklist_listView, 1);
        assertEquals(Arrays.asList("Troll Tom"), names(black, 0));
        idle();
        FragmentFriendDetail troll = profile(main, black, 0, "Troll Tom");
        assertEquals(View.GONE, troll.getView().findViewById(R.id.frienddetail_conversation).getVisibility());
        choose(troll, Arrays.asList("Add friend", "Delete"), "Add friend");
        assertTrue(names(rows(main, 10), 2).contains("Troll Tom"));
        assertTrue(Friends.of(friends.blacklist, "dartsfan").isEmpty());
        // Troll had not added the member: the stand-in sends him a friend request.
        assertEquals(Friends.REQUEST, friends.notifications.get(0).type);
        assertEquals("fr_troll", friends.notifications.get(0).to);
    }

    /** A request from another member and a recommendation, collected by the service, list on New friends; accepting from the profile. */
    @Test
    public void requestsAndRecommendations() throws Exception {
        friends.add("fr_mika", "dartsfan");
        MainActivity main = AppTestSupport.signedIn();
        ListView list = friendList(main, 9);
        polled();
        assertTrue(friends.notifications.get(0).delivered);
        assertEquals(String.valueOf(friends.notifications.get(0).push_id), firstPost("/MemberAPI/memberNotification.php").param("push_id"));

        list.performItemClick(null, 0, 0);
        idle();
        ListView news = list(page(main, FragmentFriendRecommend.class), R.id.fnotification_list, 2);
        // Bob is recommended too, but is a friend already.
        assertEquals(Arrays.asList("Mika Mori", "Nina Novak"), names(news, 0));
        idle();
        assertEquals("wants to be your friend.", text(row(news, 0), R.id.fnotification_content));
        AppTestSupport.assertOnScreen(row(news, 0).findViewById(R.id.fnotification_content));

        FragmentFriendDetail mika = profile(main, news, 0, "Mika Mori");
        mika.getView().findViewById(R.id.frienddetail_conversation).performClick();
        assertTrue(names(rows(main, 10), 2).contains("Mika Mori"));
        assertTrue(Friends.of(friends.friends, "dartsfan").contains("fr_mika"));
        assertEquals(1, friends.notifications.size());

        rows(main, 10).performItemClick(null, 0, 0);
        idle();
        assertEquals(Arrays.asList("Nina Novak"), names(list(page(main, FragmentFriendRecommend.class), R.id.fnotification_list, 1), 0));
    }

    /** Chat: a message from the stand-in shows and is marked read; a sent one reaches it; the history stays on the device. */
    @Test
    public void chatWithAFriend() throws Exception {
        Friends.Message incoming = friends.send("fr_alice", "dartsfan", "Darts at 8?");
        MainActivity main = AppTestSupport.signedIn();
        profile(main, friendList(main, 9), 3, "Alice Archer").getView().findViewById(R.id.frienddetail_conversation).performClick();
        idle();
        View v = page(main, FragmentConversation.class).getView();
        assertEquals("Alice Archer", text(v, R.id.conversation_title));
        ListView lines = v.findViewById(R.id.conversation_list);
        assertTrue(until(() -> lines.getAdapter().getCount() == 1 && incoming.read));
        AppTestSupport.assertOnScreen(v.findViewById(R.id.conversation_title), v.findViewById(R.id.conversation_edit), v.findViewById(R.id.conversation_send));
        assertEquals(String.valueOf(incoming.id), firstPost("/MemberAPI/memberChat.php").param("id"));

        ((EditText) v.findViewById(R.id.conversation_edit)).setText("See you there");
        v.findViewById(R.id.conversation_send).performClick();
        // Sent, the line takes the stand-in's id, which orders it after the incoming one.
        assertTrue(until(() -> friends.messages.size() == 4 && lines.getAdapter().getCount() == 2
                && "See you there".equals(((ConversationAdapter.ConversationData) lines.getAdapter().getItem(1)).m_text)));
        idle();
        // Each line shows once, on its own side: the friend's on the other side, the member's on his.
        assertSide(row(lines, 0), R.id.dialog_text1, "Darts at 8?");
        assertSide(row(lines, 1), R.id.dialog_text0, "See you there");
        Friends.Message sent = friends.messages.get(3);
        assertEquals(Arrays.asList("dartsfan", "fr_alice", "See you there"), Arrays.asList(sent.from, sent.to, sent.content));

        back(main);
        String history = ConversationRecord.GetInstance().GetConversation("dartsfan", uuid("fr_alice"));
        assertTrue(history.contains("Darts at 8?") && history.contains("See you there"));
        // Opened again, the conversation shows the history kept on the device: the stand-in has nothing unread.
        page(main, FragmentFriendDetail.class).getView().findViewById(R.id.frienddetail_conversation).performClick();
        idle();
        assertTrue(until(() -> lines.getAdapter().getCount() == 2));
        assertEquals("See you there", ((ConversationAdapter.ConversationData) lines.getAdapter().getItem(1)).m_text);
        back(main);
    }

    /** The chat line's row shows only the side that holds that text view, with that text. */
    private static void assertSide(View line, int text, String words) {
        boolean local = text == R.id.dialog_text0;
        assertEquals(local ? View.VISIBLE : View.GONE, line.findViewById(R.id.dialog_local).getVisibility());
        assertEquals(local ? View.GONE : View.VISIBLE, line.findViewById(R.id.dialog_other).getVisibility());
        assertTrue(((TextView) line.findViewById(text)).getText().toString().contains(words));
        AppTestSupport.assertOnScreen(line.findViewById(text));
    }

    private NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static int tip(MainActivity main) {
        return main.findViewById(R.id.nav_tipsicon1).getVisibility();
    }

    /** The service polls; a new message sets the Friends tab's tip and the system notification; the Friends tab marks the sender. */
    @Test
    public void notificationServicePolls() throws Exception {
        friends.send("fr_bob", "dartsfan", "Rematch?");
        MainActivity main = AppTestSupport.signedIn();
        polled();
        assertEquals(View.VISIBLE, tip(main));
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        assertEquals("TorbeVanAPP", shadowOf(shadowOf(notifications()).getAllNotifications().get(0)).getContentTitle());
        // Android 8 and later show a notification only on a channel that exists.
        String channel = shadowOf(notifications()).getAllNotifications().get(0).getChannelId();
        assertTrue(channel != null && notifications().getNotificationChannel(channel) != null);

        ListView list = friendList(main, 9);
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.friend_notic).getVisibility());
        AppTestSupport.assertOnScreen(row(list, 5).findViewById(R.id.friend_notic));
        assertEquals(View.INVISIBLE, tip(main));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        // The row's message mark opens the conversation with Bob.
        row(list, 5).findViewById(R.id.friend_notic).performClick();
        idle();
        assertEquals("Bob Bristow", text(page(main, FragmentConversation.class).getView(), R.id.conversation_title));
        back(main);
    }

    /** NOTIFICATION setting off: the tip still shows, the system notification does not. */
    @Test
    public void notificationSettingOff() throws Exception {
        friends.add("fr_nina", "dartsfan");
        LetswinParams.getInstance().SetSPstr(FragmentSwitch.Companion.getTYPE_NOTIFICATION(), "false");
        MainActivity main = AppTestSupport.signedIn();
        polled();
        assertEquals(View.VISIBLE, tip(main));
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }

    /** Error answers: a profile the stand-in cannot give, and a change it refuses, go back to the list with a message. */
    @Test
    public void errorAnswersGoBackToTheList() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        ListView list = friendList(main, 9);
        server.state().members.remove(server.state().member("fr_zed"));
        list.performItemClick(null, 8, 0);
        idle();
        assertTrue(until(() -> "The operation failed.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("N/A", text(page(main, FragmentFriendDetail.class).getView(), R.id.frienddetail_name));
        list = rows(main, 8);

        FragmentFriendDetail alice = profile(main, list, 3, "Alice Archer");
        server.state().members.remove(server.state().member("fr_alice"));
        choose(alice, Arrays.asList("Add to blacklist", "Delete"), "Delete");
        rows(main, 7);
        assertEquals("No such member.", ShadowToast.getTextOfLatestToast());
        assertTrue(Friends.of(friends.friends, "dartsfan").contains("fr_alice"));
    }
}
