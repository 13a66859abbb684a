/*
 * Drives the app under Robolectric against a local GameServer to check its device-facing
 * behaviour. It covers MiPush registration feeding the login's device token, and push messages
 * whose notification reopens the app through SplashActivity on a chosen page. It also covers
 * UpdateService's version check and download, and the position MainActivity stores on resume.
 * Before each test, setUp starts the server and takes the application. LetswinParams is a
 * singleton the app writes, so the tests read the device token and location from it directly. Most
 * steps advance the main looper explicitly because the app posts its work there.
 */
package net.torbevan.app2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.xiaomi.mipush.sdk.MiPushClient;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.friends.FragmentFriends;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.leagueVCrown.joinGame.FragmentLeagueJoinGame;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.app2.services.UpdateService;
import net.torbevan.app2.services.firebase.FMessagingService;
import net.torbevan.stub.GameServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

/** Push registration and messages, the update service, the location on resume. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {

    private GameServer server;
    private Application app;
    private final LetswinParams params = LetswinParams.getInstance();

    @Before
    public void setUp() {
        // The returned server records every call by path and exposes mutable state, which later
        // steps both assert on and change.
        server = AppTestSupport.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Without Play services the app registers with MiPush; the id it broadcasts becomes the device token the login sends. */
    @Test
    public void miPushIdIsTheDeviceTokenOfTheNextLogin() throws Exception {
        assertEquals("MI", params.strPushPlatform);
        // Idling delivers the registration broadcast, which the app copies into strDeviceToken.
        shadowOf(Looper.getMainLooper()).idle();
        String regId = MiPushClient.getRegId(app);
        assertNotNull(regId);
        assertEquals(regId, params.strDeviceToken);
        AppTestSupport.signedIn();
        // The first login request must carry that same registration id as device_token.
        assertEquals(regId, server.calls("/MemberAPI/login.php").get(0).param("device_token"));
    }

    /** A push message's notification opens the app through the splash on the page its path names. */
    @Test
    public void pushMessageOpensThePageItsPathNames() throws Exception {
        assertEquals(FragmentLeagueJoinGame.class, openedByPush("apply"));
        assertEquals(FragmentFriends.class, openedByPush("friend"));
        assertEquals(Version3FragmentHome.class, openedByPush("news"));
    }

    /** Posts the message as Firebase would, taps its notification (signed in) and returns the page shown. */
    private Class<?> openedByPush(String path) throws Exception {
        // Empties the queue of started activities so an earlier start is not taken for the one
        // this call triggers.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        FMessagingService service = Robolectric.buildService(FMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "TorbeVan");
        data.putString("content", "Something new");
        data.putString("path", path);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 0, so each message handled here must be posted
        // under that id.
        PendingIntent tap = shadowOf(nm).getNotification(0).contentIntent;
        Intent open = shadowOf(tap).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        AppTestSupport.saveLogin("dartsfan", "bullseye50");
        // The intent is the notification's own tap intent, so the splash receives whatever extras
        // carry the path.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        MainActivity main = AppTestSupport.launch(MainActivity.class, StartupTest.nextStarted(splash));
        // 400 ms of looper time lets MainActivity switch to the requested page before the visible
        // fragments are scanned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The first visible VFragment counts as the page shown; null means none was visible.
        for (Fragment f : main.getFragmentManager().getFragments()) {
            if (f.isVisible() && f instanceof net.torbevan.app2.base.VFragment) return f.getClass();
        }
        return null;
    }

    /** Binds UpdateService as MainActivity.updateService does. */
    private void bindUpdateService(MainActivity main) throws Exception {
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Any bind to UpdateService is answered with this instance's binder, because Robolectric
        // does not start bound services by itself.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(null));
        // updateService is private, so it is reached by reflection and renaming it breaks this
        // helper.
        Method bind = MainActivity.class.getDeclaredMethod("updateService");
        bind.setAccessible(true);
        bind.invoke(main);
    }

    /** An equal version offers nothing; a newer one is offered and its file downloaded, whose signature check then refuses to install it. */
    @Test
    public void updateServiceOffersAndDownloadsANewerVersion() throws Exception {
        MainActivity main = AppTestSupport.signedIn();
        bindUpdateService(main);
        assertTrue(AppTestSupport.idleUntil(() -> server.calls("/download/app/TorbeVanAPP.ver").size() == 1));
        // The real sleep gives the background check time to answer, and idle then runs its posted
        // result; no dialog means no offer.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Raising the served version to 7.7.0 makes the second check see a newer one than the
        // app's.
        server.state().recharge.update.put("ver", "7.7.0");
        // Storage must be mounted and the Download directory must exist for the package to be
        // saved there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        bindUpdateService(main);
        assertTrue(AppTestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The title is str_new_version followed directly by the version, for example that string
        // then 7.7.0.
        assertEquals(main.getString(R.string.str_new_version) + "7.7.0", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String refused = main.getString(R.string.request_failed);
        // After the download the app refuses the install and reports it with the request_failed
        // toast.
        assertTrue(AppTestSupport.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.calls("/download/app/TorbeVanAPP.apk").size());
        // The saved file must hold exactly the bytes the server served.
        assertEquals("stand-in update package", new String(Files.readAllBytes(new File(download, "TorbeVanAPP.apk").toPath())));
    }

    /** On resume MainActivity stores the provider's position, only with the location permission; later fixes replace it. */
    @Test
    public void locationIsStoredOnResumeWithPermission() throws Exception {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The network provider's last known position is what MainActivity reads on resume.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(25.03, 121.56));
        // 200.0 is outside the latitude range, so it shows whether anything was stored.
        params.SetLocation(200.0, 200.0);
        AppTestSupport.signedIn();
        // Without the permission the marker survives the sign-in.
        assertEquals(200.0, params.GetLatitude(), 0);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Drains earlier starts before signing in again, now with the permission granted.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        AppTestSupport.signedIn();
        assertEquals(25.03, params.GetLatitude(), 1e-9);
        assertEquals(121.56, params.GetLongitude(), 1e-9);

        // 2.1 s of looper time passes before the next position arrives, so that update comes later
        // than the one stored on resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        shadowOf(lm).simulateLocation(fix(22.62, 120.30));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22.62, params.GetLatitude(), 1e-9);
        assertEquals(120.30, params.GetLongitude(), 1e-9);
    }

    private static Location fix(double lat, double lng) {
        Location l = new Location(LocationManager.NETWORK_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Each location gets the current time, so one built later is newer than one built earlier.
        l.setTime(System.currentTimeMillis());
        return l;
    }
}
