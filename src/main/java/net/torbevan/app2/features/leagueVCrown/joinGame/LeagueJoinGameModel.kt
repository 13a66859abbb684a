/*
 * Sends league game-list, member-list and join requests as asynchronous calls through
 * networkManager.services, each carrying the user token from mLParams and a fixed action string.
 * Every call gets its own MyCallBack object. A 200 response passes its body text to the success
 * method of the listener for that request, and every other outcome passes a message to that
 * listener's failure method. Listeners are held in lateinit fields, so the presenter must call the
 * matching setter before a request's callback runs; otherwise reading the field throws
 * UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

/**
 * Each send method reports only to the listener stored by one setter below, so the two must be
 * wired as a pair.
 */
class LeagueJoinGameModel: BaseModel(), LeagueJoinGameContract.Model {

    /**
     * Each field holds a single listener, so calling a setter again replaces the earlier one and
     * only the latest receives results.
     */
    private lateinit var mOnGetGameListListener: OnGetGameListListener
    private lateinit var mOnGetGameListTestListener: OnGetGameListDoubleListener
    private lateinit var mOnJoinGameListener: OnJoinGameListener
    private lateinit var mOnJoinGameTestListener: OnJoinGameDoubleListener
    private lateinit var mOnGetGameInfoDoubleListener: OnGetGameInfoDoubleListener
    private lateinit var mOnGetMemberListTestListener: OnGetMemberListTestListener

    /**
     * Returns the same params object whose m_user.m_token is sent with every request in this
     * class.
     */
    override fun getLetswinParams(): LetswinParams {
        return mLParams
    }


    /**
     * Takes the list type and paging values from getData (page and page_num) and sends them with
     * the "get_match_list" action; results go to the listener set through
     * setOnGetGameListDoubleKOListener.
     */
    override fun sendGetDoubleKOGameListRequest(getData: GameData) {
        networkManager.services.apiLeagueGetGameTestList(mLParams.m_user.m_token, getData.type, getData.page, getData.page_num,  "get_match_list")
            .enqueue(object : MyCallBack<String> {
                // Only this branch forwards server data; the body is turned into a string and
                // handed over unparsed.
                override fun handleResponse200(response: Response<String>) {
                    val resp = response.body().toString()
                    mOnGetGameListTestListener.onGetGameListRequestSuccess(resp)
                }
                // The failure branches differ only in their message, so the listener can tell
                // which branch was taken only from the text.
                override fun handleResponseNot200(response: Response<String>) {
                    mOnGetGameListTestListener.onGetGameListRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnGetGameListTestListener.onGetGameListRequestFailed("unknown error")
                }

                // This case uses a localized string resource, while the other failure messages are
                // fixed English text.
                override fun handleResponseNull() {
                    mOnGetGameListTestListener.onGetGameListRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnGetGameListTestListener.onGetGameListRequestFailed("connection failed")
                }
            })
    }
    /**
     * Sends no paging values, only the token and the "match_list" action, so the server decides
     * how much of the list to return.
     */
    override fun sendGetKOGameListRequest() {
        networkManager.services.apiLeagueGetGameList(mLParams.m_user.m_token,  "match_list")
            .enqueue(object : MyCallBack<String> {
                // The raw body goes to the listener set through setOnGetGameListListener, which is
                // separate from the double list's listener.
                override fun handleResponse200(response: Response<String>) {
                    val resp = response.body().toString()
                    mOnGetGameListListener.onGetGameListRequestSuccess(resp)
                }
                override fun handleResponseNot200(response: Response<String>) {
                    mOnGetGameListListener.onGetGameListRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnGetGameListListener.onGetGameListRequestFailed("unknown error")
                }

                override fun handleResponseNull() {
                    mOnGetGameListListener.onGetGameListRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnGetGameListListener.onGetGameListRequestFailed("connection failed")
                }
            })
    }

    /*
    get member list
     */
    override fun sendGetMemberListTestRequest() {
        // Sends the fixed values 4, 1 and 10 instead of taking them from a GameData, together with
        // the same "get_match_list" action that the double list request uses.
        networkManager.services.apiLeagueGetMemberListTest(mLParams.m_user.m_token, 4, 1, 10,  "get_match_list")
            .enqueue(object : MyCallBack<String> {
                override fun handleResponse200(response: Response<String>) {
                    val resp = response.body().toString()
                    // Success is reported through the member-list listener, even though the action
                    // string matches a game-list request.
                    mOnGetMemberListTestListener.onGetMemberListRequestSuccess(resp)
                }
                override fun handleResponseNot200(response: Response<String>) {
                    mOnGetMemberListTestListener.onGetMemberListRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnGetMemberListTestListener.onGetMemberListRequestFailed("unknown error")
                }

                override fun handleResponseNull() {
                    mOnGetMemberListTestListener.onGetMemberListRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnGetMemberListTestListener.onGetMemberListRequestFailed("connection failed")
                }
            })
    }

