/*
 * Shows one WebView screen whose content is chosen by mLParams.webPage. It can show a bundled
 * asset page picked by device country, a remote page built with the user's token and a language
 * code, a string-resource URL, or a hand-off to FragmentVCoinIAB. refreshView binds the views and
 * WebView settings and sets up the recharge case's scroll-to-bottom confirm button. load then
 * picks the page and starts MSG_PROGRESS polling, which copies WebView progress into the bar until
 * it reaches 100. Showing the fragment reruns refreshView and load, and hiding it wipes the
 * WebView's cache, form data, history and view.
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

class FragmentWebPage: VFragment(), View.OnTouchListener{
    /**
     * Message id handled in onHandleMsg; load and each unfinished poll pass it to goInFragment.
     */
    private val MSG_PROGRESS = 1001
    private var mBar: ProgressBar?=null
    private var mContainer: HorizontalScrollView?=null
    private lateinit var mView: View
    private var webView: WebView?=null
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var tv_confirm: TextView
    /**
     * True only while the webRecharge privacy page is shown, so the scroll listener can reveal
     * tv_confirm only then; tapping tv_confirm resets it.
     */
    private var isInPriVacy: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_webpage
    }

    /**
     * Runs on first binding and again on every un-hide, so the title, settings and listeners are
     * reapplied each time the fragment is shown.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun refreshView(reValue: View) {
        val version = Build.VERSION.SDK_INT
        mView=reValue
        ll_title =reValue.findViewById(R.id.ll_title)
        tv_title =ll_title.findViewById(R.id.tv_title)
        tv_title.setText(getString(R.string.privacy))
        tv_confirm =reValue.findViewById(R.id.tv_confirm)
        tv_confirm.visibility=View.INVISIBLE
        // Looked up in the activity, not this fragment's layout, which is why onTouch reaches it
        // through a safe call.
        mContainer= activity.findViewById(R.id.wrapper)
        webView=reValue.findViewById(R.id.webView)
        webView!!.setOnTouchListener(this)
        val settings: WebSettings = webView!!.settings
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAppCacheEnabled(true)

        mBar=reValue.findViewById(R.id.progressBar)

        when{
            mLParams.webPage == LetswinParams.WebPage.webRecharge ->{
                /*onScroll to bottom show confirm agreement button*/
                val fl_content: FrameLayout =reValue.findViewById(R.id.flContent)
                val layoutParams: LinearLayout.LayoutParams =
                    fl_content.layoutParams as LinearLayout.LayoutParams
                // View.setOnScrollChangeListener exists only from API 23, so older devices show
                // the confirm button at once.
                if (version >= Build.VERSION_CODES.M){
                    webView!!.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->

                        val wvContentHeight = webView!!.contentHeight.toFloat()
                        // contentHeight is in CSS pixels and scale converts it to screen pixels.
                        // For example, a contentHeight of 1000 at scale 2.0 gives 2000. With a
                        // view height of 800 and scrollY 1160 the bottom edge is at 1960, and 2000
                        // - 1960 = 40 < 50, so the button shows.
                        val wvHeightDensity = wvContentHeight * webView!!.scale

                        val wvTotalHeight = view.height + scrollY.toFloat()
                        if (isInPriVacy && wvHeightDensity - wvTotalHeight < 50) {
                            tv_confirm.visibility=View.VISIBLE
                        } else {
                            tv_confirm.visibility=View.INVISIBLE
                        }
                    }
                }else{
                    tv_confirm.visibility=View.VISIBLE
                }
            }
            else ->{
                if (version >= Build.VERSION_CODES.M){
                    // Replaces any recharge listener left from an earlier show with a no-op, so it
                    // can no longer toggle tv_confirm.
                    webView!!.setOnScrollChangeListener { _, _, _, _, _ ->  }
                }
                tv_confirm.visibility=View.GONE
            }
        }
        if (mLParams.webPage == LetswinParams.WebPage.password) {
            // Takes 61 * scaleDensity pixels off the height uiDefine gives for 100.0.
            val height=uiDefine.getLayoutHeight(100.0) - (61 * uiDefine.scaleDensity).toInt()
            webView!!.layoutParams.height = height
        }
    }

    private fun load(){
        var webPath="file:///android_asset/"

        val locale = resources.configuration.locale
        val country = locale.country

        backButton.visibility=View.VISIBLE
        when(mLParams.webPage) {
            LetswinParams.WebPage.use -> {
                tv_title.setText(R.string.terms_able)
                webPath += "clause_"
            }
            LetswinParams.WebPage.privacy -> {
                tv_title.setText(R.string.privacy_policy)
                tv_title.setText(R.string.privacy_policy)
                loadPrivacyPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.webNotice -> {
                tv_title.setText(getString(R.string.lottery_notice_title))
                loadNoticePage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.privacy_check -> {
                tv_title.setText("")
                loadFragmentIAB()
            }
            LetswinParams.WebPage.webRecharge -> {
                tv_title.setText(R.string.privacy_policy)
                webPath += "privacy_"
                isInPriVacy = true
                // The listener is reset on every load. A tap clears the page, opens the coin
                // purchase screen and retitles, all on the UI thread.
                tv_confirm.setOnClickListener {
                    activity.runOnUiThread {
                        webView?.clearView()
                        loadFragmentIAB()
                        tv_title.setText(getString(R.string.main_add_v_coins))
                        tv_confirm.visibility = View.INVISIBLE
                        isInPriVacy = false
                    }
                }
            }
            LetswinParams.WebPage.lottery -> {
                tv_title.setText(getString(R.string.main_img_label_lottery))
                loadLotteryPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.password -> {
                tv_title.setText(R.string.login_forget)
                loadPwdPage(country)
                goInFragment(MSG_PROGRESS)
                return
            }
            LetswinParams.WebPage.web_page -> {
                tv_title.setText(mLParams.webPage.tittle)
                webView!!.loadUrl(mLParams.webPage.value)
                goInFragment(MSG_PROGRESS)
                return
            }
            else -> {}
        }
        // Any country other than CN or TW, an empty one included, gets the us.htm suffix.
        webPath += when(country) {
            "CN" -> "cn.htm"
            "TW" -> "tw.htm"
            else -> "us.htm"
        }
        webView!!.loadUrl(webPath)
        goInFragment(MSG_PROGRESS)
    }

    /**
     * Polls instead of using a WebChromeClient callback. Each message reads the current progress,
     * and any value short of 100 queues another poll.
     */
    override fun onHandleMsg(msg: Message) {
        when(msg.what){
            MSG_PROGRESS -> {
                val progress: Int = webView!!.progress
                mBar!!.progress =progress
                if (progress!=100){
                    goInFragment(MSG_PROGRESS)
                }else{
                    // The bar is hidden once loading is done; onHiddenChanged makes it visible
                    // again before the next load.
                    mBar!!.visibility=View.INVISIBLE
                }
            }
        }
    }

    /**
     * Showing rebinds and reloads. Hiding resets the bar to 0 and clears the WebView, so the next
     * show starts from a blank page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden){
            refreshView(mView)
            setHiddenNavShow(true)
            mBar!!.visibility=View.VISIBLE
            load()
        }else{
            mBar!!.progress = 0
            webView!!.clearCache(true)
            webView!!.clearFormData()
            webView!!.clearHistory()
            webView!!.clearView()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.webView) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> mContainer?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> mContainer?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Passes the event to the view's own handler, so the WebView still scrolls and clicks
        // normally.
        return v.onTouchEvent(event)
    }

    /**
     * Builds the page URL from the fixed host, gameList.html, the session token and a language
     * code. For example, a PL device gets ...gameList.html?token=<token>&lang=pl-pl. The back
     * button is hidden for this page.
     */
    private fun loadLotteryPage(country: String){
        val url="https://login.game-portal.example/"
        val lang=when(country) {
            "CN" -> "zh-cn"
            "TW" -> "zh-tw"
            "PL" -> "pl-pl"
            else -> "en-us"
        }
        val language=lang
        val token=mLParams.m_user.m_token
        val lottyFile="gameList.html"
        val lottyPage="$url$lottyFile?token=$token&lang=$language"
        backButton.visibility=View.INVISIBLE
        webView!!.loadUrl(lottyPage)
    }

    private fun loadNoticePage(country: String){
        // CN shares the tw resource with TW, and every other country uses the en one.
        val versionFile=when(country) {
            "CN" -> getString(R.string.web_about_notice_tw)
            "TW" -> getString(R.string.web_about_notice_tw)
            else -> getString(R.string.web_about_notice_en)
        }
        webView!!.loadUrl(versionFile)
    }
    private fun loadPrivacyPage(country: String){
        val versionFile=when(country) {
            "CN" -> getString(R.string.web_about_privacy_tw)
            "TW" -> getString(R.string.web_about_privacy_tw)
            else -> getString(R.string.web_about_privacy_en)
        }
        webView!!.loadUrl(versionFile)
    }

    private fun loadPurchasePage() {
        mLParams.webPage = LetswinParams.WebPage.privacy_check
        load()
    }

    /**
     * Sets a lang cookie on the forgot-password URL before loading it, so the page sees the
     * language on its first request. For example, a TW device sets the cookie "lang"=zh-tw.
     */
    private fun loadPwdPage(country: String){
        val params=HashMap<String,String>()
        val lang=when(country) {
            "CN" -> "zh-cn"
            "TW" -> "zh-tw"
            "PL" -> "pl-pl"
            else -> "en-us"
        }

        params["nation"]=country
        params["lang"]=lang

        val cookie="\"lang\"="+lang
        cookie(activity,getString(R.string.url_forgetpw),cookie)
        params["Cookies"]=cookie
        webView!!.loadUrl(getString(R.string.url_forgetpw))
    }

    /**
     * Turns cookies on, removes session cookies, stores value for url and syncs. Any exception is
     * printed and swallowed, so the page still loads without the cookie.
     */
    fun cookie(context: Context, url: String, value: String) {
        try {
            CookieSyncManager.createInstance(context)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeSessionCookie()
            cookieManager.setCookie(url, value)
            CookieSyncManager.getInstance().sync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Unlike the other language maps, this one also maps JP to ja-jp. The URL is
     * HTTPOperations.SERVER plus the package page, with token and lang parameters.
     */
    private fun loadRecharge(country: String){
        val lang=when(country) {
            "CN" -> "zh-cn"
            "TW" -> "zh-tw"
            "PL" -> "pl-pl"
            "JP" -> "ja-jp"
            else -> "en-us"
        }
        val token=mLParams.m_user.m_token
        val file="vpointRechargePackageApp.html"
        val url=HTTPOperations.SERVER
        val rechargePage="$url$file?token=$token&lang=$lang"
        webView!!.loadUrl(rechargePage)
    }
    /**
     * Asks the host, through sendOutMsg, to switch to FragmentVCoinIAB.
     */
    private fun loadFragmentIAB(){
        sendOutMsg(FragmentVCoinIAB::class.java)
    }
    /**
     * Turns the navigation bar back on with setHiddenNavShow(true) each time the fragment is
     * shown.
     */
    override fun onShown() {
        super.onShown()
        setHiddenNavShow(true)
    }
}
