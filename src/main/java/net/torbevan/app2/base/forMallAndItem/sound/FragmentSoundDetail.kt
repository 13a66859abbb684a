/*
 * Shows the detail page for one purchasable sound effect, where the user can preview the sound,
 * pick a purchase duration and buy it. onShown parses params as JSON into mData, which the click,
 * selection, preview and purchase-result handlers all read. bindBackButton wires the views and
 * creates the SoundPresenter. User actions go to that presenter, and its callbacks return through
 * onBuyRes, playSound and updateVCoin. One SoundPool is kept in mSoundPool; each preview replaces
 * it and onDestroy releases it.
 */
package net.torbevan.app2.base.forMallAndItem.sound

import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Message
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.BaseItemMallDetailFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomSoundData
import net.torbevan.app2.tools.LogUtil
import org.json.JSONObject

class FragmentSoundDetail : BaseItemMallDetailFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private lateinit var mPresenter: SoundPresenter
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView

    /**
     * Filled only in onShown, so onClick, onCheckedChanged, checkSound and onBuyRes depend on that
     * parse having succeeded.
     */
    private lateinit var mData: CustomSoundData

    /**
     * Holds the pool from the latest preview so the next preview and onDestroy can release it;
     * null before any preview and after destruction.
     */
    private var mSoundPool: SoundPool? = null

    override fun getLayoutId(): Int = R.layout.fragment_sound_detail

    override fun onShown() {
        mPresenter.updateVCoin()
        initArray()
        // Strings of five characters or fewer are not parsed. A parse failure is only logged, and
        // mData and the labels stay as they were.
        if (params != null && params!!.length > 5) try {
            mData = gson.fromJson(params, CustomSoundData::class.java)
            setPrice(mData)
            m_tvThemeName.setText(mData.name)
            m_tvThemeType.setText(getString(R.string.effects_sound_function_name))
            m_ivTheme.setImageResource(R.drawable.effects_play)
        } catch (e: Exception) {
            LogUtil.d("JSON", e.message)
        }
    }

    override fun bindBackButton(view: View): View {
        // The presenter is created here, and onShown, onClick and checkSound all call it, so they
        // rely on this having run first.
        mPresenter = SoundPresenter(this)
        ll_title = view.findViewById(R.id.ll_title) as LinearLayout
        tv_title = ll_title.findViewById(R.id.tv_title) as TextView
        tv_title.setText(getString(R.string.effects_sound_function_name))
        m_vCoinLayout = VCoinRelativeLayout(activity, view.findViewById(R.id.rlVCoins) as RelativeLayout)

        m_ivTheme = view.findViewById(R.id.item_mallbg_img) as ImageView
        m_ivTheme.setImageResource(R.drawable.effects_play)
        m_ivTheme.setOnClickListener(this)
        m_tvPrice = view.findViewById(R.id.item_mallbg_price) as TextView
        m_tvThemeName = view.findViewById(R.id.tvThemeName) as TextView
        m_tvThemeType = view.findViewById(R.id.tvThemeType) as TextView
        val tvPurchaseDaysTitle = view.findViewById(R.id.tvPurchaseDaysTitle) as TextView
        val tvPurchaseDaysUnit = view.findViewById(R.id.tvPurchaseDaysUnit) as TextView
        m_rb_0 = view.findViewById(R.id.rb_0) as RadioButton
        m_rb_0.setOnCheckedChangeListener(this)
        m_rb_7 = view.findViewById(R.id.rb_7) as RadioButton
        m_rb_7.setOnCheckedChangeListener(this)
        m_rb_30 = view.findViewById(R.id.rb_30) as RadioButton
        // rb_30 is checked before its listener is attached, so this initial check does not reach
        // onCheckedChanged and sets no month or price.
        m_rb_30.setChecked(true)
        m_rb_30.setOnCheckedChangeListener(this)
        m_rb_60 = view.findViewById(R.id.rb_60) as RadioButton
        m_rb_60.setOnCheckedChangeListener(this)
        m_rb_90 = view.findViewById(R.id.rb_90) as RadioButton
        m_rb_90.setOnCheckedChangeListener(this)
        val tvExpiredDateTitle = view.findViewById(R.id.tvExpiredDateTitle) as TextView
        val params: FrameLayout.LayoutParams = tvExpiredDateTitle.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = uiDefine.getLayoutWidth(4.0)
        tvExpiredDateTitle.layoutParams = params
        uiDefine.setTextSize(4.7, tvExpiredDateTitle)
        m_tvExpiredDate = view.findViewById(R.id.tvExpiredDate) as TextView
        uiDefine.setTextSize(4.7, m_tvExpiredDate)
        m_rlBtn = view.findViewById(R.id.rlBtn) as RelativeLayout
        m_rlBtn.setOnClickListener(this)
        m_ivBtnIcon = view.findViewById(R.id.ivPurchase) as ImageView
        m_tvBtnText = view.findViewById(R.id.tvBtnText) as TextView
        return super.bindBackButton(view)
    }

    /**
     * Handles the raw purchase response passed on by SoundPresenter.onBuySuccess. A response of
     * three characters or fewer counts as no data, and malformed JSON is only logged. On success
     * the expiry_date from the response is stored in mData and shown. IsValid is then evaluated
     * with that new date in place to choose between the renewal and purchase titles, and the
     * balance is refreshed.
     */
    fun onBuyRes(strResource: String?) {
        hideProcess()
        if (strResource != null && strResource.length > 3) {
            try {
                val json = JSONObject(strResource)
                // A status of 1 means success. Any other status goes to showResultError, with the
                // flag set to true only when the item is not currently valid.
                if (json.getInt("status") == 1) {
                    mData.expiry_date = json.getString("expiry_date")
                    m_tvExpiredDate.setText(mData.expiry_date)
                    m_tvExpiredDate.setVisibility(View.VISIBLE)
                    if (mData.IsValid()) {
                        showToast(getString(R.string.mall_renew_success_title), getString(R.string.mall_renew_success_msg1), mData.expiry_date, true)
                    } else {
                        showToast(getString(R.string.mall_purchase_success_title), getString(R.string.mall_renew_success_msg1), mData.expiry_date, true)
                    }
                    mPresenter.updateVCoin()
                } else {
                    if (mData.IsValid()) {
                        showResultError(json, false)
                    } else {
                        showResultError(json, true)
                    }
                }
            } catch (e: Exception) {
                LogUtil.d("JSON", e.message)
            }
        } else {
            showPopToast(R.string.pop_nodata)
        }
    }

    /**
     * The image tap swaps in the replay icon and previews the sound. The buy button sends the
     * item's i18n_index and the month value last stored by onCheckedChanged, as a string such as
     * "30" or "1".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_mallbg_img -> {
                m_ivTheme.setImageResource(R.drawable.effects_replay)
                checkSound()
            }
            R.id.rlBtn -> {
                mPresenter.buyItem(mData.i18n_index, getMonth().toString())
            }
        }
    }

    /**
     * Only the button becoming checked acts; uncheck events are ignored. rb_0 and rb_7 always use
     * the day prices from getPrices. For the other three options, a "-1" in getDays at the same
     * index switches to month pricing, which stores a month count and a price from mData. Example:
     * with getDays()[3] == "-1", choosing rb_60 stores 2 and shows mData.price2; otherwise it
     * stores 60 and shows getPrices()[3].
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (compoundButton.id) {

                R.id.rb_0 -> {
                    setMonth(0)
                    m_tvPrice.setText(getPrices()[0])
                }
                R.id.rb_7 -> {
                    setMonth(7)
                    m_tvPrice.setText(getPrices()[1])
                }
                R.id.rb_30 -> {
                    if (getDays()[2] == "-1") {
                        setMonth(1)
                        m_tvPrice.setText(mData.price)
                    } else {
                        setMonth(30)
                        m_tvPrice.setText(getPrices()[2])
                    }
                }
                R.id.rb_60 -> {
                    if (getDays()[3] == "-1") {
                        setMonth(2)
                        m_tvPrice.setText(mData.price2)
                    } else {
                        setMonth(60)
                        m_tvPrice.setText(getPrices()[3])
                    }
                }
                R.id.rb_90 -> {
                    if (getDays()[4] == "-1") {
                        setMonth(3)
                        m_tvPrice.setText(mData.price3)
                    } else {
                        setMonth(90)
                        m_tvPrice.setText(getPrices()[4])
                    }
                }

            }
        }
    }

    /**
     * The local path joins mLParams.absolutePath, the bg_media string and the url with a .wav
     * suffix. A file already present plays at once. Otherwise the presenter requests "url.wav",
     * and on success SoundPresenter.onOperationSuccess passes the model's result string to
     * playSound.
     */
    private fun checkSound() {
        var filePath = "${mLParams.absolutePath}${getString(R.string.bg_media)}/${mData.url}.wav"
        if (mLParams.hasFile(filePath)) {
            playSound(filePath)
        } else {
            mPresenter.getSound("${mData.url}.wav")
        }
    }

    override fun onHandleMsg(msg: Message) {

    }

    /**
     * The field is nulled after release, so a later playSound does not release the same pool
     * again.
     */
    override fun onDestroy() {
        mSoundPool?.release()
        mSoundPool = null
        super.onDestroy()
    }

    fun updateVCoin(point: String) {
        m_vCoinLayout.updateVCoins(point)
    }

    /**
     * Every call releases the previous SoundPool and builds a new one. On API 21 and later the Builder is
     * used; older versions use the deprecated constructor on STREAM_SYSTEM.
     */
    fun playSound(filePath: String) {
        mSoundPool?.release()
        var soundPool: SoundPool?
        if (Build.VERSION.SDK_INT >= 21) {
            soundPool = SoundPool.Builder()
                    .setMaxStreams(10)
                    .build()
        } else {
            soundPool = SoundPool(1, AudioManager.STREAM_SYSTEM, 5)
        }

        // The new pool is stored before loading, so the next preview or onDestroy can release it.
        mSoundPool = soundPool
        soundPool!!.load(filePath, 1)
        // Playback happens only in the load-complete callback, because a sample cannot play before
        // it is loaded. It plays once at normal rate with priority 0.
        soundPool.setOnLoadCompleteListener(SoundPool.OnLoadCompleteListener { soundPool, sampleId, status -> soundPool.play(sampleId, 50.0f, 50.0f, 0, 0, 1.0f) })
    }

}
