/*
 * Hosts the app's main screen. It swaps fragments inside one content container in response to
 * navigation-bar events, side-menu events and handler messages, and it drives a side drawer. It
 * binds a notification service and reports its items as a badge or forwards them to the visible
 * fragment. It loads the user's avatar and flag bitmaps through a memory cache, a disk file or a
 * network request, in that order. It polls the device location through a cycle of delayed handler
 * messages. State is shared through the `letswinParams` singleton and the `m_handler` message
 * loop, which services and fragments post to.
 */
package net.torbevan.app2.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.torbevan.app2.R;
import net.torbevan.app2.base.VActivity;
import net.torbevan.app2.base.VFragment;
import net.torbevan.app2.customUI.components.NavigationBar;
import net.torbevan.app2.customUI.components.SideMenu;
import net.torbevan.app2.customUI.dialog.CustomProsessDlg;
import net.torbevan.app2.data.LetswinParams;
import net.torbevan.app2.data.UpdateInfo;
import net.torbevan.app2.features.FragmentLotteryWebPage;
import net.torbevan.app2.features.FragmentWebPage;
import net.torbevan.app2.features.friends.FragmentFriends;
import net.torbevan.app2.features.home.FragmentHome;
import net.torbevan.app2.features.home.Version3FragmentHome;
import net.torbevan.app2.features.leagueVCrown.joinGame.FragmentLeagueJoinGame;
import net.torbevan.app2.features.login.LoginActivity;
import net.torbevan.app2.features.lottery.FragmentLottery;
import net.torbevan.app2.features.mall.backgroundEffects.FragmentMallBG;
import net.torbevan.app2.features.mall.dartEffects.FragmentMallDartEffects;
import net.torbevan.app2.features.mall.frameEffects.FragmentMallFrameEffects;
import net.torbevan.app2.features.mall.hitEffects.FragmentMallHitEffects;
import net.torbevan.app2.features.mall.mallShop.FragmentMall;
import net.torbevan.app2.features.mall.soundEffects.FragmentMallSoundEffects;
import net.torbevan.app2.features.settings.setting.FragmentSetting;
import net.torbevan.app2.interfaces.CustomEventRecver;
import net.torbevan.app2.services.NotificationService;
import net.torbevan.app2.services.UpdateService;
import net.torbevan.app2.tools.BitmapCompress;
import net.torbevan.app2.tools.HTTPOperations;
import net.torbevan.app2.tools.LogUtil;
import net.torbevan.app2.tools.StringCtrl;
import net.torbevan.app2.tools.VersionState;
import net.torbevan.app2.volleys.BitmapCache;

public class MainActivity extends VActivity implements CustomEventRecver {

    /**
     * Tab indices that `NavigationBar` reports as the `event` argument of `onEvent`;
     * `onNavigationClick` maps each one to a fragment class.
     */
    private final static int NAVIGATION_HOME = 0x00;
    private final static int NAVIGATION_FRIENDS = 0x01;
    private final static int NAVIGATION_SHOP = 0x02;
    private final static int NAVIGATION_LOTTERY = 0x03;
    private final static int NAVIGATION_SETTINGS = 0x04;
    // 弹出通知秀
    private Toast m_toastc;
    /**
     * Static, so one progress-dialog reference is shared by every instance of this activity;
     * `showProcess` cancels whatever it holds before replacing it, so at most one dialog is
     * tracked at a time.
     */
    private static CustomProsessDlg m_processdlg;
    private TextView c_toastctext;
    private DrawerLayout m_dlMain;

    private Context m_Context;
    private NavigationBar m_navigationBar;
    private SideMenu m_sideMenu;

    private FragmentManager m_fragmentManager;
    /**
     * Tag of the fragment now shown, which is always its class name. The empty start value matches
     * no class name, so the first `onChangeFragment` call is never skipped as a repeat.
     */
    private String mCurrentFragmentTag = "";
    private VFragment m_currentFragment = null;
    /**
     * Starts false and becomes true after the first `onResume`, so the picture, flag and location
     * loads run only on this instance's first resume.
     */
    private boolean m_bIsFirstOpen = false;

