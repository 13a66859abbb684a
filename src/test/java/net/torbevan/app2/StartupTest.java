/*
 * Checks the first launch path. It builds the splash activity and waits until that activity starts
 * another one, which must be the login activity. It then builds the login activity from that same
 * intent and checks that the login fragment and its form are on screen.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import net.torbevan.app2.features.login.FragmentLogin;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: with no saved account the launcher hands over to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /** Idles the main looper until the activity has started another one, for at most 10 s. */
    static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        // Each of the 200 rounds drains the main looper and then sleeps 50 ms. The sleep gives
        // work on other threads time to post to the main looper before the next round.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // Null means nothing was started in time, and the caller's assertNotNull turns that into
        // its failure message.
        return null;
    }

    @Test
    public void splashWithoutAccountOpensLoginForm() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertNotNull("SplashActivity started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent hands the login activity whatever the splash put into
        // it, as a real start would.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // Drains work posted during setup, so the login screen's fragment is in place before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by its class name used as the tag. If it was never added, the
        // lookup gives null and the test fails with a NullPointerException instead of an assertion
        // message.
        assertTrue(login.getFragmentManager().findFragmentByTag(FragmentLogin.class.getName()).isVisible());
        EditText account = login.findViewById(R.id.editText_login_account);
        EditText password = login.findViewById(R.id.editText_login_password);
        Button button = login.findViewById(R.id.btn_login);
        assertTrue(account.isShown() && password.isShown() && button.isShown());
        // A non-empty label rules out a button that is shown but has no text.
        assertTrue(button.getText().length() > 0);
    }
}
