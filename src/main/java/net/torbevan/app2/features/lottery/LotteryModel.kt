/*
 * Wraps the lottery endpoints: loading the bet levels, requesting an award and loading the
 * recent-winner messages. It also refreshes the user's point balance through the hooks it
 * overrides from VCoinModel. Each public request method enqueues a call carrying the user's token
 * from mLParams. Every outcome of that call, success or any kind of failure, goes to one method on
 * the matching listener. The listeners are lateinit fields filled by the set…Listener methods, so
 * each must be registered before its request's callback runs.
 */
package net.torbevan.app2.features.lottery

import com.google.gson.Gson
import java.util.Random
import net.torbevan.app2.R
import net.torbevan.app2.base.VCoinModel
import net.torbevan.app2.data.VWallet
import net.torbevan.app2.features.lottery.data.AwardData
import net.torbevan.app2.features.lottery.data.LotteryData
import net.torbevan.app2.interfaces.ILotteryList
import net.torbevan.app2.interfaces.IVCoin
import net.torbevan.app2.tools.LocaleHelper
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Failure texts given to listeners are either the two constants below or fixed strings such as
 * "Disconnect", "network operation failed", "unknown error" and "parse failed".
 */
class LotteryModel : VCoinModel() {
    companion object {
        /**
         * getAward compares the reply's "error" field against both constants and forwards a match
         * to onGetAwardFailed unchanged.
         */
        const val ERROR_POINT_NOT_ENOUGH = "vpoint_not_enough"
        /**
         * getLottery reports this constant for any non-empty "error" field, whatever its actual
         * text.
         */
        const val ERROR_ACTIVITY_END = "net.torbevan.app2.activity end"
    }

    /**
     * Holds the last bet amount as text; getAward sets it from its bet, and a successful
     * getLottery sets it from the first array slot.
     */
    private lateinit var mPrice: String
    /**
     * Rebuilt from scratch on each successful getLottery; this class writes it but never reads it.
     */
    private lateinit var mArrayData: ArrayList<LotteryData>
    /**
     * Read once when the model is built and never reassigned in this class, so every request uses
     * that same language code.
     */
    private var mLang = LocaleHelper.getServerLanguageCode(mContext)
    /**
     * All four listeners are lateinit: a callback that fires before its setter was called throws
     * UninitializedPropertyAccessException instead of reporting.
     */
    private lateinit var mOnGetLotteryListListener: OnGetLotteryListListener
    private lateinit var mOnLotteryAwardListListener: OnLotteryAwardListener
    private lateinit var mOnLotteryListListener: OnLotteryListListener
    private lateinit var mOnVCoinListener: OnVCoinListener