    private UpdateService.UpdateBinder binder;
    private UpdateInfo info;
    /**
     * Bound only by `updateService()`; once connected, it keeps the binder and passes this
     * activity to it as the callback for an update check.
     */
    ServiceConnection updateConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            binder = (UpdateService.UpdateBinder) service;
            binder.setCallbackAndCheckUpdate(MainActivity.this);
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    private LocationManager locationManager;
    /**
     * True while `locationListener` is registered with the `LocationManager`. `getLocation` reads
     * it to decide whether to schedule `MSG_LOCATION`, and `onPause` reads it to decide whether to
     * unregister.
     */
    private boolean m_isLocationUpdateing;
    /**
     * Default provider, replaced by whichever enabled provider `getLocation()` picks.
     */
    String locationProvider = LocationManager.NETWORK_PROVIDER;
    /**
     * Each new fix is written into `letswinParams`; when the provider is turned off, the listener
     * unregisters itself so that a later `getLocation` can start a fresh cycle.
     */
    private final LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            updateWithNewLocation(location);
        }

        public void onProviderDisabled(String provider) {
            updateWithNewLocation(null);
            ClearLocationListense();
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Both starts and binds the service; a started service keeps running after `onDestroy`
     * unbinds, until it is stopped.
     */
    private void StartNotoficationService() {
        Intent intent = new Intent(m_Context, NotificationService.class);
        startService(intent);
        bindService(intent, m_sconnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Does not stop the service; it only hands the bound service an empty token, and does nothing
     * if the binding has not connected yet.
     */
    private void StopNotificationService() {
        if (m_nsbinder != null)
            m_nsbinder.SetToken("");
    }

    private NotificationService.NSBinder m_nsbinder;
    /**
     * On connect, hands the service the logged-in user's token and account plus this activity's
     * handler; these values are read from `letswinParams` at connect time, not at bind time.
     */
    private final ServiceConnection m_sconnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            m_nsbinder = (NotificationService.NSBinder) service;
            m_nsbinder.SetToken(letswinParams.m_user.m_token);
            m_nsbinder.SetUser(letswinParams.m_user.m_account);
            m_nsbinder.SetHandler(m_handler);
        }

        public void onServiceDisconnected(ComponentName className) {
        }
    };

    /**
     * Moves pending notifications from the service into `letswinParams`, then clears them in the
     * service so the same items are not synced twice. If the friends tab is current, the fragment
     * is told to refresh; otherwise the friends tab badge shows the stored notification count. The
     * call is skipped when the binder is missing or its process has died.
     */
    private void onNotification() {
        if (m_nsbinder != null && m_nsbinder.isBinderAlive()) {
            letswinParams.SyncNotification(m_nsbinder.GetNotificationList());
            m_nsbinder.ClearNotificationList();
            if (m_navigationBar.getNavigationLoc() == NavigationBar.Companion.getNAV_FRIEND()) {
                m_currentFragment.goInFragment(LetswinParams.MSG_NOTIFICATION);
            } else {
                m_navigationBar.SetNavTipsIcon(NavigationBar.Companion.getNAV_FRIEND(), letswinParams.m_notifications.length());
            }
        }
    }

    /**
     * Asks the service to hide its notification display, only while the binder is alive.
     */
    private void onNotificationReaded() {
        if (m_nsbinder != null && m_nsbinder.isBinderAlive()) {
            m_nsbinder.HideNotificationShow();
        }
    }

    /**
     * Asks the service to refresh its notification list, only while the binder is alive.
     */
    private void onNotificationRequestUpdate() {
        if (m_nsbinder != null && m_nsbinder.isBinderAlive()) {
            m_nsbinder.RefreshNotification();
        }
    }

    /**
     * Binds with `BIND_AUTO_CREATE`, so `UpdateService` is created if needed and
     * `updateConnection` runs once the binder is ready.
     */
    private void updateService() {
        final Intent intent = new Intent(m_Context, UpdateService.class);
        bindService(intent, updateConnection, BIND_AUTO_CREATE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup order matters: `letswinParams` and the layout must exist before the views are
        // looked up, and `m_fragmentManager` must be set before the first `onChangeFragment`.
        super.onCreate(savedInstanceState);
        m_Context = this;

        letswinParams = LetswinParams.getInstance();
        letswinParams.PackageName = m_Context.getPackageName();
        setContentView(R.layout.activity_main);
        // On newer releases, lays content out under the status and navigation bars, and paints the
        // status bar black.
        if (VersionState.INSTANCE.getVERSION_ATLEAST_M()) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.BLACK);
        }

        m_dlMain = findViewById(R.id.dlMain);
        // Refreshes the side menu's user data on every drawer state change, so it shows current
        // values whenever the drawer is dragged, opened or closed.
        m_dlMain.addDrawerListener(new DrawerLayout.DrawerListener() {
            public void onDrawerStateChanged(int newState) {
                m_sideMenu.setUserData(letswinParams.m_user);
            }

            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            public void onDrawerOpened(@NonNull View drawerView) {
            }

            public void onDrawerClosed(@NonNull View drawerView) {
            }
        });

        m_navigationBar = this.findViewById(R.id.main_navigationbar);
        m_navigationBar.SetCustomEventRecver(this);
        m_sideMenu = this.findViewById(R.id.main_menu);
        m_sideMenu.setOutHandler(m_handler);

        // Shows the home fragment first; it becomes `m_currentFragment`, which `onResume` and
        // `onKeyDown` use.
        m_fragmentManager = getFragmentManager();
        onChangeFragment(Version3FragmentHome.class.getName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only coarse location is requested here, with request code 1; until some location
            // permission is granted, `getLocation` and `requestLocationUpdates` return early.
            if (m_Context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

        m_isLocationUpdateing = false;
        // Binding begins here; `m_nsbinder` stays null until `m_sconnection` connects, and every
        // notification method checks for null.
        StartNotoficationService();

        uploadFCMToken();

        // `commit()` runs its transaction later, so the 350 ms delay lets the first fragment be
        // added before `handleIntent` looks for visible fragments or switches tabs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleIntent(MainActivity.this.getIntent());
            }
        },350);
    }

    @Override
    protected void onDestroy() {
        // Undoes the `bindService` made by `StartNotoficationService`; the service itself was also
        // started, so it is not stopped here.
        this.unbindService(m_sconnection);
        super.onDestroy();
    }

    /**
     * Blanks the stored account and password, clears the service token, then opens the login
     * screen and finishes this activity so Back does not return here.
     */
    private void onLogout() {
        letswinParams.SetSPstr("User_account", "");
        letswinParams.SetSPstr("User_password", "");
        StopNotificationService();

        Intent it = new Intent(m_Context, LoginActivity.class);
        startActivity(it);
        finish();
    }

    @Override
    public void onEvent(int id, int event, String data) {
        if (id == R.id.main_navigationbar) {
            onNavigationClick(event);
        } else if (id == R.id.main_menu) {
            onLogout();
        }
    }

    /**
     * Unknown ids leave `c` null, so nothing changes. For the lottery tab, `webPage` is set before
     * the switch, so it is already in place when that fragment is created or shown again.
     */
    private void onNavigationClick(int id) {
        Class c = null;
        switch (id) {
            case NAVIGATION_HOME:
                c = Version3FragmentHome.class;
                break;
            case NAVIGATION_FRIENDS:
                c = FragmentFriends.class;
                break;
            case NAVIGATION_SHOP:
                c = FragmentMall.class;
                break;
            case NAVIGATION_LOTTERY:
                c = FragmentLotteryWebPage.class;
                letswinParams.webPage = LetswinParams.WebPage.lottery;
                break;
            case NAVIGATION_SETTINGS:
                c = FragmentSetting.class;
                break;
        }
        if (c != null) {
            onChangeFragment(c.getName());
        }
    }

    // 接不同的消息，而显示不同的fragment
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case LetswinParams.MSG_SHOWMENU:
                // open the side menu and refresh its user data
                m_dlMain.openDrawer(Gravity.START);
                m_sideMenu.setUserData(letswinParams.m_user);
                break;
            case LetswinParams.MSG_HIDEMENU:
                m_dlMain.closeDrawer(Gravity.START);
                break;
            case LetswinParams.MSG_CHANGEPAGE:
                // `DATA` is the fragment class name, optionally with a comma-separated parameter,
                // which `onChangeFragment` splits off.
                this.onChangeFragment(msg.getData().getString("DATA"),
                        msg.getData().getString("EXTRA"), msg.getData().getString("TYPE"));
                break;
            case LetswinParams.MSG_POPTOAST:
                this.ShowPopToast(msg.getData().getString("DATA"));
                break;
            case LetswinParams.MSG_POPTOASTCOLORED:
                this.ShowPopToastColored(msg.getData().getString("DATA"));
                break;
            case LetswinParams.MSG_NAVTIPSSHOW:
                // `DATA` must be a decimal tab index; `Integer.valueOf` throws
                // `NumberFormatException` for anything else. Show sets the badge count to 1, and
                // hide sets it to 0.
                int i = Integer.valueOf(msg.getData().getString("DATA"));
                m_navigationBar.SetNavTipsIcon(i, 1);
                break;
            case LetswinParams.MSG_NAVTIPSHIDE:
                int j = Integer.valueOf(msg.getData().getString("DATA"));
                m_navigationBar.SetNavTipsIcon(j, 0);
                break;
            case LetswinParams.MSG_PROCESSSHOW:
                showProcess();
                break;
            case LetswinParams.MSG_PROCESSHIDE:
                hideProcess();
                break;
            case LetswinParams.MSG_LOGOUT:
                this.onLogout();
                break;
            case LetswinParams.MSG_UPDATEPIC:
                // user picture updated
                m_currentFragment.goInFragment(LetswinParams.MSG_UPDATEPIC);
                m_sideMenu.setUserData(letswinParams.m_user);
                break;
            case LetswinParams.MSG_CHANGESCENE:
                // Starts a fresh instance of this activity and finishes the current one,
                // rebuilding all fragments and bindings.
                Intent it = new Intent(m_Context, MainActivity.class);
                startActivity(it);
                finish();
                break;
            case LetswinParams.MSG_V_VOINS_RECHARGE:
                // The comma-joined string is split by `onChangeFragment` into the class to show
                // and a parameter passed to it with `setCode`.
                onChangeFragment(FragmentWebPage.class.getName() + ",net.torbevan.app2.features.home.FragmentHome", "", "");
                m_dlMain.closeDrawer(Gravity.START);
                break;
            // Delayed sends from `getLocation` drive these two cases: `MSG_LOCATIONGET` retries
            // the last-known fix, and `MSG_LOCATION` registers for live updates.
            case LetswinParams.MSG_LOCATIONGET:
                getLocation();
                break;
            case LetswinParams.MSG_LOCATION:
                requestLocationUpdates();
                break;
            case LetswinParams.MSG_NOTIFICATION:
                onNotification();
                break;
            case LetswinParams.MSG_NOTIFICATIONREADED:
                onNotificationReaded();
                break;
            case LetswinParams.MSG_NOTIFICATIONUPDATE:
                onNotificationRequestUpdate();
                break;
            case LetswinParams.MSG_UPDATE:
                m_sideMenu.setUserData(letswinParams.m_user);
                break;
        }
    }

    @Override
    protected void onResume() {
        // The first resume loads the avatar, the flag and the location; later resumes skip them
        // and only check the notification-center extra.
        super.onResume();

        LogUtil.e("Main fragment status", String.valueOf(m_bIsFirstOpen));
        if (!m_bIsFirstOpen) {
            getPic();
            getNationBm();
            getLocation();
        }
        m_bIsFirstOpen = true;

        // The extra defaults to false. When it is set, the current fragment receives the same
        // string as extra data on every resume while this intent stays current.
        if (Boolean.valueOf(getIntent().getBooleanExtra("open_notification_center", false))) {
            m_currentFragment.SetExtraData("open_notification_center");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        // Unregistering resets `m_isLocationUpdateing`, so the next `getLocation` schedules
        // `MSG_LOCATION` again.
        super.onPause();
        if (locationManager != null && m_isLocationUpdateing)
            ClearLocationListense();
    }

    /**
     * Loads `url + f_name` into the given view and, on success, writes the bitmap once to disk
     * under the app path plus `p_path`. A name ending in ".png" is saved as PNG; any other name is
     * saved as JPEG at quality 100.
     */
    private void getImg(String url, final String f_name, final ImageView p_imageview, final String p_path) {
        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    p_imageview.setImageBitmap(response.getBitmap());
                    p_imageview.setImageBitmap(bitmap);
                    File file = new File(letswinParams.getAbsolutePath() + p_path);
                    // `mkdirs` creates every missing directory in the path before the file stream
                    // is opened.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(letswinParams.getAbsolutePath() + p_path, f_name);
                    // An existing file is never overwritten, so the first saved copy of a name is
                    // the one kept.
                    if (!file.exists()) {
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            if (f_name.endsWith(".png")) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    p_imageview.setImageResource(R.drawable.loading);
                }
            }
        };
        imageLoader.get(url + f_name, listener);
    }

    /**
     * Same download-and-save flow as the view variant, but the result goes into the user model:
     * `nation` true sets `mPicRegion` as is, and false sets `m_userpicbitmap` with rounded
     * corners.
     */
    private void getImg(String url, final String f_name, final String p_path, final boolean nation) {
        ImageLoader.ImageListener listener = new ImageLoader.ImageListener() {

            @Override
            public void onErrorResponse(VolleyError arg0) {

            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean arg1) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    if (nation)
                        letswinParams.m_user.mPicRegion = bitmap;
                    else
                        letswinParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(bitmap);
                    File file = new File(letswinParams.getAbsolutePath() + p_path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    file = new File(letswinParams.getAbsolutePath() + p_path, f_name);
                    if (!file.exists()) {
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(file);
                            if (f_name.endsWith(".png")) {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                            } else {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            }
                            fos.flush();
                            fos.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // On a null bitmap, including Volley's early callback, a bundled drawable is
                    // put in place, so the user fields are not left null while loading.
                    if (nation)
                        letswinParams.m_user.mPicRegion = BitmapFactory.decodeResource(
                                getResources(), R.drawable.loading);
                    else
                        letswinParams.m_user.m_userpicbitmap = BitmapFactory.decodeResource(
                                getResources(), R.drawable.defaulticon);
                }
                // Sent after both success and fallback, so listeners first see the placeholder and
                // then the downloaded image.
                m_handler.sendEmptyMessage(LetswinParams.MSG_UPDATEPIC);
            }
        };
        imageLoader.get(url + f_name, listener);
    }

    /**
     * Shorthand with no extra data and no type.
     */
    public void onChangeFragment(String code) {
        this.onChangeFragment(code, "", "");
    }

    /**
     * Synchronized so concurrent callers cannot interleave updates to the current tag and
     * fragment. A request for the fragment already shown returns at once, and its `extra` and
     * `type` are then ignored.
     */
    public synchronized void onChangeFragment(String code, String extra, String type) {
        String param = "";
        if (code.contains(",")) {
            param = StringCtrl.CutPart(code, ",");
            code = StringCtrl.GetPart(code, ",");
        }
        LogUtil.e("onChangeFragment code", code);
        LogUtil.e("onChangeFragment params", param);

        if (code.equals(mCurrentFragmentTag)) {
            return;
        }

        // Every fragment lives in `R.id.main_content` under its own class name as tag. Switching
        // hides the old fragment instead of removing it, so revisited fragments keep their state
        // and are only shown again.
        FragmentTransaction transaction = m_fragmentManager.beginTransaction();

        m_currentFragment = (VFragment) m_fragmentManager
                .findFragmentByTag(mCurrentFragmentTag);
        if (m_currentFragment != null) {
            transaction.hide(m_currentFragment);
        }

        VFragment f = (VFragment)
                m_fragmentManager.findFragmentByTag(code);
        if (f != null) {
            transaction.show(f);
        } else {
            try {
                // New fragments are built by reflection, so each class named here needs a public
                // no-argument constructor; `setTools` gives it shared helpers before it is added.
                f = (VFragment) Class.forName(code).newInstance();
                setTools(f);
                transaction.add(R.id.main_content, f, code);
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        // `commit()` schedules the transaction, but the fields below are updated right away, so
        // later calls see the new fragment as current even before it is attached.
        transaction.commit();

        m_currentFragment = f;
        mCurrentFragmentTag = code;
        if (param != "")
            f.setCode(param);
        if (extra != "")
            f.SetExtraData(extra);
        if (type != null && type != "")
            f.setType(type);

        // Checks the navigation button matching the new fragment. The five mall subpages all use
        // the mall highlight, and any class not listed leaves the buttons unchanged.
        if (code.equals(FragmentHome.class.getName())) {
            m_navigationBar.getMButtonHome().setChecked(true);
        } else if (code.equals(FragmentFriends.class.getName())) {
            m_navigationBar.getMButtonFriends().setChecked(true);
        } else if (code.equals(FragmentMall.class.getName())) {
            m_navigationBar.getMButtonMall().setChecked(true);
        } else if (code.equals(FragmentLottery.class.getName())) {
            m_navigationBar.getMButtonBar().setChecked(true);
        } else if (code.equals(FragmentSetting.class.getName())) {
            m_navigationBar.getMButtonSettings().setChecked(true);
        } else if (code.equals(FragmentMallBG.class.getName())) {
            m_navigationBar.setMallClickedUI();
        } else if (code.equals(FragmentMallDartEffects.class.getName())) {
            m_navigationBar.setMallClickedUI();
        } else if (code.equals(FragmentMallFrameEffects.class.getName())) {
            m_navigationBar.setMallClickedUI();
        } else if (code.equals(FragmentMallHitEffects.class.getName())) {
            m_navigationBar.setMallClickedUI();
        } else if (code.equals(FragmentMallSoundEffects.class.getName())) {
            m_navigationBar.setMallClickedUI();
        }

        // A `true` argument hides the bar, so after every switch the navigation bar is gone until
        // something calls `setNavigationShow(false)`.
        setNavigationShow(true);

        // A parameter naming the mall, or a code naming a lottery class, also sets that tab's
        // highlight, covering pages reached through a comma-joined code.
        if (param.contains("FragmentMall")) {
            m_navigationBar.setMallClickedUI();
        }
        if (code.contains("FragmentLottery")) {
            m_navigationBar.setLotteryClickedUI();
        }
    }

    /**
     * Back is offered to the current fragment first; only when it returns false does the default
     * handling, such as finishing the activity, run.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (m_currentFragment != null) {
                b = m_currentFragment.onKeyBack();
            }
            if (b) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The custom toast view is inflated once and reused, so rapid calls replace the text of one
     * centered toast instead of stacking new ones.
     */
    public void ShowPopToastColored(String msg) {
        if (m_toastc == null) {
            View v = LayoutInflater.from(m_Context).inflate(
                    R.layout.vtoast, null);
            m_toastc = new Toast(m_Context);
            m_toastc.setView(v);
            c_toastctext = v.findViewById(R.id.toast_notice);
            m_toastc.setGravity(Gravity.CENTER, 0, 10);
        }
        c_toastctext.setText(msg);
        m_toastc.show();
    }

    /**
     * Avatar lookup in order: memory cache, then the saved file under `head_dir`, then a download.
     * A disk hit is rounded, put into `bitmapCache` and announced with `MSG_UPDATEPIC`. If the
     * cache key or decoded bitmap is null, the code falls through to a download instead of
     * announcing.
     */
    private void getPic() {
        String apiPic = getString(R.string.api_pic);
        final String f_picname = StringCtrl.GetPartRight(letswinParams.m_user.m_pic, "/");
        final String p_piclocate = getString(R.string.head_dir);
        if (imageLoader.isCached(letswinParams.m_user.m_pic, 0, 0)) {
            getImg(apiPic, f_picname, p_piclocate, false);
        } else {
            File file = new File(letswinParams.getAbsolutePath() + p_piclocate, f_picname);
            if (file.exists()) {
                letswinParams.m_user.m_userpicbitmap = BitmapCompress.getRoundedCornerBitmap(
                        BitmapCompress.getimage(file.getPath()));
                if (BitmapCache.getCacheKey(letswinParams.m_user.m_pic) != null
                        && letswinParams.m_user.m_userpicbitmap != null) {
                    bitmapCache.putBitmap(
                            BitmapCache.getCacheKey(letswinParams.m_user.m_pic),
                            letswinParams.m_user.m_userpicbitmap
                    );
                } else {
                    getImg(apiPic, f_picname, p_piclocate, false);
                    return;
                }
                m_handler.sendEmptyMessage(LetswinParams.MSG_UPDATEPIC);
            } else {
                getImg(apiPic, f_picname, p_piclocate, false);
            }
        }
    }

    /**
     * The flag file is named after the user's nation value plus ".jpg", so a nation value N reads
     * and saves "N.jpg" under `flags_dir`. A disk hit sets `mPicRegion` directly and does not send
     * `MSG_UPDATEPIC`.
     */
    private void getNationBm() {
        final String f_picname = letswinParams.m_user.m_nation + ".jpg";
        final String p_piclocate = getString(R.string.flags_dir);
        String apiIconUrl = getString(R.string.api_nation_icon_offical);
        if (imageLoader.isCached(apiIconUrl + f_picname, 0, 0)) {
            getImg(apiIconUrl, f_picname, p_piclocate, true);
        } else {
            File file = new File(letswinParams.getAbsolutePath() + p_piclocate, f_picname);
            if (file.exists()) {
                letswinParams.m_user.mPicRegion = BitmapCompress.getimage(file.getPath());
                bitmapCache.putBitmap(
                        BitmapCache.getCacheKey(HTTPOperations.SERVER + getString(R.string.api_bg) + f_picname),
                        letswinParams.m_user.mPicRegion
                );
            } else {
                getImg(apiIconUrl, f_picname, p_piclocate, true);
            }
        }
    }

    /**
     * Shows the progress dialog with touch-outside cancelling enabled.
     */
    public void showProcess() {
        showProcess(true);
    }

    /**
     * Cancels any earlier dialog before making a new one, so repeated show messages never leave a
     * second dialog tracked. `isCancelable` controls only touch-outside dismissal.
     */
    public void showProcess(boolean isCancelable) {
        if (m_processdlg != null)
            m_processdlg.cancel();
        m_processdlg = new CustomProsessDlg(m_Context);
        m_processdlg.setCanceledOnTouchOutside(isCancelable);
        m_processdlg.show();
    }

    /**
     * Safe to call when no dialog has been shown; it acts only on a showing dialog.
     */
    public void hideProcess() {
        if (m_processdlg != null && m_processdlg.isShowing())
            m_processdlg.cancel();
    }

    /**
     * Despite the name, `true` hides the bar with `GONE` and `false` shows it. The early returns
     * skip a `setVisibility` call when the bar is already in the wanted state.
     */
    public void setNavigationShow(Boolean hide) {
        if (hide) {
            if (m_navigationBar.getVisibility() == View.GONE)
                return;
            m_navigationBar.setVisibility(View.GONE);
        } else {
            if (m_navigationBar.getVisibility() == View.VISIBLE)
                return;
            m_navigationBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads a named avatar into any view: the memory cache goes through Volley, a saved file under
     * `head_dir` is decoded and cached, and otherwise the image is downloaded and saved under
     * `head_dir`.
     */
    public void setPic(String name, ImageView imageview) {
        String apiPic = getString(R.string.api_pic);
        final String f_picname = name;
        final String p_piclocate = getString(R.string.head_dir);
        if (imageLoader.isCached(apiPic + f_picname, 0, 0)) {
            getImg(apiPic, f_picname, imageview, null);
        } else {
            File file = new File(letswinParams.getAbsolutePath() + p_piclocate, f_picname);
            if (file.exists()) {
                Bitmap bm = BitmapCompress.getimage(file.getPath());
                bitmapCache.putBitmap(BitmapCache.getCacheKey(HTTPOperations.SERVER
                        + getString(R.string.api_bg) + f_picname), bm);
                imageview.setImageBitmap(bm);
            } else {
                getImg(apiPic, f_picname, imageview, p_piclocate);
            }
        }
    }

    /**
     * Loads a flag into any view, named like `getNationBm`'s file with ".jpg" appended. The disk
     * lookup uses `bg_dir`, while downloads are written under `flags_dir`.
     */
    public void setFlag(String name, ImageView imageview) {
        final String f_picname = name + ".jpg";
        final String p_piclocate = getString(R.string.bg_dir);
        String apiIconUrl = getString(R.string.api_nation_icon_offical);
        if (imageLoader.isCached(apiIconUrl + f_picname, 0, 0)) {
            getImg(apiIconUrl, f_picname, imageview, getString(R.string.flags_dir));
        } else {
            File file = new File(letswinParams.getAbsolutePath() + p_piclocate, f_picname);
            if (file.exists()) {
                Bitmap bm = BitmapCompress.getimage(file.getPath());
                bitmapCache.putBitmap(BitmapCache.getCacheKey(HTTPOperations.SERVER
                        + getString(R.string.api_bg) + f_picname), bm);
                imageview.setImageBitmap(bm);
            } else {
                getImg(apiIconUrl, f_picname, imageview, getString(R.string.flags_dir));
            }
        }
    }

    /**
     * Picks the first enabled provider in this order: network, then GPS, then passive. With none
     * enabled it returns without scheduling a retry, so polling stops until something sends
     * `MSG_LOCATIONGET` again.
     */
    private void getLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            locationProvider = LocationManager.PASSIVE_PROVIDER;
        } else {
            return;
        }

        getLocation(locationProvider);
    }

    /**
     * Without fine or coarse permission it returns and nothing is retried. With a null last-known
     * fix it re-posts `MSG_LOCATIONGET` after 6000 ms, which re-picks the provider. If no listener
     * is registered, it posts `MSG_LOCATION` after 2000 ms to start live updates.
     */
    private void getLocation(String provider) {
        locationProvider = provider;
        if (ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            letswinParams.SetLocation(location.getLongitude(), location.getLatitude());
        } else {
            // retry getLocation later
            m_handler.sendEmptyMessageDelayed(LetswinParams.MSG_LOCATIONGET, 6000);
        }
        updateWithNewLocation(location);
        if (m_isLocationUpdateing == false)
            // start requestLocationUpdates later
            m_handler.sendEmptyMessageDelayed(LetswinParams.MSG_LOCATION, 2000);
    }

    /**
     * Registers only if the chosen provider is still enabled, asking for fixes at most every 2000
     * ms and only after 10 m of movement. The flag is set first, so `onPause` will unregister.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        List<String> lstof = locationManager.getProviders(true);
        if (lstof.contains(locationProvider)) {
            m_isLocationUpdateing = true;
            locationManager.requestLocationUpdates(locationProvider, 2000, 10, locationListener);
        }
    }

    /**
     * Depends on `getLocation` having set `locationManager`; `onPause` checks this before calling,
     * and the listener calls it only after registering. Clearing the flag lets the next
     * `getLocation` schedule registration again.
     */
    public void ClearLocationListense() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(m_Context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager.removeUpdates(locationListener);
        m_isLocationUpdateing = false;
    }

    /**
     * A null location is ignored, leaving the stored position as it was; `SetLocation` takes
     * longitude first.
     */
    private void updateWithNewLocation(Location location) {
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            letswinParams.SetLocation(lng, lat);
        }
    }

    /**
     * Routes the intent's "path" extra: "friend" and "news" select tabs, and any other value or a
     * missing extra does nothing. "apply" needs Android O because
     * `android.app.FragmentManager.getFragments()` exists only from that level. It asks every
     * visible fragment to open the league join page.
     */
    private void handleIntent(Intent intent) {
        String code = intent.getStringExtra("path");
        if (code != null)
            switch (code) {
                case "apply":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        for (Fragment fragment : getFragmentManager().getFragments()) {
                            if (fragment.isVisible() && fragment instanceof VFragment) {
                                ((VFragment) fragment).sendOutMsg(FragmentLeagueJoinGame.class);
                            }
                        }
                    }
                    break;
                case "friend":
                    onNavigationClick(NAVIGATION_FRIENDS);
                    break;
                case "news":
                    onNavigationClick(NAVIGATION_HOME);
                    break;
            }
    }

    /**
     * Requests the current Firebase messaging token; on success, only a fixed debug line is
     * logged, and the token value itself is not used.
     */
    private void uploadFCMToken() {
        if (!"FCM".equals(letswinParams.strPushPlatform)) return; // as in SplashActivity: Firebase only on the FCM platform
        // `getToken()` completes asynchronously, so the listener runs later on success; no failure
        // listener is attached, so errors produce no callback here.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                Log.d("token", "FCM token received");
            }
        });
    }
}
