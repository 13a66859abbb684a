/*
 * Sends two league-game requests, one to cancel a game and one to quit it, and reports each result
 * through a listener interface declared here. A caller registers a listener with the matching
 * setter, then calls the send method with a GameData. The send method builds a MyCallBack and
 * enqueues a call on networkManager.services with the user token from mLParams, a fixed action
 * string and the game's matchId. Each callback branch makes one listener call: success with the
 * body text, or failure with a short message.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.coming

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.GameData
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class LeagueManageGameComingModel : BaseModel(), LeagueManageGameComingContract.Model {
    interface OnCancelGameListener {
        fun onCancelGameRequestSuccess(response: String)
        fun onCancelGameRequestFailed(error: String)
    }
    interface OnQuitGameListener {
        fun onQuitGameRequestSuccess(response: String)
        fun onQuitGameRequestFailed(error: String)
    }


    /**
     * Both listeners are lateinit, so the matching setter must run before a request completes;
     * otherwise the first callback throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnCancelGameListener: OnCancelGameListener
    private lateinit var mOnQuitGameListener: OnQuitGameListener



    override fun setOnCancelGameListener(listener: OnCancelGameListener) {
        mOnCancelGameListener = listener
    }
    override fun setOnQuitGameListener(listener: OnQuitGameListener) {
        mOnQuitGameListener = listener
    }


    override fun sendCancelGameRequest(mData: GameData) {
        val mCallBack: MyCallBack<String?> = object : MyCallBack<String?> {
            override fun handleConnectFailure() {
                mOnCancelGameListener.onCancelGameRequestFailed("connection failed")
            }

            override fun handleResponse200(response: Response<String?>) {
                // Kotlin's toString on a nullable value gives the text "null" when the body is
                // null, so the success listener always receives a non-null string.
                val strResponse = response.body().toString()
                mOnCancelGameListener.onCancelGameRequestSuccess(strResponse)
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnCancelGameListener.onCancelGameRequestFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnCancelGameListener.onCancelGameRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                // Only this failure branch uses a localized string resource; the other failure
                // branches pass fixed English text.
                mOnCancelGameListener.onCancelGameRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        }
        // The call is enqueued, so this method returns at once and the listener is called later
        // from the callback.
        networkManager.services
            .apiLeagueCancelJoinedGame(mLParams.m_user.m_token, "edit_match_status", mData.matchId.toString())
            .enqueue(mCallBack)
    }

    override fun sendQuitGameRequest(mData: GameData) {
        // This method works like sendCancelGameRequest but reports to the quit listener and uses a
        // different endpoint and action string.
        val mCallBack: MyCallBack<String?> = object : MyCallBack<String?> {
            override fun handleConnectFailure() {
                mOnQuitGameListener.onQuitGameRequestFailed("connection failed")
            }

            override fun handleResponse200(response: Response<String?>) {
                val strResponse = response.body().toString()
                mOnQuitGameListener.onQuitGameRequestSuccess(strResponse)
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnQuitGameListener.onQuitGameRequestFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnQuitGameListener.onQuitGameRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnQuitGameListener.onQuitGameRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        }
        networkManager.services
            .apiLeagueQuitJoinedGame(mLParams.m_user.m_token, "update_member_application", mData.matchId.toString())
            .enqueue(mCallBack)
    }
}
