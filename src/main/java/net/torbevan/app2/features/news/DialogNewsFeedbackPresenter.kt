/*
 * Connects DialogNewsFeedBack to NewsListModel. It forwards read and feedback requests to the
 * model and turns the model's callbacks into calls on the dialog. Feedback text waits in
 * feedbackContent between setFeedback and sendFeedbackRequest.
 */
package net.torbevan.app2.features.news

import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.LogUtil

import org.json.JSONObject

class DialogNewsFeedbackPresenter(mFragment: DialogNewsFeedBack) : NewsListModel.OnNewsReadListener {

    private val mModel: NewsListModel
    private var feedbackContent: String
    val view : DialogNewsFeedBack

    init {
        this.view = mFragment
        mModel = NewsListModel()
        mModel.setOnNewsReadListener(this)
        mModel.setOnNewsFeedbackListener(object : NewsListModel.OnNewsFeedbackListener {
            // A failed request only clears the input field; no message is shown.
            override fun onNewsFeedbackFailed(error: String) {
                view.resetFeedbackContent()
            }

            override fun onNewsFeedbackSuccess(response: String) {
                try {
                    // The response must be JSON with an "error" string: an empty value means
                    // success and anything else means failure. A missing key or a non-string value
                    // throws, the catch swallows it, and no dialog appears.
                    JSONObject(response).get("error")?.also {
                        it ->
                        if((it as String) != "") {
                            view.onSendMessageFailure()
                        } else {
                            view.resetFeedbackContent()
                            view.onSendMessageSuccess()
                        }

                    }
                } catch (e: Exception) {
                }
            }
        })
        feedbackContent = ""
    }

    override fun onNewsReadSuccess() {
        LogUtil.e("onNewsReadSuccess", "success")
    }

    override fun onNewsReadFailed(error: String) {
        LogUtil.e("onNewsReadFailed", error)
    }

    fun sendFeedbackRequest(mData: NewsData) {
        mModel.sendFeedBackRequest(mData, feedbackContent)
    }

    fun sendReadRequest(id: String) {
        mModel.sendReadRequest(id)
    }

    fun setFeedback(feedback: String) {
        feedbackContent = feedback
    }

}
