/*
 * Shows the purchase screen for one frame item in the mall. It sizes and wires the views, reads
 * the item's JSON when the screen is shown, and lets the user pick a duration with radio buttons,
 * each of which sets the month value and the displayed price. The buy button sends the request
 * through FramePresenter, which calls back into onBuyRes and updateVCoin with the model's results.
 * mPresenter is created in bindBackButton and mData in onShown, so onClick and onCheckedChanged
 * depend on both having run first.
 */
package net.torbevan.app2.base.forMallAndItem.frame

import android.os.Message
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.forMallAndItem.BaseItemMallDetailFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomFrameData
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import org.json.JSONObject

class FragmentFrameDetail : BaseItemMallDetailFragment(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var mPresenter: FramePresenter
    override fun bindBackButton(v: View): View {
        // Created here so it already exists when onShown calls updateVCoin on it.
        mPresenter = FramePresenter(this)

        // V Point
        val layout = v.findViewById<RelativeLayout>(R.id.rlVCoins)
        m_vCoinLayout = VCoinRelativeLayout(activity, layout)
        layout.setVisibility(View.VISIBLE)
        layout.findViewById<View>(R.id.ivRecharge).setOnClickListener(this)
        layout.findViewById<View>(R.id.rlVCoinsCharge).setOnClickListener(this)



        // Function Title
        val tvMenuTitle = v.findViewById<TextView>(R.id.tvMenuTitle)
        tvMenuTitle.text = getString(R.string.effects_frame_function_name)

        m_ivTheme = v.findViewById(R.id.item_mallbg_img)
        m_tvPrice = v.findViewById(R.id.item_mallbg_price)




        m_tvThemeName = v.findViewById(R.id.tvThemeName)

        m_tvThemeType = v.findViewById(R.id.tvThemeType)

        // Purchase Days
        val tvPurchaseDaysTitle = v.findViewById<TextView>(R.id.tvPurchaseDaysTitle)
        // The cast assumes the parent in the layout is a FrameLayout; any other parent type throws
        // ClassCastException here.
        var lp =
            tvPurchaseDaysTitle.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = uiDefine.getLayoutWidth(4.0)
        tvPurchaseDaysTitle.layoutParams = lp
        uiDefine.setTextSize(4.7, tvPurchaseDaysTitle)

        val tvPurchaseDaysUnit = v.findViewById<TextView>(R.id.tvPurchaseDaysUnit)
        lp = tvPurchaseDaysUnit.layoutParams as FrameLayout.LayoutParams
        lp.rightMargin = uiDefine.getLayoutWidth(10.0)
        tvPurchaseDaysUnit.layoutParams = lp
        uiDefine.setTextSize(4.7, tvPurchaseDaysUnit)

        m_rb_0 = v.findViewById(R.id.rb_0)
        uiDefine.setTextSize(5.3, m_rb_0)
        m_rb_0.setOnCheckedChangeListener(this)

        m_rb_7 = v.findViewById(R.id.rb_7)
        uiDefine.setTextSize(5.3, m_rb_7)
        m_rb_7.setOnCheckedChangeListener(this)

        m_rb_30 = v.findViewById(R.id.rb_30)
        uiDefine.setTextSize(5.3, m_rb_30)
        // rb_30 is checked before its listener is attached, so this default selection does not
        // call onCheckedChanged and does not set the month or price.
        m_rb_30.setChecked(true)
        m_rb_30.setOnCheckedChangeListener(this)

        m_rb_60 = v.findViewById(R.id.rb_60)
        uiDefine.setTextSize(5.3, m_rb_60)
        m_rb_60.setOnCheckedChangeListener(this)

        m_rb_90 = v.findViewById(R.id.rb_90)
        uiDefine.setTextSize(5.3, m_rb_90)
        m_rb_90.setOnCheckedChangeListener(this)

        val tvExpiredDateTitle = v.findViewById<TextView>(R.id.tvExpiredDateTitle)
        lp = tvExpiredDateTitle.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = uiDefine.getLayoutWidth(4.0)
        tvExpiredDateTitle.layoutParams = lp
        uiDefine.setTextSize(4.7, tvExpiredDateTitle)

        m_tvExpiredDate = v.findViewById(R.id.tvExpiredDate)
        uiDefine.setTextSize(4.7, m_tvExpiredDate)

        // Purchase or Recharge Button
        m_rlBtn = v.findViewById(R.id.rlBtn)
        // These assignments change the existing params object in place; assigning it back to
        // layoutParams below is what makes the new size take effect.
        m_rlBtn.getLayoutParams().height = uiDefine.getLayoutHeight(6.0)
        m_rlBtn.getLayoutParams().width = uiDefine.getLayoutWidth(34.0)
        m_rlBtn.setOnClickListener(this)

        var lp_ll: LinearLayout.LayoutParams =
            m_rlBtn.getLayoutParams() as LinearLayout.LayoutParams
        lp_ll.bottomMargin = uiDefine.getLayoutHeight(6.0)
        m_rlBtn.layoutParams = lp_ll


        val llBtn = v.findViewById<LinearLayout>(R.id.llBtn)
        var lp_rl: RelativeLayout.LayoutParams =
            llBtn.layoutParams as RelativeLayout.LayoutParams
        lp_rl.leftMargin = uiDefine.getLayoutWidth(6.36)
        llBtn.layoutParams = lp_rl

        m_ivBtnIcon = v.findViewById(R.id.ivPurchase)
        lp_ll = m_ivBtnIcon.layoutParams as LinearLayout.LayoutParams
        lp_ll.height = uiDefine.getLayoutWidth(7.37)
        lp_ll.width = uiDefine.getLayoutWidth(7.37)
        m_ivBtnIcon.layoutParams = lp_ll

        m_tvBtnText = v.findViewById(R.id.tvBtnText)
        lp_ll = m_tvBtnText.layoutParams as LinearLayout.LayoutParams
        lp_ll.leftMargin = uiDefine.getLayoutWidth(2.31)
        m_tvBtnText.layoutParams = lp_ll
        uiDefine.setTextSize(5.3, m_tvBtnText)

        // Content
        val svContent = v.findViewById<ScrollView>(R.id.svBGDetail)
        lp_ll = svContent.layoutParams as LinearLayout.LayoutParams
        lp_ll.bottomMargin = uiDefine.getLayoutHeight(10.0)
        svContent.layoutParams = lp_ll


        return super.bindBackButton(v)
    }

    private lateinit var mData: CustomFrameData
    override fun onShown() {
        mPresenter.updateVCoin()
        // initArray runs on every show, before the item JSON is parsed.
        initArray()
        // The length check skips null and very short params; in that case mData is never set, and
        // the click and radio handlers that read it cannot be used.
        if(params != null && params.length > 5) {
            try {
                mData = gson.fromJson(params, CustomFrameData::class.java)
                setPrice(mData)

                m_tvThemeName.setText(mData.name)
                m_tvThemeType.setVisibility(View.INVISIBLE);
                // The path is the app directory, then the bg_dir resource, then the item url plus
                // ".png"; for url "f1" it ends in "/f1.png". If the file is missing, a placeholder
                // drawable is shown instead.
                val fn = letswinParams.getAbsolutePath() + getString(R.string.bg_dir) + "/" + mData.url + ".png"
                if(letswinParams.hasFile(fn)) {
                    m_ivTheme.setImageBitmap(BitmapCompress.getimage(fn))
                }else{
                    m_ivTheme.setImageResource(R.drawable.comingsoonshop)
                }
            }catch (e: Exception){
                LogUtil.e("FragmentFrameDetail", e.message)
            }
        }
    }

    @Override
    override fun getLayoutId(): Int {
        return R.layout.fragment_bg_detail
    }

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.rlVCoinsCharge, R.id.ivRecharge -> openRecharge()
            R.id.rlBtn -> {
                // i18n_index is passed as the item name. The month string is 0, 7, 30, 60 or 90
                // for day-based options, or 1, 2 or 3 for month-based ones (see onCheckedChanged).
                mPresenter.buyItem(
                    mData.i18n_index,
                    getMonth().toString()
                )
            }
        }
    }

    override fun onHandleMsg(msg: Message) {}


    /**
     * Receives the raw server response through FramePresenter.onBuySuccess. Null or very short
     * responses show a no-data popup. Otherwise the response is parsed as JSON, and "status" 1
     * means success.
     */
    fun onBuyRes(strResource: String?) {
        hideProcess()
        if (strResource != null && strResource.length > 3) {
            try {
                LogUtil.e("FragmentFrameDetail", strResource)
                val json = JSONObject(strResource)
                val status = json.getInt("status")
                if (status == 1) {
                    // The new expiry date is stored on mData before IsValid is checked below, so
                    // that check sees the updated date.
                    mData.expiry_date = json.getString("expiry_date")
                    m_tvExpiredDate.setText(mData.expiry_date)
                    m_tvExpiredDate.setVisibility(View.VISIBLE)
                    val title: String
                    val msg0: String
                    val msg1: String
                    // Only the title differs between renewal and first purchase; both branches
                    // show the same message and the new expiry date.
                    if (mData.IsValid()) {
                        title = getString(R.string.mall_renew_success_title)
                        msg0 = getString(R.string.mall_renew_success_msg1)
                        msg1 = mData.expiry_date
                    } else {
                        // 購入
                        title = getString(R.string.mall_purchase_success_title)
                        msg0 = getString(R.string.mall_renew_success_msg1)
                        msg1 = mData.expiry_date
                    }
                    showToast(title, msg0, msg1, true)
                    // Refreshes the balance after the coins are spent.
                    mPresenter.updateVCoin()


                } else {
                    // The second argument is true only when the item is not currently valid, so
                    // the error can be reported as a purchase failure rather than a renewal
                    // failure.
                    if (mData.IsValid()) {
                        showResultError(json, false)
                    } else {
                        showResultError(json, true)
                    }
                }
            } catch (e: java.lang.Exception) {
                // Missing keys or malformed JSON are only logged; the user sees no message.
                LogUtil.d("JSON", e.message)
            }
        } else {
            showPopToast(R.string.pop_nodata)
        }
    }

    fun updateVCoin(point: String) {
        m_vCoinLayout.updateVCoins(point)
    }

    /**
     * Unchecked events are ignored, so each selection is handled once, by the button that becomes
     * checked. rb_0 and rb_7 always use price slots 0 and 1. For the other buttons, a days entry
     * of "-1" switches to month pricing: for example, if getDays()[3] is "-1", rb_60 sets month 2
     * and shows mData.price2; otherwise it sets 60 and shows getPrices()[3].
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
                R.id.rb_30 -> if (getDays()[2] == "-1") {
                    setMonth(1)
                    m_tvPrice.setText(mData.price)
                } else {
                    setMonth(30)
                    m_tvPrice.setText(getPrices()[2])
                }
                R.id.rb_60 -> if (getDays()[3] == "-1") {
                    setMonth(2)
                    m_tvPrice.setText(mData.price2)
                } else {
                    setMonth(60)
                    m_tvPrice.setText(getPrices()[3])
                }
                R.id.rb_90 -> if (getDays()[4] == "-1") {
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
