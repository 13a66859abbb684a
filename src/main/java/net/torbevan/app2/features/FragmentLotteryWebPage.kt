/*
 * Shows a web page inside the fragment, choosing the page from mLParams.webPage each time the
 * fragment starts or becomes visible again. refreshView binds the title bar, confirm button and
 * WebView and turns on JavaScript, DOM storage and app cache. load then loads a server URL, a
 * string-resource URL or a bundled asset, and starts a progress poll that onHandleMsg keeps
 * reposting until the WebView reports 100. Hiding the fragment clears the WebView's cache, form
 * data and history. Touches on the WebView stop the activity's horizontal scroll container from
 * taking the gesture.
 */
package net.torbevan.app2.features

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Message
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.vcoinIAB.FragmentVCoinIAB
import net.torbevan.app2.tools.HTTPOperations

class FragmentLotteryWebPage : VFragment(), View.OnTouchListener {
    /**
     * Message code for the progress poll; onHandleMsg ignores every other code.
     */
    private val MSG_PROGRESS = 1001
    private var mBar: ProgressBar? = null
    private var mContainer: HorizontalScrollView? = null
    private var webView: WebView? = null
    /**
     * True while the recharge flow shows the privacy text. The scroll listener shows the confirm
     * button only while it is set, and the confirm click clears it.
     */
    private var isInPriVacy = false
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var tv_confirm: TextView
    private lateinit var mView: View

