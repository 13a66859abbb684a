/*
 * Robolectric tests of the login form in LoginActivity. submit() fills in the account and
 * password, clicks login and idles the looper. A successful login saves the credentials and starts
 * MainActivity, whose memberGet.php request must carry a token the server issued; empty or short
 * input is refused on the form, and refused logins leave the form open with nothing saved.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A member logs in through the login form (FragmentLogin). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private GameServer server;
    /**
     * Built fresh in setUp, so each test types into a new, empty form.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Lets the form finish its start-up work before a test types into it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String account, String password) {
        ((EditText) login.findViewById(R.id.editText_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void memberLogsInAndSeesHomeWithNickname() throws Exception {
        submit("dartsfan", "bullseye50");
        // StartupTest.nextStarted returns the intent the login screen started; launching it as
        // MainActivity carries on where the app would.
        Intent next = StartupTest.nextStarted(login);
        MainActivity main = AppTestSupport.launch(MainActivity.class, next);

        assertEquals("dartsfan", AppTestSupport.saved(LetswinParams.SP_USER_ACCOUNT));
        assertEquals("bullseye50", AppTestSupport.saved(LetswinParams.SP_USER_PSW));
        // The login token travels in the WWW-Authenticate header of memberGet.php, and it must be
        // one the server holds in its tokens map.
        String token = server.calls("/MemberAPI/memberGet.php").get(0).header("WWW-Authenticate");
        assertTrue("memberGet.php carried " + token, server.state().tokens.containsKey(token));
        assertTrue(main.getFragmentManager().findFragmentByTag(Version3FragmentHome.class.getName()).isVisible());
        assertEquals("Darts Fan", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
    }

    @Test
    public void formChecksSendNothing() {
        // An empty account and a five-character password are both caught by the form, so neither
        // ever reaches login.php.
        submit("", "bullseye50");
        assertEquals(login.getString(R.string.login_accountnull), ShadowToast.getTextOfLatestToast());
        submit("dartsfan", "12345");
        assertEquals(login.getString(R.string.login_pswtooshort), ShadowToast.getTextOfLatestToast());
        assertTrue(server.calls("/MemberAPI/login.php").isEmpty());
    }

    @Test
    public void refusedLoginsShowTheReasonAndStay() throws Exception {
        submit("dartsfan", "wrongpass");
        // The server's refusal reason arrives asynchronously and is shown as a toast.
        assertTrue(AppTestSupport.idleUntil(() -> "Wrong account or password.".equals(ShadowToast.getTextOfLatestToast())));

        // A locked member is refused even with the right password, and the app shows its own
        // login_locked string.
        server.state().member("dartsfan").locked = true;
        submit("dartsfan", "bullseye50");
        assertTrue(AppTestSupport.idleUntil(() -> login.getString(R.string.login_locked).equals(ShadowToast.getTextOfLatestToast())));

        // After either refusal no activity is started, memberGet.php is never called, and the
        // saved account stays empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, server.calls("/MemberAPI/memberGet.php").size());
        assertEquals("", AppTestSupport.saved(LetswinParams.SP_USER_ACCOUNT));
    }
}
