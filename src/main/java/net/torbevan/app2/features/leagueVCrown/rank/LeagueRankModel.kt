/*
 * Requests the league rank list with the stored user token and forwards the outcome to one
 * registered listener. On success the listener gets the response body as a string; on failure it
 * gets a message string chosen by the kind of failure. setOnGetRankListListener must be called
 * before any callback runs, because reading the unset lateinit listener throws
 * UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.leagueVCrown.rank

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack

import retrofit2.Response

class LeagueRankModel : BaseModel(), LeagueRankContract.Model {
    /**
     * Only one listener is held; each call to the setter replaces the previous one.
     */
    private lateinit var mOnGetRankListListener: OnGetRankListListener

    override fun sendGetRankListRequest() {
        val services = networkManager.services
        val token = mLParams.m_user.m_token
        services.apiLeagueGetRankList(
            token,
            "rank"
        ).enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                // Kotlin's toString on a null body yields the text "null", so the listener always
                // receives a non-null string.
                val body = response.body().toString()
                mOnGetRankListListener.onGetRankListRequestSuccess(body)
            }

            override fun handleResponseNot200(response: Response<String>) {
                // A non-200 response and a non-successful one are told apart only by these message
                // texts.
                mOnGetRankListListener.onGetRankListRequestFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetRankListListener.onGetRankListRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                // Only this message is read from string resources, so it follows the app's
                // language; the other messages are fixed English text.
                mOnGetRankListListener.onGetRankListRequestFailed(mContext.getString(R.string.pop_nodata))
            }

            override fun handleConnectFailure() {
                mOnGetRankListListener.onGetRankListRequestFailed("connection failed")

            }

        })
    }

    override fun setOnGetRankListListener(listener: OnGetRankListListener) {
        this.mOnGetRankListListener = listener
    }

    interface OnGetRankListListener {
        fun onGetRankListRequestFailed(error: String)
        fun onGetRankListRequestSuccess(response: String)
    }
}
