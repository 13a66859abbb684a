/*
 * Mediates between Version3FragmentHome and a HomeModel it creates, registering itself in init as
 * all nine of the model's listener types. Request methods send MSG_PROCESS with "SHOW" before
 * starting a model call. The callbacks send "HIDE" and pass results to the fragment as message
 * codes, toasts or direct calls. The presenter also keeps the latest unread news flag in
 * newsCheck, opens the install-gift and daily-bonus dialogs when the results ask for them, and
 * chains a gift-count request after an update that adds no points.
 */
package net.torbevan.app2.features.home

import android.util.Log

import net.torbevan.app2.R
import net.torbevan.app2.data.VersionInfo
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.LogUtil

class Version3HomePresenter(private val mFragment: Version3FragmentHome): HomeModel.OnVersionCheckListener,
    HomeModel.OnVPointUpdateListener ,
    HomeModel.OnGiftCountListener ,
    HomeModel.OnQRListener ,
    HomeModel.OnLotteryListListener,
    HomeModel.OnNewsListListener,
    HomeModel.OnAdsListener,
    HomeModel.OnVCoinListener,
    HomeModel.OnSendGiftForInstallAppRequestListener {

    /**
     * Codes passed to goInFragment; MSG_PROCESS goes with the argument "SHOW" or "HIDE".
     */
    companion object {
        private const val MSG_PROCESS = 1025
        private const val MSG_GET_PRIZE_LIST = 770
        private const val MSG_GET_V_POINTS = 771
        private const val MSG_SHOW_GIFT_COUNT = 10263
    }

    private val mModel: HomeModel
    /**
     * Holds the unread flag from the last successful news result; it stays false until one
     * arrives, and only this class can set it.
     */
    var newsCheck = false
        private set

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
        // Calling this sends the version request.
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
     * Reads the model's mDataArray directly, without a request and without a MSG_PROCESS message.
     */
    fun getNewList(): MutableList<NewsData> {
        return mModel.mDataArray
    }

    fun getVPoint() {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.checkVPoint()
    }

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
     * A failed prize-list request sends MSG_GET_V_POINTS with no argument instead of
     * MSG_GET_PRIZE_LIST.
     */
    override fun onGetListFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.goInFragment(MSG_GET_V_POINTS)
    }

    /**
     * Only the code and an empty string reach the fragment; strPrizeMsgArray is not forwarded.
     */
    override fun onGetListSuccess(strPrizeMsgArray: Array<String?>) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.goInFragment(MSG_GET_PRIZE_LIST, "")
    }

    override fun onGetNewsFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        // Only the exact text "Disconnect" maps to the pop_serverdisconnect resource; other
        // messages go to showPopToast as received.
        if (error != "Disconnect")
            mFragment.showPopToast(error)
        else
            mFragment.showPopToast(R.string.pop_serverdisconnect)
    }

    override fun onGetNewsSuccess(unread: Boolean, openDialog: Boolean) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.changeFunIcon(unread)
        // Set after the icon update, so newsCheck and the icon carry the same unread value.
        newsCheck = unread
        if (openDialog) {
            mFragment.showNewListDialog()
        }
        LogUtil.e("onGetNewsSuccess", "onGetNewsSuccess")
    }

    override fun onGetVersionInfoFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    override fun onGetVersionInfoSuccess(data: VersionInfo) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        // Compared part by part as numbers, so "7.10.0" counts as newer than "7.6.0".
        if (isNewerVersion("7.6.0", data.ver)) {
            mFragment.showVersionCheck(data)
        }
    }

    /**
     * True only when remote is strictly higher at the first part that differs. Each part keeps its
     * leading digits, a part with none becomes 0, and missing parts count as 0. So "7.6" against
     * "7.6.0" gives false, and "7.6.0" against "7.6.1-rc" compares 0 with 1 and gives true.
     */
    private fun isNewerVersion(current: String, remote: String): Boolean {
        val a = current.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val b = remote.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return y > x
        }
        return false
    }

    /**
     * Any gift-count failure shows the server-disconnect string, with no reason attached.
     */
    override fun onGiftCountFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        mFragment.showPopToast(R.string.pop_serverdisconnect)
    }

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
     * The install-gift dialog opens only when showDialog is true; "HIDE" is sent in both cases.
     */
    override fun onSendGiftForInstallAppRequestSuccess(showDialog: Boolean) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        if (showDialog)
            mFragment.showGiftForInstallApp()
    }

    /**
     * A failed update only sends "HIDE"; no toast and no gift-count request follow.
     */
    override fun onUpdateFailed() {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
    }

    override fun onUpdateSuccess(addPoint: Int) {
        mFragment.goInFragment(MSG_PROCESS, "HIDE")
        // A value of -1 means no points were added, so getGift sends "SHOW" again and asks for the
        // gift count. Any other value, such as 5, opens the daily bonus dialog with that number,
        // and zero and other negatives are included.
        if (addPoint != -1) {
            mFragment.showDailyBonusDialog(addPoint)
        } else {
            getGift()
        }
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
     * openDialog defaults to true and is handed to the model's getNews; onGetNewsSuccess opens the
     * list dialog only when its own openDialog is true.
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
        // This call starts the prize-list request.
        mModel.getPrizeList()
    }

    /**
     * param reaches startQRLogin unchanged; the login callbacks reply with "HIDE" and a fixed
     * toast text.
     */
    fun sendQRLogin(param: String) {
        mFragment.goInFragment(MSG_PROCESS, "SHOW")
        mModel.startQRLogin(param)
    }
}