    override fun sendJoinGameDoubleRequest(mData: GameData) {
        // Passes matchId unchanged along with params.password and the "sign_up" action.
        networkManager.services.apiLeagueJoinGameTest(mLParams.m_user.m_token, mData.matchId, mData.params.password,  "sign_up")
            .enqueue(object : MyCallBack<String> {
                override fun handleResponse200(response: Response<String>) {
                    val resp = response.body().toString()
                    // The caller must parse this raw body to learn whether signing up was
                    // accepted, because any 200 reply counts as success here.
                    mOnJoinGameTestListener.onJoinGameRequestSuccess(resp)
                }
                override fun handleResponseNot200(response: Response<String>) {
                    mOnJoinGameTestListener.onJoinGameRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnJoinGameTestListener.onJoinGameRequestFailed("unknown error")
                }

                override fun handleResponseNull() {
                    mOnJoinGameTestListener.onJoinGameRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnJoinGameTestListener.onJoinGameRequestFailed("connection failed")
                }
            })
    }

    override fun sendJoinGameRequest(mData: GameData) {
        // Unlike the double join, this request converts matchId to text and sends no password,
        // with the "apply" action.
        networkManager.services.apiLeagueJoinGame(mLParams.m_user.m_token, mData.matchId.toString(), "apply")
            .enqueue(object : MyCallBack<String> {
                override fun handleResponse200(response: Response<String>) {
                    val resp = response.body().toString()
                    // Results go to mOnJoinGameListener, so a screen using both join flows needs
                    // both setters called.
                    mOnJoinGameListener.onJoinGameRequestSuccess(resp)
                }
                override fun handleResponseNot200(response: Response<String>) {
                    mOnJoinGameListener.onJoinGameRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnJoinGameListener.onJoinGameRequestFailed("unknown error")
                }

                override fun handleResponseNull() {
                    mOnJoinGameListener.onJoinGameRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleConnectFailure() {
                    mOnJoinGameListener.onJoinGameRequestFailed("connection failed")
                }
            })
    }

    /**
     * The setters only store the listener; they send nothing, so they can be called at any time
     * before the matching callback fires.
     */
    override fun setOnGetGameListListener(listener: OnGetGameListListener) {
        mOnGetGameListListener = listener
    }
    override fun setOnGetGameListDoubleKOListener(listener: OnGetGameListDoubleListener) {
        mOnGetGameListTestListener = listener
    }
    override fun setOnJoinGameListener(listener: OnJoinGameListener) {
        mOnJoinGameListener = listener
    }
    override fun setOnJoinGameDoubleListener(listener: OnJoinGameDoubleListener) {
        mOnJoinGameTestListener = listener
    }

    override fun setOnGetMemberListTestListener(listener: OnGetMemberListTestListener) {
        mOnGetMemberListTestListener = listener
    }

    /**
     * The listener interfaces all share one shape: success receives the raw response body string
     * and failure receives a message string, so every implementation does its own parsing.
     */
    interface OnGetGameListListener {
        fun onGetGameListRequestSuccess(response: String)
        fun onGetGameListRequestFailed(error: String)
    }
    interface OnGetGameListDoubleListener {
        fun onGetGameListRequestSuccess(response: String)
        fun onGetGameListRequestFailed(error: String)
    }
    interface OnJoinGameListener {
        fun onJoinGameRequestSuccess(response: String)
        fun onJoinGameRequestFailed(error: String)
    }

    interface OnJoinGameDoubleListener {
        fun onJoinGameRequestSuccess(response: String)
        fun onJoinGameRequestFailed(error: String)
    }
    interface OnGetGameInfoDoubleListener {
        fun onGetGameInfoDoubleRequestSuccess(response: String)
        fun onGetGameInfoDoubleRequestFailed(error: String)
    }
    interface OnGetMemberListTestListener {
        fun onGetMemberListRequestSuccess(response: String)
        fun onGetMemberListRequestFailed(error: String)
    }

}
