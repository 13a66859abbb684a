/*
 * Requests the hot product list for the user's country and token and reports the outcome to one
 * listener: success with the raw response body, or failure with a message. The listener is
 * lateinit, so setOnGetListListener must be called before any response arrives. Otherwise the
 * callback throws when it touches the uninitialized property.
 */
package net.torbevan.app2.features.mall.HotEffects

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class HotModel: BaseModel() {
    private lateinit var onGetListListener: OnGetListListener

    fun sendGetListRequest() {
        networkManager.services
            .apiGetHotProductList(mLParams.m_user.getCountry(mContext),mLParams.m_user.m_token)
            .enqueue(object :
                MyCallBack<String> {
                override fun handleResponse200(response: Response<String>) {
                    val jsonstr = response.body().toString()

                    // Only a body longer than 5 characters counts as data, so a short body such as
                    // "[]" (2 characters) is reported as the localized no-data failure.
                    if (jsonstr.length > 5) {
                        onGetListListener.onGetListSuccess(jsonstr)
                    } else {
                        onGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                    }
                }

                override fun handleResponseNull() {
                    onGetListListener.onGetListFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    // Non-success, non-200 and connection failures each send a fixed English
                    // message instead of a localized string.
                    onGetListListener.onGetListFailed("unknown error")
                }

                override fun handleResponseNot200(response: Response<String>) {
                    onGetListListener.onGetListFailed("network operation failed")
                }

                override fun handleConnectFailure() {
                    onGetListListener.onGetListFailed("connection failed")
                }
            })
    }

    fun setOnGetListListener(onGetListListener: OnGetListListener) {
        this.onGetListListener = onGetListListener
    }

    interface OnGetListListener {
        fun onGetListSuccess(response: String)
        fun onGetListFailed(error: String)
    }
}
