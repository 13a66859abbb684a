/*
 * Sends a scanned lottery code and a stored retailer token to a scan endpoint, then a confirm
 * request for the resulting record, using Retrofit's asynchronous enqueue. The scan reply is
 * parsed from JSON into a RetailerScanData and passed to the scan listener, and its record_id is
 * kept in mStrRecordID for the later confirm call. Both listeners must be set before either
 * request is sent, and sendConfirm depends on an earlier successful scan having set the record id.
 * Every failure path ends in exactly one listener call carrying a short message.
 */
package net.torbevan.app2.activity.retailer

import android.content.Context
import android.content.SharedPreferences

import net.torbevan.app2.base.BaseModel

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RetailerModel : BaseModel() {
    /**
     * The "Login" preferences are opened while the model is being constructed, so mContext must
     * already be usable at that point.
     */
    val sp: SharedPreferences = mContext.getSharedPreferences("Login", Context.MODE_PRIVATE)
    /**
     * Assigned only when a scan reply has no "error" key; calling sendConfirm before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStrRecordID: String
    /**
     * The token is read once at construction, so later changes to the stored token are not seen by
     * this instance.
     */
    var mStrRetailerToken = sp.getString("RetailerToken", "")!!

    /**
     * Both listeners are lateinit; a reply arriving before its setter has run throws when the
     * callback uses it.
     */
    lateinit var mOnRetailerScanListener  : OnRetailerScanListener
    lateinit var mOnRetailerConfirmListener: OnRetailerConfirmListener

    fun sendScanResult(code: String) {
        val resultCall: Call<String> =
            networkManager.services
                .apiRetailerLotteryScan(code, mStrRetailerToken)
        resultCall.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                mOnRetailerScanListener.onScanFailed("connection failed")
            }

            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                // Each fall-through branch assigns this exactly once, and it is reported after the
                // branches end.
                val strError: String
                if (response == null) {
                    mOnRetailerScanListener.onScanFailed("no data")
                    return
                }
                if (response.isSuccessful) {
                    // A null body becomes the text "null" here, which JSONObject rejects, so that
                    // case is reported as "parse failed".
                    val strResponse = response.body().toString()
                    // isSuccessful accepts any 2xx code, so a reply such as 204 lands in "network
                    // operation failed".
                    if (response.code() == 200) {
                        try {
                            val jsonObject = JSONObject(strResponse)
                            // Only the presence of the key matters: a reply with "error" present,
                            // even empty, is treated as a failure.
                            if (!jsonObject.has("error")) {

                                // The record id is stored before the success callback so a confirm
                                // triggered from that callback already sees it; any missing field
                                // becomes "".
                                mStrRecordID = jsonObject.optString("record_id", "")
                                val recordID = jsonObject.optString("record_id", "")
                                val lotteryNo = jsonObject.optString("lottery_no", "")
                                val machine = jsonObject.optString("machine", "")
                                val createTime = jsonObject.optString("create_time", "")
                                val company = jsonObject.optString("company", "")
                                val prizeNo = jsonObject.optString("prize_no", "")
                                val prize = jsonObject.optString("prize", "")
                                val cashMethod = jsonObject.optString("cash_method", "")
                                val account = jsonObject.optString("account", "")
                                val applyTime = jsonObject.optString("apply_time", "")
                                val lotteryShop = jsonObject.optString("lottery_shop", "")
                                val address = jsonObject.optString("address", "")
                                mOnRetailerScanListener.onScanSuccess(
                                    RetailerScanData(
                                        recordID,
                                        lotteryNo,
                                        machine,
                                        createTime,
                                        company,
                                        prizeNo,
                                        prize,
                                        cashMethod,
                                        account,
                                        applyTime,
                                        lotteryShop,
                                        address
                                    )
                                )
                                return
                            }
                            // The error value is turned into text as is; an empty string reaches
                            // the presenter, which then shows nothing.
                            mOnRetailerScanListener.onScanFailed(jsonObject["error"].toString())
                            return
                        } catch (e: java.lang.Exception) {
                            // This also catches any exception thrown by onScanSuccess inside the
                            // try, which then produces a second, failure callback.
                            strError = "parse failed"
                        }
                    } else {
                        strError = "network operation failed"
                    }
                } else {
                    strError = "unknown error"
                }
                mOnRetailerScanListener.onScanFailed(strError)
            }
        })
    }

    /**
     * The type is sent as its decimal text, together with the record id from the most recent
     * successful scan.
     */
    fun sendConfirm(type: Int, remark: String) {
        val resultCall = networkManager.services
            .apiRetailerLotteryConfirm(type.toString(), remark, mStrRecordID, mStrRetailerToken)

        resultCall.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>?, t: Throwable?) {
                mOnRetailerConfirmListener.onConfirmFailed("connection failed")
            }

            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                val strError: String
                if (response == null) {
                    mOnRetailerConfirmListener.onConfirmFailed("no data")
                    return
                }
                if (response.isSuccessful) {
                    val strResponse = response.body().toString()
                    if (response.code() == 200) {
                        // Bodies of three characters or fewer are reported as "no data", for
                        // example "{}" with length 2; a null body reads as "null" (length 4),
                        // passes this check and then fails parsing.
                        if (strResponse.length > 3) {
                            try {
                                val jsonObject = JSONObject(strResponse)
                                val errMsg = jsonObject.optString("error", "")
                                // Unlike the scan reply, a missing or empty "error" value counts
                                // as success here.
                                if (errMsg == "") {
                                    mOnRetailerConfirmListener.onConfirmSuccess()
                                    return
                                }
                                mOnRetailerConfirmListener.onConfirmFailed(errMsg)
                                return
                            } catch (e: java.lang.Exception) {
                                strError = "parse failed"
                            }
                        } else {
                            mOnRetailerConfirmListener.onConfirmFailed("no data")
                            return
                        }
                    } else {
                        strError = "network operation failed"
                    }
                } else {
                    strError = "unknown error"
                }
                mOnRetailerConfirmListener.onConfirmFailed(strError)
            }
        })
    }

    interface OnRetailerScanListener {
        fun onScanSuccess(data: RetailerScanData)
        fun onScanFailed(error: String)
    }

    interface OnRetailerConfirmListener {
        fun onConfirmSuccess()
        fun onConfirmFailed(error: String)
    }

    fun setOnRetailerScanListener(listener: OnRetailerScanListener) {
        mOnRetailerScanListener = listener
    }

    fun setOnRetailerConfirmListener(listener: OnRetailerConfirmListener) {
        mOnRetailerConfirmListener = listener
    }
}
