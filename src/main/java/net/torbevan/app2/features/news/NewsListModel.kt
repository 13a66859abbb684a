/*
 * Sends news requests to the server and reports each outcome to a registered listener.
 * sendFeedBackRequest posts feedback text for a news item, and sendReadRequest marks a message as
 * read. Both take the user's token from the shared parameters and enqueue the call, so results
 * arrive later through the MyCallBack handlers. The matching listener must be set before that
 * request's callback runs, because reading a lateinit field that was never assigned throws.
 */
package net.torbevan.app2.features.news

import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.network.MyCallBack

import org.json.JSONObject

import retrofit2.Response

class NewsListModel : BaseModel() {

    /**
     * These fields are read only inside the callbacks, so a setter only has to be called before a
     * response arrives.
     */
    private lateinit var mOnNewsFeedbackListener: OnNewsFeedbackListener
    private lateinit var mOnNewsReadListener: OnNewsReadListener

    interface OnNewsFeedbackListener {
        fun onNewsFeedbackSuccess(response: String)
        fun onNewsFeedbackFailed(error: String)
    }
    interface OnNewsReadListener {
        fun onNewsReadSuccess()
        fun onNewsReadFailed(error: String)
    }

    fun sendFeedBackRequest(mData: NewsData, feedback: String) {
        // Passes the user token, a fixed string, the feedback text, the news item's id and the
        // user's language.
        val call = networkManager.services.apiFeedback(mLParams.m_user.m_token, "sug.mes", feedback, mData.id, mLParams.m_user.m_language)
        call.enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                // A null body becomes the text "null" here rather than a failure.
                var successValue = response.body().toString()
                mOnNewsFeedbackListener.onNewsFeedbackSuccess(successValue)
            }
            override fun handleResponseNotSuccess(response: Response<String>) {
                // Every non-200 path reports the same "Disconnect" text, so the listener cannot
                // tell these cases apart.
                mOnNewsFeedbackListener.onNewsFeedbackFailed("Disconnect")
            }
            override fun handleResponseNull() {
                mOnNewsFeedbackListener.onNewsFeedbackFailed("Disconnect")
            }
            override fun handleResponseNot200(response: Response<String>) {
                mOnNewsFeedbackListener.onNewsFeedbackFailed("Disconnect")
            }
            override fun handleConnectFailure() {
                mOnNewsFeedbackListener.onNewsFeedbackFailed("Disconnect")
            }
        })

    }

    fun sendReadRequest(id:String) {
        val call = networkManager.services.apiReadMessages("1", id, "android", mLParams.m_user.m_token)
        call.enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val responseStr = response.body().toString()
                try {
                    val jsonObject = JSONObject(responseStr)
                    // A body without an "error" key counts as success. For example,
                    // {"error":"expired"} fails with "expired", while {} succeeds.
                    val errorMsg = jsonObject.optString("error", "")

                    if (errorMsg != "") {
                        mOnNewsReadListener.onNewsReadFailed(errorMsg)
                        return
                    } else {
                        if (errorMsg == "") {
                            mOnNewsReadListener.onNewsReadSuccess()
                            return
                        } else mOnNewsReadListener.onNewsReadFailed("unknown")
                    }
                } catch (ex: Exception) {
                    // A body that is not valid JSON ends up here and is reported as "Disconnect".
                    mOnNewsReadListener.onNewsReadFailed("Disconnect")
                }
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                // An error body that is not JSON is reported as "Disconnect". A missing "error"
                // key gives "unknown".
                try {
                    // The !! throws when there is no error body, and the catch below turns that
                    // into "Disconnect".
                    val responseStr = response.errorBody()!!.string()
                    val jsonObject = JSONObject(responseStr)
                    val errorMsg = jsonObject.optString("error", "unknown").toString()
                    mOnNewsReadListener.onNewsReadFailed(errorMsg)
                } catch (ex: Exception) {
                    mOnNewsReadListener.onNewsReadFailed("Disconnect")
                }
            }

            override fun handleResponseNull() {
                mOnNewsReadListener.onNewsReadFailed("Disconnect")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnNewsReadListener.onNewsReadFailed("Disconnect")
            }

            override fun handleConnectFailure() {
                mOnNewsReadListener.onNewsReadFailed("Disconnect")
            }
        })

    }

    /**
     * Each setter replaces any earlier listener, so only the last one registered receives
     * callbacks.
     */
    fun setOnNewsFeedbackListener(listener: OnNewsFeedbackListener) {
        this.mOnNewsFeedbackListener = listener
    }
    fun setOnNewsReadListener(listener: OnNewsReadListener) {
        this.mOnNewsReadListener = listener
    }
}
