/*
 * Runs the home screen's network requests and turns each reply into calls on a listener interface.
 * Each public request method enqueues a call on networkManager.services with a MyCallBack. The
 * callback's five handlers route a 200 body, a null body, a non-success reply, a non-200 reply or
 * a connection failure to the matching listener's success or failure method. News and ads are
 * parsed into mDataArray and mAdsArray, and the listener gets only flags or URL lists, so callers
 * read these lists after the success callback. The user token, the current date and the prize
 * messages live in the shared mLParams, and the vpoint balance outcomes arrive through the
 * VCoinModel overrides near the end.
 */
package net.torbevan.app2.features.home

import com.xiaomi.mipush.sdk.MiPushClient
import net.torbevan.app2.R
import net.torbevan.app2.base.VApplication
import net.torbevan.app2.base.VCoinModel
import net.torbevan.app2.data.AdsData
import net.torbevan.app2.data.VersionInfo
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.interfaces.IAds
import net.torbevan.app2.interfaces.ILotteryList
import net.torbevan.app2.interfaces.IVCoin
import net.torbevan.app2.tools.LocaleHelper
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Extends VCoinModel, whose vCoin* hooks are overridden near the end to forward the vpoint balance
 * outcomes to OnVCoinListener.
 */
class HomeModel :VCoinModel() {

    /**
     * init listener
     */
    private lateinit var mOnNewsListListener: OnNewsListListener
    /**
     * Each listener is lateinit, so its setter must run before the matching request's callback
     * fires; reading one that was never set throws UninitializedPropertyAccessException inside the
     * callback.
     */
    private lateinit var mOnVPointUpdateListener: OnVPointUpdateListener
    private lateinit var mOnQRListener: OnQRListener
    private lateinit var mOnGiftCountListener: OnGiftCountListener
    private lateinit var mOnSendGiftForInstallAppRequestListener: OnSendGiftForInstallAppRequestListener
    private lateinit var mOnVCoinListener:OnVCoinListener
    private lateinit var mOnAdsListener:OnAdsListener
    private lateinit var mOnLotteryListListener: OnLotteryListListener
    /**
     * Public, unlike the others, so it can be assigned directly as well as through
     * setOnVersionCheckListener.
     */
    lateinit var mOnVersionCheckListener: OnVersionCheckListener

    // variables
    private var mLastCheckinDate:String = ""
    /**
     * Set true by the first onGetVPoint call; while it is true, later calls return at once without
     * sending a request.
     */
    private var mBIsSendGetVPoints = false
    /**
     * Read once when the model is constructed and sent with the ads and news requests, so a later
     * locale change is not picked up by this instance.
     */
    private var mLang = LocaleHelper.getServerLanguageCode(mContext)

    // news list
    var mDataArray : MutableList<NewsData> = mutableListOf()

    // ads list
    var mAdsArray : MutableList<AdsData> = mutableListOf()



