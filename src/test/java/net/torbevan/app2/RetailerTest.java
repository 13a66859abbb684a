/*
 * Covers the retailer side of prize codes against the test game server: logging in in retailer
 * mode, scanning a member's code, accepting or denying it in two taps, and logging out. setUp
 * builds the login screen with camera permission granted, and logInToRetailerActivity then
 * launches the RetailerActivity that the login started. scan() runs QRScanActivity directly,
 * giving it the code as its decoder would and passing its result back, so no camera is used. The
 * checks read the lotteryCash.php calls, the prize status in the server state, toasts and saved
 * preferences.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.torbevan.app2.activity.QRScanActivity;
import net.torbevan.app2.activity.retailer.RetailerActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.stub.GameServer;
import net.torbevan.stub.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A retailer logs in, scans a member's prize code, accepts or denies it, and logs out. */
@RunWith(RobolectricTestRunner.class)
public class RetailerTest {

    private GameServer server;
    private LoginActivity login;
    private RetailerActivity retailer;

    @Before
    public void setUp() {
        server = AppTestSupport.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switches the login screen to retailer and logs in. */
    private void logIn(String account, String password) {
        login.findViewById(R.id.tvRetailer).performClick();
        ((EditText) login.findViewById(R.id.editText_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void logInToRetailerActivity() throws Exception {
        logIn("dartbar", "retail123");
        // The RetailerActivity is built from the intent the login screen started, so it receives
        // whatever extras the login put there.
        retailer = AppTestSupport.launch(RetailerActivity.class, StartupTest.nextStarted(login));
    }

    /** Taps scan; the scanner's decoder reads the code, and its result goes back to RetailerActivity. */
    private void scan(String code) {
        click(R.id.ivScan);
        // If the tap started no activity for a result, started is null and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(retailer).getNextStartedActivityForResult();
        assertEquals(QRScanActivity.class.getName(), started.intent.getComponent().getClassName());
        QRScanActivity scanner = Robolectric.buildActivity(QRScanActivity.class, started.intent).setup().get();
        // getResult takes the decoded text the camera would supply, and the scanner finishes
        // itself with that result.
        scanner.getResult(code);
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to RetailerActivity as the activity result of
        // its scan request.
        shadowOf(retailer).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        retailer.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) retailer.findViewById(id)).getText().toString();
    }

    private boolean detailShown() {
        // The detail counts as shown only while the prize block is visible and the normal content
        // is gone; both switch back after a decision.
        return retailer.findViewById(R.id.llPrizeDetail).getVisibility() == View.VISIBLE
                && retailer.findViewById(R.id.llContent).getVisibility() == View.GONE;
    }

    private State.Prize prize(String recordId) {
        // A linear search of the server's prize codes by record id; an unknown id fails the test
        // with that id as the message.
        for (State.Prize p : server.state().prizeCodes) if (p.record_id.equals(recordId)) return p;
        throw new AssertionError(recordId);
    }

    @Test
    public void retailerScansAcceptsAndLogsOut() throws Exception {
        logInToRetailerActivity();
        // The retailer token is saved under RetailerToken in the Login preferences; the empty
        // default never matches a server token, so a missing save fails here.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("RetailerToken", "");
        assertTrue(token, server.state().retailerTokens.containsKey(token));

        // Before a scan: the title, the scan icon and the rules; the prize and its buttons are hidden.
        for (int id : new int[] {R.id.tvRetailTitle, R.id.ivScan, R.id.tvRuleTitle, R.id.tvRule1}) AppTestSupport.assertOnScreen(retailer.findViewById(id));
        assertFalse(retailer.findViewById(R.id.btnAccept).isShown());
        assertFalse(retailer.findViewById(R.id.tvContent8).isShown());

        scan("TVPRIZE-5001-K7Q2");
        assertTrue(AppTestSupport.idleUntil(this::detailShown));
        assertEquals(retailer.getString(R.string.retailer_title6) + "Dart set", text(R.id.tvContent8));
        AppTestSupport.onScreen(retailer.findViewById(R.id.btnAccept), retailer.findViewById(R.id.btnDenied));
        assertEquals(retailer.getString(R.string.retailer_title8) + "dartsfan", text(R.id.tvContent10));
        // The first lotteryCash call looks the code up with the retailer token.
        assertEquals(token, server.calls("/DealerAPI/lotteryCash.php").get(0).param("token"));

        // The first Accept only relabels the button to ask for confirmation; the unchanged call
        // count shows that nothing was sent yet.
        click(R.id.btnAccept);
        assertEquals(retailer.getString(R.string.retailer_accept_confirm), text(R.id.btnAccept));
        assertEquals(1, server.calls("/DealerAPI/lotteryCash.php").size());
        // The second tap confirms: call index 1 carries status 3 and the record id, the server's
        // prize takes status 3, the detail closes and the button gets its first label back.
        click(R.id.btnAccept);
        assertTrue(AppTestSupport.idleUntil(() -> !detailShown()));
        GameServer.Call confirm = server.calls("/DealerAPI/lotteryCash.php").get(1);
        assertEquals("3", confirm.param("status"));
        assertEquals("5001", confirm.param("record_id"));
        assertEquals("3", prize("5001").status);
        assertEquals(retailer.getString(R.string.retailer_accept), text(R.id.btnAccept));

        // Logout starts the login screen, finishes this activity and clears the saved account to
        // an empty string.
        click(R.id.btnLogout);
        assertEquals(LoginActivity.class.getName(), shadowOf(retailer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(retailer.isFinishing());
        assertEquals("", AppTestSupport.saved(LetswinParams.SP_USER_ACCOUNT));
    }

    @Test
    public void cancelThenDenyWithRemarkAndTheCodeIsSpent() throws Exception {
        logInToRetailerActivity();
        scan("TVPRIZE-5002-M3X9");
        assertTrue(AppTestSupport.idleUntil(this::detailShown));

        click(R.id.btnAccept);
        // Pressing Denied while an accept is waiting for confirmation cancels it rather than
        // denying.
        click(R.id.btnDenied);
        assertEquals(retailer.getString(R.string.retailer_accept), text(R.id.btnAccept));
        click(R.id.btnDenied);
        // A second Denied puts the deny confirmation on the Accept button, which then sends the
        // deny with the memo text as its remark.
        assertEquals(retailer.getString(R.string.retailer_denied_confirm), text(R.id.btnAccept));
        ((EditText) retailer.findViewById(R.id.etMemo)).setText("Code shown on a photo");
        click(R.id.btnAccept);
        assertTrue(AppTestSupport.idleUntil(() -> !detailShown()));
        GameServer.Call deny = server.calls("/DealerAPI/lotteryCash.php").get(1);
        assertEquals("0", deny.param("status"));
        assertEquals("Code shown on a photo", deny.param("remark"));
        assertEquals("0", prize("5002").status);

        // Scanning the same code again is refused with a toast, because its prize already has a
        // status; an unknown code gets a toast of its own, and no detail opens.
        scan("TVPRIZE-5002-M3X9");
        assertTrue(AppTestSupport.idleUntil(() -> "This prize has already been handled.".equals(ShadowToast.getTextOfLatestToast())));
        scan("NOT-A-PRIZE");
        assertTrue(AppTestSupport.idleUntil(() -> "Unknown prize code.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(detailShown());
    }

    @Test
    public void wrongRetailerPasswordIsRefused() throws Exception {
        logIn("dartbar", "wrongpass");
        // The server refuses the password, and the app reports it with the same toast it uses for
        // no connection.
        assertTrue(AppTestSupport.idleUntil(() -> login.getString(R.string.no_connection).equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("RetailerToken", ""));
        assertEquals(1, server.calls("/DealerAPI/retailer.php").size());
    }
}
