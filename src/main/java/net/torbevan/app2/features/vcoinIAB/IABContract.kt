/*
 * Defines the three roles of the V-coin purchase screen. The view receives the product list, and
 * the presenter loads it and forwards completed purchases. The model sends the product-detail and
 * recharge requests and reports replies through listeners set on it.
 */
package net.torbevan.app2.features.vcoinIAB

import com.android.billingclient.api.Purchase
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.RechargeProductData

interface IABContract {
    interface View {
        fun setProductList(mProductData: ArrayList<RechargeProductData>)
    }

    interface Model {
        fun sendGetProductDetail()
        fun sendVPointRechargeRequest(product: RechargeProductData, purchase: Purchase)
        fun setOnGetProductDetailListener(listener: IABModel.OnGetProductDetailListener)
        fun setVPointRechargeRequestListener(listener: IABModel.OnVPointRechargeListener)
        fun getLetswinParams() : LetswinParams
    }

    interface Presenter {
        fun initList()
        fun sendVPointRechargeRequest(product: RechargeProductData, purchase: Purchase)
    }
}
