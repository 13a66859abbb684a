/*
 * Connects the payment fragment to PhysicalGoodsPaymentModel: it registers itself as the model's
 * listener, forwards purchase requests, and turns each outcome into fragment calls.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.payment

import net.torbevan.app2.data.PhysicalGoodsPurchaseParameter
import net.torbevan.app2.features.mall.PhysicalGoods.FragmentPhysicalGoodsPayment

class PhysicalGoodsPaymentPresenter (val mFragment: FragmentPhysicalGoodsPayment) : PhysicalGoodsPaymentModel.OnPurchaseListener{

    val mModel: PhysicalGoodsPaymentModel = PhysicalGoodsPaymentModel()

    init {
        mModel.setOnPurchaseListener(this)
    }

    companion object{
        private const val MSG_PROCESS = 768
        private const val MSG_PURCHASE = 769
    }

    /**
     * Signals MSG_PROCESS with "TRUE" before sending; both outcome handlers later signal it with
     * "FALSE".
     */
    fun buyPhysicalGoods(parameter: PhysicalGoodsPurchaseParameter) {

        mFragment.goInFragment(MSG_PROCESS, "TRUE")
        mModel.sendBuyRequest(parameter)
    }

    /**
     * The model's error text goes to showPopToast after MSG_PROCESS is signalled "FALSE".
     */
    override fun onPurchaseFailed(error: String) {
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.showPopToast(error)
    }

    /**
     * updateVPoint runs first, then both MSG_PROCESS and MSG_PURCHASE are signalled with "FALSE".
     */
    override fun onPurchaseSuccess() {

        mFragment.updateVPoint()
        mFragment.goInFragment(MSG_PROCESS, "FALSE")
        mFragment.goInFragment(MSG_PURCHASE, "FALSE")
    }
}
