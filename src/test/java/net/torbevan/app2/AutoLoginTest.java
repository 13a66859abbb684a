/*
 * Checks the automatic sign-in that SplashActivity performs, against GameServer. Each test starts
 * from AppTestSupport.start, which resets the server and clears saved prefs, so only the
 * credentials a test saves itself count. One test follows splash to MainActivity; the other saves
 * a wrong password and expects the login form and a toast.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With saved credentials SplashActivity signs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    private GameServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
    }

    @Test
    public void savedAccountSignsInAndOpensMain() throws Exception {
        MainActivity main = AppTestSupport.signedIn();

        // The first recorded login call must carry the saved account and password.
        GameServer.Call login = server.calls("/MemberAPI/login.php").get(0);
        assertEquals("dartsfan", login.param("account"));
        assertEquals("bullseye50", login.param("password"));
        // A successful login is followed by exactly one member fetch, which loads the nickname
        // checked next.
        assertEquals(1, server.calls("/MemberAPI/memberGet.php").size());
        assertEquals("Darts Fan", LetswinParams.getInstance().m_user.m_nickname);
    }

    @Test
    public void savedWrongPasswordOpensLoginForm() throws Exception {
        AppTestSupport.saveLogin("dartsfan", "oldpassword");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The intent is only inspected; LoginActivity is not started.
        Intent next = StartupTest.nextStarted(splash);

        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Wrong account or password.", ShadowToast.getTextOfLatestToast());
        // A refused login leads to no member fetch.
        assertTrue(server.calls("/MemberAPI/memberGet.php").isEmpty());
    }
}
