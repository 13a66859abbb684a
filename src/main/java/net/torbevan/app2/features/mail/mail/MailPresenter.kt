/*
 * Loads the mail list through the model, turns its JSON reply into MailData items and hands the
 * kept items to the view, and deletes a mail by asking the model to set its status to 3. Both
 * model callbacks are registered in the constructor, so replies to any later request arrive here.
 * A delete reply that carries a status reloads the whole list through initList. Failures from the
 * model and non-empty "error" fields both surface as a dialog under the mail title.
 */
package net.torbevan.app2.features.mail.mail

import android.content.Context
import android.util.Log
import net.torbevan.app2.R
import net.torbevan.app2.data.MailData
import org.json.JSONArray
import org.json.JSONObject

class MailPresenter(private val view: MailContract.View, private val context: Context) : MailContract.Presenter {
    private val model: MailContract.Model
    /**
     * The one list object passed to view.setList after every list reply; each parse that finds a
     * "list" key clears and refills it in place.
     */
    private val mailList: ArrayList<MailData> = ArrayList()

    init {
        this.model = MailModel(context)

        this.model.setOnGetListListener(object : MailModel.OnGetListListener {

            override fun onGetListRequestSuccess(response: String) {
                // The parser catches its own exceptions, so setList still runs on a malformed
                // reply and shows whatever the list holds at that point.
                mailListJsonParser(response)
                view.setList(mailList)
            }

            override fun onGetListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetListRequestFailed(), error: $error")
                view.showDialog(context.resources.getString(R.string.main_mail), context.resources.getString(R.string.get_mail_list_fial))
            }
        })

        this.model.setOnUpdateMailStatusListener(object : MailModel.OnUpdateMailStatusListener {

            override fun onUpdateMailStatusRequestSuccess(response: String) {
                updateMailStatusJsonParser(response)
            }

            override fun onUpdateMailStatusRequestFailed(error: String) {
                Log.e("RequestFailed", "onUpdateMailStatusRequestFailed(), error: $error")
                view.showDialog(context.resources.getString(R.string.main_mail), context.resources.getString(R.string.delete_mail_fial))
            }
        })
    }

    override fun initList() {
        model.sendGetListRequest()
    }

    override fun deleteMail(mailId: String) {
        // Status 3 is exactly the value the list parser drops (it keeps status < 3), so once the
        // reload happens this mail no longer appears.
        model.sendUpdateMailStatusRequest(mailId, 3)
    }

    /**
     * Turns a "days hh:mm:ss" countdown into one localized message in the largest non-zero unit.
     * Example: "10 01:30:05" gives the day message with 10, "0 05:20:00" the hour message with 5,
     * and "0 00:45:10" the minute message with 45. Seconds are parsed but never shown.
     */
    private fun getDeleteTimeMsg(dt: String): String {
        if (dt == "") {
            return ""
        }

        // delete_time format => "%d %d:%d:%d", mailData->days, mailData->hours, mailData->minutes, mailData->seconds
        // E.g. delete_time => 10 01:30:05 (means 10 days, 1 hours, 30 minutes, 5 seconds)
        var day = 0
        var hour = 0
        var min = 0
        var sec = 0

        // Fields are read in order, so a parse error keeps the units already read and leaves the
        // rest at 0. With no space at all, every unit stays 0 and the minute message shows 0.
        try {
            var lastIndex = dt.indexOf(" ", 0)
            day = dt.substring(0, lastIndex).toInt()
            var startIndex = lastIndex + 1

            lastIndex = dt.indexOf(":", startIndex)
            hour = dt.substring(startIndex, lastIndex).toInt()
            startIndex = lastIndex + 1

            lastIndex = dt.indexOf(":", startIndex)
            min = dt.substring(startIndex, lastIndex).toInt()
            startIndex = lastIndex + 1

            lastIndex = dt.length
            sec = dt.substring(startIndex, lastIndex).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return if (day > 0) {
            context.getString(R.string.mail_delete_remaining_time_of_day, day.toString())
        } else if (hour > 0) {
            context.getString(R.string.mail_delete_remaining_time_of_hour, hour.toString())
        } else {
            context.getString(R.string.mail_delete_remaining_time_of_minute, min.toString())
        }
    }

    private fun mailListJsonParser(json: String) {
        // Sample:
        // 	{
        // 		"list": [
        // 			{
        // 				"mail_id": 2,
        // 				"push_time": "2019-01-01 10:10:00",
        // 				"status": 0,
        // 				"delete_time": "30 00:00:00",
        // 				"title": "日銀短観(20日発表)・国際収支",
        // 				"content": "17日12時50分に発表された日銀短観（12月調査）では…",
        // 				"type": 0
        // 			},
        // 			{
        // 				"mail_id": 3,
        // 				"push_time": "2019-01-02 10:10:00",
        // 				"status": 0,
        // 				"delete_time": "10 00:00:00",
        // 				"title": "12月鉱工業生産",
        // 				"content": "経済産業省が2019年1月31日12時（日本時間）に発表する鉱工業生産にご注…",
        // 				"type": 0
        // 			}
        // 		]
        // 	}

        try {
            val jobj = JSONObject(json)

            // A non-empty error shows the dialog, but parsing goes on and a "list" in the same
            // reply is still used.
            if (jobj.has("error")) {
                val error = jobj.get("error") as String
                if (error != "") {
                    view.showDialog(context.resources.getString(R.string.main_mail), context.resources.getString(R.string.get_mail_list_fial))
                }
            }

            if (jobj.has("list")) {
                val jarray = jobj.get("list") as JSONArray
                // Cleared only when a "list" key is present; otherwise the previous mails stay as
                // they were.
                mailList.clear()
                val count = jarray.length()
                for (i in 0 until count) {
                    val s = jarray.get(i).toString()
                    val jo = JSONObject(s)

                    val mailData = MailData()
                    // A missing key or a value of another JSON type throws here. The outer catch
                    // then ends the loop, so mails added before that element stay in the list.
                    mailData.mailId = jo.get("mail_id") as Int
                    mailData.status = jo.get("status") as Int
                    mailData.pushTime = jo.get("push_time") as String
                    mailData.deleteTime = jo.get("delete_time") as String
                    mailData.title = jo.get("title") as String
                    mailData.content = jo.get("content") as String
                    mailData.type = jo.get("type") as Int
                    mailData.countdown = getDeleteTimeMsg(mailData.deleteTime)
                    // Keeps the element's own JSON text alongside the parsed fields.
                    mailData.json = s
                    if (mailData.status < 3) {
                        mailList.add(mailData)
                    }


                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateMailStatusJsonParser(json: String) {
        // Sample:
        // 	{
        // 		"status": 3
        // 	}

        try {
            val jobj = JSONObject(json)

            // 錯誤訊息
            if (jobj.has("error")) {
                val error = jobj.get("error") as String
                if(error != "") {
                    Log.e(TAG, "Error: $error")
                    view.showDialog(context.resources.getString(R.string.main_mail), context.resources.getString(R.string.delete_mail_fial))
                }
            }

            // Any "status" value, whatever it is, triggers a fresh list request, which refreshes
            // the view through the list callback.
            if (jobj.has("status")) {
                val status = jobj.get("status") as Int
                initList()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        private val TAG = MailPresenter::class.java.simpleName
    }
}