    /**
     * Sends the "sign" request with the user's token and reports the points granted. For example,
     * {"add":"5"} calls onUpdateSuccess(5), while {"add":"0"} calls onUpdateSuccess(-1). A reply
     * without "add" leaves mLastCheckinDate unchanged, so the next checkVPoint on the same day
     * still takes the request path.
     */
    private fun onGetVPoint(lastVPoint:Int){
        if(mBIsSendGetVPoints)
            return

        mBIsSendGetVPoints = true
        val service = networkManager.services
        service.getVPoint("sign",mLParams.m_user.m_token).enqueue(object :
            MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val getStr:String = response.body().toString()

                try {
                    var json = JSONObject(getStr)
                    if(json.has("add")){
                        // "add" is read as a string and converted; a non-numeric value throws
                        // NumberFormatException, which the catch below turns into onUpdateFailed.
                        val getPoint:Int = (json.getString("add")).toInt()
                        if(getPoint >0)
                            mOnVPointUpdateListener.onUpdateSuccess(getPoint)
                        else
                            mOnVPointUpdateListener.onUpdateSuccess(-1)


                        // Recording today's date here is what makes checkVPoint answer -1 without
                        // a request for the rest of the day.
                        mLastCheckinDate = mLParams.GetCurrentDate()
                    }

                    // This is checked independently of "add", so a reply holding both "add" and a
                    // non-empty "error" produces a success call followed by a failure call.
                    if(json.has("error")){
                        if(json.getString("error") != ""){
                            mOnVPointUpdateListener.onUpdateFailed()
                        }
                    }
                }catch (e:Exception){
                    mOnVPointUpdateListener.onUpdateFailed()
                }
            }

            override fun handleResponseNull() {
                mOnVPointUpdateListener.onUpdateFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnVPointUpdateListener.onUpdateFailed()
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnVPointUpdateListener.onUpdateFailed()
            }

            override fun handleConnectFailure() {
                mOnVPointUpdateListener.onUpdateFailed()
            }
        })
    }

    /**
     * Compares the stored check-in date with mLParams.GetCurrentDate() as strings. A different
     * date sends the request; the same date reports -1 straight away, which listeners receive as
     * nothing added.
     */
    fun checkVPoint(){
        //check vpoint
        if(mLastCheckinDate.compareTo(mLParams.GetCurrentDate()) != 0){
            onGetVPoint(mLParams.m_user.m_vpoint)

        }else{
            mOnVPointUpdateListener.onUpdateSuccess(-1)

        }
    }

    /**
     * Loads the banner ads for mLang, stores them in mAdsArray sorted by order, and passes the
     * image URLs and click URLs to OnAdsListener.
     */
    fun getAdsPic(){
        val service = networkManager.services
        service.apiGetAdsPic(mLang).enqueue(object :MyCallBack<String>{
            override fun handleResponse200(response: Response<String>) {
                val getStr = response.body().toString()
                val json = JSONObject(getStr)

                // The presence of the "error" key decides the branch, whatever its value; only a
                // reply without it is expected to carry "list".
                if(json.has("error")){
                    mOnAdsListener.onGetAdsFailed(json.getString("error"))

                }else{
                    val getArray: JSONArray = json.getJSONArray("list")

                    val imgUrlList = mutableListOf<String>()
                    val imgLinkUrlList = mutableListOf<String>()

                    // Clearing first means each successful call replaces the previous ads instead
                    // of appending to them.
                    mAdsArray.clear()
                    for (i in 0 until getArray.length() ) {
                        val j = getArray.get(i).toString()
                        val mdata = gson.fromJson(j, AdsData::class.java)
                        mAdsArray.add(mdata)

                    }

                    // Sort ascending by order
                    mAdsArray.sortWith(Comparator<AdsData> { lhs, rhs ->
                        lhs.order.toInt().compareTo(rhs.order.toInt())
                    })

                    // Both lists are built from the sorted mAdsArray, so index i in each refers to
                    // the same ad. For example, ads with order "3" and "1" end up with the "1" ad
                    // at index 0 in both lists.
                    for (ad in mAdsArray) {
                        imgLinkUrlList.add(ad.img_click_url)
                        imgUrlList.add(ad.img_url)
                    }

                    // The lists are copied into ArrayList instances, the type the listener method
                    // takes.
                    mOnAdsListener.onGetAdsSuccess(ArrayList(imgUrlList),ArrayList(imgLinkUrlList))

                }
            }

            override fun handleResponseNull(){
                mOnAdsListener.onGetAdsFailed("no data")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnAdsListener.onGetAdsFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnAdsListener.onGetAdsFailed("network operation failed")
            }

            override fun handleConnectFailure(){
                mOnAdsListener.onGetAdsFailed("connection failed")
            }
        })
    }

    /**
     * Asks for the gift count with the user's token and sums the "count" field of every element in
     * the returned array.
     */
    fun getGiftCount(){
        val service = networkManager.services
        service.getGiftCount(mLParams.m_user.m_token,"count").enqueue(object :
            MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val bodyStr = response.body().toString()
                // A body of three characters or fewer is reported as a failure without parsing.
                if(bodyStr.length > 3){
                    try {
                        // parsing
                        val json = JSONArray(bodyStr)

                        var count = 0
                        for(i in 0 until json.length()) {
                            count += json.getJSONObject(i).getInt("count")
                        }

                        // For example, [{"count":2},{"count":3}] gives ("5", true), and all-zero
                        // counts give ("0", false); needShow is true only when the sum is
                        // positive.
                        mOnGiftCountListener.onGiftCountSuccess(count.toString(),if(count >0)true else false)


                    }catch (e:Exception){
                        mOnGiftCountListener.onGiftCountFailed()
                    }

                }else{
                    mOnGiftCountListener.onGiftCountFailed()
                }
            }

            override fun handleResponseNull() {
                mOnGiftCountListener.onGiftCountFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnGiftCountListener.onGiftCountFailed()
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnGiftCountListener.onGiftCountFailed()
            }

            override fun handleConnectFailure() {
                mOnGiftCountListener.onGiftCountFailed()
            }
        })
    }

    /**
     * Loads the messages for source "1" into mDataArray. The newLoading value is passed unchanged
     * as the openDialog argument of onGetNewsSuccess.
     */
    fun getNews(newLoading:Boolean = true){

        val service = networkManager.services
        service.apiGetMessages(source = "1",lang = mLang,token = mLParams.m_user.m_token)
            .enqueue(object :
                MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val getStr = response.body().toString()
                // Becomes true when any item has isRead equal to "0", and is reported to the
                // listener as the unread flag.
                var bRead = false
                try {
                    val json = JSONObject(getStr)
                    // optString returns the empty default when "error" is absent, so only a
                    // non-empty error message takes the failure branch.
                    val error = json.optString("error", "")

                    if(error != ""){

                        mOnNewsListListener.onGetNewsFailed(error)
                    }else{
                        val jsonArray = json.getJSONArray("data")
                        // Item media paths are relative. For example, a media_path of "m/" and a
                        // url of "a.jpg" give "m/a.jpg", and thumbnails are prefixed the same way.
                        val mediaUrl = json.getString("media_path")

                        // The list is cleared only after the error check, so an error reply leaves
                        // the previously loaded news in place.
                        mDataArray.clear()
                        for (i in  0 until jsonArray.length()) {

                            val j = jsonArray.getJSONObject(i).toString()
                            val mData = gson.fromJson(j, NewsData::class.java)

                            if(mData.isRead == "0")
                                bRead = true

                            mData.mediaData.forEach{
                                it.thumbnail = mediaUrl + it.thumbnail
                                it.url = mediaUrl + it.url
                            }
                            // Sorts each item's media ascending by order; compareValues places
                            // null orders before non-null ones.
                            mData.mediaData = mData.mediaData.sortedWith(kotlin.Comparator { o1, o2 -> compareValues(o1.order,o2.order) })
                            mDataArray.add(mData)
                        }

                        mOnNewsListListener.onGetNewsSuccess(bRead,newLoading)
                    }

                } catch (ex: Exception) {
                    mOnNewsListListener.onGetNewsFailed("Disconnect")
                }
            }

            override fun handleResponseNull() {
                mOnNewsListListener.onGetNewsFailed("Disconnect")
            }

            override fun handleResponseNotSuccess(response:Response<String>) {
                // A non-JSON error body, or one without "error", is reported as "Disconnect".
                try {
                    // A missing error body makes !! throw, and the catch below turns that into
                    // "Disconnect".
                    val getUserInfoErrorStr = response.errorBody()!!.string()
                    val userInfoErrorJson = JSONObject(getUserInfoErrorStr)
                    val errorStr = userInfoErrorJson.get("error").toString()

                    mOnNewsListListener.onGetNewsFailed(errorStr)
                } catch (ex: Exception) {
                    mOnNewsListListener.onGetNewsFailed("Disconnect")
                }
            }

            override fun handleResponseNot200(response:Response<String>) {
                mOnNewsListListener.onGetNewsFailed("Disconnect")
            }

            override fun handleConnectFailure() {
                mOnNewsListListener.onGetNewsFailed("Disconnect")
            }
        })

    }

    /**
     * Builds one display line per prize winner and stores the array in mLParams.strPrizeMsgArray,
     * so other code sharing mLParams reads the same messages.
     */
    fun getPrizeList(){
        val service = networkManager.services
        service.apiLotteryList(mLParams.m_user.m_token,"prize_list").enqueue(object :
            MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val rs = response.body().toString()

                try {
                    val jsonArray = JSONObject(rs).getJSONArray("list")
                    // Allocated at the list's length, so an empty list yields an empty array that
                    // is still passed to onGetListSuccess.
                    mLParams.strPrizeMsgArray = arrayOfNulls(jsonArray.length())

                    for(i in 0 until jsonArray.length()) {
                        // In the lottery_winlist_msg template, each literal "$1" is replaced with
                        // the entry's account and each "$2" with its prize.
                        mLParams.strPrizeMsgArray[i] = VApplication.appContext!!.getString(R.string.lottery_winlist_msg)
                            .replace("\$1",jsonArray.getJSONObject(i).get("account").toString())
                            .replace("\$2",jsonArray.getJSONObject(i).get("prize").toString())
                    }

                    mOnLotteryListListener.onGetListSuccess(mLParams.strPrizeMsgArray)
                }catch (e:Exception) {
                    mOnLotteryListListener.onGetListFailed()
                }
            }

            override fun handleResponseNull() {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnLotteryListListener.onGetListFailed()
            }

            override fun handleConnectFailure() {
                mOnLotteryListListener.onGetListFailed()
            }
        })
    }

    /**
     * The call is typed to VersionInfo, so the converted body goes straight to the listener; !!
     * throws if a 200 reply has no body.
     */
    fun getVersionInfo(){
        val service = networkManager.services
        service.versionInfo.enqueue(object : MyCallBack<VersionInfo> {
            override fun handleResponse200(response: Response<VersionInfo>) {
                mOnVersionCheckListener.onGetVersionInfoSuccess(response.body()!!)
            }

            override fun handleResponseNull() {
                mOnVersionCheckListener.onGetVersionInfoFailed("no data")
            }

            override fun handleResponseNotSuccess(response: Response<VersionInfo>) {
                mOnVersionCheckListener.onGetVersionInfoFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<VersionInfo>) {
                mOnVersionCheckListener.onGetVersionInfoFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnVersionCheckListener.onGetVersionInfoFailed("connection failed")
            }
        })
    }

    /**
     * Reports the result of the download_app gift request. A "status" of "1" gives true and any
     * other status gives false. An "error" key gives a failure with its text, and a parse
     * exception gives a failure with the exception's text.
     */
    fun sendGiftForInstallAppRequest(){
        val service = networkManager.services
        service.apiGiftForInstallApp(mLParams.m_user.m_token,"download","download_app").enqueue(object : MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val rs = response.body().toString()

                try {
                    val getStr = JSONObject(rs)

                    if(getStr.has("status")){
                        if(getStr.getString("status") =="1"){
                            mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestSuccess(true)
                        }else {
                            mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestSuccess(false)
                        }
                    }

                    if(getStr.has("error")){
                        val error = getStr.getString("error")
                        mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed(error)
                    }


                }catch (e:Exception){
                    mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed(e.toString())
                }
            }

            override fun handleResponseNull() {
                mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed("no data")
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed("network operation failed")

            }

            override fun handleConnectFailure() {
                mOnSendGiftForInstallAppRequestListener.onSendGiftForInstallAppRequestFailed("connection failed")

            }
        })
    }

    fun setOnAdsListener(listener: OnAdsListener){
        mOnAdsListener = listener
    }

    fun setOnGiftCountListener(listener: OnGiftCountListener){
        mOnGiftCountListener = listener
    }

    fun setOnLotteryListListener(listener: OnLotteryListListener){
        mOnLotteryListListener = listener
    }

    fun setOnNewsListListener(listener: OnNewsListListener){
        mOnNewsListListener = listener
    }

    fun setOnQRListener(listener: OnQRListener){
        mOnQRListener = listener
    }

    fun setOnSendGiftForInstallAppRequestListener(listener: OnSendGiftForInstallAppRequestListener){
        mOnSendGiftForInstallAppRequestListener = listener
    }

    fun setOnVCoinListener(listener: OnVCoinListener){
        mOnVCoinListener = listener
    }

    fun setOnVPointUpdateListener(listener: OnVPointUpdateListener){
        mOnVPointUpdateListener = listener
    }

    fun setOnVersionCheckListener(listener: OnVersionCheckListener){
        mOnVersionCheckListener = listener
    }

    /**
     * Sends the scanned QR parameter with the user's token. The login succeeds only when the body
     * is longer than five characters and its "result" parses to 1; for example, {"result":1} calls
     * onLoginSuccess.
     */
    fun startQRLogin(param:String){
        // Declared outside the callback so the try block can set it and the check after the try
        // can read it.
        var bOK = false

        val service = networkManager.services
        service.apiQRLogin(mLParams.m_user.m_token, param).enqueue(object :
            MyCallBack<String> {
            override fun handleResponse200(response: Response<String>) {
                val getStr = response.body().toString()

                if(getStr.length >5){

                    try {
                        val json = JSONObject(getStr)
                        if(json.getInt("result") == 1)
                            bOK = true

                    }catch (e:Exception){
                        mOnQRListener.onLoginFailed()
                    }

                    if(bOK){
                        mOnQRListener.onLoginSuccess()
                    }else{
                        mOnQRListener.onLoginFailed()
                    }

                }else {
                    mOnQRListener.onLoginFailed()
                }
            }

            override fun handleResponseNull() {
                mOnQRListener.onLoginFailed()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {
                mOnQRListener.onLoginFailed()
            }

            override fun handleResponseNot200(response: Response<String>) {
                mOnQRListener.onLoginFailed()
            }

            override fun handleConnectFailure() {
                mOnQRListener.onLoginFailed()
            }
        })
    }

    /**
     * Writes the stored device token, and the push client's registration ID when one exists,
     * through LogUtil.e.
     */
    fun testToken()
    {
        LogUtil.e("Device Token",this.mLParams.strDeviceToken)

        if(MiPushClient.getRegId(VApplication.appContext) != null)
            LogUtil.e("MiPush",MiPushClient.getRegId(VApplication.appContext))

    }


    /**
     * A connection failure and a null body both report "Disconnect", matching the wording getNews
     * uses.
     */
    override fun vCoinConnectFailure() {
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    override fun vCoinOperationFailed(response: Response<String>) {
        mOnVCoinListener.onVCoinUpdateFailed("network operation failed")
    }

    override fun vCoinRechargedAndGiftedResponseSuccess(response: Response<String>) {
        TODO("not implemented")
    }

    override fun vCoinResponseNull() {
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    /**
     * Copies "vpoint" into the cached user as an Int, then reports the raw string. For example,
     * {"vpoint":"120"} sets m_vpoint to 120 and calls onVCoinUpdateSuccess("120"). A missing or
     * non-numeric vpoint throws, and the listener gets "parse failed".
     */
    override fun vCoinResponseSuccess(response: Response<String>) {



        val getStr = response.body().toString()
        try {
            val json = JSONObject(getStr)


            if(json.has("vpoint"))
            {
                mLParams.m_user.m_vpoint = json.getString("vpoint").toInt()
            }

            mOnVCoinListener.onVCoinUpdateSuccess(json.getString("vpoint"))

        }catch (e:Exception){
            mOnVCoinListener.onVCoinUpdateFailed("parse failed")
        }
    }

    override fun vCoinUnknownError(response: Response<String>) {
        mOnVCoinListener.onVCoinUpdateFailed("unknown error")
    }

    /**
     * split declare interface is used for each type of information exchange
     */
    interface OnNewsListListener{
        /**
         * error carries the server's message, or "Disconnect" for transport failures, parse
         * failures and unreadable error bodies.
         */
        fun onGetNewsFailed(error: String)
        /**
         * unread is true when at least one loaded item has isRead "0".
         */
        fun onGetNewsSuccess(unread:Boolean,openDialog:Boolean = true)
    }

    interface OnVPointUpdateListener{
        fun onUpdateFailed()
        /**
         * addPoint is the positive number of points granted, or -1 when nothing was added or
         * today's check-in already happened.
         */
        fun onUpdateSuccess(addPoint:Int)
    }

    /**
     * Exposes IVCoin under a HomeModel-scoped name without adding members; the same holds for
     * OnAdsListener and OnLotteryListListener.
     */
    interface OnVCoinListener : IVCoin

    interface OnAdsListener : IAds

    interface OnGiftCountListener{
        fun onGiftCountFailed()
        /**
         * count is the summed total as a string, and needShow is true only when that total is
         * above zero.
         */
        fun onGiftCountSuccess(count: String, needShow:Boolean)
    }

    interface OnQRListener{
        fun onLoginFailed()
        fun onLoginSuccess()
    }

    interface OnSendGiftForInstallAppRequestListener{
        fun onSendGiftForInstallAppRequestFailed(error:String)
        /**
         * showDialog is true only when the reply's status is "1".
         */
        fun onSendGiftForInstallAppRequestSuccess(showDialog:Boolean)
    }

    interface OnLotteryListListener: ILotteryList


    interface OnVersionCheckListener{
        fun onGetVersionInfoFailed(error: String)
        /**
         * Receives the VersionInfo body exactly as the converter produced it.
         */
        fun onGetVersionInfoSuccess(data :VersionInfo)
        fun onVersionInfoClose()

    }



}