    /**
     * Sends the bet as a string. On a 200 reply, the two known error codes go to onGetAwardFailed.
     * Otherwise the body is parsed into AwardData, given an iType and a random angle in the sector
     * for its id, and passed on with a random spin count.
     */
    fun getAward(betCoin: Int, type: String) {
        mPrice = betCoin.toString()
        networkManager.services.apiLotteryAward(type, mLang, this.mLParams.m_user.m_token, mPrice).enqueue(object : MyCallBack<String> {

            override fun handleConnectFailure() {
                this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed("Disconnect")
            }

            override fun handleResponse200(response: Response<String>) {
                var res = response.body().toString()
                try {
                    val tmp: JSONObject = JSONObject(res)
                    // getString throws when "error" is absent, and the catch below turns that into
                    // "Disconnect"; any other error value, including an empty one, falls through
                    // to award parsing.
                    var err: String = tmp.getString("error")
                    if (err == ERROR_POINT_NOT_ENOUGH || err == ERROR_ACTIVITY_END) {
                        this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed(err)
                    } else {
                        val data: AwardData = this@LotteryModel.gson.fromJson(tmp.toString(), AwardData::class.java)
                        // Each prize id lands in its own 60-degree sector of the wheel
                        var rotateAngle: Int = 0
                        when (data.id) {
                            "1" -> {
                                // nextInt(61) yields 0..60, so id 1 gets 0..60 degrees and, for
                                // example, id 2 gets 120..180; sector endpoints such as 60 or 120
                                // can come from either neighbouring id.
                                rotateAngle = Random().nextInt(61) + 0
                                data.iType = 1000
                            }
                            "2" -> {
                                rotateAngle = Random().nextInt(61) + 120
                                data.iType = 2
                            }
                            "3" -> {
                                rotateAngle = Random().nextInt(61) + 240
                                data.iType = 100
                            }
                            "4" -> {
                                rotateAngle = Random().nextInt(61) + 300
                                data.iType = 5
                            }
                            "5" -> {
                                rotateAngle = Random().nextInt(61) + 60
                                data.iType = 10
                            }
                            "6" -> {
                                rotateAngle = Random().nextInt(61) + 180
                                data.iType = 0
                            }
                            else -> {
                                // An unknown id gets any angle from 0 to 360 inclusive and the
                                // same iType as id 6.
                                rotateAngle = Random().nextInt(361)
                                data.iType = 0
                            }
                        }
                        // The first argument is a spin count of 5 to 14 (nextInt(10) gives 0..9,
                        // plus 5) and does not depend on the prize.
                        this@LotteryModel.mOnLotteryAwardListListener.onGetAwardSuccess(Random().nextInt(10) + 5, rotateAngle, data)
                    }
                } catch (exception: Exception) {
                    // Any JSON or Gson error ends here and is reported the same way as a lost
                    // connection.
                    LogUtil.e("getAward failed", exception.message)
                    this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed("Disconnect")
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed("unknown error")
            }

            override fun handleResponseNull() {
                this@LotteryModel.mOnLotteryAwardListListener.onGetAwardFailed("Disconnect")
            }
        })
    }

    /**
     * Loads the bet levels; on success the listener gets a four-slot array read from the list
     * entries, and mArrayData holds every parsed LotteryData.
     */
    fun getLottery() {
        networkManager.services.apiGetLottery(this.mLParams.m_user.m_token, mLang, "level_list").enqueue(object : MyCallBack<String> {

            override fun handleConnectFailure() {
                this@LotteryModel.mOnGetLotteryListListener.onGetFailed("Disconnect")
            }

            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                // Bodies of three characters or fewer are reported as "Disconnect" without being
                // parsed.
                if (res.length > 3) {
                    try {
                        val tmp: JSONObject = JSONObject(res)
                        // optString with "" as its default makes a missing "error" key count as no
                        // error.
                        val err: String = tmp.optString("error", "")
                        if (err == "") {
                            val tmpArray: JSONArray = tmp.getJSONArray("list")
                            // The slots are price, price_min, price_max, price_min. Each loop pass
                            // overwrites them, so the result reflects the last list entry. An
                            // empty list leaves all four slots at 0.
                            val array: Array<Int> = arrayOf(0, 0, 0, 0)
                            this@LotteryModel.mArrayData = ArrayList()
                            val length: Int = tmpArray.length()
                            for (i in 0 until length) {
                                val tmpObj: JSONObject = tmpArray.getJSONObject(i)
                                val data = gson.fromJson(tmpObj.toString(), LotteryData::class.java)
                                array[0] = tmpObj.getInt("price")
                                array[1] = tmpObj.getInt("price_min")
                                array[2] = tmpObj.getInt("price_max")
                                array[3] = tmpObj.getInt("price_min")
                                this@LotteryModel.mArrayData.add(data)
                            }
                            // Taken after the loop; for example, a list whose last entry has price
                            // 50 sets mPrice to "50".
                            this@LotteryModel.mPrice = array[0].toString()
                            this@LotteryModel.mOnGetLotteryListListener.onGetSuccess(array)
                        } else {
                            this@LotteryModel.mOnGetLotteryListListener.onGetFailed(net.torbevan.app2.features.lottery.LotteryModel.Companion.ERROR_ACTIVITY_END)
                        }
                    } catch (exception: Exception) {
                        LogUtil.e("getLottery failed", exception.message)
                        this@LotteryModel.mOnGetLotteryListListener.onGetFailed("unknown error")
                    }
                } else {
                    this@LotteryModel.mOnGetLotteryListListener.onGetFailed("Disconnect")
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                this@LotteryModel.mOnGetLotteryListListener.onGetFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                this@LotteryModel.mOnGetLotteryListListener.onGetFailed("Disconnect")
            }

            override fun handleResponseNull() {
                this@LotteryModel.mOnGetLotteryListListener.onGetFailed("Disconnect")
            }
        })
    }

    /**
     * Builds one display line per winner, stores the lines in mLParams.strPrizeMsgArray, then
     * hands that same array to the listener.
     */
    fun getPrizeList() {
        networkManager.services.apiLotteryList(this.mLParams.m_user.m_token, "prize_list").enqueue(object : MyCallBack<String> {

            override fun handleConnectFailure() {
                this@LotteryModel.mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                try {
                    val jsonArray = JSONObject(res).getJSONArray("list")
                    // Sized to the list before filling, so an empty list still succeeds with an
                    // empty array.
                    this@LotteryModel.mLParams?.strPrizeMsgArray = arrayOfNulls(jsonArray.length())
                    val length: Int = jsonArray.length()
                    for (i in 0 until length) {
                        // The template's "$1" is replaced by the entry's account and "$2" by its
                        // prize; a missing key throws, and the listener gets onGetListFailed.
                        this@LotteryModel.mLParams?.strPrizeMsgArray?.set(i, this@LotteryModel.mContext.getString(R.string.lottery_winlist_msg).replace("\$1", jsonArray.getJSONObject(i).get("account").toString()).replace("\$2", jsonArray.getJSONObject(i).get("prize").toString()))
                    }
                    val onLotteryListListener: OnLotteryListListener = this@LotteryModel.mOnLotteryListListener
                    onLotteryListListener.onGetListSuccess(this@LotteryModel.mLParams?.strPrizeMsgArray!!)
                } catch (exception: Exception) {
                    LogUtil.e("getPrizeList failed", exception.message)
                    this@LotteryModel.mOnLotteryListListener.onGetListFailed()
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                this@LotteryModel.mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                this@LotteryModel.mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNull() {
                this@LotteryModel.mOnLotteryListListener.onGetListFailed()
            }
        })
    }

    /**
     * Each setter replaces the single listener for its kind of request, so only the last one
     * registered is notified.
     */
    fun setOnGetLotteryListListener(listener: OnGetLotteryListListener) {
        this@LotteryModel.mOnGetLotteryListListener = listener
    }

    fun setOnLotteryAwardListener(listener: OnLotteryAwardListener) {
        this@LotteryModel.mOnLotteryAwardListListener = listener
    }

    fun setOnLotteryListListener(listener: OnLotteryListListener) {
        this@LotteryModel.mOnLotteryListListener = listener
    }

    fun setOnVCoinListener(listener: OnVCoinListener) {
        mOnVCoinListener = listener
    }

    /**
     * The overrides below are the VCoinModel hooks; each reports to mOnVCoinListener, which must
     * be set beforehand.
     */
    override fun vCoinConnectFailure() {
        this@LotteryModel.mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    override fun vCoinOperationFailed(response: Response<String>) {
        this@LotteryModel.mOnVCoinListener.onVCoinUpdateFailed("network operation failed")
    }

    override fun vCoinRechargedAndGiftedResponseSuccess(response: Response<String>) {
        val res = response.body().toString()
        try {
            // Parsed only so that a non-JSON body throws early, which the catch reports as "parse
            // failed".
            JSONObject(res)
            val info: VWallet? = Gson().fromJson<VWallet>(res, VWallet::class.java)
            // A null Gson result is reported as "Disconnect" and leaves mLParams.m_user untouched.
            if ((info == null)) {
                this@LotteryModel.mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
            } else {
                // The total, recharged and gifted amounts are copied into the shared user before
                // the listener receives the recharged and gifted amounts as strings.
                mLParams.m_user.m_vpoint = info.totalVpoint
                mLParams.m_user.m_vcoinRecharged = info.rechargedVpoint
                mLParams.m_user.m_vcointGifted = info.giftedVpoint()
                this@LotteryModel.mOnVCoinListener.onVCoinRechargedAndGiftedUpdateSuccess(info.rechargedVpoint.toString(), info.giftedVpoint().toString())
            }
        } catch (exception: Exception) {
            this@LotteryModel.mOnVCoinListener.onVCoinUpdateFailed("parse failed")
        }
    }

    override fun vCoinResponseNull() {
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    override fun vCoinResponseSuccess(response: Response<String>) {
        val res = response.body().toString()
        try {
            // Without a "vpoint" key the stored balance is kept, but getString on the following
            // line throws and the listener gets "parse failed". A non-numeric value fails at toInt
            // in the same way.
            if (JSONObject(res).has("vpoint")) {
                mLParams.m_user.m_vpoint = JSONObject(res).getString("vpoint").toInt()
            }
            val vpoint = JSONObject(res).getString("vpoint")
            mOnVCoinListener.onVCoinUpdateSuccess(vpoint)
            return
        } catch (exception: Exception) {
            mOnVCoinListener.onVCoinUpdateFailed("parse failed")
            return
        }
    }

    override fun vCoinUnknownError(response: Response<String>) {
        mOnVCoinListener.onVCoinUpdateFailed("unknown error")
    }

    /**
     * Receives getAward's outcome; round and rotateAngle are the random values chosen in getAward.
     */
    interface OnLotteryAwardListener {
        fun onGetAwardFailed(error: String)

        fun onGetAwardSuccess(round: Int, rotateAngle: Int, data: AwardData)
    }

    interface OnGetLotteryListListener {
        fun onGetFailed(error: String)

        /**
         * price is the four-slot array from getLottery: price, price_min, price_max, price_min.
         */
        fun onGetSuccess(price: Array<Int>)
    }

    interface OnLotteryListListener : ILotteryList

    interface OnVCoinListener : IVCoin
}
