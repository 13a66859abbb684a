/*
 * Connects FragmentMall to a MallModel it owns, and acts as every listener the model reports to.
 * Each request method first shows the fragment's progress indicator and then starts the model
 * call. Each callback hides the indicator and passes data or errors back to the fragment. Ad and
 * point failures show a toast, while style and prize-list failures only hide the indicator.
 */
package net.torbevan.app2.features.mall.mallShop

import net.torbevan.app2.data.EffectStyle

/**
 * 商場呈現器
 */
class MallPresenter (val mFragment: FragmentMall) : MallModel.OnLotteryListListener, MallModel.OnAdsListener,
        MallModel.OnStyleListener, MallModel.OnVCoinListener{
    /**
     * Each presenter has its own model, and the init block registers this presenter on it before
     * any request can run.
     */
    private val mModel: MallModel = MallModel()

    init {
        mModel.setOnLotteryListListener(this)
        mModel.setOnAdsListener(this)
        mModel.setOnVCoinListener(this)
        mModel.setOnStyleListener(this)
    }

    /**
     * 更新使用者點數
     */
    fun checkVPoint() {
        mFragment.showProcess(false)
        // The work is done by VCoinModel, whose results come back through onVCoinUpdateSuccess or
        // onVCoinUpdateFailed.
        mModel.updateVCoin()
    }

    /**
     * 向伺服器要求廣告
     */
    fun getAds() {
        mFragment.showProcess(false)
        mModel.getAdsPic()
    }

    fun getStyle() {
        mFragment.showProcess(false)
        mModel.getStyleList()
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        TODO("not implemented")
    }

    /**
     * 更新使用者點數成功，回報 View 層
     */
    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(point)
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    /**
     * 廣告更新成功，回報 View 層
     */
    override fun onGetAdsSuccess(data: ArrayList<String>,arrayUrl:ArrayList<String>) {
        mFragment.hideProcess()
        // The picture URLs and click URLs come in as parallel lists, in ascending ad order.
        mFragment.updateAds(data,arrayUrl)
    }

    override fun onGetAdsFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onGetStyleSuccess(data: ArrayList<EffectStyle>) {
        mFragment.hideProcess()
        mFragment.updateStyleList(data)
    }

    override fun onGetStyleFailed(error: String) {
        // Unlike ad and point failures, the error text is dropped here, and no toast is shown.
        mFragment.hideProcess()
    }

    /**
     * 向伺服器要求中獎名單
     */
    fun sendPrizeListRequest() {
        mFragment.showProcess(false)
        mModel.getPrizeList()
    }

    override fun onGetListSuccess(strPrizeMsgArray: Array<String?>) {
        mFragment.hideProcess()
        // Each element is one formatted winner message, and the array becomes the marquee's
        // content.
        mFragment.updateMarqueeView(strPrizeMsgArray)
    }

    /**
     * 取得中獎名單失敗
     */
    override fun onGetListFailed() {
        mFragment.hideProcess()
    }
}
