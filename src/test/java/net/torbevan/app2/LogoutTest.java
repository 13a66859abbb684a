/*
 * Robolectric tests that a signed-in member can log out from the side menu's button and from the
 * Settings list, each ending in the same checks. assertLoggedOut launches the activity that
 * MainActivity started next as LoginActivity; it expects the saved account and password to be
 * empty, MainActivity to be finishing and the login form's account field empty.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.settings.setting.FragmentSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out from the side menu and from Settings. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Signed in afresh before each test.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        main = AppTestSupport.signedIn();
    }

    /** The saved credentials are gone and the login form opens empty. */
    private void assertLoggedOut() throws Exception {
        // StartupTest.nextStarted gives the intent MainActivity started on logout; it is launched
        // as LoginActivity.
        LoginActivity login = AppTestSupport.launch(LoginActivity.class, StartupTest.nextStarted(main));
        assertEquals("", AppTestSupport.saved(LetswinParams.SP_USER_ACCOUNT));
        assertEquals("", AppTestSupport.saved(LetswinParams.SP_USER_PSW));
        assertTrue(main.isFinishing());
        assertEquals("", ((EditText) login.findViewById(R.id.editText_login_account)).getText().toString());
    }

    @Test
    public void logoutFromSideMenu() throws Exception {
        AppTestSupport.inSideMenu(main, R.id.menu_button_logout);
        // The side-menu button is expected to carry the logout string.
        assertEquals(main.getString(R.string.logout), ((TextView) main.findViewById(R.id.menu_button_logout)).getText().toString());
        main.findViewById(R.id.menu_button_logout).performClick();
        assertLoggedOut();
    }

    @Test
    public void logoutFromSettings() throws Exception {
        main.findViewById(R.id.nav_button_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSetting setting = (FragmentSetting) main.getFragmentManager().findFragmentByTag(FragmentSetting.class.getName());
        assertTrue(setting.isVisible());
        ListView rows = setting.getView().findViewById(R.id.listView);
        // The logout row has no fixed position, so rows are built through the adapter one at a
        // time until one's title equals R.string.logout.
        int position = 0;
        View row = rows.getAdapter().getView(position, null, rows);
        while (!main.getString(R.string.logout).contentEquals(((TextView) row.findViewById(R.id.title)).getText())) {
            row = rows.getAdapter().getView(++position, null, rows);
        }
        // The click goes through the ListView with the adapter's item id, as a user's tap would.
        rows.performItemClick(row, position, rows.getAdapter().getItemId(position));
        assertLoggedOut();
    }
}
