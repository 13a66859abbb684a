/*
 * Holds the state and network calls behind the gift application list screen. The server returns a
 * page of applications for the chosen tab and type, and the model appends it to m_alData. A detail
 * request then fills the chosen entry in place, and a delete request can also be sent. Each result
 * goes to a listener through success or failure callbacks. The matching listener setter must run
 * before a request is sent, and setPopType(String) must run before sendGiftListRequest. m_iPage is
 * an offset that setNextPageCount moves forward.
 */
package net.torbevan.app2.features.gift

import java.util.concurrent.CopyOnWriteArrayList
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack
import org.json.JSONObject
import retrofit2.Response

/**
 * 賞品一覧 -> 申請一覧 (GiftDetail)画面 - Model
 */
class GiftDetailModel : BaseModel() {

    /**
     * These are local tab codes, not the values the server expects. sendGiftListRequest converts
     * them, for example NOT_APPLY (3) becomes server tab 1.
     */
    companion object {
        private const val NOT_APPLY = 3
        private const val APPLY_ON_PROGRESS = 0
        private const val APPLY_AGREE = 1
        private const val APPLY_DENIED = 2
    }

    /**
     * Both counts are refreshed only from the first page (m_iPage == 0), so later pages keep the
     * totals from that first response.
     */
    var notApplyCount: String? = null
        private set
    var applyCount: String? = null
        private set

    private val iResourceArray = intArrayOf(R.drawable.mark_delivery, R.drawable.mark_scan)

    /**
     * Only indices 0 and 1 are valid. Any other index throws ArrayIndexOutOfBoundsException.
     */
    fun getImageResource(index: Int): Int {
        return iResourceArray[index]
    }

    /**
     * This starts on the not-applied tab, so the first list request sends server tab 1 unless
     * setTabIndex changes it.
     */
    var mIApplyIndex = NOT_APPLY

    /**
     * Each list response appends to this list and nothing here clears it. sendGiftDetailRequest
     * reads entries from it by position.
     */
    var m_alData: CopyOnWriteArrayList<GiftDetailData> = CopyOnWriteArrayList() // 一覧用アレイ
    /**
     * These listeners are lateinit. If a response arrives before the matching setter has run, the
     * callback throws UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetDetailListener: OnGetDetailListener
    private lateinit var mOnDeleteListener: OnDeleteListener
    private lateinit var mOnGetListListener: OnGetListListener

    /**
     * This is 0 when strType is "1" and 1 when it is "2". It can also be set directly through
     * setPopType(Int).
     */
    var popType: Int = 0
        private set
    /**
     * sendGiftDetailRequest assigns this and then fills its detail fields in place. Reading it
     * earlier throws.
     */
    lateinit var mSelectData: GiftDetailData
    var strType: String? = null

    /**
     * This is a row offset rather than a page number. It grows by 20 per page, so the second page
     * sends "20".
     */
    var m_iPage = 0
    /**
     * This is true when the last response held exactly 20 rows, which suggests more may follow. It
     * is false for a short or empty page.
     */
    var m_bNeedShowNextPage = false


