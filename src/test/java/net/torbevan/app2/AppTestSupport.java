package net.torbevan.app2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.torbevan.app2.activity.MainActivity;
import net.torbevan.app2.base.BaseFragment;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.features.splash.SplashActivity;
import net.torbevan.app2.services.NotificationService;
import net.torbevan.stub.GameServer;

/** Shared test helpers: the stand-in game server, the app's saved prefs, waiting for the app. */
final class AppTestSupport {

    private static ServiceController<NotificationService> service;

    private AppTestSupport() {
    }

    /** Starts the stand-in server (once) with the seed state, clears the app's saved prefs. */
    static GameServer start() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(LetswinParams.SP_NAME, Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("Login", Context.MODE_PRIVATE).edit().clear().commit();
        // Robolectric creates no service on bindService; hand MainActivity the real service's binder.
        // The previous test's service is destroyed, so its timer polls no more.
        if (service != null) service.destroy();
        service = Robolectric.buildService(NotificationService.class).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, NotificationService.class), service.get().onBind(null));
        // A new process starts with no progress dialog; one left by an earlier test's window
        // cannot be cancelled under Robolectric.
        try {
            Field progress = BaseFragment.class.getDeclaredField("mCustomProgress");
            progress.setAccessible(true);
            progress.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return GameServer.get().reset();
    }

    /** Saves a member's credentials as the app does after a login. */
    static void saveLogin(String account, String password) {
        LetswinParams.getInstance().SetSPstr(LetswinParams.SP_USER_ACCOUNT, account);
        LetswinParams.getInstance().SetSPstr(LetswinParams.SP_USER_PSW, password);
    }

    static String saved(String key) {
        return LetswinParams.getInstance().GetSPstr(key);
    }

    /** Idles the main looper until the condition holds, for at most 10 s. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Signs the seed member in as the app does at start (saved credentials, SplashActivity). */
    static MainActivity signedIn() throws InterruptedException {
        saveLogin("dartsfan", "bullseye50");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return launch(MainActivity.class, StartupTest.nextStarted(splash));
    }

    /** Starts the activity the intent names, as the system would. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The dialog showing last that holds the view, or null; a busy spinner may have shown after it. */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** Asserts that each view shows on the phone's screen with a size (shared/screens.md, rule 1). */
    static void assertOnScreen(View... views) {
        shadowOf(Looper.getMainLooper()).idle();
        for (View v : views) {
            Rect r = new Rect();
            String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            assertTrue(name + " is not on screen", v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0);
        }
    }

    private static boolean laidOut(View... views) {
        return Arrays.stream(views).allMatch(v -> v.isLaidOut() && !v.isLayoutRequested());
    }

    /**
     * Lets the views' pending layout run, scrolls each into sight as the user would (a page's scroll
     * view follows), then asserts it is on screen. A layout asked for during a layout pass waits for
     * the next frame, which under Robolectric may not come; the window is asked for one, as the
     * display would give it.
     */
    static void onScreen(View... views) {
        try {
            idleUntil(() -> {
                if (!laidOut(views)) views[0].getRootView().requestLayout();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return laidOut(views);
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        for (View v : views) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            assertOnScreen(v);
        }
    }

    /** Opens the side menu as a swipe from the left edge does and scrolls it to the view, which must then show. */
    static void inSideMenu(MainActivity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.dlMain)).openDrawer(Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        onScreen(main.findViewById(id));
    }
}
