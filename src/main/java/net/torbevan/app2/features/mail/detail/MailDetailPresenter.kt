/*
 * Turns one mail's JSON string into a MailData, hands it to the view, and asks the model to mark
 * the mail read when its status is below 2. The model is built from the context and answers
 * through a status listener that is registered once in init. A success response is parsed for its
 * "error" and "status" fields, and a non-empty error is logged. A failure is only logged, so the
 * view never learns whether the status update worked.
 */
package net.torbevan.app2.features.mail.detail

import android.content.Context
import android.util.Log
import net.torbevan.app2.data.MailData
import org.json.JSONObject

class MailDetailPresenter(private val view: MailDetailContract.View, private val context: Context) :
    MailDetailContract.Presenter {

    /**
     * This property is declared above the init block, so it is already set when init registers the
     * listener on it.
     */
    private val model: MailDetailContract.Model = MailDetailModel(context)


    init {
        // Every response to readMail arrives through this listener, including the ones triggered
        // from initMailDetail.
        model.setOnUpdateMailStatusListener(object: MailDetailModel.OnUpdateMailStatusListener{
            override fun onUpdateMailStatusRequestSuccess(response: String) {
                updateMailStatusJsonParser(response)
            }

            override fun onUpdateMailStatusRequestFailed(error: String) {
                Log.e("RequestFailed", "onUpdateMailStatusRequestFailed(), error: $error")
            }

        })
    }

    /**
     * If the response is not JSON, or "error" is not a String, the exception is caught and
     * printed, and nothing reaches the view.
     */
    private fun updateMailStatusJsonParser(json: String) {
        try {
            val obj             = JSONObject(json)
            var error: String   = ""
            var status: Int     = 0

            if (obj.has("error")) {
                error = obj.get("error") as String

                if (error != ""){
                    Log.e("MailDetailPresenter", "Error: $error")
                }
            }

            if (obj.has("status")) {
                // JSONObject yields an Integer for small whole numbers, so a numeric status casts
                // cleanly, but a quoted value such as "2" throws ClassCastException and is caught.
                status = obj.get("status") as Int
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each field is read with get plus a cast, so a missing key throws JSONException and a wrong
     * type throws ClassCastException. Either aborts before readMail and setMailDetail, so the view
     * shows nothing and no request is sent.
     */
    override fun initMailDetail(json: String) {
        try {
            val mail = MailData() // 一筆資料的實體
            //========== Extract data from json object ==========
            val obj                 = JSONObject(json)
            mail.mailId               = obj.get("mail_id")        as Int
            mail.status               = obj.get("status")         as Int
            mail.pushTime             = obj.get("push_time")      as String
            mail.deleteTime           = obj.get("delete_time")    as String
            mail.title                = obj.get("title")          as String
            mail.content              = obj.get("content")        as String
            mail.type                 = obj.get("type")           as Int

            // Mark the mail as read when its status is below 2
            if (mail.status < 2) {
                // For example, status 0 or 1 sends an update to 2, while status 2 or above sends
                // nothing. The request is asynchronous and the view is filled without waiting for
                // it.
                readMail(mail.mailId.toString())
            }

            view.setMailDetail(mail)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The status sent is always 2, whatever the mail's current status.
     */
    override fun readMail(mailId: String) {
        model.sendUpdateMailStatusRequest(mailId, 2)
    }
}
