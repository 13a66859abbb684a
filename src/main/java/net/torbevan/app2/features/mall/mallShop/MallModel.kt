/*
 * Fetches the mall's ad banners, lottery winner list and song-request effect styles from the
 * server, and handles user point updates through the VCoinModel hooks. Each fetch is queued with
 * enqueue, and its MyCallBack result is mapped to exactly one success or failure call on the
 * matching listener. Every failure branch sends a short error text, except the lottery ones, which
 * send none. All four listeners are lateinit, so they must be set before a request's callback
 * fires.
 */
package net.torbevan.app2.features.mall.mallShop

import net.torbevan.app2.R
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.base.VCoinModel
import net.torbevan.app2.data.AdsData
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.interfaces.IAds
import net.torbevan.app2.interfaces.ILotteryList
import net.torbevan.app2.interfaces.IStyle
import net.torbevan.app2.interfaces.IVCoin
import net.torbevan.app2.tools.LocaleHelper
import net.torbevan.app2.tools.network.MyCallBack

import org.json.JSONObject

import retrofit2.Response

/**
 * 商場模型
 */
class MallModel : VCoinModel() {
    /**
     * Refilled on every successful getAdsPic call, replacing the earlier entries.
     */
    var mAdsArray: MutableList<AdsData> = ArrayList()    //Adsorder,ImgUrl,preurl
    /**
     * Resolved once, when the model is built, and sent as the language for the ads and style
     * requests.
     */
    private val mLang = LocaleHelper.getServerLanguageCode(mContext)

