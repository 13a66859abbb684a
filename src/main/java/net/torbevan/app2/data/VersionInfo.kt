/*
 * Holds one release entry with Gson-mapped descriptions per language and two download links. It
 * picks the description by the server language code from LocaleHelper and the link by the device's
 * default locale.
 */
package net.torbevan.app2.data

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Locale
import net.torbevan.app2.tools.LocaleHelper

class VersionInfo(
    val date: String,
    val name: String,
    val url: String,
    val ver: String,
    @SerializedName("url-CN") val cnUrl: String,
    @SerializedName("en-us") val en: String,
    @SerializedName("ja-jp") val jp: String,
    @SerializedName("ko-kr") val kr: String,
    @SerializedName("zh-cn") val cn: String,
    @SerializedName("zh-tw") val tw: String
) {
    /**
     * 根据服务器的语言代码获取描述
     */
    fun getLocalizedDescription(context: Context): String {
        // Any other code, including an unsupported language, falls back to the English text.
        return when (LocaleHelper.getServerLanguageCode(context)) {
            "en-us" -> en
            "ja-jp" -> jp
            "ko-kr" -> kr
            "zh-cn" -> cn
            "zh-tw" -> tw
            else -> en
        }
    }

    /**
     * 根据系统语言获取本地化的链接
     */
    val localizedUrl: String
        get() {
            // A default locale such as zh_CN_#Hans becomes zh-cn-#hans, and take(5) trims it to
            // zh-cn, so a script or variant suffix doesn't block the match.
            val language = java.util.Locale.getDefault().toString().lowercase(Locale.getDefault()).replace("_", "-").take(5)
            return if (language == "zh-cn") {
                cnUrl
            } else {
                // Every other locale, zh-TW included, gets the plain url.
                url
            }
        }
}
