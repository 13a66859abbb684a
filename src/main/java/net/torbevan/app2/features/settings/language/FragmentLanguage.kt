/*
 * Lets the user pick the app language from a radio group and applies it by restarting the app.
 * refreshView checks the radio button matching the locale that LocaleHelper currently reports. The
 * Done button calls onClick, which maps the checked button back to a locale, stores it through
 * LocaleHelper, then starts SplashActivity and finishes this activity. The title text is also
 * painted with a horizontal colour gradient once its width is known.
 */
package net.torbevan.app2.features.settings.language

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Message
import android.text.TextPaint
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import java.util.Locale

import net.torbevan.app2.R
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.splash.SplashActivity
import net.torbevan.app2.tools.LocaleHelper

class FragmentLanguage : VFragment(), View.OnClickListener {

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private var mContainer: RadioGroup? = null
    private var mDone: TextView? = null
    private lateinit var application: VApplication
    private var send: String = ""
    /**
     * Starts as English, is replaced with the stored locale in refreshView, and holds the value
     * that onClick writes back.
     */
    private var locale: Locale = Locale.ENGLISH
    private var localeA: Locale = Locale.TRADITIONAL_CHINESE

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = this.getString(R.string.language)

        // The title has zero width before layout, so the shader is built in a global layout
        // callback. The callback runs on each layout pass and rebuilds the shader from the current
        // width.
        tv_title.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val paint: TextPaint = tv_title.paint
                // The gradient ends at half the width and MIRROR reflects it. A 400 px title
                // therefore runs from the start colour to the end colour over 0 to 200 and back to
                // the start colour over 200 to 400.
                val shader = LinearGradient(
                    0f, 0f, tv_title.width.toFloat() / 2, 0f,
                    resources.getColor(R.color.title_start_color),
                    resources.getColor(R.color.title_end_color),
                    Shader.TileMode.MIRROR
                )
                paint.shader = shader
            }

        })
        mContainer = reValue.findViewById<View>(R.id.container) as RadioGroup

        locale = LocaleHelper.getLocale(activity)
        // when compares by equals, so any locale not listed, for example German, leaves the
        // English button checked.
        when (locale) {
            LocaleHelper.SIMPLIFIED_CHINESE -> {
                mContainer?.check(R.id.zh_cn)
            }
            LocaleHelper.TRADITIONAL_CHINESE -> {
                mContainer?.check(R.id.zh_tw)
            }
            LocaleHelper.ENGLISH -> {
                mContainer?.check(R.id.en_us)
            }
            LocaleHelper.JAPANESE -> {
                mContainer?.check(R.id.zh_jp)
            }
            LocaleHelper.THAILAND -> {
                mContainer?.check(R.id.th_th)
            }
            LocaleHelper.VIETNAMSE -> {
                mContainer?.check(R.id.vi_vn)
            }
            LocaleHelper.KOREAN -> {
                mContainer?.check(R.id.zh_kr)
            }
            LocaleHelper.SPANISH -> {
                mContainer?.check(R.id.es_es)
            }
            LocaleHelper.FRENCH -> {
                mContainer?.check(R.id.fr_fr)
            }
            LocaleHelper.POLISH -> {
                mContainer?.check(R.id.pl_pl)
            }
            else -> {
                mContainer?.check(R.id.en_us)
            }
        }

        mDone = reValue.findViewById<View>(R.id.tv_language_done) as TextView
        mDone?.setOnClickListener(this)

        application = activity.application as VApplication
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun onClick(v: View?) {
        // This is -1 if nothing is checked and null if the group is null. Either way no branch
        // below matches, and locale keeps the value loaded in refreshView.
        val radio = mContainer?.checkedRadioButtonId

        val configuration = resources.configuration
        val dm = resources.displayMetrics

        when (radio) {
            R.id.zh_cn -> {
                // For the two Chinese entries, the chosen Chinese locale is set first and the
                // locale field then reads it back as stored.
                LocaleHelper.setLocale(activity, Locale.SIMPLIFIED_CHINESE)
                locale = LocaleHelper.getLocale(activity)
            }
            R.id.zh_tw -> {
                LocaleHelper.setLocale(activity, Locale.TRADITIONAL_CHINESE)
                locale = LocaleHelper.getLocale(activity)
            }
            R.id.en_us -> {
                locale = LocaleHelper.ENGLISH
            }
            R.id.zh_jp -> {
                locale = LocaleHelper.JAPANESE
            }
            R.id.vi_vn -> {
                locale = LocaleHelper.VIETNAMSE
            }
            R.id.th_th -> {
                locale = LocaleHelper.THAILAND
            }
            R.id.zh_kr -> {
                locale = LocaleHelper.KOREAN
            }
            R.id.es_es -> {
                locale = LocaleHelper.SPANISH
            }
            R.id.fr_fr -> {
                locale = LocaleHelper.FRENCH
            }
            R.id.pl_pl -> {
                locale = LocaleHelper.POLISH
            }
        }

        // Every path reaches this store. For the two Chinese entries it writes again the value
        // just read back.
        LocaleHelper.setLocale(activity, locale)

        // Starting SplashActivity and finishing this activity means the following screens are
        // created after the new locale is stored.
        val intent = Intent(this.activity, SplashActivity::class.java)
        startActivity(intent)
        activity.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }
}
