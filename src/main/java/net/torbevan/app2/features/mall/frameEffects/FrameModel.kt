/*
 * Fetches the goods list of a given type and passes the outcome to the one registered listener.
 * sendGetListRequest enqueues the call, and each MyCallBack branch becomes either onGetListSuccess
 * with the body text or onGetListFailed with a message.
 */
package net.torbevan.app2.features.mall.frameEffects

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class FrameModel : BaseModel() {

    interface OnGetListListener {
        fun onGetListSuccess(response: String)
        fun onGetListFailed(error: String)
    }

    /**
     * Every callback reads this without a check, so setOnGetListListener must run before a
     * response arrives, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetListListener: OnGetListListener

    fun sendGetListRequest(type: String) {
        val call = networkManager.services.apiGetGoodsList(type,
            "1", mLParams.m_user.getCountry(mContext),"1", mLParams.m_user.m_token, 1)
        call.enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val responseStr = response.body().toString()
                // A null body becomes the text "null" (4 characters), so it and any body of five
                // characters or fewer, such as "[]", report no data.
                if (responseStr.length > 5) {
                    mOnGetListListener.onGetListSuccess(responseStr)
                } else {
                    mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }
            }

            override fun handleResponseNull() {
                mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetListListener.onGetListFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetListListener.onGetListFailed("unknown error")
            }

            override fun handleConnectFailure() {
                mOnGetListListener.onGetListFailed("connection failed")
            }
        })
    }

    fun setOnGetListListener(listener: OnGetListListener) {
        mOnGetListListener = listener
    }
}
