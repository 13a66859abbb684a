/*
 * Fetches the gift function list from the server and turns its JSON array into parallel arrays of
 * names, counts and icons for the listener. Until a response arrives, the arrays hold one default
 * row: the store title, the count "0" and the store-scan icon. A 200 response replaces alData and
 * rebuilds all three arrays in type order. buildParams then reads strArray and alData by index.
 * setOnGiftFunctionListener must be called before getLotteryRecord, because the listener is
 * lateinit and every response path calls it.
 */
package net.torbevan.app2.features.gift

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack

import org.json.JSONArray

import retrofit2.Call
import retrofit2.Response

class GiftModel : BaseModel() {
    /**
     * Any callback that runs before setOnGiftFunctionListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnGiftFunctionListener: OnGiftFunctionListener
    var strArray: Array<String> = arrayOf(mContext.getString(R.string.gift_func_title2))
    var strCountArray: Array<String> = arrayOf("0")
    var iResourceArray: IntArray = intArrayOf(R.drawable.icon_store_scan)
    /**
     * Holds one map per JSON element, with name, type and count all stored as strings.
     */
    var alData: ArrayList<HashMap<String, String>> = ArrayList()

    fun buildParams(iCount: Int): String {
        // Builds "title|index|type", the format showGiftDetail splits. A row with no matching data
        // yet gets an empty title, or the store type "2" of the placeholder row. For example, iCount
        // 0 with type "2" gives title + "|0|2".
        return strArray.getOrElse(iCount) { "" } + "|" + iCount.toString() + "|" + (alData.getOrNull(iCount)?.get("type") ?: "2")
    }

    fun getLotteryRecord() {
        val service = networkManager.services
        service.apiGiftFunctions("count", mLParams.m_user.m_token).enqueue(object : MyCallBack<String> {
            override fun handleResponseNull() {
                mOnGiftFunctionListener.onGetFunctionFailed(mContext.getString(R.string.pop_serverdisconnect))
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGiftFunctionListener.onGetFunctionFailed(mContext.getString(R.string.unknownerror))
            }

            override fun handleResponse200(response: Response<String>) {
                // A null body becomes the text "null", which JSONArray rejects, so that case ends
                // in "parse failed".
                val res = response.body().toString()

                try {
                    // alData is cleared before parsing, so a failure partway leaves it with
                    // partial rows while the three arrays keep their previous contents.
                    alData.clear()

                    // A missing key or a non-integer type or count throws, and the catch turns
                    // that into "parse failed". Sorting compares type numerically, so types 2, 1,
                    // 10 end up as 1, 2, 10.
                    val array = JSONArray(res)
                    for (i in 0 until array.length()) {
                        val jobj = array.getJSONObject(i)
                        val map = HashMap<String, String>()
                        map["name"] = jobj.getString("name")
                        map["type"] = jobj.getInt("type").toString()
                        map["count"] = jobj.getInt("count").toString()
                        alData.add(map)
                    }

                    // sort by "type"
                    alData.sortWith(Comparator{ o1, o2 ->
                        o1["type"]!!.toInt().compareTo(o2["type"]!!.toInt())
                    })

                    // All three arrays are rebuilt to match alData. A type other than "1" or "2" keeps
                    // the IntArray default 0, which is no drawable.
                    strArray = Array(alData.size) { "" }
                    strCountArray = Array(alData.size) { "" }
                    iResourceArray = IntArray(alData.size)
                    // For sorted rows B (type 1, count 0) and A (type 2, count 5), this gives
                    // names [B, A], counts ["0", "5"] and icons [delivery, store_scan].
                    for (i in alData.indices) {
                        strArray[i] = alData[i]["name"]!!
                        strCountArray[i] = alData[i]["count"]!!
                        if (alData[i]["type"] == "1") {
                            iResourceArray[i] = R.drawable.icon_delivery
                        } else if (alData[i]["type"] == "2") {
                            iResourceArray[i] = R.drawable.icon_store_scan
                        }
                    }
                    // strArray holds the parsed names, one per count and icon entry.
                    mOnGiftFunctionListener.onGetFunctionSuccess(strArray, strCountArray, iResourceArray)
                } catch (e: Exception) {
                    // Any parse error is logged and reported with the fixed message, not the
                    // exception text.
                    LogUtil.e("THREAD_GET_LOTTERY", e.message)
                    mOnGiftFunctionListener.onGetFunctionFailed("parse failed")
                }
            }

            // A connection failure gives the same message as a null response.
            override fun handleConnectFailure() {
                mOnGiftFunctionListener.onGetFunctionFailed(mContext.getString(R.string.pop_serverdisconnect))
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGiftFunctionListener.onGetFunctionFailed("network operation failed")
            }

            // Only forwards to MyCallBack's own onResponse.
            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                super.onResponse(call, response)
            }

            override fun onFailure(call: Call<String>?, t: Throwable?) {
                super.onFailure(call, t)
            }
        })
    }

    fun setOnGiftFunctionListener(listener: OnGiftFunctionListener) {
        mOnGiftFunctionListener = listener
    }

    interface OnGiftFunctionListener {
        fun onGetFunctionFailed(error: String)
        fun onGetFunctionSuccess(functionName: Array<String>, giftCount: Array<String>, functionPic: IntArray)
    }
}
