/*
 * Base for server-facing models. At construction each instance takes the application context from
 * VApplication, a fresh Gson, and the shared LetswinParams and NetworkManager. The companion
 * offers error strings for subclasses to report.
 */
package net.torbevan.app2.base

import android.content.Context

import com.google.gson.Gson

import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.network.NetworkManager

/**
 * 對話模型基底
 */
abstract class BaseModel {

    //取得context
    val mContext: Context = VApplication.appContext!!
    /**
     * Assigned in the init block, which runs after the property initializers above it because
     * Kotlin executes them in textual order.
     */
    var gson: Gson
    val mLParams: LetswinParams = LetswinParams.getInstance()
    val networkManager: NetworkManager = NetworkManager.getInstance(mContext)

    companion object {
        //一些錯誤資料 請自行處理
        const val ERROR_CONNECTION = "connection failed"
        const val ERROR_OPERATION_FAILED = "network operation failed"
        const val ERROR_DISCONNECT = "Disconnect"
        const val ERROR_NO_DATA = "no data"
        const val ERROR_DOWNLOAD_PIC = "download pic failed"
        const val ERROR_PARSE_FAILED = "parse failed"
        const val ERROR_UNKNOWN = "unknown error"
    }

    init {
        //解析格式化

        gson = Gson()
    }
}
