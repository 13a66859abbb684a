/*
 * Shows the detail page for one hit effect item and lets the user buy or renew it for a chosen
 * period. bindBackButton wires the views and creates the HitPresenter, so it must run before
 * onShown or any click reaches the presenter. onShown asks for the coin balance and fills the page
 * from the JSON held in params. A checked period button stores a period and shows its price. A tap
 * on the buy button sends the item key and that stored period to the presenter, which answers
 * through onBuyRes and updateVCoin.
 */
package net.torbevan.app2.base.forMallAndItem.hit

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
import net.torbevan.app2.data.CustomHitsData
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import org.json.JSONObject

class FragmentHitDetail : BaseItemMallDetailFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // region --> 变量

    private lateinit var mPresenter: HitPresenter
    /**
     * Assigned only in onShown from the parsed params; onClick, onCheckedChanged and onBuyRes all
     * read it, so they rely on that parse having succeeded first.
     */
    private lateinit var mData: CustomHitsData

    // endregion

    // region --> 方法：初始化

    override fun getLayoutId(): Int {
        return R.layout.fragment_bg_detail
    }

    override fun bindBackButton(view: View): View {
        // Created first so the presenter exists before onShown calls updateVCoin on it.
        mPresenter = HitPresenter(this)

        val rlVCoins: RelativeLayout = view.findViewById(R.id.rlVCoins)
        // activity!! throws if the fragment is not attached to an activity when the view is bound.
        m_vCoinLayout = VCoinRelativeLayout(activity!!, rlVCoins)
        rlVCoins.visibility = View.VISIBLE
        // The recharge icon and the charge area both route to onClick, which opens the recharge
        // page for either id.
        rlVCoins.findViewById<View>(R.id.ivRecharge).setOnClickListener(this)
        rlVCoins.findViewById<View>(R.id.rlVCoinsCharge).setOnClickListener(this)

        val menuTitle: TextView = view.findViewById(R.id.tvMenuTitle)
        menuTitle.text = getString(R.string.effects_hit_function_name)

        m_ivTheme = view.findViewById(R.id.item_mallbg_img)
        m_tvPrice = view.findViewById(R.id.item_mallbg_price)
        m_tvThemeName = view.findViewById(R.id.tvThemeName)
        m_tvThemeType = view.findViewById(R.id.tvThemeType)

        var textView: TextView = view.findViewById(R.id.tvPurchaseDaysTitle)
        // These casts assume each label sits directly inside a FrameLayout in fragment_bg_detail;
        // moving one into another parent type makes the cast throw.
        var layoutParams: FrameLayout.LayoutParams = textView.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = uiDefine.getLayoutWidth(4.00)
        textView.layoutParams = layoutParams
        uiDefine.setTextSize(4.70, textView)

        textView = view.findViewById(R.id.tvPurchaseDaysUnit)
        layoutParams = textView.layoutParams as FrameLayout.LayoutParams
        layoutParams.rightMargin = uiDefine.getLayoutWidth(10.00)
        textView.layoutParams = layoutParams
        uiDefine.setTextSize(4.70, textView)

        m_rb_0 = view.findViewById(R.id.rb_0)
        uiDefine.setTextSize(5.30, m_rb_0)
        m_rb_0.setOnCheckedChangeListener(this)

        m_rb_7 = view.findViewById(R.id.rb_7)
        uiDefine.setTextSize(5.30, m_rb_7)
        m_rb_7.setOnCheckedChangeListener(this)

        m_rb_30 = view.findViewById(R.id.rb_30)
        uiDefine.setTextSize(5.30, m_rb_30)
        // Checked before the listener is attached on the next line, so this default selection does
        // not run onCheckedChanged or read mData before it is parsed.
        m_rb_30.isChecked = true
        m_rb_30.setOnCheckedChangeListener(this)

        m_rb_60 = view.findViewById(R.id.rb_60)
        uiDefine.setTextSize(5.30, m_rb_60)
        m_rb_60.setOnCheckedChangeListener(this)

        m_rb_90 = view.findViewById(R.id.rb_90)
        uiDefine.setTextSize(5.30, m_rb_90)
        m_rb_90.setOnCheckedChangeListener(this)

        textView = view.findViewById(R.id.tvExpiredDateTitle)
        layoutParams = textView.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = uiDefine.getLayoutWidth(4.00)
        textView.layoutParams = layoutParams
        uiDefine.setTextSize(4.70, textView)

        m_tvExpiredDate = view.findViewById(R.id.tvExpiredDate)
        uiDefine.setTextSize(4.70, m_tvExpiredDate)

        m_rlBtn = view.findViewById(R.id.rlBtn)
        // Height and width are written into the existing params object; the cast below reuses that
        // same object, and assigning it back applies the sizes and the new margin together.
        m_rlBtn.layoutParams.height = uiDefine.getLayoutHeight(6.00)
        m_rlBtn.layoutParams.width = uiDefine.getLayoutWidth(34.00)
        m_rlBtn.setOnClickListener(this)

        var params: LinearLayout.LayoutParams = m_rlBtn.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = uiDefine.getLayoutHeight(6.00)
        m_rlBtn.layoutParams = params

        val llBtn: LinearLayout = view.findViewById(R.id.llBtn)
        val lp: RelativeLayout.LayoutParams = llBtn.layoutParams as RelativeLayout.LayoutParams
        lp.leftMargin = uiDefine.getLayoutWidth(6.36)
        llBtn.layoutParams = lp
        m_ivBtnIcon = view.findViewById(R.id.ivPurchase)
        params = m_ivBtnIcon.layoutParams as LinearLayout.LayoutParams
        // Both sides use getLayoutWidth, so the icon stays square.
        params.height = uiDefine.getLayoutWidth(7.37)
        params.width = uiDefine.getLayoutWidth(7.37)
        m_ivBtnIcon.layoutParams = params
        m_tvBtnText = view.findViewById(R.id.tvBtnText)
        params = m_tvBtnText.layoutParams as LinearLayout.LayoutParams
        params.leftMargin = uiDefine.getLayoutWidth(2.31)
        m_tvBtnText.layoutParams = params
        uiDefine.setTextSize(5.30, m_tvBtnText)

        var svBGDetail: ScrollView = view.findViewById(R.id.svBGDetail)
        val lp2: LinearLayout.LayoutParams = svBGDetail.layoutParams as LinearLayout.LayoutParams
        lp2.bottomMargin=uiDefine.getLayoutHeight(10.00)
        svBGDetail.layoutParams=lp2

        return super.bindBackButton(view)
    }

    // endregion

    // region --> 方法：俺のターン！！

    override fun onShown() {
        // The balance request goes out before params are parsed; its result arrives later through
        // HitPresenter.onVCoinUpdateSuccess.
        mPresenter.updateVCoin()
        initArray()

        val params: String? = this.params
        // A null value or one of five characters or fewer is skipped without parsing, which leaves
        // mData unset and the page unfilled.
        if (params != null && params.length > 5) {
            try {
                // Any failure while parsing or filling the views below is caught and only logged,
                // so the page can stay partly filled.
                mData = gson.fromJson(this.params, CustomHitsData::class.java)
                setPrice(mData)

                m_tvThemeName.setText(mData.name)
                m_tvThemeType.visibility = View.INVISIBLE

                // For example, with url "fire" the file looked up is the absolute path, then
                // bg_dir, then "/fire.png"; if that file is absent a placeholder drawable is shown
                // instead.
                val strPath = (letswinParams.getAbsolutePath()) + getString(R.string.bg_dir) + "/" + mData.url + ".png"
                if (letswinParams.hasFile(strPath)) {
                    m_ivTheme.setImageBitmap(BitmapCompress.getimage(strPath))
                } else {
                    m_ivTheme.setImageResource(R.drawable.comingsoonshop)
                }

            } catch (ex: Exception) {
                LogUtil.d("JSON", ex.message)
            }
        }
    }

    // endregion

    // region --> 方法：消息处理

    override fun onHandleMsg(msg: Message) {
    }

    // endregion

    // region --> 方法：点击事件

    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.rlBtn -> {
                // i18n_index is sent as the item name for the purchase; the !! throws if the
                // parsed data has no such value.
                var itemMallDetail: String? = mData.i18n_index
                // getMonth() returns whatever the last checked period button stored, either a day
                // count or a month count.
                mPresenter.buyItem(itemMallDetail!!, getMonth().toString())
            }

            R.id.ivRecharge, R.id.rlVCoinsCharge -> openRecharge()
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        // Unchecking a button also calls this listener with b false; only a button becoming
        // checked updates the period and price.
        if (b) {
            when (compoundButton.getId()) {
                R.id.rb_0 -> {
                    setMonth(0)
                    // rb_0 and rb_7 always use day counts, with the prices in slots 0 and 1 of
                    // getPrices().
                    m_tvPrice.setText(getPrices()[0])
                }

                R.id.rb_7 -> {
                    setMonth(7)
                    m_tvPrice.setText(getPrices()[1])
                }

                // A "-1" in a getDays() slot switches that button to months. Slot 2 gives 1 month
                // with mData.price, slot 3 gives 2 with price2, and slot 4 gives 3 with price3.
                // Otherwise the day count 30, 60 or 90 is used with getPrices() at the same slot.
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

    // endregion

    // region --> 方法：用户购买完回调

    fun onBuyRes(strResource: String?) {
        hideProcess()
        // A null reply or one of three characters or fewer is treated as no data.
        if (strResource == null || strResource.length <= 3) {
            showPopToast(R.string.pop_nodata)
            return
        }
        try {

            val obj = JSONObject(strResource)
            // Any status other than 1 counts as a failure; a missing status or expiry_date key
            // throws and is only logged.
            if (obj.getInt("status") == 1) {
                mData.expiry_date = obj.getString("expiry_date")
                m_tvExpiredDate.setText(mData.expiry_date)
                m_tvExpiredDate.visibility = View.VISIBLE
                // IsValid is read after expiry_date has been replaced, so the renew or purchase
                // title depends on the updated data.
                showToast(
                    if(mData.IsValid()){ getString(R.string.mall_renew_success_title)}else{getString(R.string.mall_purchase_success_title)},
                    getString(R.string.mall_renew_success_msg1),
                    mData.expiry_date,
                    true
                )
                // The balance is fetched again after a successful purchase.
                mPresenter.updateVCoin()
            } else {
                // The flag passed to showResultError is always the opposite of IsValid.
                if (mData.IsValid()) {
                    showResultError(obj, false)

                } else {
                    showResultError(obj, true)
                }
            }
        } catch (ex: Exception) {
            LogUtil.d("JSON", ex.message)
        }
    }

    // endregion

    // region --> 方法：更新VCoin

    fun updateVCoin(point: String) {
        // Called by HitPresenter when the balance request succeeds.
        m_vCoinLayout.updateVCoins(point)
    }

    // endregion

}
