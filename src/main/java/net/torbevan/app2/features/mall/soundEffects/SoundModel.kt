/*
 * Sends one goods-list request and reports its outcome to the single listener. The listener has to
 * be set before any reply arrives, since the lateinit field throws when read unset. MyCallBack
 * sorts each reply into one handler, and each handler makes exactly one listener call: the body on
 * success, a message otherwise.
 */
package net.torbevan.app2.features.mall.soundEffects

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

/**
 * Fetches the mall goods list of one effect type (the sound page asks for "fx_.wav").
 */
class SoundModel : BaseModel() {

    interface OnGetListListener {
        fun onGetListSuccess(response: String)
        fun onGetListFailed(error: String)
    }

    // Set through setOnGetListListener before sendGetListRequest runs.
    private lateinit var mOnGetListListener: OnGetListListener

    fun sendGetListRequest(type: String) {
        // The country comes from the stored user and context, and the user's token goes with the
        // request.
        val call = networkManager.services.apiGetGoodsList(type,
            "1", mLParams.m_user.getCountry(mContext), "1", mLParams.m_user.m_token, 1)
        // enqueue returns at once; the listener is called later from the callback.
        call.enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                // MyCallBack sends a null body to handleResponseNull, so body() is not null here.
                val responseStr = response.body().toString()
                // Five characters or fewer ("[]", "null") means an empty list.
                if (responseStr.length > 5) {
                    mOnGetListListener.onGetListSuccess(responseStr)
                } else {
                    mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }
            }

            override fun handleResponseNull() {
                mOnGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
            }

            // A 2xx other than 200 counts as a failed operation; HTTP error codes go to
            // handleResponseNotSuccess.
            override fun handleResponseNot200(response: Response<String>) {
                mOnGetListListener.onGetListFailed(BaseModel.ERROR_OPERATION_FAILED)
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetListListener.onGetListFailed(BaseModel.ERROR_UNKNOWN)
            }

            override fun handleConnectFailure() {
                mOnGetListListener.onGetListFailed(BaseModel.ERROR_CONNECTION)
            }
        })
    }

    fun setOnGetListListener(listener: OnGetListListener) {
        mOnGetListListener = listener
    }
}
