/*
 * Shows the order form for one physical product and passes the filled-in order to
 * PhysicalGoodsPaymentPresenter. bindBackButton finds the views, fills name, phone and address
 * from the stored user profile, and wires the clicks. onShown then reads the product as JSON from
 * params, fills in its name, price and image, and sets the quantity to 1. A text watcher keeps the
 * total equal to quantity times unit price, and onHandleMsg toggles progress or shows a success
 * toast.
 */
package net.torbevan.app2.features.mall.PhysicalGoods

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.data.PhysicalGoodsPurchaseParameter
import net.torbevan.app2.features.mall.PhysicalGoods.payment.PhysicalGoodsPaymentPresenter

class FragmentPhysicalGoodsPayment : VFragment(), View.OnClickListener {
    companion object {
        /**
         * These are the message codes that onHandleMsg switches on: 768 toggles the progress
         * indicator and 769 shows the purchase-success toast.
         */
        private const val MSG_PROCESS = 768
        private const val MSG_PURCHASE = 769
    }

    private var m_rlBtn: RelativeLayout? = null
    private var m_ivBtnIcon: ImageView? = null
    private var m_tvBtnText: TextView? = null
    private lateinit var etUserName: EditText
    private lateinit var etPhone: EditText
    private lateinit var etAddress: EditText
    private lateinit var etRemark: EditText
    private lateinit var etPurchaseNumber: EditText
    private lateinit var tvProductName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvTotalPrice:TextView
    private lateinit var ivProduct: ImageView
    private lateinit var mPresenter: PhysicalGoodsPaymentPresenter
    /**
     * Holds the product that onShown parses from params. It stays null until then, and
     * buyPhysicalGoods and the total calculation fall back while it is null.
     */
    private var mData: PhysicalGoods? = null
    private lateinit var mVCoinLayout:VCoinRelativeLayout


    /**
     * Gathers the form into a PhysicalGoodsPurchaseParameter and hands it to the presenter. An
     * empty or non-numeric quantity counts as 0, and an empty remark is sent as "-".
     */
    private fun buyPhysicalGoods(){
        val number = etPurchaseNumber.text.toString().toIntOrNull()?:0
        val userName = etUserName.text.toString()
        val phone = etPhone.text.toString()
        val address = etAddress.text.toString()
        val remark = if (etRemark.text.toString() != ""){
            etRemark.text.toString()
        }else{
            "-"
        }
        // Returns without sending a request when the quantity is 0 or less, or when no product or
        // i18n_index is loaded.
        if (number<=0) return
        val i18nIndex= mData?.i18n_index?:return
        val parameter =PhysicalGoodsPurchaseParameter(i18nIndex,address,userName,phone,remark,number)

        mPresenter.buyPhysicalGoods(parameter)
    }
    override fun onShown() {
        super.onShown()
        val p = params
        // Params of five characters or fewer are treated as absent and leave the form unchanged;
        // longer ones are parsed as PhysicalGoods JSON.
        if ((p?.length?:0)>5){
            mData = Gson().fromJson(p,PhysicalGoods::class.java)

            if (mData!=null){
                tvProductName.text = mData?.name
                tvPrice.text = mData?.price.toString()
                tvTotalPrice.text = mData?.price.toString()
                // Setting the quantity fires the text watcher, so the total is recomputed as 1
                // times the price.
                etPurchaseNumber.setText("1")
                var url:String
                // The image address is the server string, then the api_bg string, then the
                // product's url, then .jpg. When url is missing, only .jpg follows the path.
                url = "${getString(R.string.server)}${getString(R.string.api_bg)}${mData?.url?:""}.jpg"
                Glide.with(this)
                    .load(url)
                    .into(ivProduct)
            }


        }
    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


        }

        // Recomputes the total when the edited text matches the quantity field. For example, a
        // quantity of "3" at price 120 gives 360, while unparseable input or a missing product
        // gives 0.
        override fun afterTextChanged(s: Editable) {
            if (etPurchaseNumber.text.hashCode() == s.hashCode()){
                val num= etPurchaseNumber.text.toString().toIntOrNull()?:0
                val p= mData?.price?:0
                tvTotalPrice.text = (num * p).toString()
            }


        }
    }

    override fun bindBackButton(view: View): View {
        // The presenter and all the lateinit views are assigned here, so onShown, the watcher and
        // the click handlers rely on this method having run first.
        mPresenter = PhysicalGoodsPaymentPresenter(this)
        /*
         * VCOINs 设定
         * */
        val rlVCoins = view.findViewById<RelativeLayout>(R.id.rlVCoins)
        mVCoinLayout = VCoinRelativeLayout(activity,rlVCoins)
        rlVCoins.visibility = View.VISIBLE
        rlVCoins.findViewById<View>(R.id.ivRecharge).setOnClickListener(this)
        rlVCoins.findViewById<View>(R.id.rlVCoinsCharge).setOnClickListener(this)


        etUserName = view.findViewById(R.id.et_username)
        etPhone = view.findViewById(R.id.et_phone)
        etAddress = view.findViewById(R.id.et_address)
        etRemark = view.findViewById(R.id.et_remark)
        etPurchaseNumber = view.findViewById(R.id.et_purchase_number)
        etPurchaseNumber.addTextChangedListener(textWatcher)
        tvProductName = view.findViewById(R.id.tv_product_name)
        tvPrice = view.findViewById(R.id.tv_price)
        tvTotalPrice = view.findViewById(R.id.tv_total_price)
        m_rlBtn = view.findViewById(R.id.rlBtn)
        m_rlBtn!!.setOnClickListener(this)
        ivProduct = view.findViewById(R.id.iv_product)
        // The contact fields are filled from the stored user profile, with null values shown as
        // empty text.
        etUserName.setText(letswinParams.m_user.m_nickname?:"")
        etPhone.setText(letswinParams.m_user.m_phone?:"")
        etAddress.setText(letswinParams.m_user.m_address?:"")
        super.bindBackButton(view)
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_physicalgoods_payment
    }

    /**
     * The purchase button submits the form, and both views in the coin area open the recharge
     * screen.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlBtn-> buyPhysicalGoods()
            R.id.rlVCoinsCharge,R.id.ivRecharge-> openRecharge()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            MSG_PROCESS -> {
                val flag = msg.data.getString("DATA")!!
                // Only the exact string TRUE shows the progress indicator; any other value hides
                // it.
                if (flag == "TRUE") {
                    showProcess()
                } else {
                    hideProcess()
                }
            }
            MSG_PURCHASE -> {
                showPopToast(getString(R.string.mall_purchase_success_title))
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes the coin balance every time the fragment becomes visible again.
        if (!hidden) {
            requestVPoint(mVCoinLayout)
        }
    }

    fun updateVPoint() {
        requestVPoint(mVCoinLayout)
    }
}
