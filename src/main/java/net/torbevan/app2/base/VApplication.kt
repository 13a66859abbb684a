/*
 * Sets up process-wide state once at startup and publishes it through companion fields. This state
 * is the app context, a Volley request queue, a bitmap cache sized from the device memory class,
 * an ImageLoader built on both, and the LetswinParams singleton. It also creates the image
 * folders, and only in the main process does it choose the push platform. Code that reads these
 * statics, such as BaseModel through appContext!!, works only after onCreate has run.
 */
package net.torbevan.app2.base

import android.app.ActivityManager
import android.content.Context
import android.os.Process

import androidx.multidex.MultiDexApplication

import com.android.volley.RequestQueue
import com.android.volley.toolbox.ImageLoader
import com.android.volley.toolbox.Volley
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.xiaomi.mipush.sdk.MiPushClient

import java.io.File
import java.util.Locale

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.LocaleHelper
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.volleys.BitmapCache

/**
 * 系統啟動時被執行
 */

class VApplication : MultiDexApplication() {
    /**
     * This runs before onCreate, so resources are wrapped by LocaleHelper from the start using the
     * current default locale.
     */
    override fun attachBaseContext(base: Context?) {
        val newLocal = Locale.getDefault()
        super.attachBaseContext(LocaleHelper.onAttach(base, newLocal))
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        requestQueue = Volley.newRequestQueue(this)
        val mg = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager//系統服務
        // memoryClass is the per-app heap limit in megabytes, and BitmapCache receives it
        // unchanged.
        bitmapCache = BitmapCache(mg.memoryClass)//記憶體緩存

        imageLoader = ImageLoader(requestQueue, bitmapCache)
        vParams = LetswinParams.getInstance()//系統共通參數
        // vParams must be assigned before mkdirs below, which builds every folder path from
        // vParams!!.absolutePath.
        vParams!!.init(this)//設定語言選項

        val conf = resources.configuration
        val needLocal: Locale = Locale.TRADITIONAL_CHINESE

        vParams!!.initMonths(this)
        mkdirs()//建立要存放各圖像的目錄

        // Each process of the app creates its own Application, so push setup is limited to the
        // process whose name equals the package name.
        if (shouldInit())
            checkGoogleService()
    }

    //檢查google FCM是否被允許使用，若否,則使用小米push
    private fun checkGoogleService() {
        // Any result other than SUCCESS, such as missing, outdated or disabled services, selects
        // MiPush.
        val willUseMiPush =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS

        if (willUseMiPush) {

            vParams!!.strPushPlatform = "MI"
        } else {
            val firebaseMessaging = FirebaseMessaging.getInstance()
            // Turning on auto-init lets Firebase Messaging create its registration token without
            // an explicit call.
            firebaseMessaging.isAutoInitEnabled = true
            vParams!!.strPushPlatform = "FCM"
        }
        if (willUseMiPush) {
            // Registration uses the companion's APP_ID and APP_KEY.
            MiPushClient.registerPush(this, APP_ID, APP_KEY)
        }
        LogUtil.e("PushPlatform", vParams!!.strPushPlatform)
    }

    companion object {
        var APP_ID = "YOUR_MIPUSH_APP_ID"
        var APP_KEY = "YOUR_MIPUSH_APP_KEY"
        var appContext: Context? = null
        var requestQueue: RequestQueue? = null//請求佇列

        var bitmapCache: BitmapCache? = null
        var imageLoader: ImageLoader? = null


        var vParams: LetswinParams? = null

    }

    /**
     * The path is plain concatenation with no separator added. Existing folders are left alone,
     * and mkdirs also creates any missing parent folders.
     */
    private fun mkdir(id: Int) {
        val dirName = vParams!!.absolutePath + getString(id)
        val dest = File(dirName)
        if (!dest.exists()) {
            dest.mkdirs() // 建立檔案夾
        }
    }

    private fun mkdirs() {
        mkdir(R.string.bg_dir)
        mkdir(R.string.download_dir)
        mkdir(R.string.flags_dir)
        mkdir(R.string.head_dir)
    }

    private fun shouldInit(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = Process.myPid()
        // Returns true only for an entry matching both this PID and the package name. A process
        // whose name carries a suffix after the package name fails the name check, so it skips
        // push setup.
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }


}
