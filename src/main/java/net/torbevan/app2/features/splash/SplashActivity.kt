/*
 * Shows the splash screen while it obtains a push device token, then starts the automatic login
 * through SplashPresenter. On the MI platform the token is read synchronously from MiPushClient;
 * otherwise it comes asynchronously from Firebase, and login starts once that step ends either
 * way. The presenter then calls back into startActivity or toLoginActivity. The overridden
 * startActivity records a preference flag and finishes the splash so it is not left on the back
 * stack.
 */
package net.torbevan.app2.features.splash

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.google.firebase.messaging.FirebaseMessaging
import com.xiaomi.mipush.sdk.MiPushClient

import java.util.Timer
import java.util.TimerTask

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseActivity
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.features.login.LoginActivity
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.VersionState

class SplashActivity : BaseActivity() {

    /**
     * Copies the MiPushRegID extra from a received broadcast into the shared device token.
     * Broadcasts without extras are only logged.
     */
    class ReceiverDetect : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            LogUtil.e("onReceive", "action:" + intent.action)
            val extras = intent.extras
            if (extras != null) {
                val strDeviceToken = extras.getString("MiPushRegID")
                LogUtil.e("onReceive", "MiPushRegID : $strDeviceToken")

                VApplication.vParams!!.strDeviceToken = strDeviceToken
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The translucent navigation flag is added only on versions older than Lollipop, while the
        // translucent status flag above is applied on all versions.
        if (!VersionState.VERSION_ATLEAST_LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }

        val splashPresenter = SplashPresenter(this)
        // Forwards the launching intent's path extra, which the presenter passes on to
        // MainActivity after a member login. It stays null when the extra is absent.
        splashPresenter.path = intent.getStringExtra("path")

        if (VApplication.vParams!!.strPushPlatform == "MI") {
            // Use the Mi push registration id as device token, or an empty one if none is registered yet
            val strDeviceToken = MiPushClient.getRegId(VApplication.appContext)
            VApplication.vParams!!.strDeviceToken = if (strDeviceToken != null && strDeviceToken.isNotBlank()) {
                val regId = MiPushClient.getRegId(VApplication.appContext)
                if (regId == null || regId.isEmpty()) "" else MiPushClient.getRegId(VApplication.appContext)
            } else ""
            splashPresenter.sendLoginRequest()
        } else {
            // Login waits for the Firebase token. On failure it still proceeds, leaving
            // strDeviceToken at whatever value it held before.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                val mToken = token
                VApplication.vParams!!.strDeviceToken = mToken
                splashPresenter.sendLoginRequest()
            }.addOnFailureListener {
                splashPresenter.sendLoginRequest()
            }

        }


    }


    override fun onHandleMessage(message: Message) {

    }

    /**
     * Consumes every key press, including Back, so the user cannot leave the splash while login is
     * in progress.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return true
    }

    /**
     * Every navigation from the splash passes through here, whether to the login, main or retailer
     * screen. Each one sets open_notification_center to true and then finishes this activity.
     */
    override fun startActivity(intent: Intent) {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        sp.edit()
                .putBoolean("open_notification_center", true)
                .apply()

        super.startActivity(intent)
        finish()
    }

    /**
     * An empty error, which SplashModel sends when no usable stored credentials exist, skips the
     * toast. The login screen opens 1500 ms later from the Timer's own thread.
     */
    fun toLoginActivity(error: String) {
        if (error != "") {
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val i = Intent(this@SplashActivity, LoginActivity::class.java)
                this@SplashActivity.startActivity(i)
            }
        }, 1500)
    }
}
