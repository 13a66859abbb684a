/*
 * Connects FragmentHitDetail with a MallItemDetailModel and registers itself as the model's buy
 * and coin listener. It shows the fragment's progress view before it starts each request. Each
 * implemented callback hides that view before it passes the result or error text back to the
 * fragment.
 */
package net.torbevan.app2.base.forMallAndItem.hit

import net.torbevan.app2.base.forMallAndItem.MallItemDetailModel
import net.torbevan.app2.base.forMallAndItem.MallItemDetailPresenter

class HitPresenter(val mFragment: FragmentHitDetail) : MallItemDetailPresenter(), MallItemDetailModel.OnBuyListener, MallItemDetailModel.OnVCoinListener {

    // region --> 变量

    val mModel: MallItemDetailModel

    // endregion

    // region --> 方法：初始化

    init {
        // The listeners are set right after the model is built, so the model's replies come back
        // to this presenter.
        mModel = MallItemDetailModel()
        mModel.setOnBuyListener(this)
        mModel.setOnVCoinListener(this)
    }

    // endregion

    // region --> 方法：购买

    override fun buyItem(name: String, interval: String) {
        mFragment.showProcess(false)
        // name is the item's i18n_index and interval is the period from getMonth(), both passed as
        // strings.
        mModel.checkBuyType(name, interval)
    }

    // endregion

    // region --> 方法：实现OnBuyListener接口

    override fun onBuySuccess(source: String) {
        mFragment.hideProcess()
        mFragment.onBuyRes(source)
    }

    override fun onBuyFailed(error: String) {
        mFragment.hideProcess()
        // The model's error text is shown as it is, with no local message lookup.
        mFragment.showPopToast(error)
    }

    // endregion

    // region --> 方法：实现OnVCoinListener接口

    override fun onVCoinUpdateSuccess(point: String) {
        mFragment.hideProcess()
        mFragment.updateVCoin(point)
    }

    override fun updateVCoin() {
        mFragment.showProcess(false)
        mModel.updateVCoin()
    }

    override fun onVCoinUpdateFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    override fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String) {
        TODO("not implemented")
    }

    // endregion
}
