/*
 * Sends a physical-goods purchase request and reports the outcome to one registered
 * OnPurchaseListener. sendBuyRequest enqueues an asynchronous call whose callback maps each result
 * kind to onPurchaseSuccess or onPurchaseFailed with a message. The result kinds are HTTP 200,
 * non-200, unsuccessful with an error body, connection failure and null response.
 * setOnPurchaseListener must run before any callback fires, because the listener is lateinit and
 * reading it unset throws.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.payment

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.PhysicalGoodsPurchaseParameter
import net.torbevan.app2.data.PurchaseResponse
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

class PhysicalGoodsPaymentModel : BaseModel() {

    private lateinit var mOnPurchaseListener: OnPurchaseListener

    interface OnPurchaseListener {
        fun onPurchaseFailed(error: String)
        fun onPurchaseSuccess()
    }

    /**
     * Sends the parameter fields, two fixed strings and the current user's token from the
     * inherited mLParams. The method returns at once, and the result arrives later through the
     * listener.
     */
    fun sendBuyRequest(parameter: PhysicalGoodsPurchaseParameter) {
        networkManager.services
            .apiBuyPhysicalGoods(
                parameter.id,
                parameter.address,
                parameter.consignee,
                parameter.telephone,
                parameter.member_remark,
                "torbevan",
                parameter.count,
                "purchase",
                mLParams.m_user.m_token
            )
            .enqueue(object : MyCallBack<PurchaseResponse> {
                override fun handleResponse200(response: Response<PurchaseResponse>) {
                    val btsr = response.body()
                    // Status 1 is the only success. A missing body or status reports "unknown
                    // error", and any other status passes the server's info text, or an empty
                    // string if that is absent.
                    when (btsr?.status) {
                        null -> {
                            mOnPurchaseListener.onPurchaseFailed("unknown error")
                        }
                        1 -> {
                            mOnPurchaseListener.onPurchaseSuccess()
                        }

                        else -> {
                            mOnPurchaseListener.onPurchaseFailed(btsr.info ?: "")
                        }

                    }
                }

                // Unlike the error-body path below, this and the connection-failure path report
                // fixed English strings rather than string resources.
                override fun handleResponseNot200(response: Response<PurchaseResponse>) {
                    mOnPurchaseListener.onPurchaseFailed("network operation failed")
                }

                override fun handleConnectFailure() {
                    mOnPurchaseListener.onPurchaseFailed("connection failed")
                }

                // Parses the error body as a PurchaseResponse and turns its info text into a
                // localized message. "parameter error" and "count error" both map to
                // pop_formaterr, and "member vpoint insufficient" maps to mail_renew_failed_msg2.
                // Anything else, including a missing info, maps to unknownerror.
                override fun handleResponseNotSuccess(response: Response<PurchaseResponse>) {
                    val buyPruResponse =
                        Gson().fromJson<PurchaseResponse>(
                            response.errorBody()!!.string(),
                            PurchaseResponse::class.java
                        )
                    when (buyPruResponse?.info ?: "ERROR_UNKNOWN") {
                        "parameter error" -> mOnPurchaseListener.onPurchaseFailed(mContext.getString(
                            R.string.pop_formaterr))
                        "member vpoint insufficient" -> mOnPurchaseListener.onPurchaseFailed(mContext.getString(
                            R.string.mail_renew_failed_msg2))
                        "count error" -> mOnPurchaseListener.onPurchaseFailed(mContext.getString(
                            R.string.pop_formaterr))
                        else -> mOnPurchaseListener.onPurchaseFailed(mContext.getString(
                            R.string.unknownerror))
                    }
                }

                override fun handleResponseNull() {
                    mOnPurchaseListener.onPurchaseFailed(mContext.getString(
                        R.string.pop_nodata))
                }
            })
    }

    fun setOnPurchaseListener(listener: OnPurchaseListener) {
        mOnPurchaseListener = listener
    }
}
