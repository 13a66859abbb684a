/*
 * Shows the mall detail page for one dart effect item and lets the user buy it for a chosen
 * duration. bindBackButton must run first: it creates the DartPresenter, binds the views and
 * attaches the listeners. Then onShown parses the item JSON from params into mData and fills in
 * the name, type label, preview image and price. The duration radio buttons set the month value
 * and price that the buy click sends through the presenter, and onBuyRes handles the reply. The
 * play button swaps the preview for an ExoPlayer, which is stopped and released when the fragment
 * is hidden, paused or stopped.
 */
package net.torbevan.app2.base.forMallAndItem.dart

import android.os.Message
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import com.midelin.www.exoplayer.ExoPlayer

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.BaseItemMallDetailFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomDartsData
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil

import org.json.JSONObject

class FragmentDartDetail : BaseItemMallDetailFragment(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * The buy button sends mData's i18n_index and the value last stored by setMonth, as a string,
     * so mData must already have been parsed by onShown.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlBtn -> {
                val i18nIndex = mData.i18n_index
                mPresenter.buyItem(i18nIndex, getMonth().toString())
            }
            R.id.ivPlay -> {
                checkAndPlay()
            }
        }
    }

    /**
     * mPresenter is assigned in bindBackButton and mData in onShown. Touching either one earlier
     * throws an uninitialized-property exception.
     */
    private lateinit var mPresenter: DartPresenter
    private lateinit var mData: CustomDartsData


    override fun getLayoutId(): Int {
        return R.layout.fragment_dart_detail
    }

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var mLlPlayer: LinearLayout
    private lateinit var mIvPlayBtn: ImageView

    override fun bindBackButton(v: View): View {
        // The presenter is created before any listener is attached, because the click and show
        // handlers call it.
        mPresenter = DartPresenter(this)
        ll_title = v.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.setText(mLParams.m_user.mDartEffectTitle)
        val rlVCoins = v.findViewById<RelativeLayout>(R.id.rlVCoins)
        m_vCoinLayout = VCoinRelativeLayout(activity, rlVCoins)
        m_ivTheme = v.findViewById(R.id.item_mallbg_img)
        m_tvPrice = v.findViewById(R.id.item_mallbg_price)

        m_tvThemeName = v.findViewById(R.id.tvThemeName)
        m_tvThemeType = v.findViewById(R.id.tvThemeType)

        mIvPlayBtn = v.findViewById(R.id.ivPlay)
        mIvPlayBtn.setOnClickListener(this)
        // Both sides take the same converted width, so the play button stays square.
        mIvPlayBtn.getLayoutParams().width = uiDefine.getLayoutWidth(30.0)
        mIvPlayBtn.getLayoutParams().height = uiDefine.getLayoutWidth(30.0)

        val tvPurchaseDaysUnit = v.findViewById<TextView>(R.id.tvPurchaseDaysUnit)
        m_rb_0 = v.findViewById(R.id.rb_0)
        m_rb_0!!.setOnCheckedChangeListener(this)
        m_rb_7 = v.findViewById(R.id.rb_7)
        m_rb_7!!.setOnCheckedChangeListener(this)
        m_rb_30 = v.findViewById(R.id.rb_30)
        // rb_30 is checked before its listener is attached, so this default selection runs no
        // onCheckedChanged at bind time.
        m_rb_30!!.isChecked = true
        m_rb_30!!.setOnCheckedChangeListener(this)
        m_rb_60 = v.findViewById(R.id.rb_60)
        m_rb_60!!.setOnCheckedChangeListener(this)
        m_rb_90 = v.findViewById(R.id.rb_90)
        m_rb_90!!.setOnCheckedChangeListener(this)

        val tvExpiredDateTitle = v.findViewById<TextView>(R.id.tvExpiredDateTitle)
        m_tvExpiredDate = v.findViewById(R.id.tvExpiredDate)
        m_rlBtn = v.findViewById(R.id.rlBtn)
        m_rlBtn!!.setOnClickListener(this)

        val llBtn = v.findViewById<LinearLayout>(R.id.llBtn)
        m_ivBtnIcon = v.findViewById(R.id.ivPurchase)
        m_tvBtnText = v.findViewById(R.id.tvBtnText)


        val svBGDetail = v.findViewById<ScrollView>(R.id.svBGDetail)
        mLlPlayer = v.findViewById(R.id.vvPlayer) as LinearLayout

        // The superclass is called only after the shared m_ fields are assigned.
        super.bindBackButton(v)
        return v
    }

    /**
     * Only the newly checked button acts. Buttons 0, 7, 30, 60 and 90 map to indexes 0 to 4 of
     * getDays and getPrices. For 30, 60 and 90, a days entry of "-1" switches to month units and
     * mData's own prices. For example, rb_60 with getDays()[3] == "-1" sets month 2 and shows
     * price2; otherwise it sets 60 and shows getPrices()[3].
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView.id) {
                R.id.rb_0 -> {
                    setMonth(0)
                    m_tvPrice!!.text = getPrices()[0]
                }
                R.id.rb_7 -> {
                    setMonth(7)
                    m_tvPrice!!.text = getPrices()[1]
                }
                R.id.rb_30 -> {
                    if (getDays()[2] == "-1") {
                        setMonth(1)
                        m_tvPrice!!.text = mData.price
                    } else {
                        setMonth(30)
                        m_tvPrice!!.text = getPrices()[2]
                    }
                }
                R.id.rb_60 -> if (getDays()[3] == "-1") {
                    setMonth(2)
                    m_tvPrice!!.text = mData.price2
                } else {
                    setMonth(60)
                    m_tvPrice!!.text = getPrices()[3]
                }
                R.id.rb_90 -> if (getDays()[4] == "-1") {
                    setMonth(3)
                    m_tvPrice!!.text = mData.price3
                } else {
                    setMonth(90)
                    m_tvPrice!!.text = getPrices()[4]
                }
            }
        }
    }

    /**
     * This runs on every reshow and refreshes the title and coin count first. The item is parsed
     * only when params is longer than five characters. Any exception during parsing or view
     * filling is logged, and the views keep their earlier content.
     */
    override fun onShown() {
        tv_title.text = mLParams.m_user.mDartEffectTitle
        mPresenter.updateVCoin()
        initArray()
        if (params != null && params.length > 5) {
            try {
                mData = gson.fromJson(params, CustomDartsData::class.java)
                setPrice(mData)
                m_tvThemeName!!.text = mData.name
                // Dynamic backgrounds keep a .png preview in the bg folder, others a .jpg in the media folder
                val themeImgPath: String
                themeImgPath = if (mData.index.contains("dbg")) {
                    mLParams.absolutePath + getString(R.string.bg_dir) + "/" + mData.url + ".png"
                } else {
                    mLParams.absolutePath + getString(R.string.bg_media) + "/" + mData.url + ".jpg"
                }
                // Dynamic items get the dynamic-background label. The empty-index check below
                // replaces the type label with the dart effect title.
                if (mData.index.contains("dbg")) {
                    m_tvThemeType!!.text = getString(R.string.purchase_bg_dynamic)
                }
                if (mData.index == "") {
                    m_tvThemeType!!.text = mLParams.m_user.mDartEffectTitle
                }
                // A missing preview file falls back to the comingsoonshop drawable.
                if (mLParams.hasFile(themeImgPath)) {
                    m_ivTheme!!.setImageBitmap(BitmapCompress.getimage(themeImgPath))
                } else {
                    m_ivTheme!!.setImageResource(R.drawable.comingsoonshop)
                }
                mIvPlayBtn.visibility = View.VISIBLE

                m_ivTheme!!.visibility = View.VISIBLE
            } catch (ex: Exception) {
                LogUtil.d("JSON", ex.message)
            }
        }
    }

    /**
     * exoPlayer stays null until the first play. mVideoPath and mBMovieMerge are written by
     * checkAndPlay and read again by startPlayer.
     */
    private var exoPlayer: ExoPlayer? = null
    private lateinit var mVideoPath: String
    private var mBMovieMerge = false

    override fun onHandleMsg(msg: Message) {}
    /**
     * Becoming visible reloads everything through onShown. Becoming hidden stops and then releases
     * any existing player before the superclass is told.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            onShown()
        } else {
            if (exoPlayer != null) {
                exoPlayer!!.stopPlayer()
                exoPlayer!!.releasePlayer()
            }
        }
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            exoPlayer!!.stopPlayer()
            exoPlayer!!.releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (exoPlayer != null) {
            exoPlayer!!.stopPlayer()
            exoPlayer!!.releasePlayer()
        }
    }

    /**
     * INVISIBLE keeps the preview's layout space while the player container takes its place. GONE
     * removes the play button entirely.
     */
    private fun checkAndPlay() {
        m_ivTheme!!.visibility = View.INVISIBLE
        mIvPlayBtn.visibility = View.GONE
        mLlPlayer.visibility = View.VISIBLE

        // Play the local video if present, otherwise ask the presenter to download it
        mVideoPath = mLParams.absolutePath + getString(R.string.bg_media) + "/" + mData.url + ".mp4"
        // The merge flag is set only when addtion equals "MovieMerge" exactly.
        mBMovieMerge = mData.addtion == "MovieMerge"
        if (mLParams.hasFile(mVideoPath)) {
            exoPlayer = ExoPlayer(activity, mVideoPath, true, mBMovieMerge, mLlPlayer, m_ivTheme, mIvPlayBtn)
        } else {
            // No player is created on this path. The download goes through the presenter, and
            // startPlayer builds the player later from the stored path.
            mPresenter.getVideo(mData.url + ".mp4")
        }
    }


    /**
     * Passes the coin value straight to the coin layout created in bindBackButton.
     */
    fun updateVCoin(point: String) {
        m_vCoinLayout!!.updateVCoins(point)
    }

    /**
     * This relies on checkAndPlay having set mVideoPath. Called before that, the lateinit read
     * throws.
     */
    fun startPlayer() {
        exoPlayer = ExoPlayer(activity, mVideoPath, true, mBMovieMerge, mLlPlayer, m_ivTheme, mIvPlayBtn)
    }

    /**
     * The progress indicator is hidden first on every path. A null reply, or one of three
     * characters or fewer, only shows the no-data popup.
     */
    fun onBuyRes(strResource: String?) {
        hideProcess()
        if (strResource != null && strResource.length > 3) {
            try {
                val jsonObject = JSONObject(strResource)
                // On status 1, the new expiry date is stored in mData before IsValid is checked.
                // The toast then says renew when IsValid is true and purchase otherwise, and the
                // coin count is refreshed.
                if (jsonObject.getInt("status") == 1) {
                    mData.expiry_date = jsonObject.getString("expiry_date")
                    m_tvExpiredDate!!.text = mData.expiry_date
                    m_tvExpiredDate!!.visibility = View.VISIBLE
                    val dateText: String = mData.expiry_date
                    var title = ""
                    var status = ""
                    if (mData.IsValid()) {
                        title = getString(R.string.mall_renew_success_title)
                        status = getString(R.string.mall_renew_success_msg1)
                    } else {
                        title = getString(R.string.mall_purchase_success_title)
                        status = getString(R.string.mall_renew_success_msg1)
                    }
                    showToast(title, status, dateText, true)
                    mPresenter.updateVCoin()
                } else {
                    // The second argument is true only when the item is not currently valid.
                    if (mData.IsValid()) showResultError(jsonObject, false) else showResultError(jsonObject, true)
                }
            } catch (ex: Exception) {
                LogUtil.d("JSON", ex.message)
            }
        } else {
            showPopToast(R.string.pop_nodata)
        }
    }
}
