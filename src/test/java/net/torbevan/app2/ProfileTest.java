/*
 * Exercises the member profile and its QR code, the profile editors, photo upload, password change
 * and account deletion under Robolectric, against a local game server that records calls and holds
 * member state. Tests reach pages through the bottom navigation and Settings, act on views with
 * helpers that click and then drain the main looper, and poll with idleUntil for server replies.
 * The page helper returns a fragment only while it is visible, which the waits use to tell when
 * the editor is back in front. Assertions cover the screens, the user data cached in the params
 * singleton and preferences, and the server's member record.
 */
package net.torbevan.app2;

import static net.torbevan.app2.AppTestSupport.assertOnScreen;
import static net.torbevan.app2.AppTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.nationList.FragmentNationList;
import net.torbevan.app2.features.settings.modify.*;
import net.torbevan.app2.features.settings.password.FragmentPassword;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** My profile and QR, editing the profile and photo, password, deleting the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadedWebView.class)
public class ProfileTest {

    /**
     * Recreated in setUp before every test, together with the member read from it.
     */
    private GameServer server;
    private State.Member fan;
    private MainActivity main;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        // The server's own record, so tests can change it before a request or read the saved
        // result directly.
        fan = server.state().member("dartsfan");
    }

    /**
     * Draining the main looper after each click lets posted work, such as page transactions, run
     * before the next check.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) {
        click(main.getWindow().getDecorView().findViewById(id));
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(Class<T> type) {
        Fragment f = main.getFragmentManager().findFragmentByTag(type.getName());
        // A page that is added but hidden counts as absent here, so callers can wait for a page to
        // come back to front.
        return f != null && f.isVisible() ? (T) f : null;
    }

    private String text(int resId) {
        return main.getString(resId);
    }

    private boolean toast(int resId) throws InterruptedException {
        // True once the latest toast text equals the string; false when the wait gives up.
        return idleUntil(() -> text(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** My profile, opened from the home avatar (signing in first). */
    private Version3FragmentUserData profile() throws Exception {
        // Reuses an activity already signed in, so a test can open the profile after other steps
        // and keep their effects.
        if (main == null) main = AppTestSupport.signedIn();
        tap(R.id.nav_button_home);
        // The home avatar opens the profile page.
        tap(R.id.iv_head_shot);
        Version3FragmentUserData profile = page(Version3FragmentUserData.class);
        View v = profile.getView();
        // All four parts must be on screen, not only present.
        assertOnScreen(v.findViewById(R.id.user_data_list_recycle), v.findViewById(R.id.menu_image_view_user),
                v.findViewById(R.id.btn_set_data), v.findViewById(R.id.btn_delete_account));
        return profile;
    }

    /** Signs in and opens the profile editor from Settings. */
    private Version3FragmentSetData editor() throws Exception {
        main = AppTestSupport.signedIn();
        tap(R.id.nav_button_settings);
        // The Settings header row opens the editor.
        View header = main.findViewById(R.id.set_data);
        assertOnScreen(header);
        click(header);
        Version3FragmentSetData set = page(Version3FragmentSetData.class);
        View v = set.getView();
        assertOnScreen(v.findViewById(R.id.profile_photo), v.findViewById(R.id.recycler_set_data));
        return set;
    }

    /** The rows of a RecyclerView, as the page lays them out; each shows on screen. */
    private static List<View> rows(Fragment f, int listId) {
        // Idling first lets the RecyclerView lay out its rows; only attached children are
        // collected, in layout order.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = f.getView().findViewById(listId);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertOnScreen(row.findViewById(R.id.tv_user_item), row.findViewById(R.id.tv_user_item_value));
            out.add(row);
        }
        return out;
    }

    private static List<String> values(Fragment f, int listId) {
        List<String> out = new ArrayList<>();
        // Reads each collected row's value text.
        for (View row : rows(f, listId)) out.add(((TextView) row.findViewById(R.id.tv_user_item_value)).getText().toString());
        return out;
    }

    /** Taps the editor row's arrow: 0 nickname, 1 birthday, 2 address, 3 region, 4 phone, 5 password. */
    private void editRow(Version3FragmentSetData set, int row) {
        // The row index counts laid-out rows, so it follows the editor list's order.
        View arrow = rows(set, R.id.recycler_set_data).get(row).findViewById(R.id.setting_arrow);
        assertOnScreen(arrow);
        click(arrow);
    }

    /** Types the text into FragmentDatasEdit and taps Done. */
    private void type(String value) {
        // page returns null when the edit page is not visible, so this fails if the arrow did not
        // open it.
        View edit = page(FragmentDatasEdit.class).getView();
        assertOnScreen(edit.findViewById(R.id.editor), edit.findViewById(R.id.done));
        ((EditText) edit.findViewById(R.id.editor)).setText(value);
        click(edit.findViewById(R.id.done));
    }

    private int edits() {
        // Count of profile edits the server has received; tests compare it with expected totals.
        return server.calls("/MemberAPI/memberEdit.php").size();
    }

    /** Waits for the n-th edit to be answered and the editor to show again. */
    private void saved(int n) throws InterruptedException {
        // Both conditions are needed: the count alone does not show that the editor is in front
        // again after the edit page closed.
        assertTrue(idleUntil(() -> edits() == n && page(Version3FragmentSetData.class) != null));
    }

    /** Sets the open date dialog (VpopDlg) and confirms it. */
    private void pickDate(int year, int month, int day) {
        // DatePicker months count from 0, so a month argument of 2 shows as 03 in the stored
        // value.
        Dialog dlg = AppTestSupport.dialogWith(R.id.pop_datePicker);
        ((DatePicker) dlg.findViewById(R.id.pop_datePicker)).updateDate(year, month, day);
        ViewGroup buttons = dlg.findViewById(R.id.pop_layout_buttons);
        shadowOf(Looper.getMainLooper()).idle();
        assertOnScreen(dlg.findViewById(R.id.pop_datePicker));
        // Only the button whose text equals the OK string is clicked; when none matches, the date
        // is never confirmed.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (text(R.string.ok).equals(((TextView) buttons.getChildAt(i)).getText().toString())) {
                assertOnScreen(buttons.getChildAt(i));
                click(buttons.getChildAt(i));
            }
        }
    }

    private void pickNation(String code) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page(FragmentNationList.class));
        assertOnScreen(main.findViewById(R.id.nationlist_listView));
        // Rows follow the codeList order in the params singleton, so the code's index is the row
        // clicked; a code not in the list gives -1.
        int i = LetswinParams.getInstance().codeList.indexOf(code);
        ((ListView) main.findViewById(R.id.nationlist_listView)).performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first child of the dialog content as the QR image, copies its pixels into an int
     * array of width times height, and decodes it with ZXing's QR reader, which throws when no
     * code is found.
     */
    private static String decodeQr(Dialog dlg) throws Exception {
        ImageView image = (ImageView) ((ViewGroup) dlg.findViewById(R.id.showdlg_content)).getChildAt(0);
        assertOnScreen(image);
        Bitmap b = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Logs in through the login form: true when MainActivity starts, false when refused. */
    private boolean logsIn(String account, String password) throws Exception {
        // A separate LoginActivity, built and set up like a fresh launch.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_login_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
        // A one-element array lets the lambda record the outcome across polls.
        boolean[] in = new boolean[1];
        assertTrue(idleUntil(() -> {
            // Drains every activity started so far; a MainActivity start seen in any poll stays
            // recorded through the OR.
            for (Intent i; (i = shadowOf(login).getNextStartedActivity()) != null; ) {
                in[0] |= i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName());
            }
            // The refusal toast ends the wait for the failing case.
            return in[0] || "Wrong account or password.".equals(ShadowToast.getTextOfLatestToast());
        }));
        // Clearing toasts keeps a later call from matching this call's refusal.
        ShadowToast.reset();
        return in[0];
    }

    /** Ratings, id, nickname, gender, region and birthday of the member. */
    @Test
    public void profileShowsTheMember() throws Exception {
        // The birthday shows as month-day-year.
        assertEquals(Arrays.asList("8.25", "7.90", "8.60", "dartsfan", "Darts Fan", "男", "TW", "05-17-1990"),
                values(profile(), R.id.user_data_list_recycle));
    }

    /** Settings' and the profile's QR decode to TorbeVanMemberID=<uuid> (the uuid the photo is named by). */
    @Test
    public void memberQrDecodesToTheUuid() throws Exception {
        // Points the member's logo at the head download path named by its uuid, the same path the
        // photo upload produces, before signing in.
        fan.logo = "http://127.0.0.1:8765/download/head/" + fan.uuid + ".jpg";
        main = AppTestSupport.signedIn();
        tap(R.id.nav_button_settings);
        assertOnScreen(main.findViewById(R.id.setting_qr));
        tap(R.id.setting_qr);
        // The Settings QR and, below, the profile QR must both decode to the same member id
        // string.
        assertEquals("TorbeVanMemberID=" + fan.uuid, decodeQr(AppTestSupport.dialogWith(R.id.showdlg_content)));
        // Dismissed so that only the profile's QR dialog is showing when it is looked up next.
        AppTestSupport.dialogWith(R.id.showdlg_content).dismiss();
        View qr = profile().getView().findViewById(R.id.menu_image_view_qr);
        assertOnScreen(qr);
        click(qr);
        assertEquals("TorbeVanMemberID=" + fan.uuid, decodeQr(AppTestSupport.dialogWith(R.id.showdlg_content)));
    }

    /** From Settings, a taken nickname is refused; nickname, phone, address, birthday and region are stored and shown. */
    @Test
    public void editProfileFromSettings() throws Exception {
        // A second member holding the nickname the test tries first.
        State.Member rival = new State.Member();
        rival.account = "pr_rival";
        rival.nickname = "BullHunter";
        server.state().addMember(rival);
        Version3FragmentSetData set = editor();
        editRow(set, 0);
        type("BullHunter");
        assertTrue(toast(R.string.register_nickname_check));
        // The taken nickname is checked through signupCheck.php and refused before any
        // memberEdit.php call, and the edit page stays open for the next try.
        assertEquals("BullHunter", server.calls("/MemberAPI/signupCheck.php").get(0).param("nickname"));
        assertEquals(0, edits());
        // Each accepted field is one memberEdit.php call: nickname 1, phone 2, address 3, birthday
        // 4, region 5.
        type("DartWizard");
        saved(1);
        assertEquals(text(R.string.setting_submit_success), ShadowToast.getTextOfLatestToast());
        editRow(set, 4);
        type("0987654321");
        saved(2);
        editRow(set, 2);
        type("2 Example Lane, Tainan");
        saved(3);
        editRow(set, 1);
        DatePicker date = AppTestSupport.dialogWith(R.id.pop_datePicker).findViewById(R.id.pop_datePicker);
        // The picker opens on the stored birthday; month 4 is the 0-based index of the 05 shown in
        // the profile.
        assertEquals("1990 4 17", date.getYear() + " " + date.getMonth() + " " + date.getDayOfMonth());
        pickDate(2001, 2, 9);
        // Month 2 comes back as 03, and the editor's second row updates once the fourth edit is
        // answered.
        assertTrue(idleUntil(() -> edits() == 4 && "03-09-2001".equals(values(set, R.id.recycler_set_data).get(1))));
        editRow(set, 3);
        // Row 3 opens the nation list instead of the text editor.
        pickNation("JP");
        assertTrue(idleUntil(() -> edits() == 5 && "JP".equals(fan.nation)));

        assertEquals(Arrays.asList("DartWizard", "03-09-2001", "2 Example Lane, Tainan", "0987654321"),
                Arrays.asList(fan.nickname, fan.birthday, fan.address, fan.phone));
        // The editor lists nickname, birthday, address, region, phone, and a blank value on the
        // password row.
        assertEquals(Arrays.asList("DartWizard", "03-09-2001", "2 Example Lane, Tainan", "JP", "0987654321", " "),
                values(set, R.id.recycler_set_data));
        // subList(4, 8) skips the three ratings and the account, leaving nickname, gender, region
        // and birthday.
        assertEquals(Arrays.asList("DartWizard", "男", "JP", "03-09-2001"), values(profile(), R.id.user_data_list_recycle).subList(4, 8));
    }

    /** The profile's edit button opens the same editor; the side menu's FragmentSetData edits birthday and region. */
    @Test
    public void editFromProfileAndSideMenu() throws Exception {
        // The profile's edit button must open the same editor page as Settings.
        click(profile().getView().findViewById(R.id.btn_set_data));
        assertNotNull(page(Version3FragmentSetData.class));
        tap(R.id.nav_button_home);
        // From home, ivSetData opens FragmentSetData, whose item 3 is the birthday and item 6 the
        // region.
        tap(R.id.ivSetData);
        ListView list = page(FragmentSetData.class).getView().findViewById(R.id.setdata_listView);
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        // Month 11 becomes 12, giving 12-24-1988.
        pickDate(1988, 11, 24);
        assertTrue(idleUntil(() -> "12-24-1988".equals(fan.birthday)));
        list.performItemClick(list.getAdapter().getView(6, null, list), 6, 6);
        pickNation("GB");
        // Two edits in all, and the list page must be back in front before its birthday row is
        // rendered again.
        assertTrue(idleUntil(() -> "GB".equals(fan.nation) && edits() == 2 && page(FragmentSetData.class) != null));
        View birthday = list.getAdapter().getView(3, null, list);
        assertEquals("12-24-1988", ((TextView) birthday.findViewById(R.id.setdata_textView_content)).getText().toString());
    }

    /** An edit whose token the stand-in no longer knows is not saved, and the app says so. */
    @Test
    public void editWithUnknownTokenIsNotSaved() throws Exception {
        Version3FragmentSetData set = editor();
        // Clearing the server's tokens after sign-in makes the next edit carry a token the server
        // no longer holds.
        server.state().tokens.clear();
        editRow(set, 4);
        type("0987654321");
        assertTrue(toast(R.string.setting_submit_fail));
        // Both the server record and the app's cached user keep the old phone.
        assertEquals("0912345678", fan.phone);
        assertEquals("0912345678", LetswinParams.getInstance().m_user.m_phone);
    }

    /** A picked, cropped image goes as multipart to the stand-in, which keeps it and answers its path; the avatar follows. */
    @Test
    public void changePhoto() throws Exception {
        // Read access is granted up front; the test then expects the pick intent as the next
        // activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Version3FragmentSetData set = editor();
        View photoArrow = set.getView().findViewById(R.id.ll_user_img).findViewById(R.id.setting_arrow);
        assertOnScreen(photoArrow);
        click(photoArrow);
        // The photo row's arrow starts a gallery pick for a result.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // A gallery picture, noisy enough to pass the app's 2 KB minimum.
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // A fixed seed gives the same pixels on every run; random colours keep the PNG from
        // compressing small.
        Random noise = new Random(7);
        // OR with 0xFF000000 makes every pixel fully opaque.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) picture.setPixel(x, y, 0xFF000000 | noise.nextInt(0xFFFFFF));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, "picked.png");
        values.put(Media.MIME_TYPE, "image/png");
        // Inserting a MediaStore row yields a content URI; its DATA column gives the file path
        // where the PNG bytes are written, so reading the picked picture finds them.
        Uri picked = main.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = main.getContentResolver().query(picked, new String[] {Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The folder behind that path may not exist yet.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), png.toByteArray());
        }
        // Returning the URI as the pick result makes the app start a crop request next.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop app writes the cropped picture to the given output, which is not the picked picture.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotEquals(crop.intent.getData(), output);
        // Registers the PNG bytes for the crop output URI, so the app reading the cropped result
        // gets a real image.
        shadowOf(main.getContentResolver()).registerInputStream(output, new ByteArrayInputStream(png.toByteArray()));
        // The crop result carries no data; the app has to read the output URI.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The server names the stored head picture by the member's uuid.
        String path = "http://127.0.0.1:8765/download/head/" + fan.uuid + ".jpg";
        LetswinParams app = LetswinParams.getInstance();
        // Waits for the app's cached picture path to take the server's answer before checking the
        // server record, the stored photo bytes and the upload's content type.
        assertTrue(idleUntil(() -> path.equals(app.m_user.m_pic)));
        assertEquals(path, fan.logo);
        assertFalse(fan.photo.isEmpty());
        assertTrue(server.calls("/MemberAPI/memberPicUpload.php").get(0).header("Content-Type").startsWith("multipart/form-data"));
        ImageView avatar = set.getView().findViewById(R.id.profile_photo);
        // assertSame requires the avatar to show the very bitmap object cached on the user.
        assertSame(app.m_user.m_userpicbitmap, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
        assertEquals(fan.uuid, app.m_user.m_uuid);
    }

    /** Fills FragmentPassword and submits; answers the IDialog shown as "title|content". */
    private String changePassword(String old, String password, String again) {
        View page = page(FragmentPassword.class).getView();
        assertOnScreen(page.findViewById(R.id.origin), page.findViewById(R.id.password),
                page.findViewById(R.id.password_confirm), page.findViewById(R.id.submit));
        ((EditText) page.findViewById(R.id.origin)).setText(old);
        ((EditText) page.findViewById(R.id.password)).setText(password);
        ((EditText) page.findViewById(R.id.password_confirm)).setText(again);
        click(page.findViewById(R.id.submit));
        // The result dialog shows both for refusals and for success; a hidden title or content
        // adds an empty string on its side of the bar.
        Dialog dlg = AppTestSupport.dialogWith(R.id.positive);
        TextView title = dlg.findViewById(R.id.title);
        TextView content = dlg.findViewById(R.id.content);
        assertOnScreen(dlg.findViewById(R.id.positive));
        if (title.getVisibility() == View.VISIBLE) assertOnScreen(title);
        if (content.getVisibility() == View.VISIBLE) assertOnScreen(content);
        // A dialog with only content gives the bar followed by the content.
        return (title.getVisibility() == View.VISIBLE ? title.getText() : "") + "|"
                + (content.getVisibility() == View.VISIBLE ? content.getText() : "");
    }

    /** The app's own checks refuse four cases; a valid change reaches the stand-in and only the new password logs in. */
    @Test
    public void changePassword() throws Exception {
        Version3FragmentSetData set = editor();
        editRow(set, 5);
        // Four refusals: wrong old password, a too short new one with format title and hint
        // content, a mismatched confirmation, and a new password equal to the old.
        assertEquals(text(R.string.str_old_incorrect) + "|", changePassword("wrong99", "newpass77", "newpass77"));
        assertEquals(text(R.string.password_format) + "|" + text(R.string.register_password_hint),
                changePassword("bullseye50", "short", "short"));
        assertEquals("|" + text(R.string.register_password_inconsistent), changePassword("bullseye50", "newpass77", "newpass78"));
        assertEquals("|" + text(R.string.str_new_old), changePassword("bullseye50", "bullseye50", "bullseye50"));
        // None of the refusals reaches the server's password endpoint.
        assertTrue(server.calls("/MemberPlatformWS/member/password").isEmpty());

        changePassword("bullseye50", "newpass77", "newpass77");
        // Waits until both the server record and the password saved in preferences hold the new
        // value.
        assertTrue(idleUntil(() -> "newpass77".equals(fan.password)
                && "newpass77".equals(AppTestSupport.saved(LetswinParams.SP_USER_PSW))));
        assertEquals("PUT", server.calls("/MemberPlatformWS/member/password").get(0).method);

        // After the change the old password no longer matches, so the same refusal shows; its
        // negative button opens the password web page.
        editRow(set, 5);
        assertEquals(text(R.string.str_old_incorrect) + "|", changePassword("bullseye50", "another88", "another88"));
        click(AppTestSupport.dialogWith(R.id.negative).findViewById(R.id.negative));
        assertNotNull(page(FragmentWebPage.class));
        assertEquals(LetswinParams.WebPage.password, LetswinParams.getInstance().webPage);

        // Only the new password logs in.
        assertFalse(logsIn("dartsfan", "bullseye50"));
        assertTrue(logsIn("dartsfan", "newpass77"));
    }

    /** Asks to delete the account from my profile, confirms once the stand-in's timestamp has come; answers the reply dialog. */
    private Dialog deleteAccount(Runnable beforeConfirm) throws Exception {
        // After the confirm dialog shows, the member's cancel timestamp must become nonzero before
        // anything else happens.
        click(profile().getView().findViewById(R.id.btn_delete_account));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertOnScreen(confirm.findViewById(R.id.tv_title), confirm.findViewById(R.id.tv_content),
                confirm.findViewById(R.id.tv_content2), confirm.findViewById(R.id.btn_negative), confirm.findViewById(R.id.btn_positive));
        assertTrue(idleUntil(() -> fan.cancel_timestamp != 0));
        // Then about one second of wall time passes in 100 ms steps while the main looper keeps
        // draining, before the confirmation is sent.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The hook runs last, so a change it makes to the member only affects the confirming
        // request.
        beforeConfirm.run();
        click(confirm.findViewById(R.id.btn_positive));
        // The reply is a new dialog, told apart by no longer being the confirm dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != confirm));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertOnScreen(answer.findViewById(R.id.tv_content), answer.findViewById(R.id.btn_positive));
        return answer;
    }

    private static String content(Dialog dlg) {
        return ((TextView) dlg.findViewById(R.id.tv_content)).getText().toString();
    }

    /** The signed confirmation deletes the member; the app returns to login and the account no longer logs in. */
    @Test
    public void deleteAccount() throws Exception {
        Dialog done = deleteAccount(() -> { });
        assertEquals(text(R.string.delete_account_ok), content(done));
        // The second cancelAccount.php call is the confirming POST, and it carries the member's
        // timestamp.
        GameServer.Call post = server.calls("/MemberAPI/cancelAccount.php").get(1);
        assertEquals("POST", post.method);
        assertEquals(String.valueOf(fan.cancel_timestamp), post.param("timestamp"));
        // The member is gone from the server state.
        assertNull(server.state().member("dartsfan"));
        click(done.findViewById(R.id.btn_positive));
        // Skips other started activities until LoginActivity; null means it never started.
        Intent next;
        do next = shadowOf(main).getNextStartedActivity();
        while (next != null && !LoginActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        assertTrue(main.isFinishing());
        assertFalse(logsIn("dartsfan", "bullseye50"));
    }

    /** A sign that does not match the stand-in's member gets its error, which the app shows; nothing is deleted. */
    @Test
    public void deleteWithWrongSignIsRefused() throws Exception {
        // The member's uuid is replaced only after the timestamp has arrived, so the confirming
        // request no longer matches the server's member.
        Dialog refused = deleteAccount(() -> fan.uuid = "00000000000000000000000000000000");
        assertEquals(text(R.string.delete_account_params_error), content(refused));
        click(refused.findViewById(R.id.btn_positive));
        // The member stays and the activity keeps running.
        assertNotNull(server.state().member("dartsfan"));
        assertFalse(main.isFinishing());
    }
}
