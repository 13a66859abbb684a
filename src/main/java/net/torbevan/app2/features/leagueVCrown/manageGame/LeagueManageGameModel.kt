/*
 * Sends two league requests with the stored user token and turns each outcome into a success
 * string or an error message for its listener. sendGetMemberListRequest reports to the member-list
 * listener and sendGetMemberListTestRequest reports to the test listener, so the matching setter
 * must run first. Each MyCallBack outcome maps to one message: a missing body uses the no-data
 * string resource, and the other failures use fixed English text.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class LeagueManageGameModel : BaseModel(), LeagueManageGameContract.Model {
    /**
     * This is lateinit with no default, so a response arriving before setOnGetMemberListListener
     * was called throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetMemberListListener: OnGetMemberListListener
    override fun setOnGetMemberListListener(listener: OnGetMemberListListener) {
        mOnGetMemberListListener = listener
    }

    /**
     * The same rule holds for the test listener and its setter.
     */
    private lateinit var mOnGetMemberListTestListener: OnGetMemberListTestListener
    override fun setOnGetMemberListTestListener(listener: OnGetMemberListTestListener) {
        mOnGetMemberListTestListener = listener
    }

    interface OnGetMemberListListener {
        fun onGetMemberListRequestFailed(error: String)
        fun onGetMemberListRequestSuccess(response: String)
    }

    interface OnGetMemberListTestListener {
        fun onGetMemberListRequestFailed(error: String)
        fun onGetMemberListRequestSuccess(response: String)
    }

    override fun sendGetMemberListRequest() {
        networkManager.services.apiLeagueGetMemberList(mLParams.m_user.m_token, "member_list").enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                // The body is passed on as its string form without parsing, leaving the listener
                // to read it.
                val responseStr = response.body().toString()
                mOnGetMemberListListener.onGetMemberListRequestSuccess(responseStr)
            }

            override fun handleResponseNull() {
                mOnGetMemberListListener.onGetMemberListRequestFailed(mContext.getString(R.string.pop_nodata))
            }

            // Non-success and non-200 responses get different messages, so the listener can tell
            // them apart.
            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetMemberListListener.onGetMemberListRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetMemberListListener.onGetMemberListRequestFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnGetMemberListListener.onGetMemberListRequestFailed("connection failed")
            }
        })
    }

    override fun sendGetMemberListTestRequest() {
        // Follows the same flow as the member-list request, but passes the fixed arguments 4, 1,
        // 10 and the string "get_match_list", and sends results to the test listener.
        networkManager.services.apiLeagueGetMemberListTest(mLParams.m_user.m_token, 4, 1, 10, "get_match_list").enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val responseStr = response.body().toString()
                mOnGetMemberListTestListener.onGetMemberListRequestSuccess(responseStr)
            }

            override fun handleResponseNull() {
                mOnGetMemberListTestListener.onGetMemberListRequestFailed(mContext.getString(R.string.pop_nodata))
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetMemberListTestListener.onGetMemberListRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetMemberListTestListener.onGetMemberListRequestFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnGetMemberListTestListener.onGetMemberListRequestFailed("connection failed")
            }
        })
    }
}
