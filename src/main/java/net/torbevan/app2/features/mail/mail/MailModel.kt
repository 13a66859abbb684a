/*
 * Sends the mail list request and the mail status request through BaseModel's networkManager,
 * using the user token held in mLParams. Each request reports to its own single listener as a
 * string: the body text on a 200 response, or a fixed message on any other outcome. Both listeners
 * are lateinit, so a callback arriving before its setter was called throws
 * UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.mail.mail

import android.content.Context
import android.os.Build
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response
import java.util.Locale

class MailModel(private val context: Context):
    BaseModel(), MailContract.Model {

    private lateinit var mOnGetListListener: OnGetListListener
    private lateinit var mOnUpdateMailStatusListener: OnUpdateMailStatusListener

    interface OnGetListListener{
        fun onGetListRequestSuccess(response: String)
        fun onGetListRequestFailed(error: String)
    }

    interface OnUpdateMailStatusListener{
        fun onUpdateMailStatusRequestSuccess(response: String)
        fun onUpdateMailStatusRequestFailed(error: String)
    }

    /**
     * Builds a lowercase language-country tag from the current locale. For example, en_US gives
     * "en-us", and a locale with no country such as "en" gives "en-". API 24 and later take the
     * first entry of the locale list.
     */
    private fun getLang(): String{
        val config = context.resources.configuration
        val currentLocal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            config.locales.get(0)
        }
        else{
            config.locale
        }

        return "${currentLocal.language}-${currentLocal.country}".lowercase(Locale.getDefault())
    }

    override fun sendGetListRequest(){
        // Sends the token, the fixed "message_mail" string and the language tag. The result
        // arrives asynchronously in the callback below.
        val call = networkManager.services.apiGetMailList(mLParams.m_user.m_token, "message_mail", getLang())
        call.enqueue(object: MyCallBack<String> {

            override fun handleConnectFailure() {
                mOnGetListListener.onGetListRequestFailed("connection failed")
            }

            override fun handleResponse200(response: Response<String>) {
                // The body is passed on as raw text, and any JSON parsing is left to the listener.
                val json = response.body().toString()
                mOnGetListListener.onGetListRequestSuccess(json)
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetListListener.onGetListRequestFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGetListListener.onGetListRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                // The no-data message is a string resource read through BaseModel's mContext, not
                // through the constructor's context.
                mOnGetListListener.onGetListRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })
    }

    override fun sendUpdateMailStatusRequest(mailId: String, status: Int) {
        // Sends the id string and the status number unchanged, along with the token and the fixed
        // "message_mail_status" string.
        val call = networkManager.services.apiUpdateMailStatus(mLParams.m_user.m_token, "message_mail_status", mailId, status)
        call.enqueue(object: MyCallBack<String> {

            override fun handleConnectFailure() {
                mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("connection failed")
            }

            override fun handleResponse200(response: Response<String>) {
                val json = response.body().toString()
                mOnUpdateMailStatusListener.onUpdateMailStatusRequestSuccess(json)
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnUpdateMailStatusListener.onUpdateMailStatusRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })
    }

    /**
     * Replaces any earlier listener, so only the most recently set one receives results.
     */
    override fun setOnGetListListener(listener: OnGetListListener){
        mOnGetListListener = listener
    }

    override fun setOnUpdateMailStatusListener(listener: OnUpdateMailStatusListener){
        mOnUpdateMailStatusListener = listener
    }
}
