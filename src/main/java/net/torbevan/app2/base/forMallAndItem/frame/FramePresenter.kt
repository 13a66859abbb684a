/*
 * Connects FragmentFrameDetail to MallItemDetailModel. Balance refreshes and purchase requests are
 * passed to the model after the fragment's progress indicator is shown. The model's success and
 * failure callbacks come back here, hide the indicator and forward the result or message to the
 * fragment. The init block registers this presenter as both the buy listener and the coin
 * listener, so the model's results reach it.
 */
package net.torbevan.app2.base.forMallAndItem.frame

import net.torbevan.app2.base.forMallAndItem.MallItemDetailModel
import net.torbevan.app2.base.forMallAndItem.MallItemDetailPresenter

class FramePresenter constructor(val mFragment: FragmentFrameDetail) :
    MallItemDetailPresenter(),
    MallItemDetailModel.OnBuyListener,
    MallItemDetailModel.OnVCoinListener {

    val mModel: MallItemDetailModel
    override fun updateVCoin() {
        mFragment.showProcess(false)
        mModel.updateVCoin()
    }

    override fun buyItem(name: String, month: String) {
        mFragment.showProcess(false)
        mModel.checkBuyType(name, month)
    }

    override fun onBuyFailed(msg: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(msg)
    }

    override fun onBuySuccess(result: String) {
        mFragment.hideProcess()
        mFragment.onBuyRes(result)
    }

    override fun onVCoinUpdateFailed(msg: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(msg)
    }

    override fun onVCoinUpdateSuccess(result: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(result)
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(
        recharged_number: String,
        gifted_number: String
    ) {
        TODO("not implemented")
    }

    /**
     * Runs at construction, so the listeners are registered before the fragment can call
     * updateVCoin or buyItem.
     */
    init {
        mModel = MallItemDetailModel()
        mModel.setOnBuyListener(this)
        mModel.setOnVCoinListener(this)
    }
}
