/*
 * Shows a purchasable background's detail page. onShown parses the JSON params into a
 * CustomBgData, fills five duration/price slots from its price_array, and sets up a preview image,
 * plus a video preview for dynamic backgrounds. The radio buttons choose a duration through
 * setMonth and show the matching price. The buy button sends the name and duration to
 * BackgroundPresenter, whose reply is handled by onBuyRes. The play button either starts an
 * ExoPlayer on a cached .mp4 or asks the presenter to fetch it, and the player is stopped and
 * released whenever the page is hidden, paused or stopped.
 */
package net.torbevan.app2.base.forMallAndItem.background

import android.os.Message
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.midelin.www.exoplayer.ExoPlayer

import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.BaseItemMallDetailFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomBgData
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONObject

class FragmentBackgroundDetail : BaseItemMallDetailFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // member variable
    private lateinit var mPresenter: BackgroundPresenter

    private lateinit var tv_title: TextView // 標題列的主標籤
    private lateinit var ll_title: LinearLayout // 標題列的主物件

    /**
     * Set only by checkAndPlay, so startPlayer throws if it runs before any checkAndPlay call.
     */
    private lateinit var mVideoPath: String
    /**
     * Filled by onShown from params; buying or playing before a first successful parse throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mData:CustomBgData

    /**
     * Null until a preview starts; the lifecycle callbacks release it but keep the reference.
     */
    private var exoPlayer: ExoPlayer?=null

    private lateinit var ivPlay: ImageView
    private lateinit var vvPlayer: LinearLayout


    /**
     * Handles the purchase reply. A null string or one of 3 or fewer characters counts as no data.
     * Status 1 stores the new expiry date, shows a success toast and refreshes the coin balance,
     * any other status goes to showResultError, and a parse failure is only logged.
     */
    fun onBuyRes(strResource: String?) {
        hideProcess()
        if (strResource == null || strResource.length <= 3) {
            showPopToast(R.string.pop_nodata)
            return
        }
        try {
            val jsonRes = JSONObject(strResource)
            when (jsonRes.getInt("status")) {

                1-> {
                    // 更新過期日。
                    mData.m_date = jsonRes.getString("expiry_date")
                    var toastTitle = getString(R.string.mall_purchase_success_title)
                    var toastContextL1 = getString(R.string.mall_renew_success_msg1)
                    var toastContextL2 = mData.m_date

                    // IsValid runs after m_date was replaced, so it judges the new expiry date.
                    if (mData.IsValid()) {
                        toastTitle = getString(R.string.mall_renew_success_title)
                        toastContextL1 = getString(R.string.mall_renew_success_msg1)
                        toastContextL2 = mData.m_date
                    }
                    showToast(toastTitle, toastContextL1, toastContextL2, true)

                    // 購買後VCoin更新使用。
                    mPresenter.updateVCoin()
                }
                else -> {
                    showResultError(jsonRes, false)
                }
            }
        } catch (e: Exception) {

            LogUtil.d("JSON", e.message)
        }

    }

    /**
     * Swaps the still image for the video container, then plays the local file or requests it.
     * Example path: absolutePath + bg_media string + "/" + m_url + ".mp4".
     */
    private fun checkAndPlay() {
        m_ivTheme.visibility = View.INVISIBLE
        ivPlay.visibility = View.GONE
        vvPlayer.visibility = View.VISIBLE
        mVideoPath = mLParams.absolutePath + getString(R.string.bg_media) + "/" + mData.m_url + ".mp4"
        if (mLParams.hasFile(mVideoPath)) {

            exoPlayer = ExoPlayer(activity, mVideoPath, true, false, vvPlayer, m_ivTheme, ivPlay)
        } else {
            // Only the file name goes to the presenter; mVideoPath stays set so that startPlayer
            // can open the same path later.
            mPresenter.getVideo(mData.m_url + ".mp4")
        }


    }


    /**
     * Binds views and listeners; mPresenter is created here before anything else can use it.
     */
    override fun bindBackButton(v: View): View {
        mPresenter = BackgroundPresenter(this)

        // set 標題列
        ll_title = v.findViewById<LinearLayout>(R.id.ll_title)
        tv_title = ll_title.findViewById<TextView>(R.id.tv_title)
        tv_title.text = mLParams.m_user.mDartEffectTitle

        val rlVCoins = v.findViewById<RelativeLayout>(R.id.rlVCoins)
        m_vCoinLayout = VCoinRelativeLayout(activity, rlVCoins)

        m_ivTheme = v.findViewById<ImageView>(R.id.item_mallbg_img)

        m_tvPrice = v.findViewById<TextView>(R.id.item_mallbg_price)

        m_tvThemeName = v.findViewById<TextView>(R.id.tvThemeName)

        m_tvThemeType = v.findViewById<TextView>(R.id.tvThemeType)

        m_rb_0 = v.findViewById<RadioButton>(R.id.rb_0)
        m_rb_0.setOnCheckedChangeListener(this)

        m_rb_7 = v.findViewById<RadioButton>(R.id.rb_7)
        m_rb_7.setOnCheckedChangeListener(this)

        m_rb_30 = v.findViewById<RadioButton>(R.id.rb_30)
        // rb_30 is checked before its listener is attached, so this default does not call
        // setMonth; onShown later picks the real default.
        m_rb_30.isChecked = true
        m_rb_30.setOnCheckedChangeListener(this)

        m_rb_60 = v.findViewById<RadioButton>(R.id.rb_60)
        m_rb_60.setOnCheckedChangeListener(this)

        m_rb_90 = v.findViewById<RadioButton>(R.id.rb_90)
        m_rb_90.setOnCheckedChangeListener(this)


        val tvExpiredDateTitle = v.findViewById<TextView>(R.id.tvExpiredDateTitle)
        // The cast requires the layout to give this view FrameLayout parameters; otherwise it
        // throws ClassCastException.
        var lp = tvExpiredDateTitle.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = uiDefine.getLayoutWidth(4.0)
        tvExpiredDateTitle.layoutParams = lp
        uiDefine.setTextSize(4.7, tvExpiredDateTitle)

        m_tvExpiredDate = v.findViewById<TextView>(R.id.tvExpiredDate)

        m_rlBtn = v.findViewById<RelativeLayout>(R.id.rlBtn)
        m_rlBtn.setOnClickListener(this)
        m_ivBtnIcon = v.findViewById<ImageView>(R.id.ivPurchase)
        m_tvBtnText = v.findViewById<TextView>(R.id.tvBtnText)

        vvPlayer = v.findViewById<LinearLayout>(R.id.vvPlayer)
        vvPlayer.setOnClickListener(this)
        ivPlay = v.findViewById<ImageView>(R.id.ivPlay)
        ivPlay.setOnClickListener(this)

         return super.bindBackButton(v)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bg_detail
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlBtn -> {
                // The duration goes out as the text of getMonth, e.g. "30".
                mPresenter.buyItem(mData.m_name, getMonth().toString())
            }
            R.id.ivPlay -> {
                checkAndPlay()
            }

        }
    }

    override fun onHandleMsg(msg: Message) {
        // 此頁面不處理訊息
    }

    /**
     * Playback stops as soon as the page is hidden, not only on pause or stop.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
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
     * Builds a player for mVideoPath without the file check that checkAndPlay does.
     */
    fun startPlayer() {
        exoPlayer = ExoPlayer(activity, mVideoPath, true, false, vvPlayer, m_ivTheme, ivPlay)
    }


    /**
     * Only the newly checked button acts, and uncheck events are ignored. Buttons for 0, 7, 30, 60
     * and 90 days map to price slots 0 to 4.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView.id) {
                R.id.rb_0 -> {
                    setMonth(0)
                    m_tvPrice.text = getPrices()[0]
                }
                R.id.rb_7 -> {
                    setMonth(7)
                    m_tvPrice.text = getPrices()[1]
                }
                R.id.rb_30 -> {
                    setMonth(30)
                    m_tvPrice.text = getPrices()[2]
                }
                R.id.rb_60 -> {
                    setMonth(60)
                    m_tvPrice.text = getPrices()[3]
                }
                R.id.rb_90 -> {
                    setMonth(90)
                    m_tvPrice.text = getPrices()[4]
                }
            }
        }
    }

    /**
     * Passes the new balance text to the coin widget.
     */
    fun updateVCoin(point: String) {
        m_vCoinLayout.updateVCoins(point)
    }

    /**
     * Refreshes the coins and title and resets the arrays with initArray, then parses params. A
     * null string or one of 5 or fewer characters returns early, leaving the earlier item's views
     * in place.
     */
    override fun onShown() {
        // 更新vCoin
        mPresenter.updateVCoin()
        tv_title.text = mLParams.m_user.mDartEffectTitle
        initArray()
        val jsonLine = params
        if (jsonLine == null || jsonLine.length <= 5) {
            return
        }
        try {

            var body = JSONObject(jsonLine)
            val index = body.getString("index")
            val name = body.getString("name")
            val url = body.getString("url")
            val expiry_date = body.getString("expiry_date")
            // Counts as bought only for the exact string "t".
            val whetherBuy = body.getString("whether_buy") == "t"
            val price = body.getInt("price")
            val version = body.getString("version")
            // Only order is optional (default -1). Any other missing key throws, and the catch
            // leaves the page partly filled.
            val order = body.optInt("order", -1)
            val style = body.getString("style")
            val lineData = body.getString("price_array")

            mData = CustomBgData(index, name, url, expiry_date, whetherBuy, price, version, order, style, lineData)

            mData.m_strPriceArray = body.optString("price_array", "")
            if (mData.m_strPriceArray != "") {
                // Each entry holds a time and a price. Times 0, 7, 30, 60 and 90 fill slots 0 to
                // 4, and any other time is ignored. Example: [{"time":30,"price":120}] sets
                // days[2]="30" and prices[2]="120".
                val priceloop = JSONArray(mData.m_strPriceArray)
                var i = 0
                val length = priceloop.length()
                while (i < length) {
                    val jsonObject = priceloop.getJSONObject(i)
                    if (jsonObject.getInt("time") == 0) {
                        getDays()[0] = "0"
                        getPrices()[0] = jsonObject.getInt("price").toString()
                    } else if (jsonObject.getInt("time") == 7) {
                        getDays()[1] = "7"
                        getPrices()[1] = jsonObject.getInt("price").toString()
                    } else if (jsonObject.getInt("time") == 30) {
                        getDays()[2] = "30"
                        getPrices()[2] = jsonObject.getInt("price").toString()
                    } else if (jsonObject.getInt("time") == 60) {
                        getDays()[3] = "60"
                        getPrices()[3] = jsonObject.getInt("price").toString()
                    } else if (jsonObject.getInt("time") == 90) {
                        getDays()[4] = "90"
                        getPrices()[4] = jsonObject.getInt("price").toString()
                    }
                    i++
                }
                // Buttons whose day slot is still "-1" are hidden. The first visible button is
                // then checked and its days become the month. Example: with only 30 and 90
                // present, rb_30 is checked and the month is 30.
                val rbs = arrayOf(m_rb_0, m_rb_7, m_rb_30, m_rb_60, m_rb_90)
                var i2 = 0
                for (s in getDays()) {
                    rbs[i2].visibility = if (s == "-1") View.GONE else View.VISIBLE
                    i2++
                }
                for (i1 in 0..4) {
                    if (rbs[i1].visibility == View.VISIBLE) {
                        m_tvPrice.text = getPrices()[i1]
                        // Checking fires onCheckedChanged too, which sets the same month and price
                        // again.
                        rbs[i1].isChecked = true
                        setMonth(Integer.valueOf(getDays()[i1]))
                        break
                    }
                }
            } else {
                // Without a price array only the 0-day and 7-day buttons are hidden; the rest keep
                // the rb_30 default from binding.
                m_rb_0.visibility = View.GONE
                m_rb_7.visibility = View.GONE
            }
            // A month in the slot set shows its stored price; any other month multiplies the unit
            // price, e.g. m_price 10 × month 45 gives "450".
            this.m_tvPrice.text = when (this.getMonth()) {
                0 -> this.getPrices()[0]
                7 -> this.getPrices()[1]
                30 -> this.getPrices()[2]
                60 -> this.getPrices()[3]
                90 -> this.getPrices()[4]
                else -> (mData.m_price * getMonth()).toString()
            }

            m_tvThemeName.text = mData.m_themeName
            // Names containing "bak" are shown as static, with the video controls hidden.
            if (mData.m_name.contains("bak")) {
                m_tvThemeType.text = getString(R.string.purchase_bg_static)
                vvPlayer.visibility = View.GONE
                ivPlay.visibility = View.GONE
            } else {
                m_tvThemeType.text = getString(R.string.purchase_bg_dynamic)
                vvPlayer.visibility = View.VISIBLE
                ivPlay.visibility = View.VISIBLE
            }

            // The button reads "renew" while the current expiry date is valid and "purchase"
            // otherwise.
            if (mData.IsValid())
                m_tvBtnText.setText(R.string.mall_renew_btn_title)
            else
                m_tvBtnText.setText(R.string.mall_purchase_btn_title)

            // Uses the PNG in the bg_dir folder named after m_url as the preview, falling back to
            // the bundled placeholder when it is absent.
            if (mLParams.hasFile(mLParams.absolutePath + getString(R.string.bg_dir) + "/" + mData.m_url + ".png")) {
                //先設置預設圖
                m_ivTheme.setImageBitmap(BitmapCompress.getimage(mLParams.absolutePath + getString(R.string.bg_dir) + "/" + mData.m_url + ".png"))
                Log.v("TEST","設定動態背景預設圖")
            } else
            {
                m_ivTheme.setImageResource(R.drawable.comingsoonshop)
            }
            // Shown again because checkAndPlay hides this image while a video plays.
            m_ivTheme.visibility = View.VISIBLE

        } catch (e: Exception) {
            LogUtil.d("JSON", e.message)
        }


    }


}
