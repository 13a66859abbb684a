/*
 * Runs an item purchase, a media file download and the handling of the VCoin (vpoint) refresh
 * response inherited from VCoinModel, and reports each result to a listener instead of returning a
 * value. Callers must register listeners through the setters before starting the matching request,
 * because the listener fields are lateinit and are read inside the asynchronous callbacks. A
 * purchase goes through checkBuyType, which picks one of two sendBuyRequest overloads by interval,
 * or through sendBuyBackgroundRequest. Every MyCallBack outcome becomes one onBuySuccess or
 * onBuyFailed call. getFile builds a server URL, writes the streamed body into a local media
 * folder and hands the full local path to the download listener.
 */
package net.torbevan.app2.base.forMallAndItem

import android.util.Log
import java.io.InputStream
import net.torbevan.app2.R
import net.torbevan.app2.base.VCoinModel
import net.torbevan.app2.interfaces.IVCoin
import net.torbevan.app2.tools.network.MyCallBack
import net.torbevan.app2.tools.writeFile.WriteFileUtils
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

/**
 *・処理内容
 * 購入処理、vpoint（購入後）更新、ファイルダウンロード処理
 *
 * ・利用方法
 * v point更新時
 *  OnVCoinListenerを中継し、presenterのonVCoinUpdate系メソッド呼び出しを実装
 *
 */
class MallItemDetailModel : VCoinModel() {

    //-----------------------------------------------------------------//
    //------------------------------インターフェース---------------------//
    //購入監視用
    interface OnBuyListener{
        /**
         * Receives the response body turned into text by toString; onBuyFailed gets either a fixed
         * message or the server's error body text.
         */
        fun onBuySuccess(source:String)
        fun onBuyFailed(error:String)
    }

    //ファイルダウンロード監視用
    interface OnFileDownloadListener {
        /**
         * Receives the local path of the written file, which is the download folder path followed
         * by fileName.
         */
        fun onOperationSuccess(s:String)
        fun onOperationFailed(error:String)
    }

    //Vポイント更新監視用
    interface OnVCoinListener : IVCoin


    //-----------------------------------------------------------------//
    //---------------------------フィールド変数-----------------------//
    private lateinit var mOnBuyListener: OnBuyListener
    /**
     * If getFile completes before setOnFileDownloadListener has been called, reading this lateinit
     * field throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnFileDownloadListener: OnFileDownloadListener
    /**
     * Read by every vCoin override below, so it must be set before the inherited VCoin update is
     * started.
     */
    private lateinit var mOnVCoinListener: OnVCoinListener

    //-----------------------------------------------------------------//
    //--------------------------------コアメソッド-----------------------//
    //購入
    private fun sendBuyRequest(name: String, interval:String) {

        // Sends the fixed action "purchase" with name, interval and the token of the logged-in
        // user kept in mLParams.
        networkManager.services.apiBuyItem("purchase", name, interval,mLParams.m_user.m_token)
            .enqueue(object :MyCallBack<String>{

                // Each of the five handlers ends in exactly one listener call, so a request
                // produces exactly one success or failure report.
                override fun handleResponseNull() {
                    mOnBuyListener.onBuyFailed("no data")
                }

                override fun handleResponse200(response: Response<String>) {
                    mOnBuyListener.onBuySuccess(response.body().toString())

                }

                override fun handleResponseNot200(response: Response<String>) {
                   mOnBuyListener.onBuyFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnBuyListener.onBuyFailed(response.errorBody()!!.string())
                }

                override fun handleConnectFailure() {
                    mOnBuyListener.onBuyFailed("connection failed")
                }
            })

    }

    //価格JSON付き購入
    private fun sendBuyRequest(name: String, interval:String,priceJ:String) {

        // checkBuyType reaches this overload for any interval other than "1", "2" or "3"; for
        // example interval "4" sends priceJ as "1".
        networkManager.services.apiBuyItemWithPriceJson("purchase", name, interval,priceJ,mLParams.m_user.m_token)
            .enqueue(object :MyCallBack<String>{

                override fun handleResponseNull() {
                    mOnBuyListener.onBuyFailed("no data")
                }

                override fun handleResponse200(response: Response<String>) {
                    mOnBuyListener.onBuySuccess(response.body().toString())

                }

                override fun handleResponseNot200(response: Response<String>) {
                    mOnBuyListener.onBuyFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnBuyListener.onBuyFailed(response.errorBody()!!.string())
                }

                override fun handleConnectFailure() {
                    mOnBuyListener.onBuyFailed("connection failed")
                }
            })

    }

    //購入処理
    fun checkBuyType(name:String,interval:String){

        //"1"〜"3"以外は価格JSON付きで購入
        when(interval){
            "1"-> sendBuyRequest(name,interval)
            "2"-> sendBuyRequest(name,interval)
            "3"-> sendBuyRequest(name,interval)
            else -> sendBuyRequest(name,interval,"1")
        }
    }

