/*
 * Connects a background item's detail fragment to a MallItemDetailModel. The presenter registers
 * itself as the model's buy, VCoin and file listener when it is built, so the model's results come
 * back through these callbacks. Each request it starts (buying, refreshing VCoin, fetching a
 * video) first shows the fragment's progress indicator. The success and failure callbacks hide the
 * indicator and then pass the result or error text to the fragment.
 */
package net.torbevan.app2.base.forMallAndItem.background

import net.torbevan.app2.base.forMallAndItem.MallItemDetailModel
import net.torbevan.app2.base.forMallAndItem.MallItemDetailPresenter

class BackgroundPresenter(val mFragment: FragmentBackgroundDetail): MallItemDetailPresenter(),
                                                                MallItemDetailModel.OnBuyListener,
                                                                MallItemDetailModel.OnVCoinListener,
                                                                MallItemDetailModel.OnFileDownloadListener {
    val mModel: MallItemDetailModel
    /**
     * Registration happens at construction, so it is already in place when buyItem, updateVCoin or
     * getVideo first sends a request to the model.
     */
    init {
        mModel = MallItemDetailModel()
        mModel.setOnBuyListener(this)
        mModel.setOnVCoinListener(this)
        mModel.setOnFileDownloadListener(this)
    }

    override fun buyItem(name: String, interval: String) {
        mFragment.showProcess(false)
        mModel.sendBuyBackgroundRequest(name,interval)
    }

    override fun onBuyFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onBuySuccess(source: String) {
        mFragment.hideProcess()
        mFragment.onBuyRes(source)
    }

    override fun onOperationFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    /**
     * The result string is not used; success only tells the fragment to start its player.
     */
    override fun onOperationSuccess(s: String) {
        mFragment.hideProcess()
        mFragment.startPlayer()
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(point)
    }

    override fun updateVCoin() {
        mFragment.showProcess(false)
        mModel.updateVCoin()
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        TODO("not implemented")
    }

    fun getVideo(fileName: String){
        mFragment.showProcess(false)
        mModel.getFile(fileName)
    }
}
