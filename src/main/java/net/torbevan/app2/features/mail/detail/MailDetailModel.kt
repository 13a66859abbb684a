/*
 * Sends a mail status update with the current user's token and reports the outcome to a single
 * listener. Retrofit queues the call asynchronously, and each MyCallBack branch maps either to
 * success with the body as a string or to failure with a message. setOnUpdateMailStatusListener
 * must be called before any response arrives, because the listener is lateinit and the first
 * callback throws if it is unset.
 */
package net.torbevan.app2.features.mail.detail

import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

class MailDetailModel(_context: Context) : BaseModel(), MailDetailContract.Model {
    private val context = _context

    /**
     * The listener is invoked from the callbacks enqueue delivers, not from within this method,
     * which returns right after queuing.
     */
    override fun sendUpdateMailStatusRequest(mailId: String, status: Int) {
        networkManager.services.apiUpdateMailStatus(
            mLParams.m_user.m_token,
            "message_mail_status",
            mailId,
            status
        )
            .enqueue(object : MyCallBack<String?> {
                // A failure to connect is reported as a plain English message rather than as a
                // string resource.
                override fun handleConnectFailure() {
                    mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("connection failed")
                }

                override fun handleResponse200(response: Response<String?>) {
                    // A null body still reaches the listener, because Kotlin's toString on a null
                    // value yields "null" instead of throwing.
                    val mailData: String = response.body().toString()

                    mOnUpdateMailStatusListener.onUpdateMailStatusRequestSuccess(mailData)
                }

                override fun handleResponseNot200(response: Response<String?>) {
                    mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String?>) {
                    mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("unknown error")
                }

                override fun handleResponseNull() {
                    // This reads from the base class's mContext, not from the context field, and
                    // !! throws if mContext is null.
                    mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed(mContext!!.getString(R.string.pop_nodata))
                }
            })
    }

    interface OnUpdateMailStatusListener {
        fun onUpdateMailStatusRequestSuccess(response: String)
        fun onUpdateMailStatusRequestFailed(error: String)
    }

    /**
     * Only one listener is held, and each call to the setter replaces the previous one.
     */
    private lateinit var mOnUpdateMailStatusListener: OnUpdateMailStatusListener

    override fun setOnUpdateMailStatusListener(listener: OnUpdateMailStatusListener) {
        mOnUpdateMailStatusListener = listener
    }
}
