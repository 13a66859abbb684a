/*
 * Base fragment for item/mall detail screens that turns an item's duration-based price list into
 * radio-button choices and reports failed purchases or renewals in a custom toast. setPrice fills
 * two parallel five-slot arrays (days and prices, for 0, 7, 30, 60 and 90 days), shows only the
 * buttons whose slot was filled, selects the first one, and sets the price text and the action
 * button label. The shared state is m_strDay, m_strPrice and m_iMonth, which subclasses read
 * through the protected getters. Subclasses must bind the lateinit radio buttons and text views
 * before calling setPrice, and should call initArray between items. showResultError maps the
 * server's "info" code to a localized message and passes it to showToast.
 */
package net.torbevan.app2.base.forMallAndItem

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomMallData
import net.torbevan.app2.tools.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class BaseItemMallDetailFragment : VFragment() {

    private val MSG_PROCESS = 0x0301

    override fun getLayoutId() = 0

    /**
     * setPrice reads the five radio buttons, m_tvPrice, m_tvExpiredDate and m_tvBtnText, so these
     * must be assigned before it runs or it throws UninitializedPropertyAccessException.
     */
    lateinit var m_ivTheme: ImageView
    lateinit var m_ivBtnIcon: ImageView
    lateinit var m_tvThemeName: TextView
    lateinit var m_tvThemeType: TextView
    lateinit var m_tvPrice: TextView
    lateinit var m_tvExpiredDate: TextView
    lateinit var m_rb_0: RadioButton
    lateinit var m_rb_7: RadioButton
    lateinit var m_rb_30: RadioButton
    lateinit var m_rb_60: RadioButton
    lateinit var m_rb_90: RadioButton
    lateinit var m_tvBtnText: TextView
    lateinit var m_vCoinLayout: VCoinRelativeLayout
    lateinit var m_rlBtn: RelativeLayout

    /**
     * Index i stands for the durations 0, 7, 30, 60 and 90 days in that order, and "-1" marks a
     * duration the item has no price for; m_strPrice uses the same indexes.
     */
    private var m_strDay = arrayOf("-1", "-1", "-1", "-1", "-1")
    private var m_strPrice = arrayOf("-1", "-1", "-1", "-1", "-1")
    /**
     * With a price array this holds the selected day count (0, 7, 30, 60 or 90); without one
     * setPrice remaps it to a multiplier of data.price.
     */
    private var m_iMonth = 1

    // Method
    protected fun getMonth(): Int{
        return m_iMonth
    }

    /**
     * setPrice reads this value, and remaps it when price_array is empty, so a value set here
     * affects the price it shows.
     */
    protected fun setMonth(iMonth: Int){
        m_iMonth = iMonth
    }

    /**
     * setPrice only overwrites slots whose time it finds, so without this reset a previous item's
     * durations would stay filled and keep their radio buttons visible.
     */
    fun initArray(){
        m_strDay  = arrayOf("-1", "-1", "-1", "-1", "-1")
        m_strPrice = arrayOf("-1", "-1", "-1", "-1", "-1")
    }
    /**
     * Returns the field's own array, so writes by the caller change the state that setPrice uses.
     */
    protected fun getDays(): Array<String>{
        return m_strDay
    }

    protected fun getPrices(): Array<String>{
        return m_strPrice
    }

    protected fun showToast(strTitle: String, strMsg1: String, strMsg2: String, isSuccess: Boolean){
        // activity!! throws if the fragment is not attached.
        var inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var layout = inflater.inflate(R.layout.linearlayout_toast, null)

        val toast = Toast(activity)
        // A negative y offset with Gravity.CENTER moves the toast above the screen centre.
        toast.setGravity(Gravity.CENTER, 0, -uiDefine.getLayoutHeight(14.29))
        toast.setView(layout)
        var llToast = layout.findViewById<LinearLayout>(R.id.llToast)
        llToast.layoutParams.width = uiDefine.getLayoutWidth(76.0)
        llToast.layoutParams.height = uiDefine.getLayoutHeight(20.0)

        var tvToastTitle = layout.findViewById<TextView>(R.id.tvToastTitle)
        tvToastTitle.text =  strTitle
        uiDefine.setTextSize(7.0, tvToastTitle)
        var layoutParams = tvToastTitle.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = uiDefine.getLayoutHeight(3.0)
        layoutParams.bottomMargin = uiDefine.getLayoutHeight(1.0)
        tvToastTitle.layoutParams = layoutParams

        var tvToastMsg1 = layout.findViewById<TextView>(R.id.tvToastMsg1)
        tvToastMsg1.text =  strMsg1
        uiDefine.setTextSize(5.3, tvToastMsg1)
        // On failure the first message line, which holds the raw server code, is hidden and only
        // the title and strMsg2 are shown.
        if(!isSuccess){
            tvToastMsg1.visibility = View.GONE
        }

        var tvToastMsg2 = layout.findViewById<TextView>(R.id.tvToastMsg2)
        tvToastMsg2.text =  strMsg2
        uiDefine.setTextSize(5.3, tvToastMsg2)
        tvToastMsg2.setPadding(uiDefine.getLayoutWidth(3.0), 0, uiDefine.getLayoutWidth(3.0), 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.show();
    }

    /**
     * The title depends on isPurchase and the message on the "info" code. If "info" is missing,
     * the JSONException is only logged and no toast is shown.
     */
    protected fun showResultError(joRes: JSONObject, isPurchase: Boolean){
        try{
            var strTitle: String
            var strMsg1: String
            var strMsg2: String
            if(isPurchase){
                strTitle = getString(R.string.mall_purchase_failed_title)
            }
            else{
                strTitle = getString(R.string.mall_renew_failed_title)
            }

            // Codes not listed here fall through to the generic renew-failed message. Every branch
            // sets strMsg1 to the raw code, which stays hidden because showToast is called with
            // isSuccess false.
            when(joRes.getString("info")){
                "item null" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg1)
                }
                "member vpoint insufficient" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg2)
                }
                "PURCHASED_TIME_PROMPT_1" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg3)
                }
                "PURCHASED_TIME_PROMPT_2" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg4)
                }
                "data error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg5)
                }
                "time_val error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg6)
                }
                "can only be used gam_crk" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg7)
                }
                "game target error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg8)
                }
                "no purchase" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg9)
                }
                "gam_val error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg10)
                }
                "used_type null" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg11)
                }
                "wav type error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg12)
                }
                "passed its expiry_date" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg13)
                }
                "day error" -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.purchase_bg_error_msg14)
                }
                else -> {
                    strMsg1 = joRes.getString("info")
                    strMsg2 = getString(R.string.mall_renew_failed_msg2)
                }
            }

            showToast(strTitle, strMsg1, strMsg2, false)
        }
        catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    @Throws(JSONException::class)
    fun <T: CustomMallData> setPrice(data: T){
        // A non-empty price_array is parsed into the slots. An empty one leaves the slots alone
        // and falls back to multiplying data.price.
        if(data.price_array != ""){
            // Malformed JSON, or an entry without an int "time" or "price", throws JSONException
            // to the caller. Entries whose time is not one of the five values are ignored, and for
            // a repeated time the later entry wins.
            var jaMultiple = JSONArray(data.price_array)
            val sequenceMultiple = (0..(jaMultiple.length() - 1)).asSequence()
            sequenceMultiple.map { jaMultiple.getJSONObject(it) }.forEach {
                if( it.getInt("time") == 0 ){
                    m_strDay[0] = "0"
                    m_strPrice[0] = it.getInt("price").toString()
                }
                else if( it.getInt("time") == 7 ){
                    m_strDay[1] = "7"
                    m_strPrice[1] = it.getInt("price").toString()
                }
                else if( it.getInt("time") == 30 ){
                    m_strDay[2] = "30"
                    m_strPrice[2] = it.getInt("price").toString()
                }
                else if( it.getInt("time") == 60 ){
                    m_strDay[3] = "60"
                    m_strPrice[3] = it.getInt("price").toString()
                }
                else if( it.getInt("time") == 90 ){
                    m_strDay[4] = "90"
                    m_strPrice[4] = it.getInt("price").toString()
                }
            }

            // This order matches the slot indexes, so rbDays[i] belongs to m_strDay[i].
            var rbDays = arrayOf(m_rb_0, m_rb_7, m_rb_30, m_rb_60, m_rb_90)
            for (i in 0..(m_strDay.size - 1)) {
                if(m_strDay[i] == "-1"){
                    rbDays[i].visibility = View.GONE
                }
                else{
                    rbDays[i].visibility = View.VISIBLE
                }
            }
            // The labeled run lets return@loop stop at the first visible button. For example, with
            // only 30 and 90 priced, slot 2 is checked, m_tvPrice shows its price and m_iMonth
            // becomes 30. If no button is visible, m_iMonth keeps its earlier value.
            run loop@{
                for (i in 0..4) {
                    if(rbDays[i].visibility == View.VISIBLE){
                        m_tvPrice.text = m_strPrice[i]
                        rbDays[i].isChecked = true;
                        m_iMonth = m_strDay[i].toInt()
                        return@loop
                    }
                }
            }
        }
        else{
            // Without a price array the 0 and 7 day choices are hidden, and m_iMonth is turned
            // from days into a multiplier: 0, 7 or 30 become 1, 60 becomes 2 and 90 becomes 3.
            m_rb_0.visibility = View.GONE
            m_rb_7.visibility = View.GONE
            m_iMonth = when (m_iMonth) {
                0, 7, 30 -> 1
                60 -> 2
                90 -> 3
                else -> m_iMonth
            }
        }

        // With a price array, m_iMonth is a day count that picks the slot. After the remap above
        // it is usually 1 to 3, which reaches else.
        when(m_iMonth)
        {
            0 ->
            {
                m_tvPrice.text = m_strPrice[0]
            }
            7 ->
            {
                m_tvPrice.text = m_strPrice[1]
            }
            30 ->
            {
                m_tvPrice.text = m_strPrice[2]
            }
            60 ->
            {
                m_tvPrice.text = m_strPrice[3]
            }
            90 ->
            {
                m_tvPrice.text = m_strPrice[4]
            }
            else ->
            {
                // Multiplies the unit price, for example price "100" with m_iMonth 2 gives "200".
                // toInt throws NumberFormatException if price is not an integer string.
                m_tvPrice.text = (data.price.toInt()*m_iMonth).toString()
            }
        }

        // A valid item shows its expiry date and the renew label, and any other item hides the
        // date and shows the purchase label.
        if(data.IsValid()){
            m_tvExpiredDate.text = data.expiry_date;
            m_tvExpiredDate.visibility = View.VISIBLE;
            m_tvBtnText.setText(R.string.mall_renew_btn_title);
        }
        else{
            m_tvExpiredDate.visibility = View.GONE;
            m_tvBtnText.setText(R.string.mall_purchase_btn_title);
        }
    }
}
