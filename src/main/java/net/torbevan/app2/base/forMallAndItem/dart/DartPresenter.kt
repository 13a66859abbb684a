/*
 * Links a dart item's detail fragment to its own MallItemDetailModel, which it creates and
 * subscribes to for buy, VCoin and file results at construction. Buying, a VCoin refresh or a
 * video request each show the fragment's progress indicator before calling the model. The matching
 * success and failure callbacks hide the indicator and then forward the value or error message to
 * the fragment.
 */
package net.torbevan.app2.base.forMallAndItem.dart

import net.torbevan.app2.base.forMallAndItem.MallItemDetailModel
import net.torbevan.app2.base.forMallAndItem.MallItemDetailPresenter

class DartPresenter(val mFragment: FragmentDartDetail): MallItemDetailPresenter(),
                                                        MallItemDetailModel.OnBuyListener,
                                                        MallItemDetailModel.OnVCoinListener,
                                                        MallItemDetailModel.OnFileDownloadListener {
    val mModel: MallItemDetailModel
    init {
        mModel = MallItemDetailModel()
        mModel.setOnBuyListener(this)
        mModel.setOnVCoinListener(this)
        mModel.setOnFileDownloadListener(this)
    }

    override fun buyItem(name: String, interval: String) {
        mFragment.showProcess(false)
        // Purchases go to the model's checkBuyType, not straight to a buy request as in the
        // background presenter.
        mModel.checkBuyType(name,interval)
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

    /**
     * The progress indicator shown here is hidden again by onOperationSuccess or
     * onOperationFailed.
     */
    fun getVideo(fileName: String){
        mFragment.showProcess(false)
        mModel.getFile(fileName)
    }
}