    /**
     * Like the three fields below, this is assigned only through its setter, and reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnLotteryListListener: OnLotteryListListener     //抽獎名單狀態更新監聽器
    private lateinit var mOnAdsListener: OnAdsListener                     //廣告狀態更新監聽器
    private lateinit var mOnVCoinListener: OnVCoinListener                 //UserVCoin狀態更新監聽器
    private lateinit var mOnStyleListener: OnStyleListener                 //點唱效果清單狀態更新監聽器

    /**
     * 取得廣告圖及點過去的網址
     */
    fun getAdsPic() {
        networkManager.services.apiGetAdsPic(mLang).enqueue(object : MyCallBack<String> {
            override fun handleConnectFailure() {
                mOnAdsListener.onGetAdsFailed("connection failed")
            }

            override fun handleResponse200(response: Response<String>) {
                val tmpStr = response.body().toString()
                val responseJson = JSONObject(tmpStr)
                // An "error" key in a 200 body is treated as a server-side failure, and its text
                // is passed through.
                if (responseJson.has("error")) {
                    mOnAdsListener.onGetAdsFailed(responseJson.getString("error"))
                } else {
                    val list = responseJson.getJSONArray("list")
                    val mAdsClickUrlList = ArrayList<String>()
                    val mAdsPicUrlList = ArrayList<String>()

                    // The list is cleared first, so calling this again replaces the ads instead of
                    // adding to them.
                    mAdsArray.clear()
                    val listSize = list.length()
                    for (i in 0 until listSize) {
                        val adsDataJsonStr = list.get(i).toString()
                        // Each array element is turned back into JSON text and parsed by gson into
                        // an AdsData.
                        val data = gson.fromJson(adsDataJsonStr, AdsData::class.java)
                        mAdsArray.add(data)
                    }
                    //排序
                    mAdsArray.sortWith(Comparator { o1, o2 -> o1.order.toInt().compareTo(o2.order.toInt()) })

                    //加入陣列
                    for (listData in mAdsArray) {
                        // Both lists are filled in the same loop, so index i in each refers to the
                        // same ad.
                        mAdsClickUrlList.add(listData.img_click_url)
                        mAdsPicUrlList.add(listData.img_url)
                    }
                    mOnAdsListener.onGetAdsSuccess(mAdsPicUrlList, mAdsClickUrlList)
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnAdsListener.onGetAdsFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnAdsListener.onGetAdsFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnAdsListener.onGetAdsFailed("no data")
            }
        })
    }

    /**
     * 取得獲獎名單
     */
    fun getPrizeList(){
        // The user's token identifies the caller, and "prize_list" names the list being asked for.
        networkManager.services.apiLotteryList(mLParams.m_user.m_token, "prize_list").enqueue(object : MyCallBack<String> {
            override fun handleConnectFailure() {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponse200(response: Response<String>) {
                val tmpStr = response.body().toString()
                try {
                    val responseJson = JSONObject(tmpStr)
                    val prizeList = responseJson.getJSONArray("list")
                    // A new array sized to the response replaces the one on mLParams, so three
                    // entries give three messages.
                    mLParams.strPrizeMsgArray = arrayOfNulls<String>(prizeList.length())
                    for (i in 0 until prizeList.length()) {
                        // The $1 and $2 placeholders in the localized template are replaced with
                        // that entry's account and prize.
                        mLParams.strPrizeMsgArray[i] = VApplication.appContext!!.getString(R.string.lottery_winlist_msg)
                                .replace("$1", prizeList.getJSONObject(i).get("account").toString())
                                .replace("$2", prizeList.getJSONObject(i).get("prize").toString())
                    }
                    mOnLotteryListListener.onGetListSuccess(mLParams.strPrizeMsgArray)
                } catch (e: Exception) {
                    mOnLotteryListListener.onGetListFailed()
                }
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNull() {
                mOnLotteryListListener.onGetListFailed()
            }
        })
    }

    /**
     * 取得點唱效果清單
     */
    fun getStyleList() {
        networkManager.services.apiGetStyleList("style",mLang,mLParams.m_user.m_token).enqueue(object : MyCallBack<CustomEffectStyleListData> {
            override fun handleConnectFailure() {
                mOnStyleListener.onGetStyleFailed("connection failed")
            }

            override fun handleResponse200(response: Response<CustomEffectStyleListData>) {
                // The body has already been converted into CustomEffectStyleListData by the
                // service call, so its style list is passed on as it is.
                mOnStyleListener.onGetStyleSuccess(response.body()!!.style)
            }

            override fun handleResponseNot200(response: Response<CustomEffectStyleListData>) {
                mOnStyleListener.onGetStyleFailed("network operation failed")
            }

            override fun handleResponseNotSuccess(response: Response<CustomEffectStyleListData>) {
                mOnStyleListener.onGetStyleFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnStyleListener.onGetStyleFailed("no data")
            }
        })
    }

    fun setOnAdsListener(listener: OnAdsListener) {
        this.mOnAdsListener = listener
    }

    fun setOnLotteryListListener(listener: OnLotteryListListener) {
        this.mOnLotteryListListener = listener
    }

    fun setOnStyleListener(listener: OnStyleListener) {
        this.mOnStyleListener = listener
    }

    fun setOnVCoinListener(listener: OnVCoinListener) {
        this.mOnVCoinListener = listener
    }

    /**
     * This and the overrides below are VCoinModel's result hooks, and each one is turned into a
     * call on the VCoin listener.
     */
    override fun vCoinConnectFailure() {
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    override fun vCoinResponseSuccess(response: Response<String>) {
        val tmpStr = response.body().toString()
        try {
            val responseJson = JSONObject(tmpStr)
            // The point value is cached on the user as an Int. For {"vpoint":"120"} it stores 120
            // and reports "120".
            if (responseJson.has("vpoint")) {
                mLParams.m_user.m_vpoint = responseJson.getString("vpoint").toInt()
            }
            // If vpoint is missing or not numeric, an exception is thrown, so the listener gets
            // "parse failed" instead of a success.
            mOnVCoinListener.onVCoinUpdateSuccess(responseJson.getString("vpoint"))
        } catch (e: Exception) {
            mOnVCoinListener.onVCoinUpdateFailed("parse failed")
        }
    }

    override fun vCoinRechargedAndGiftedResponseSuccess(response: Response<String>) {
        TODO("not implemented")
    }

    override fun vCoinResponseNull() {
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    override fun vCoinOperationFailed(response: Response<String>) {
        mOnVCoinListener.onVCoinUpdateFailed("network operation failed")
    }

    override fun vCoinUnknownError(response: Response<String>) {
        mOnVCoinListener.onVCoinUpdateFailed("unknown error")
    }


    /**
     * These nested interfaces only re-expose the shared interfaces under MallModel, so a view
     * layer can implement them by these names.
     */
    interface OnLotteryListListener : ILotteryList

    interface OnAdsListener : IAds

    interface OnVCoinListener : IVCoin

    interface OnStyleListener : IStyle
}
