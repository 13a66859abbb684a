/*
 * Fetches the physical-goods list from the API and reports the result to a registered
 * OnGetListListener. sendGetListRequest builds the call from the requested type plus the user's
 * country and token, then enqueues it. MyCallBack's handler methods map each outcome to
 * onGetListSuccess, or to onGetListFailed with a message. Because the listener is a lateinit
 * field, its setter must be called before any response arrives.
 */
package net.torbevan.app2.features.mall.PhysicalGoods

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.tools.network.APIService
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PhysicalGoodsModel : BaseModel() {
    /**
     * Must be set through setOnGetListListener before a response is delivered, or reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetListListener:OnGetListListener
    private lateinit var mOnPurchaseListener:OnPurchaseListener
    interface OnGetListListener{
        fun onGetListSuccess(response:List<PhysicalGoods>)
        fun onGetListFailed(error:String)
    }
    interface OnPurchaseListener{
        fun onPurchaseSuccess()
        fun onPurchaseFailed(error: String)
    }

    fun sendGetListRequest(type:String) {
        val service: APIService = networkManager.services
        val country = mLParams.m_user.getCountry(mContext)
        val token = mLParams.m_user.m_token
        val call = service.apiGetPhysicalGoods(type,country,token)
        // The request runs asynchronously, so the listener is called later from this callback, not
        // before the method returns.
        call.enqueue(object : MyCallBack<List<PhysicalGoods>> {
            override fun handleResponse200(response: Response<List<PhysicalGoods>>) {
                // A 200 response with no body is reported as a failure with the no-data message,
                // not as an empty list.
                if (response.body() != null) {
                    mOnGetListListener.onGetListSuccess(response.body() as List<PhysicalGoods>)
                } else {
                    mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }
            }

            override fun handleResponseNot200(response: Response<List<PhysicalGoods>>) {
                mOnGetListListener.onGetListFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<List<PhysicalGoods>>) {
                mOnGetListListener.onGetListFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
            }

            override fun handleConnectFailure() {
                mOnGetListListener.onGetListFailed("connection failed")
            }

            // Both overrides defer to MyCallBack's own handling of the response and the failure.
            override fun onResponse(call: Call<List<PhysicalGoods>>?, response: Response<List<PhysicalGoods>>?) {
                super.onResponse(call, response)
            }

            override fun onFailure(call: Call<List<PhysicalGoods>>?, t: Throwable?) {
                super.onFailure(call, t)
            }

        })
    }

    fun setOnGetListListener(listener: OnGetListListener) {
        mOnGetListListener = listener
    }

    fun setOnPurchaseListener(listener: OnPurchaseListener){
        mOnPurchaseListener = listener
    }
}