    /**
     * ページの種類に応じて内容を読み込む。
     * 種類が指定されていない場合などは、国別のローカルページを表示する。
     */
    private fun load() {
        var path: String
        val sb = StringBuilder()
        sb.append("file:///android_asset/")
        // The two-letter region code, such as "CN", picks both the language codes and the asset
        // file names below.
        val country = this@FragmentLotteryWebPage.resources.configuration.locale.country
        // The back button is shown by default; loadLotteryPage hides it again afterwards.
        backButton!!.visibility = View.VISIBLE
        when (mLParams.webPage) {
            LetswinParams.WebPage.lottery -> {
                (tv_title as TextView).text = getString(R.string.main_img_label_lottery)
                loadLotteryPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.privacy -> {
                tv_title!!.setText(R.string.privacy_policy)
                loadPrivacyPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.webNotice -> {
                tv_title!!.text = getString(R.string.lottery_notice_title)
                loadNoticePage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.webRecharge -> {
                tv_title!!.setText(R.string.privacy_policy)
                sb.append("privacy_")
                isInPriVacy = true
                // The confirm click swaps in the FragmentVCoinIAB page on the UI thread and hides
                // the button again.
                tv_confirm!!.setOnClickListener {
                    activity.runOnUiThread {
                        webView?.clearView()
                        loadFragmentIAB()
                        tv_title!!.text = getString(R.string.main_add_v_coins)
                        tv_confirm!!.visibility = View.INVISIBLE
                        isInPriVacy = false
                    }
                }
            }
            LetswinParams.WebPage.use -> {
                tv_title!!.setText(R.string.terms_able)
                tv_title!!.textSize = 24f
                sb.append("clause_")
            }
            // privacy_check sends the purchase fragment message and still falls through, so an
            // asset page with no name prefix, such as us.htm, is also loaded.
            LetswinParams.WebPage.privacy_check -> {
                tv_title!!.text = ""
                loadFragmentIAB()
            }
            LetswinParams.WebPage.password -> {
                tv_title!!.setText(R.string.login_forget)
                loadPwdPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.web_page -> {
                // For web_page, the enum entry itself carries the title and the URL.
                tv_title!!.text = mLParams.webPage.tittle
                webView!!.loadUrl(mLParams.webPage.value)
                goInFragment(MSG_PROGRESS)
                return
            }
            else -> {}
        }
        // Only CN and TW have their own files; every other country, PL included, falls back to
        // us.htm.
        path = when (country) {
            "CN" -> "cn.htm"
            "TW" -> "tw.htm"
            else -> "us.htm"
        }
        sb.append(path)
        webView!!.loadUrl(sb.toString())
        goInFragment(MSG_PROGRESS)
    }

    private fun loadFragmentIAB() {
        sendOutMsg(FragmentVCoinIAB::class.java)
    }

    /**
     * 在線抽選ページ
     */
    private fun loadLotteryPage(country: String) {
        val lang: String
        when (country) {
            "CN" -> lang = "zh-cn"
            "TW" -> lang = "zh-tw"
            "PL" -> lang = "pl-pl"
            else -> lang = "en-us"
        }
        // The user's token travels in the query string, for example SERVER +
        // "gameList.html?token=<token>&lang=pl-pl" for PL.
        val url: String = HTTPOperations.SERVER + "gameList.html" +
                "?token=" + mLParams.m_user.m_token + "&lang=" + lang
        backButton!!.visibility = View.INVISIBLE
        webView!!.loadUrl(url)
    }

    /**
     * おしらせの内容ページ
     */
    private fun loadNoticePage(country: String) {
        val htm: String
        // CN and TW share the _tw resource URL; all other countries use _en.
        when (country) {
            "CN", "TW" -> htm = getString(R.string.web_about_notice_tw)
            else -> htm = getString(R.string.web_about_notice_en)
        }
        webView!!.loadUrl(htm)
    }

    /**
     * プライバシーポリシーの内容ページ
     */
    private fun loadPrivacyPage(country: String) {
        val htm: String
        when (country) {
            "CN", "TW" -> htm = getString(R.string.web_about_privacy_tw)
            else -> htm = getString(R.string.web_about_privacy_en)
        }
        webView!!.loadUrl(htm)
    }

    /**
     * 購入ページ
     */
    private fun loadPurchasePage() {
        // This changes mLParams.webPage for every later load call too, not only this one, before
        // rerunning load.
        mLParams.webPage = LetswinParams.WebPage.privacy_check
        load()
    }

    /**
     * パスワード忘れ時、パスワードを再設定ページ
     */
    private fun loadPwdPage(countryHeader: String) {
        val map: HashMap<String, String> = HashMap()
        val country: String
        val lang: String
        // Country is copied unchanged in every branch; only lang differs.
        when (countryHeader) {
            "CN" -> {
                country = countryHeader // "CN"
                lang = "zh-cn"
            }

            "TW" -> {
                country = countryHeader // "TW"
                lang = "zh-tw"
            }
            "PL" -> {
                country = countryHeader
                lang = "pl-pl"
            }
            else -> {
                country = countryHeader
                lang = "en-us"
            }
        }
        map["nation"] = country
        map["lang"] = lang
        // For example, lang "zh-tw" produces the cookie text "lang"=zh-tw.
        val cookies = String.format("\"lang\"=%s", lang)
        // The cookie is stored for the forget-password URL before loadUrl, so that the request
        // already carries it.
        cookie(activity, getString(R.string.url_forgetpw), cookies)
        map["Cookies"] = cookies
        webView!!.loadUrl(getString(R.string.url_forgetpw))
    }

    /**
     * チャージページ
     */
    private fun loadRecharge(currentCountryCode: String) {
        val lang: String
        // Same mapping as the lottery page, plus JP mapped to ja-jp.
        when (currentCountryCode) {
            "CN" -> lang = "zh-cn"
            "TW" -> lang = "zh-tw"
            "PL" -> lang = "pl-pl"
            "JP" -> lang = "ja-jp"
            else -> lang = "en-us"
        }
        val url =
            HTTPOperations.SERVER + "vpointRechargePackageApp.html?token=" + mLParams.m_user.m_token +
                    "&lang=" + lang
        webView!!.loadUrl(url)
    }

    override fun onShown() {
        super.onShown()
        setHiddenNavShow(false)
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun refreshView(reValue: View) {
        // View.setOnScrollChangeListener exists only from API 23 (M), hence the version checks
        // below.
        val currentapiVersion = Build.VERSION.SDK_INT
        // Kept so onHiddenChanged can rerun this setup on the same root view.
        mView = reValue
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title!!.findViewById(R.id.tv_title)
        tv_title!!.text = getString(R.string.privacy)
        tv_confirm = reValue.findViewById(R.id.tv_confirm)
        tv_confirm!!.visibility = View.INVISIBLE
        // Looked up in the activity, not in this fragment's layout, so it may be null; onTouch
        // uses ?. on it.
        mContainer = activity
            .findViewById<HorizontalScrollView>(R.id.wrapper)
        webView = reValue.findViewById(R.id.webView)
        webView!!.setOnTouchListener(this)
        val settings: WebSettings = webView!!.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAppCacheEnabled(true)

        mBar = reValue.findViewById(R.id.progressBar)
        if(mLParams.webPage == LetswinParams.WebPage.webRecharge){
            val frameLayout = reValue.findViewById<FrameLayout>(R.id.flContent)
            val rr = frameLayout.layoutParams as LinearLayout.LayoutParams
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                // 最下部までスクロールした時だけ確認ボタンを表示する
                webView!!.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val webHeight: Float = webView!!.contentHeight * webView!!.scale
                    val viewHeight: Float = v.height.toFloat() +scrollY
                    if(isInPriVacy && webHeight-viewHeight<50) {
                        tv_confirm!!.visibility = View.VISIBLE
                    }else{
                        tv_confirm!!.visibility = View.INVISIBLE
                    }
                }
            } else {
                // Below M there is no scroll callback, so the button is shown at once.
                tv_confirm!!.visibility = View.VISIBLE
            }

        }else{
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                // An empty listener replaces any recharge listener left from an earlier refresh,
                // since refreshView runs again on every show.
                webView!!.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> }
            }
            // GONE rather than INVISIBLE, so the button takes no layout space.
            tv_confirm!!.visibility = View.GONE
        }
        if (mLParams.webPage == LetswinParams.WebPage.password){
            // For example, at scale density 3.0, 183 pixels are taken off the height returned by
            // getLayoutHeight(100.0).
            webView!!.layoutParams.height = uiDefine.getLayoutHeight(100.0) -
                    (61* uiDefine.getScaleDensity()).toInt()
        }
    }

    /**
     * Session cookies are removed before the new value is set. Any exception is printed and
     * swallowed, so the page still loads, just without the cookie.
     */
    fun cookie(context: Context, url: String, value: String) {
        try {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            //清除旧的，再存新的cookie
            cookieManager.removeSessionCookie()
            cookieManager.setCookie(url, value)
            CookieSyncManager.getInstance().sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_webpage
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
        var p: Int
        if (msg.what == MSG_PROGRESS) {
            // WebView progress runs from 0 to 100.
            p = webView!!.progress
            mBar!!.progress = p
            // Each tick below 100 schedules another MSG_PROGRESS. The poll stops only when
            // progress reaches exactly 100, and then the bar is hidden.
            if (p != 100) {
                goInFragment(MSG_PROGRESS)
            } else {
                mBar!!.visibility = View.INVISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Rebinding reapplies the confirm button and scroll listener for the current webPage
            // before load runs.
            refreshView(mView)
            setHiddenNavShow(false)
            // The bar must be shown again because the finished poll hid it.
            mBar!!.visibility = View.VISIBLE
            load()
        } else {
            // The progress is reset so the next show starts the bar from 0.
            mBar!!.progress = 0
            webView!!.clearCache(true)
            webView!!.clearFormData()
            webView!!.clearHistory()
            webView!!.clearView()
        }
    }

    override fun onStart() {
        super.onStart()
        // The first display loads here; later shows load through onHiddenChanged.
        load()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.webView -> when (event.action) {
                // Between down and up, the parent scroll view cannot intercept the gesture, so
                // horizontal swipes scroll the page instead of the container.
                MotionEvent.ACTION_DOWN ->  // 通知父ScrollView不要截断
                    mContainer?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP ->  // 通知父ScrollView可以截断
                    mContainer?.requestDisallowInterceptTouchEvent(false)
                else -> {}
            }
            else -> {}
        }
        // The event is passed on to the view itself and its result returned, so the WebView still
        // scrolls and clicks normally.
        return v.onTouchEvent(event)
    }
}
