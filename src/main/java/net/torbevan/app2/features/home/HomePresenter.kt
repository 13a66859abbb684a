/*
 * Mediates between the home fragment and a HomeModel it creates and owns, registering itself in
 * init as all nine of the model's listener types. Each request method first sends MSG_PROCESS with
 * "SHOW" to the fragment and then starts a model call. The callbacks send "HIDE" and hand results
 * back through goInFragment codes, toasts or direct fragment methods. A version result reaches the
 * fragment only when the server's version is above the fixed "7.6.0".
 */
package net.torbevan.app2.features.home

import android.util.Log

import net.torbevan.app2.R
import net.torbevan.app2.data.VersionInfo
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.LogUtil

class HomePresenter(private val mFragment: FragmentHome): HomeModel.OnVersionCheckListener,
    HomeModel.OnVPointUpdateListener ,
    HomeModel.OnGiftCountListener ,
    HomeModel.OnQRListener ,
    HomeModel.OnLotteryListListener,
    HomeModel.OnNewsListListener,
    HomeModel.OnAdsListener,
    HomeModel.OnVCoinListener,
    HomeModel.OnSendGiftForInstallAppRequestListener {

    /**
     * Message codes passed to the fragment's goInFragment; MSG_PROCESS goes with the argument
     * "SHOW" or "HIDE".
     */
    companion object {
        private const val MSG_PROCESS = 1025
        private const val MSG_GET_PRIZE_LIST = 770
        private const val MSG_GET_V_POINTS = 771
        private const val MSG_SHOW_GIFT_COUNT = 10263
    }

    private val mModel: HomeModel

    init {
        mModel = HomeModel()
        mModel.setOnVersionCheckListener(this)
        mModel.setOnQRListener(this)
        mModel.setOnVPointUpdateListener(this)
        mModel.setOnGiftCountListener(this)
        mModel.setOnLotteryListListener(this)
        mModel.setOnNewsListListener(this)
        mModel.setOnAdsListener(this)
        mModel.setOnVCoinListener(this)
        mModel.setOnSendGiftForInstallAppRequestListener(this)
    }

    fun checkVPoint() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.updateVCoin()
    }

    fun checkVersion() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        // This call starts the version request.
        mModel.getVersionInfo()
    }

    fun getAds() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.getAdsPic()
    }

    fun getGift() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.getGiftCount()
    }

    /**
     * Reads the model's mDataArray directly, without starting a request or sending a MSG_PROCESS
     * message.
     */
    fun getNewList(): MutableList<NewsData> {
        return mModel.mDataArray
    }

    fun getVPoint() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.checkVPoint()
    }

    /**
     * Left empty, so this callback sends nothing to the fragment, not even "HIDE".
     */
    override fun onVersionInfoClose() {}

    override fun onGetAdsFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast(error)
    }

    override fun onGetAdsSuccess(data: ArrayList<String>, arrayUrl: ArrayList<String>) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.updateAds(data, arrayUrl)
    }

    /**
     * A failed prize-list request sends MSG_GET_V_POINTS with no argument in place of the
     * prize-list message.
     */
    override fun onGetListFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.goInFragment(MSG_GET_V_POINTS)
    }

    /**
     * The strings in strPrizeMsgArray are not forwarded; the fragment gets only MSG_GET_PRIZE_LIST
     * with an empty string.
     */
    override fun onGetListSuccess(strPrizeMsgArray: Array<String?>) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.goInFragment(MSG_GET_PRIZE_LIST, "")
    }

    override fun onGetNewsFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        // Only the exact text "Disconnect" is swapped for the pop_serverdisconnect resource; any
        // other error text is shown as received.
        if (error != "Disconnect")
            mFragment.showPopToast(error)
        else
            mFragment.showPopToast(R.string.pop_serverdisconnect)
    }

    /**
     * unread goes to changeFunIcon, and the news list dialog opens only when openDialog is true.
     */
    override fun onGetNewsSuccess(unread: Boolean, openDialog: Boolean) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.changeFunIcon(unread)
        if (openDialog) {
            mFragment.showNewListDialog()
        }
        LogUtil.e("onGetNewsSuccess", "onGetNewsSuccess");
    }

    override fun onGetVersionInfoFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    override fun onGetVersionInfoSuccess(data: VersionInfo) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        // Numeric order per dot-separated part, so "7.10.0" sorts above "7.6.0".
        if (compareVersions("7.6.0", data.ver) < 0) {
            mFragment.showVersionCheck(data)
        }
    }

    /**
     * Returns a negative, zero or positive value like compareTo. Each part keeps only its leading
     * digits and becomes 0 when there are none, and a missing part counts as 0. So "7.6" equals
     * "7.6.0", "7.6.1b" reads as 7.6.1, and "7.6.0" against "7.6.2" stops at the third part with a
     * negative result.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".").map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val pb = b.split(".").map { p -> p.trim().takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val c = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    override fun onGiftCountFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast(R.string.pop_serverdisconnect)
    }

    /**
     * The count is forwarded under MSG_SHOW_GIFT_COUNT only when needShow is true; "HIDE" is sent
     * first either way.
     */
    override fun onGiftCountSuccess(count: String, needShow: Boolean) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        if (needShow) {
            mFragment.goInFragment(MSG_SHOW_GIFT_COUNT, count)
        }
    }

    override fun onLoginFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast("QRLogin Fail.")
    }

    override fun onLoginSuccess() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast("QRLogin OK.")
    }

    override fun onSendGiftForInstallAppRequestFailed(error: String) {
        Log.e("onGiftForInstallFailed", "error: ${error}")
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    /**
     * showDialog is not used here; only "HIDE" is sent.
     */
    override fun onSendGiftForInstallAppRequestSuccess(showDialog: Boolean) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    override fun onUpdateFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    /**
     * addPoint is not used; the fragment only receives "HIDE".
     */
    override fun onUpdateSuccess(addPoint: Int) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        TODO("not implemented")
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast(error)
    }

    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.updateVCoin(point)
    }

    /**
     * openDialog defaults to true and is passed to the model's getNews.
     */
    fun sendGetNewList(openDialog: Boolean = true) {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.getNews(openDialog)
    }

    fun sendGiftForInstallAppRequest() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.sendGiftForInstallAppRequest()
    }

    fun sendPrizeListRequest() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        // This call triggers the prize-list request.
        mModel.getPrizeList()
    }

    /**
     * param goes unchanged to startQRLogin; the login callbacks below answer with a fixed toast
     * text.
     */
    fun sendQRLogin(param: String) {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.startQRLogin(param)
    }
}
