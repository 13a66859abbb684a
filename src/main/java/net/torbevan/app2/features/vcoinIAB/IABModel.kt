/*
 * Wraps two backend calls behind listener callbacks: fetching the recharge product list, and
 * reporting a completed Google Play purchase for a VPoint recharge. Each request is built from the
 * user token in mLParams and sent asynchronously through networkManager.services. Each MyCallBack
 * outcome becomes either a success call carrying the body as a string or a failure call carrying a
 * short message. The two listener fields are the only state linking the send methods to their
 * callbacks, so a caller registers listeners with the setters and then calls the send methods.
 */
package net.torbevan.app2.features.vcoinIAB

import android.content.Context

import com.android.billingclient.api.Purchase

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.RechargeProductData
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

class IABModel(_context: Context) : BaseModel(), IABContract.Model {

    /**
     * Both listeners are lateinit, so a response that arrives before the matching setter has run
     * throws UninitializedPropertyAccessException instead of being dropped.
     */
    private lateinit var mOnVPointRechargeListener: OnVPointRechargeListener
    private lateinit var mOnGetProductDetailListener: OnGetProductDetailListener

    interface OnVPointRechargeListener {
        fun onVPointRechargeRequestSuccess(response: String, purchases: Purchase)
        fun onVPointRechargeRequestFailed(error: String)
    }

    interface OnGetProductDetailListener {
        fun onGetProductDetailRequestFailed(error: String)
        fun onGetProductDetailRequestSuccess(response: String)
    }

    override fun getLetswinParams(): LetswinParams {
        return mLParams
    }

    /**
     * The method returns at once; the result reaches the caller only later, through
     * mOnGetProductDetailListener, from the enqueued callback.
     */
    override fun sendGetProductDetail() {
        networkManager
                .services
                .apiGetProductList(mLParams.m_user.m_token)
                .enqueue(object : MyCallBack<String> {

                    override fun handleResponse200(response: Response<String>) {
                        val data = response.body().toString()
                        mOnGetProductDetailListener.onGetProductDetailRequestSuccess(data)
                    }

                    // Each non-success outcome collapses to a plain message, so the listener never
                    // sees the HTTP code or the error body.
                    override fun handleResponseNot200(response: Response<String>) {
                        mOnGetProductDetailListener.onGetProductDetailRequestFailed("connection failed")
                    }

                    override fun handleResponseNotSuccess(response: Response<String>) {
                        mOnGetProductDetailListener
                                .onGetProductDetailRequestFailed("unknown error")
                    }

                    // This is the only branch whose message is a localized string, read through
                    // mContext.
                    override fun handleResponseNull() {
                        mOnGetProductDetailListener
                                .onGetProductDetailRequestFailed(mContext.getString(R.string.pop_nodata))
                    }

                    override fun handleConnectFailure() {
                        mOnGetProductDetailListener.onGetProductDetailRequestFailed("connection failed")
                    }
                })
    }

    /**
     * Sends the product id together with the purchase token and order id from the Play purchase,
     * so the server can tie the recharge to that exact purchase.
     */
    override fun sendVPointRechargeRequest(product: RechargeProductData, purchases: Purchase) {
        networkManager
                .services
                .apiVpointRechargeAndroid(
                        mLParams.m_user.m_token,
                        product.productId,
                        purchases.purchaseToken,
                        purchases.orderId)
                .enqueue(object : MyCallBack<String> {
                    override fun handleResponse200(response: Response<String>) {
                        val data = response.body().toString()
                        // The original Purchase is handed back along with the body because the
                        // listener needs its token afterwards to consume it.
                        mOnVPointRechargeListener.onVPointRechargeRequestSuccess(data, purchases)
                    }

                    override fun handleResponseNot200(response: Response<String>) {
                        mOnVPointRechargeListener.onVPointRechargeRequestFailed("network operation failed")
                    }

                    override fun handleResponseNotSuccess(response: Response<String>) {
                        mOnVPointRechargeListener.onVPointRechargeRequestFailed("unknown error")
                    }

                    override fun handleResponseNull() {
                        mOnVPointRechargeListener
                                .onVPointRechargeRequestFailed(mContext.getString(R.string.pop_nodata))
                    }

                    override fun handleConnectFailure() {
                        mOnVPointRechargeListener.onVPointRechargeRequestFailed("connection failed")
                    }
                })
    }

    override fun setOnGetProductDetailListener(listener: OnGetProductDetailListener) {
        mOnGetProductDetailListener = listener
    }

    override fun setVPointRechargeRequestListener(listener: OnVPointRechargeListener) {
        mOnVPointRechargeListener = listener
    }
}
