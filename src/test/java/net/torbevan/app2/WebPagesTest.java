/*
 * Drives the login activity to its web pages and checks what each page shows and loads. setUp
 * starts the shared test support and builds a fresh login activity for each test. The helpers
 * click a view and drain the main looper, find a page fragment by its class-name tag, and read the
 * title text and the shadowed web view's last loaded url. The shadow registered through Config
 * makes every web view report itself fully loaded, so the spinner checks can pass. Asset urls are
 * checked by opening the asset, and the forgotten-password url by an HTTP request.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.torbevan.app2.features.FragmentLotteryWebPage;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.login.register.FragmentRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Terms of use and privacy policy from the register form; forgotten password from the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPagesTest.LoadedWebView.class)
public class WebPagesTest {

    /**
     * Robolectric's WebView loads nothing and reports progress 0 for ever; the pages poll the
     * progress until it reaches 100, so here each page counts as loaded, as on a device.
     */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    private LoginActivity login;

    @Before
    public void setUp() {
        // Runs before the activity is built, so whatever it prepares is already in place for the
        // activity's creation.
        AppTestSupport.start();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains work posted while the activity was set up, so the first screen is in place before
        // a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Idling after every click lets whatever the click posted take effect before the caller
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's view once it is the one shown. */
    private Fragment shown(Class<?> page) {
        Fragment f = login.getFragmentManager().findFragmentByTag(page.getName());
        // Fails with the page's simple name both when no fragment has the tag and when the
        // fragment is added but not visible.
        assertTrue(page.getSimpleName() + " not shown", f != null && f.isVisible());
        return f;
    }

    private String loaded(Fragment page) {
        return shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private String title(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The asset a file:///android_asset/ address names exists in the app. */
    private void assertAsset(String url) throws Exception {
        String prefix = "file:///android_asset/";
        assertTrue(url, url.startsWith(prefix));
        try (InputStream in = login.getAssets().open(url.substring(prefix.length()))) {
            assertTrue(url, in.read() >= 0);
        }
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesFromTheRegisterForm() throws Exception {
        click(R.id.tv_register);
        shown(FragmentRegister.class);

        click(R.id.terms);
        Fragment page = shown(FragmentLotteryWebPage.class);
        assertEquals(login.getString(R.string.terms_able), title(page));
        assertEquals("file:///android_asset/clause_us.htm", loaded(page));
        assertAsset(loaded(page));

        // The back control is looked up inside this page's own view, so it is this page's control
        // that is clicked. The looper is then drained by hand, as click() would do.
        page.getView().findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back must return to the register form, not to the login screen.
        shown(FragmentRegister.class);

        click(R.id.privacy);
        page = shown(FragmentLotteryWebPage.class);
        assertEquals(login.getString(R.string.privacy_policy), title(page));
        // The privacy url comes from a string resource, and assertAsset then requires it to be an
        // android_asset address that exists.
        assertEquals(login.getString(R.string.web_about_privacy_en), loaded(page));
        assertAsset(loaded(page));
        assertLoadedSpinnerHidden(page);
    }

    /** The page's spinner goes away once the page has loaded. */
    private void assertLoadedSpinnerHidden(Fragment page) {
        // assertNotEquals passes for both INVISIBLE and GONE.
        assertNotEquals(View.VISIBLE, page.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void forgottenPasswordLoadsTheStandInPage() throws Exception {
        click(R.id.textView_login_forgetpw);
        Fragment page = shown(FragmentWebPage.class);
        assertEquals(login.getString(R.string.login_forget), title(page));
        String url = loaded(page);
        assertEquals(login.getString(R.string.url_forgetpw), url);
        // The url must sit under the server string resource, so the page comes from the configured
        // server.
        assertTrue(url, url.startsWith(login.getString(R.string.server)));
        AppTestSupport.assertOnScreen(page.getView().findViewById(R.id.tv_title));
        assertLoadedSpinnerHidden(page);
        // The stand-in serves the page the web view loads.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // This opens a real connection to the url. A status other than 200 fails the test, and an
        // unreachable server makes getResponseCode throw.
        assertEquals(200, c.getResponseCode());
    }
}
