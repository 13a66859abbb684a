/*
 * Drives account deletion for a view by running two requests through its own model and keeping the
 * results in fields. initList starts the fetch of the server timestamp and registers both
 * listeners. The fetch reply stores the timestamp, which deleteUserData later sends back. The
 * delete reply is turned into a localized message, appended to content and shown through the view,
 * so deleteUserData relies on an earlier fetch reply, or it sends 0.
 */
package net.torbevan.app2.features.settings.modify

import android.content.Context
import android.util.Log
import net.torbevan.app2.R
import net.torbevan.app2.tools.LogUtil
import org.json.JSONException
import org.json.JSONObject

class Version3UserDataPresenter(_view: Version3UserDataContract.View, _context: Context) : Version3UserDataContract.Presenter {

    private var view: Version3UserDataContract.View = _view
    private var model: Version3UserDataContract.Model = Version3UserDataModel()
    private var responseCheck = ""
    private var context: Context = _context
    private var content = ""
    private var timeStamp = 0
    /**
     * Both parsers set this: true when the fetch reply has no error, false when either reply
     * carries one.
     */
    private var isGetListSuccess: Boolean = false
    companion object {
        val TAG: String = Version3UserDataPresenter::class.java.simpleName
    }

    private fun setTimeStamp(timeStamp: Int) {
        this.timeStamp = timeStamp
    }

    /**
     * Returns the last error code from a delete reply, or an empty string until one arrives.
     */
    override fun getResponseCheck(): String {
        return responseCheck
    }
    private fun setResponseCheck(check: String) {
        this.responseCheck = check
    }

    private fun getTimeStamp(): Int {
        return timeStamp
    }

    /**
     * An absent or empty error marks success and reads status. Only status 1 with a data.timestamp
     * entry updates the stored timestamp, so {"status":1,"data":{"timestamp":42}} stores 42. The
     * casts expect error to be a string and status and timestamp to be Int.
     */
    private fun getDeleteAccountJsonResponse(json: String){
        try{
            val jsonData = JSONObject(json)
            var jsonError = ""
            var status = 0

            if (jsonData.has("error")) { jsonError = jsonData.get("error") as String}

            if(jsonError == "") {
                this.isGetListSuccess = true
                status = jsonData.get("status") as Int
                if (status == 1) {
                    val item = jsonData.get("data") as JSONObject
                    if (item.has("timestamp")) {
                        timeStamp = item.get("timestamp") as Int
                        this.setTimeStamp(timeStamp)
                    }
                }

            } else {
                this.isGetListSuccess = false
            }
        }catch (e: JSONException){
        }

    }

    private fun getDeleteAccountServerJsonResponse(json: String){
        try{
            val jsonData = JSONObject(json)
            var jsonError = ""
            // Nothing changes unless the reply has an error key. The error code is recorded for
            // getResponseCheck and mapped to a message, and an unlisted code adds no text.
            if (jsonData.has("error")) {
                this.isGetListSuccess = false
                jsonError = jsonData.get("error") as String

                this.setResponseCheck(jsonError)
                when(jsonError){
                    "invalid_token" -> {
                        // content is never cleared, so each call appends its message after any
                        // earlier ones.
                        content += context.resources.getString(R.string.delete_account_token_error)
                    }
                    "timeout" -> {
                        content += context.resources.getString(R.string.delete_account_timeout)
                    }
                    "already_del" -> {
                        content += context.resources.getString(R.string.delete_account_already_del)
                    }
                    "del_error" -> {
                        content += context.resources.getString(R.string.delete_account_del_error)
                    }
                    "params_error" -> {
                        content += context.resources.getString(R.string.delete_account_params_error)
                    }
                    "" -> {
                        content += context.resources.getString(R.string.delete_account_ok)
                    } // success
                }
            }
        }catch (e: JSONException){
            LogUtil.e("JSON ERROR", e.message)
        }
    }

    override fun initList() {

        // The callbacks read the listeners assigned below, so both must be in place before a reply
        // is delivered.
        model.sendGetDeleteAccountRequest()

        model.setOnGetDeleteAccountListener(object : Version3UserDataModel.OnGetDeleteAccountListener {
            override fun onGetDeleteAccountRequestSuccess(response: String) {
                getDeleteAccountJsonResponse(response)
                Log.d(TAG, response.toString())
            }

            override fun onGetDeleteAccountRequestFailed(error: String) {
                Log.d(TAG, error.toString())
            }
        })

        model.setOnSendDeleteAccountListener(object : Version3UserDataModel.OnSendDeleteAccountListener {
            override fun onSendDeleteAccountRequestSuccess(response: String) {
                getDeleteAccountServerJsonResponse(response)
                if(isGetListSuccess){
                    // success
                }

                // content is shown whatever the parse found, so a reply without an error key shows
                // the earlier text, which is empty at first.
                view.showCheckReminder(content)
            }

            override fun onSendDeleteAccountRequestFailed(error: String) {
                Log.d(TAG, error.toString())
            }
        })
    }

    override fun deleteUserData() {
        // Sends the stored timestamp, which stays 0 until a fetch reply with status 1 and a
        // timestamp has been parsed.
        model.sendDeleteAccountRequest(getTimeStamp())
    }
}
