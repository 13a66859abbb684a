/*
 * Drives the registration page of a Robolectric-hosted LoginActivity against a GameServer started
 * for each test. Every test begins with the register page opened from the login screen's link. It
 * fills the form through small helpers, submits, then checks the latest toast and the calls the
 * server recorded. Each helper works on the one `login` activity and idles the main looper after a
 * click, so posted UI work has run before an assertion. One test walks the whole path from nation
 * choice and the birthday dialog to signup and login; the others show that local checks send
 * nothing and that a taken account, nickname or email stops before signup.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.login.FragmentLogin;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.login.register.FragmentRegister;
import net.torbevan.app2.features.nationList.FragmentNationList;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new member registers (FragmentRegister, opened by the login screen's register link). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Started afresh in setUp; tests read its recorded requests by API path to prove what was or
     * was not sent.
     */
    private GameServer server;
    private LoginActivity login;

    @Before
    public void setUp() {
        // The server is started before the activity is built, so requests made while the login
        // screen starts reach it.
        server = AppTestSupport.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work the activity posted during setup, so the register link exists and responds
        // before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Precondition for every test: the register page is the visible page before any field is
        // touched.
        click(R.id.tv_register);
        assertTrue(shown(FragmentRegister.class));
    }

    /**
     * Every click is followed by an idle, so fragment transactions and listeners it triggers have
     * run when the caller checks the result.
     */
    private void click(int id) {
        login.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fragments are found by their class name used as tag. A page that exists but is hidden, such
     * as the register page behind the nation list, counts as not shown.
     */
    private boolean shown(Class<?> page) {
        Fragment f = login.getFragmentManager().findFragmentByTag(page.getName());
        return f != null && f.isVisible();
    }

    /**
     * Sets the text directly, without key events, so only listeners that react to the text itself
     * see the change.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /** Fills the form, ticks the terms box and submits. */
    private void submit(String account, String password, String confirm, String nickname, String email) {
        // All five fields are overwritten on each call, so one test can submit several times on
        // the same page without earlier values leaking in.
        type(R.id.register_account, account);
        type(R.id.register_password, password);
        type(R.id.register_password_confirm, confirm);
        type(R.id.register_nickname, nickname);
        type(R.id.register_email, email);
        ((CheckBox) login.findViewById(R.id.register_check)).setChecked(true);
        // Idles after ticking the terms box so its listener has run before the submit click.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.onScreen(login.findViewById(R.id.register_submit));
        click(R.id.register_submit);
    }

    /**
     * Polls through idleUntil rather than reading the toast once, because the outcome may arrive
     * after a server round trip. The result is the boolean idleUntil gives.
     */
    private boolean toastIs(int resId) throws InterruptedException {
        return AppTestSupport.idleUntil(() -> login.getString(resId).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newMemberPicksRegionSignsUpAndLogsIn() throws Exception {
        click(R.id.register_region);
        assertTrue(shown(FragmentNationList.class));
        ListView nations = login.findViewById(R.id.nationlist_listView);
        // The row position is taken from LetswinParams.codeList, so this relies on the nation list
        // showing codes in that same order.
        int japan = LetswinParams.getInstance().codeList.indexOf("JP");
        // No row view is passed; the position doubles as the item id.
        nations.performItemClick(null, japan, japan);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a nation closes the list and returns to the register page, whose region field
        // then shows the code.
        assertTrue(shown(FragmentRegister.class));
        assertEquals("JP", ((TextView) login.findViewById(R.id.register_region)).getText().toString());

        // The birthday is picked in its dialog, whose buttons lie side by side on screen.
        TextView birthday = login.findViewById(R.id.register_birthday);
        assertEquals("", birthday.getText().toString());
        assertEquals(login.getString(R.string.birthday), birthday.getHint().toString());
        AppTestSupport.assertOnScreen(birthday);
        click(R.id.register_birthday);
        View dlg = AppTestSupport.dialogWith(R.id.pop_datePicker).getWindow().getDecorView();
        ViewGroup buttons = dlg.findViewById(R.id.pop_layout_buttons);
        assertEquals(2, buttons.getChildCount());
        AppTestSupport.assertOnScreen(buttons.getChildAt(0), buttons.getChildAt(1), dlg.findViewById(R.id.pop_textView_title), dlg.findViewById(R.id.pop_datePicker));
        ((DatePicker) dlg.findViewById(R.id.pop_datePicker)).updateDate(1990, 4, 17);
        // The first of the two dialog buttons confirms the date; the field then shows
        // month-day-year.
        buttons.getChildAt(0).performClick();
        assertEquals("05-17-1990", birthday.getText().toString());
        // Passwords are hidden; the gender group offers both choices.
        for (int id : new int[] {R.id.register_password, R.id.register_password_confirm}) {
            // Masking with TYPE_MASK_VARIATION drops the class bits, so only the password
            // variation is compared.
            assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, ((EditText) login.findViewById(id)).getInputType() & InputType.TYPE_MASK_VARIATION);
        }
        RadioButton female = login.findViewById(R.id.register_radiobutton_female);
        AppTestSupport.onScreen(login.findViewById(R.id.register_radiobutton_male), female);
        female.performClick();

        // These values pass every local check that localChecksRefuseWithoutSending breaks one at a
        // time.
        submit("newplayer1", "secret99", "secret99", "Newbie", "newplayer1@example.com");
        assertTrue(toastIs(R.string.register_success));
        assertTrue(shown(FragmentLogin.class));
        GameServer.Call signup = server.calls("/MemberAPI/signup.php").get(0);
        // The field shows month-day-year, but the request carries year-month-day.
        assertEquals("1990-05-17", signup.param("birthday"));
        assertEquals("female", signup.param("gender"));
        assertEquals("JP", signup.param("nation"));
        assertEquals("Newbie", signup.param("nickname"));
        // The account name is sent in the realname parameter.
        assertEquals("newplayer1", signup.param("realname"));
        assertEquals(1, server.calls("/MemberAPI/signup.php").size());
        // The account is saved after signup; the login screen is then filled by hand below.
        assertEquals("newplayer1", AppTestSupport.saved(LetswinParams.SP_USER_ACCOUNT));

        type(R.id.editText_login_account, "newplayer1");
        type(R.id.editText_login_password, "secret99");
        click(R.id.btn_login);
        // A successful login starts MainActivity; the user data in LetswinParams comes from the
        // login response.
        assertEquals(MainActivity.class.getName(), StartupTest.nextStarted(login).getComponent().getClassName());
        assertEquals("newplayer1", LetswinParams.getInstance().m_user.m_account);
        assertEquals("Newbie", LetswinParams.getInstance().m_user.m_nickname);
    }

    @Test
    public void localChecksRefuseWithoutSending() throws Exception {
        // Each refusal leaves the register page open, so the next submit reuses it. The cases are:
        // an account starting with a digit, a 5-character password, a confirm that differs, and an
        // email without a dot in its domain.
        submit("1player", "secret99", "secret99", "", "a@example.com");
        assertTrue(toastIs(R.string.register_account_hint));
        submit("player1", "short", "short", "", "a@example.com");
        assertTrue(toastIs(R.string.register_password_hint));
        submit("player1", "secret99", "secret98", "", "a@example.com");
        assertTrue(toastIs(R.string.register_password_inconsistent));
        submit("player1", "secret99", "secret99", "", "a@example");
        assertTrue(toastIs(R.string.register_email));
        // Only the register calls count: an earlier test's page may still poll the stand-in.
        assertEquals(0, server.calls("/MemberAPI/signupCheck.php").size() + server.calls("/MemberAPI/signup.php").size());
        assertTrue(shown(FragmentRegister.class));
    }

    @Test
    public void takenAccountNicknameOrEmailIsShownAndNothingIsSignedUp() throws Exception {
        // "dartsfan" is already a member on the server. The same name as nickname ("Darts Fan")
        // and its email address trip the nickname and email checks in turn.
        submit("dartsfan", "secret99", "secret99", "", "other@example.com");
        assertTrue(toastIs(R.string.register_account_check));
        submit("player1", "secret99", "secret99", "Darts Fan", "other@example.com");
        assertTrue(toastIs(R.string.register_nickname_check));
        submit("player1", "secret99", "secret99", "", "dartsfan@example.com");
        assertTrue(toastIs(R.string.register_email_check));
        // Each of the three submits makes exactly one signupCheck call, and none gets as far as
        // signup.
        assertEquals(3, server.calls("/MemberAPI/signupCheck.php").size());
        assertEquals(0, server.calls("/MemberAPI/signup.php").size());
        assertTrue(shown(FragmentRegister.class));
    }
}
