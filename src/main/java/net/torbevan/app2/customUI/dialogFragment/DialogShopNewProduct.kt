/*
 * Shows a modal, non-cancelable notice about new shop items, with a centered title in a scrolling
 * area and two buttons, and sizes its views through uiDefine from the base dialog. onCreateView
 * sets up the window and inflates the layout, buildUI fills in the texts and sizes, and onClick
 * turns a button press into a listener callback. OK calls onToShopSelected and close calls
 * onStopAlertSelected. Both then dismiss, so the same listener also receives onDismiss afterwards.
 * With no listener set, a press only dismisses.
 */
package net.torbevan.app2.customUI.dialogFragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment

@SuppressLint("ValidFragment")
class DialogShopNewProduct(m_aActivity: Activity? = null) : BaseDialogFragment(), View.OnClickListener {
    private var onDismissListener: OnDismissListener? = null
    private var clickStatus = false

    init {
        this.m_aActivity = m_aActivity
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(view: View) {
        val scrollContent = view.findViewById<ScrollView>(R.id.svContent)
        scrollContent.setPadding(uiDefine.getLayoutWidth(3.5), uiDefine.getLayoutHeight(3.0), uiDefine.getLayoutWidth(3.5), 0)
        // Fixing the scroll area's height keeps the dialog the same size; longer text scrolls
        // inside it instead.
        scrollContent.layoutParams.height = uiDefine.getLayoutHeight(43.0)

        val tvMsg = view.findViewById<TextView>(R.id.tvNewsMsg)
        uiDefine.setTextSize(10.0, tvMsg)
        // The title comes from a string resource and is centered in its view.
        tvMsg.text = getString(R.string.shop_alert_new_item_alert_title)
        tvMsg.gravity=Gravity.CENTER


        val ivBg = view.findViewById<ImageView>(R.id.ivBackground)

        val vDotLine = view.findViewById<View>(R.id.vDotLine)
        val paramDotLine = vDotLine.layoutParams as RelativeLayout.LayoutParams
        paramDotLine.topMargin=uiDefine.getLayoutHeight(1.7)
        vDotLine.layoutParams = paramDotLine

        val llBtn = view.findViewById<LinearLayout>(R.id.llBtn)
        llBtn.setPadding(uiDefine.getLayoutWidth(3.0), 0, uiDefine.getLayoutWidth(3.0), 0)
        val btnOk = view.findViewById<TextView>(R.id.tvNewsOk)
        uiDefine.setTextSize(5.3, btnOk)
        val paramOk = btnOk.layoutParams as LinearLayout.LayoutParams
        // The button height comes from the width scale, while its top and bottom margins come from
        // the height scale.
        paramOk.height=uiDefine.getLayoutWidth(12.5)
        paramOk.topMargin=uiDefine.getLayoutHeight(0.7)
        paramOk.bottomMargin=uiDefine.getLayoutHeight(1.0)
        btnOk.layoutParams=paramOk
        btnOk.text = getString(R.string.version_check_button_update)
        btnOk.setOnClickListener(this)
        btnOk.text = getString(R.string.shop_alert_new_item_alert_confirm)

        val vDotLine2 = view.findViewById<View>(R.id.vRotateLine)
        val paramDotLine2 = vDotLine2.layoutParams
        paramDotLine2.height=uiDefine.getLayoutHeight(6.0)

        val btnClose = view.findViewById<TextView>(R.id.tvNewsClose)
        uiDefine.setTextSize(5.3, btnClose)
        val paramClose = btnClose.layoutParams as LinearLayout.LayoutParams
        paramClose.height=uiDefine.getLayoutWidth(12.5)
        paramClose.topMargin=uiDefine.getLayoutHeight(0.7)
        paramClose.bottomMargin=uiDefine.getLayoutHeight(1.0)
        btnClose.layoutParams=paramClose
        btnClose.text = getString(R.string.   shop_alert_new_item_alert_cancel)
        btnClose.setOnClickListener(this)
    }


    fun getClickStatus(): Boolean {
        return clickStatus
    }

    override fun onClick(view: View) {
        // Ids other than the two buttons make no callback but still reach dismiss.
        when (view.id) {
            R.id.tvNewsOk-> {
                if(onDismissListener != null) {
                    // This is called before dismiss, so the listener gets the choice before its
                    // onDismiss.
                    onDismissListener!!.onToShopSelected(this@DialogShopNewProduct)
                }
            }
            R.id.tvNewsClose -> {
                if(onDismissListener != null) {
                    onDismissListener!!.onStopAlertSelected(this@DialogShopNewProduct)
                }
            }
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With back and outside-touch dismissal turned off, only the two buttons close the dialog.
        isCancelable = false
        // This has to run before content is attached to the window, so it comes before inflation.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        // The transparent window background means only the inflated layout's own drawing is
        // visible.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // DialogFragment の大きさ設定
        val params = dialog!!.window!!.attributes
        params.width = uiDefine.getLayoutWidth(80.0)
        // The width uses the width scale and the height uses the height scale, so the box's
        // proportions follow the screen's aspect ratio, unlike the width-only sizing of the
        // buttons.
        params.height = uiDefine.getLayoutHeight(65.0)
        dialog!!.window!!.attributes = params

        val view = inflater.inflate(R.layout.dialog_shop_new_product, container)
        // Draws the inflated tree in a software layer rather than through hardware acceleration.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        buildUI(view)

        return view
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null) {
            // Reached after either button's callback, and also for any dismissal that no button
            // started.
            onDismissListener!!.onDismiss(this@DialogShopNewProduct)
        }
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        onDismissListener = dismissListener
    }

    /**
     * Only one listener is held, and setDismissListener replaces it. The listener receives both
     * choice callbacks as well as the general dismissal.
     */
    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogShopNewProduct)
        fun onStopAlertSelected(myDialogFragment: DialogShopNewProduct)
        fun onToShopSelected(myDialogFragment: DialogShopNewProduct)
    }
}