    fun sendBuyBackgroundRequest(name: String, interval: String){

        // Unlike the purchase calls, this passes "t" and a fixed "1". It does not go through
        // checkBuyType, so any interval is sent as given.
        networkManager.services.apiBuyBackground("t", name, interval, "1",mLParams.m_user.m_token)
            .enqueue(object :MyCallBack<String>{

                override fun handleResponseNull() {
                    mOnBuyListener.onBuyFailed("no data")
                }

                override fun handleResponse200(response: Response<String>) {
                    mOnBuyListener.onBuySuccess(response.body().toString())

                }

                override fun handleResponseNot200(response: Response<String>) {
                    mOnBuyListener.onBuyFailed("network operation failed")
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnBuyListener.onBuyFailed(response.errorBody()!!.string())
                }

                override fun handleConnectFailure() {
                    mOnBuyListener.onBuyFailed("connection failed")
                }
            })
    }

    //ファイルダウンロードメソッド
    fun getFile(fileName:String ){

        // The trailing "/" lets path + fileName serve both as the write target and as the value
        // reported on success, for example absolutePath + bg_media + "/" + "a.png".
        val path = mLParams.absolutePath + mContext.getString(R.string.bg_media) + "/"
        // The three parts are joined with no separator, so the server and api_medias strings must
        // already contain any needed slashes.
        val url = (mContext.resources.getString(R.string.server)
                +mContext.getString(R.string.api_medias)
                +fileName)

        networkManager.services.apiDownloadFile(url)
                .enqueue(object : MyCallBack<ResponseBody>{

                    override fun handleResponseNull() {
                        mOnFileDownloadListener.onOperationFailed("no data")
                    }

                    override fun handleResponse200(response: Response<ResponseBody>) {
                        // The body is streamed straight into writeMediaFile on the callback, and
                        // success is reported only after that call returns.
                        val inputStream: InputStream = response.body()!!.byteStream()

                        //ファイル書き込み
                        val instance = WriteFileUtils.getInstance()

                        instance.writeMediaFile(path, fileName, inputStream)

                        //完了時リスナーにファイルパスを渡す
                        mOnFileDownloadListener.onOperationSuccess(path+fileName)

                    }

                    override fun handleResponseNot200(response: Response<ResponseBody>) {
                        mOnFileDownloadListener.onOperationFailed("network operation failed")
                    }

                    override fun handleResponseNotSuccess(response: Response<ResponseBody>) {
                        mOnFileDownloadListener.onOperationFailed("unknown error")
                    }

                    override fun handleConnectFailure() {
                        mOnFileDownloadListener.onOperationFailed("connection failed")
                    }
                })
    }

    //-----------------------------------------------------------------//
    //-------------------------------共通メソッド-----------------------//

    //リスナー設定
    fun setOnBuyListener(listener: OnBuyListener){
        mOnBuyListener = listener
    }

    fun setOnFileDownloadListener(listener: OnFileDownloadListener){
        mOnFileDownloadListener = listener
    }

    fun setOnVCoinListener(listener: OnVCoinListener){
        mOnVCoinListener = listener
    }

   /**
    * The body must parse as a JSON object whose "vpoint" value can be read as an Int; every other
    * case ends in onVCoinUpdateFailed.
    */
   override  fun vCoinResponseSuccess(response:Response<String>){
       val vpointStr = response.body().toString()
       try {

           val json = JSONObject(vpointStr)
           if (json.has("vpoint")) {
               mLParams.m_user.m_vpoint = json.getString("vpoint").toInt() //ローカルのパラメータ更新
           }
           // A missing "vpoint" key makes getString throw JSONException, and a non-numeric value
           // makes toInt throw NumberFormatException; both reach the catch and report "parse
           // failed". For example, {"vpoint":"120"} stores 120 locally and passes "120" to the
           // listener.
           val vpointResult = json.getString("vpoint")
           //リスナーへ通知
           mOnVCoinListener.onVCoinUpdateSuccess(vpointResult)
       }catch (e: Exception){
           Log.e(javaClass.simpleName,e.toString())
           mOnVCoinListener.onVCoinUpdateFailed("parse failed")
       }
   }

    override fun vCoinRechargedAndGiftedResponseSuccess(response: Response<String>) {
        TODO("not implemented")
    }


    /**
     * A null response and a connection failure both report "Disconnect", so the listener cannot
     * tell these two cases apart.
     */
    override  fun vCoinResponseNull(){
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }
    override  fun vCoinUnknownError(response: Response<String>){
        mOnVCoinListener.onVCoinUpdateFailed("unknown error")
    }

    override  fun vCoinConnectFailure(){
        mOnVCoinListener.onVCoinUpdateFailed("Disconnect")
    }

    /**
     * Each failure hook sends a fixed message and never passes on any content from the response.
     */
    override  fun vCoinOperationFailed(response: Response<String>){
        mOnVCoinListener.onVCoinUpdateFailed("network operation failed")
    }
}
