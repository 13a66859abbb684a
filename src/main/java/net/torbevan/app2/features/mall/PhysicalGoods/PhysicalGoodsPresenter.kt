/*
 * Connects the product-list fragment to PhysicalGoodsModel. It registers itself as the model's
 * listener when constructed, starts list requests, and turns each result into messages for the
 * fragment through goInFragment.
 */
package net.torbevan.app2.features.mall.PhysicalGoods

import com.google.gson.Gson

import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.data.PhysicalGoodsPurchaseParameter

class PhysicalGoodsPresenter(val mFragment: FragmentPhysicalGoods): PhysicalGoodsModel.OnGetListListener, PhysicalGoodsModel.OnPurchaseListener {
    val mModel: PhysicalGoodsModel = PhysicalGoodsModel()
    companion object {
        private const val MSG_PROCESS = 768
        private const val MSG_SHOW_LIST = 769

    }
    init{
        mModel.setOnGetListListener(this)
        mModel.setOnPurchaseListener(this)
    }
    /**
     * Shows the progress indicator before the request, so every result path below must hide it
     * again.
     */
    fun getPhysicalGoodsList() {
        // 等待イベント
        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendGetListRequest("fx_.vpp")
    }

    fun buyPhysicalGoods(parameter:PhysicalGoodsPurchaseParameter){

    }


    /**
     * Hides the progress indicator first, then sends the list as JSON under MSG_SHOW_LIST for the
     * fragment to decode.
     */
    override fun onGetListSuccess(response: List<PhysicalGoods>) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE") /* 等待イベント消去 */
        mFragment.goInFragment(
            MSG_SHOW_LIST,
            Gson().toJson(response)
        )
    }

    override fun onPurchaseSuccess() {
    }

    override fun onGetListFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE") /* 等待イベント消去 */
        mFragment.showPopToast(error)
    }

    override fun onPurchaseFailed(error: String) {

    }
}
