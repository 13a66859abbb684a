/*
 * Connects FragmentSoundDetail to a MallItemDetailModel for purchases, balance refreshes and sound
 * file downloads. It registers itself as the model's buy, balance and file-download listener. Each
 * request from the fragment shows a progress indicator and then goes to the model. Each callback
 * hides the indicator before handing the result back to the fragment. Failures of all three kinds
 * are shown to the user as a pop-up toast with the error text.
 */
package net.torbevan.app2.base.forMallAndItem.sound

import net.torbevan.app2.base.forMallAndItem.MallItemDetailModel
import net.torbevan.app2.base.forMallAndItem.MallItemDetailPresenter

class SoundPresenter(val mFragment: FragmentSoundDetail) : MallItemDetailPresenter(), MallItemDetailModel.OnBuyListener, MallItemDetailModel.OnVCoinListener, MallItemDetailModel.OnFileDownloadListener {

    /**
     * The init block registers this presenter as the model's listener for all three callback
     * kinds, so the results of its requests come back here.
     */
    val mModel = MallItemDetailModel()

    init {
        mModel.setOnBuyListener(this)
        mModel.setOnVCoinListener(this)
        mModel.setOnFileDownloadListener(this)
    }

    override fun updateVCoin() {
        mFragment.showProcess(false)
        mModel.updateVCoin()
    }

    fun getSound(fileName: String) {
        mFragment.showProcess(false)
        mModel.getFile(fileName)
    }

    override fun buyItem(name: String, interval: String) {
        mFragment.showProcess(false)
        mModel.checkBuyType(name, interval)
    }

    /**
     * Reached when a download started by getSound succeeds; the string is used as the path of the
     * file to play.
     */
    override fun onOperationSuccess(s: String) {
        mFragment.hideProcess()
        mFragment.playSound(s)
    }

    override fun onOperationFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        TODO("not implemented")
    }

    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(point)
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onBuySuccess(source: String) {
        mFragment.hideProcess()
        mFragment.onBuyRes(source)
    }

    override fun onBuyFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

}