    /**
     * delete 申請 (GiftDetail画面で)
     */
    fun sendGiftDeleteRequest() {
        val netManager = networkManager
        val service = netManager.services

        // Only the token is sent with this call. On success the body is logged and not parsed
        // before onDeleteSuccess fires.
        val call = service.apiGiftDelete("delete", mLParams.m_user.m_token)
        call.enqueue(object : MyCallBack<String> {
            override fun handleConnectFailure() {mOnDeleteListener.onDeleteFailed("connection failed")}
            override fun handleResponseNot200(response: Response<String>) {
                mOnDeleteListener.onDeleteFailed("network operation failed")
            }
            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                LogUtil.e("delete gift res", res)
                mOnDeleteListener.onDeleteSuccess()
            }
            override fun handleResponseNotSuccess(response: Response<String>) {mOnDeleteListener.onDeleteFailed("unknown error")}
            override fun handleResponseNull() {mOnDeleteListener.onDeleteFailed("connection failed")}
        })
    }

    /**
     * detail リクエスト (戻り先 -> GiftDetail画面)
     * @param index Int
     */
    fun sendGiftDetailRequest(index: Int) {
        // The entry is taken before the call is made, so an out-of-range index throws here and no
        // request is sent.
        mSelectData = m_alData[index]

        val netManager = networkManager
        val service = netManager.services

        val call = service.apiGiftDetail("detail", mSelectData.id, mLParams.m_user.m_token)
        call.enqueue(object : MyCallBack<String> {
            override fun handleConnectFailure() {
                mOnGetDetailListener.onGetDetailFailed("connection failed")
            }
            override fun handleResponseNot200(response: Response<String>) {
                mOnGetDetailListener.onGetDetailFailed("network operation failed")
            }
            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                try {
                    val jo = JSONObject(res)
                    // The cash_shop object and its list array are required, so if either is
                    // missing the error falls through to "parse failed". The list is kept as raw
                    // JSON text.
                    val jCash=jo.getJSONObject("cash_shop")
                    val arrCash = jCash.getJSONArray("list")
                    mSelectData.cash_shop_list = arrCash.toString()
                    mSelectData.logo_path = jCash.getString("logo_path")

                    val jo2 = jo.getJSONObject("detail")
                    // Each optString field falls back to an empty string, so missing detail fields
                    // do not make the request fail.
                    mSelectData.qr_code = jo2.optString("qr_code", "")
                    mSelectData.account = jo2.optString("account", "")
                    mSelectData.nation = jo2.optString("nation", "")
                    mSelectData.lottery_shop = jo2.optString("lottery_shop", "")
                    mSelectData.company = jo2.optString("company", "")
                    mSelectData.p_remark = jo2.optString("p_remark", "")
                    mSelectData.r_remark = jo2.optString("r_remark", "")
                    mSelectData.apply_time = jo2.optString("apply_time", "")
                    mSelectData.machine = jo2.optString("machine", "")
                    mSelectData.lottery_no = jo2.optString("lottery_no", "")
                    mSelectData.cash_method_id = jo2.optString("cash_method_id", "")
                    mSelectData.cash_method = jo2.optString("cash_method", "")
                    mSelectData.address = jo2.optString("address", "")
                    mSelectData.detail_prize = jo2.optString("prize", "")
                    mSelectData.detail_prize_no = jo2.optString("prize_no", "")
                    mSelectData.cash_shop = jo2.optString("cash_shop", "")
                    mSelectData.detail_image = jo2.optString("image", "")
                    mSelectData.detail_uuid = jo2.optString("uuid", "")
                    // The nation list is optional and is stored as JSON text, or as an empty
                    // string when it is absent.
                    val jArray = jo.optJSONArray("nation")
                    if (jArray != null) {
                        mSelectData.nation_list = jArray.toString()
                    } else {
                        mSelectData.nation_list = ""
                    }
                    // The image_path and qr_path fields are required. They are read after the
                    // detail fields, so a missing path fails the call even though the fields above
                    // were already written to mSelectData.
                    mSelectData.image_path = jo.getString("image_path")
                    mSelectData.qr_path = jo.getString("qr_path")

                    mOnGetDetailListener.onGetDetailSuccess(mSelectData)
                } catch (ex: Exception) {
                    LogUtil.e("THREAD_GET_DETAIL", ex.message)
                    mOnGetDetailListener.onGetDetailFailed("parse failed")
                }
            }
            override fun handleResponseNotSuccess(response: Response<String>) {mOnGetDetailListener.onGetDetailFailed("unknown error")}
            override fun handleResponseNull() {mOnGetDetailListener.onGetDetailFailed("connection failed")}
        })
    }

    /**
     * Gift一覧リクエスト
     */
    fun sendGiftListRequest() {
        val netManager = networkManager
        val service = netManager.services
        // タブの種類をサーバー側の番号に変換
        var iTab = -1
        // Each local tab code is mapped to its server number. For example, APPLY_DENIED (2) sends
        // "0" and APPLY_ON_PROGRESS (0) sends "2". Any other value of the public mIApplyIndex
        // leaves the tab at -1.
        when (mIApplyIndex) {
            APPLY_ON_PROGRESS -> iTab = 2
            APPLY_AGREE -> iTab = 3
            APPLY_DENIED -> iTab = 0
            NOT_APPLY -> iTab = 1
        }

        // The `!!` means strType must already be set through setPopType(String), or this line
        // throws NullPointerException.
        val call = service.apiGiftList("list", iTab.toString(), strType!!, m_iPage.toString(), mLParams.m_user.m_token)
        call.enqueue(object : MyCallBack<String> {
            override fun handleConnectFailure() {mOnGetListListener.onGetListFailed("connection failed")}

            override fun handleResponseNot200(response: Response<String>) {
                mOnGetListListener.onGetListFailed("network operation failed")
            }
            override fun handleResponse200(response: Response<String>) {
                val res = response.body().toString()
                LogUtil.e("gift list response", res)
                try {
                    val jo = JSONObject(res)
                    val arr = jo.getJSONArray("list")
                    if (m_iPage == 0) {
                        applyCount = jo.optInt("applied_count").toString()
                        notApplyCount = jo.optInt("not_applied_count").toString()
                    }

                    // One image_path value applies to the whole page and is copied into every row
                    // as listImgPath.
                    val imagePath = jo.getString("image_path")
                    m_bNeedShowNextPage = arr.length() == 20
                    for (i in 0 until arr.length()) {
                        val jo2 = arr.getJSONObject(i)
                        val kekka = jo2.toString()
                        // Gson maps each row's JSON onto a GiftDetailData object, which is then
                        // appended after any rows from earlier pages.
                        val gd = gson.fromJson(kekka, GiftDetailData::class.java)
                        gd.listImgPath = imagePath
                        m_alData.add(gd)
                    }
                } catch (ex: Exception) {
                    LogUtil.e("THREAD_GET_LIST", ex.message.toString())
                    mOnGetListListener.onGetListFailed("parse failed")
                }
                // This success callback is placed after the try/catch.
                mOnGetListListener.onGetListSuccess()
            }

            override fun handleResponseNotSuccess(response: Response<String>) {mOnGetListListener.onGetListFailed("unknown error")}
            override fun handleResponseNull() {mOnGetListListener.onGetListFailed("connection failed")}
        })
    }

    /**
     *  delete リスナー
     */
    interface OnDeleteListener {
        fun onDeleteSuccess()
        fun onDeleteFailed(error: String)
    }
    fun setOnDeleteListener(listener: OnDeleteListener) {
        this.mOnDeleteListener = listener
    }

    /**
     *  detail リスナー
     */
    interface OnGetDetailListener {
        fun onGetDetailSuccess(mSelectData: GiftDetailData)
        fun onGetDetailFailed(error: String)
    }
    fun setOnGetDetailListener(listener: OnGetDetailListener) {
        this.mOnGetDetailListener = listener
    }

    interface OnGetListListener {
        fun onGetListSuccess()
        fun onGetListFailed(error: String)
    }
    fun setOnGetListListener(listener: OnGetListListener) {
        this.mOnGetListListener = listener
    }

    /**
     * The offset grows by the page size, from 0 to 20 to 40. Call this before sendGiftListRequest
     * to load the next page.
     */
    fun setNextPageCount() {
        m_iPage += 20
    }

    fun setPopType(popType: Int) {
        this.popType = popType
    }
    /**
     * This stores the server type string. Only "1" and "2" change popType, and any other string
     * leaves popType as it was.
     */
    fun setPopType(type: String) {
        this.strType = type
        if(strType == "1"){
            this.popType = 0
        }else if(strType == "2"){
            this.popType = 1
        }
    }

    /**
     * Both rbProgress and rbApply map to APPLY_ON_PROGRESS. An unknown view id leaves the current
     * tab unchanged.
     */
    fun setTabIndex(i: Int) {
        when (i) {
            R.id.rbNotApply -> mIApplyIndex = NOT_APPLY
            R.id.rbProgress -> mIApplyIndex = APPLY_ON_PROGRESS
            R.id.rbAgree -> mIApplyIndex = APPLY_AGREE
            R.id.rbApply -> mIApplyIndex = APPLY_ON_PROGRESS
            R.id.rbDenied -> mIApplyIndex = APPLY_DENIED
        }
    }
}
