/*
 * Shows a modal, non-cancelable popup with a title, a caller-supplied message over a
 * rounded-corner background, and OK and close buttons, with every view sized through uiDefine from
 * the base dialog. onCreateView sets up the window and inflates the layout, and buildUI then sizes
 * the children and wires both buttons to onClick. A click records which button was pressed and
 * dismisses the dialog, which runs onDismiss and forwards to the registered listener so it can
 * read getClickStatus.
 */
package net.torbevan.app2.customUI.dialogFragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment

/**
 * Every constructor parameter has a default, so a no-argument constructor exists; an instance made
 * through it has a null activity and an empty message.
 */
@SuppressLint("ValidFragment")
class DialogGifts(m_aActivity: Activity? = null, private val m_strMsg:String = "") : BaseDialogFragment(), View.OnClickListener {
    private var onDismissListener: OnDismissListener? = null
    /**
     * Starts false, and only a press on the OK button sets it to true.
     */
    private var clickStatus = false

    init {
        this.m_aActivity = m_aActivity
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(view: View) {
        // タイトル
        val tvTitle = view.findViewById<TextView>(R.id.tvGiftTitle)
        uiDefine.setTextSize(9.4, tvTitle)

        val paramTitle = tvTitle.layoutParams as RelativeLayout.LayoutParams
        paramTitle.topMargin = uiDefine.getLayoutHeight(3.0)
        tvTitle.layoutParams = paramTitle

        tvTitle.letterSpacing = 0.1f

        val ivBg = view.findViewById<ImageView>(R.id.ivBackground)
        val bgBitmap = BitmapFactory.decodeResource(resources, R.drawable.pop_background_gifts)
        // The decoded background is passed to getRoundedCornerBitmap with a radius from uiDefine's
        // width scale, so the corner size follows screen width.
        ivBg.setImageBitmap(getRoundedCornerBitmap(bgBitmap,uiDefine.getLayoutWidth(15.0)))

        val tvMsg = view.findViewById<TextView>(R.id.tvGiftMsg)
        uiDefine.setTextSize(8.0, tvMsg)
        tvMsg.text = m_strMsg

        val paramMsg = tvMsg.layoutParams as RelativeLayout.LayoutParams
        paramMsg.topMargin=uiDefine.getLayoutHeight(22.0)
        tvMsg.layoutParams=paramMsg

        val vDotLine = view.findViewById<View>(R.id.vDotLine)
        val paramDotLine = vDotLine.layoutParams as RelativeLayout.LayoutParams
        paramDotLine.topMargin=uiDefine.getLayoutHeight(1.7)
        vDotLine.layoutParams = paramDotLine

        val llBtn = view.findViewById<LinearLayout>(R.id.llBtn)
        llBtn.setPadding(uiDefine.getLayoutWidth(3.0), 0, uiDefine.getLayoutWidth(3.0), 0)
        val btnOk = view.findViewById<TextView>(R.id.tvGiftOk)
        uiDefine.setTextSize(5.3, btnOk)
        val paramOk = btnOk.layoutParams as LinearLayout.LayoutParams
        // The button height comes from the width scale, while its margins come from the height
        // scale.
        paramOk.height=uiDefine.getLayoutWidth(12.5)
        paramOk.topMargin=uiDefine.getLayoutHeight(0.7)
        paramOk.bottomMargin=uiDefine.getLayoutHeight(1.0)
        btnOk.layoutParams=paramOk
        btnOk.setOnClickListener(this)

        val vDotLine2 = view.findViewById<View>(R.id.vRotateLine)
        val paramDotLine2 = vDotLine2.layoutParams
        paramDotLine2.height=uiDefine.getLayoutHeight(6.0)

        val btnClose = view.findViewById<TextView>(R.id.tvGiftClose)
        uiDefine.setTextSize(5.3, btnClose)
        val paramClose = btnClose.layoutParams as LinearLayout.LayoutParams
        paramClose.height=uiDefine.getLayoutWidth(12.5)
        paramClose.topMargin=uiDefine.getLayoutHeight(0.7)
        paramClose.bottomMargin=uiDefine.getLayoutHeight(1.0)
        btnClose.layoutParams=paramClose
        btnClose.setOnClickListener(this)
    }


    fun getClickStatus(): Boolean {
        return clickStatus
    }

    override fun onClick(view: View) {
        // OK gives true, close gives false, and any other view id keeps the previous value; it is
        // set before dismiss so that a listener reading it in onDismiss sees the choice.
        clickStatus = when (view.id) {
            R.id.tvGiftOk -> true
            R.id.tvGiftClose -> false
            else -> clickStatus
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With back and outside-touch dismissal turned off, only the two buttons close the dialog.
        isCancelable = false
        // This has to run before any content is attached to the window, so it comes before
        // inflation.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        // The transparent background lets the rounded corners of the background bitmap show
        // through.
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // DialogFragment の大きさ設定
        val params = dialog!!.window!!.attributes
        params.width = uiDefine.getLayoutWidth(73.0)
        // Both dimensions use the width scale, so the box keeps the same proportions on every
        // screen shape.
        params.height = uiDefine.getLayoutWidth(75.0)
        dialog!!.window!!.attributes = params

        val view = inflater.inflate(R.layout.dialog_gifts, container)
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
            // Runs after the base dismissal, for button clicks and any other dismissal alike.
            onDismissListener!!.onDismiss(this@DialogGifts)
        }
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        onDismissListener = dismissListener
    }

    /**
     * The caller implements this and passes it to setDismissListener; only one listener is held,
     * and a later call replaces it.
     */
    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogGifts)
    }
}
