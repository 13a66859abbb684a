/*
 * Shows a fixed-size, non-cancelable pop-up with a title, a message passed at construction, a
 * rounded background image and a close button. onCreateView sizes the transparent window, inflates
 * the layout and hands it to buildUI, which scales text and margins through uiDefine. Tapping the
 * close button dismisses the dialog, and onDismiss then notifies the optional listener.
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
import android.widget.RelativeLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment

/**
 * Arguments arrive through the constructor rather than a Bundle, which is why the lint check is
 * suppressed. An instance that the system recreates gets the default arguments instead of the
 * original ones.
 */
@SuppressLint("ValidFragment")
class DialogDailyBonus(m_aActivity: Activity? = null, m_strMsg: String = "") : BaseDialogFragment(),
    View.OnClickListener {
    private val m_strMsg: String
    private var onDismissListener: OnDismissListener? = null

    init {
        this.m_aActivity = m_aActivity
        this.m_strMsg = m_strMsg
    }

    /**
     * TargetApi covers letterSpacing, which needs API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(v: View) {
        val tvTitle = v.findViewById<TextView>(R.id.tvDailyTitle)
        uiDefine.setTextSize(9.4, tvTitle)
        var lp = tvTitle.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = uiDefine.getLayoutHeight(3.0)
        tvTitle.layoutParams = lp
        tvTitle.letterSpacing = 0.10f


        val ivBackground = v.findViewById<ImageView>(R.id.ivBackground)
        // The full background resource is decoded every time the view is built. The image view
        // then shows the bitmap that getRoundedCornerBitmap returns for it.
        val options = BitmapFactory.decodeResource(
            resources,
            R.drawable.pop_background_daily_bonus
        )

        val rc = getRoundedCornerBitmap(options, uiDefine.getLayoutWidth(15.0))
        ivBackground.setImageBitmap(rc)

        val tvMsg = v.findViewById<TextView>(R.id.tvDailyMsg)
        uiDefine.setTextSize(8.0, tvMsg)
        tvMsg.text = m_strMsg
        lp = tvMsg.layoutParams as RelativeLayout.LayoutParams
        lp.topMargin = uiDefine.getLayoutHeight(18.0)
        tvMsg.layoutParams = lp

        val btnClose = v.findViewById<TextView>(R.id.tvDailyClose)
        lp = btnClose.layoutParams as RelativeLayout.LayoutParams
        uiDefine.setTextSize(7.0, btnClose)
        lp.height = uiDefine.getLayoutWidth(12.5)
        lp.width = uiDefine.getLayoutWidth(50.0)
        lp.topMargin = uiDefine.getLayoutHeight(3.7)
        lp.bottomMargin = uiDefine.getLayoutHeight(1.0)
        btnClose.layoutParams = lp
        btnClose.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the dialog is not cancelable, back presses and outside touches do not close it.
        // Only the close button or a dismiss call from code does.
        isCancelable = false
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        window!!.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        var layoutParams = window.attributes
        // Both window dimensions come from getLayoutWidth, so the window's shape follows screen
        // width alone.
        layoutParams.width = uiDefine.getLayoutWidth(73.0)
        layoutParams.height = uiDefine.getLayoutWidth(75.0)
        window.attributes = layoutParams

        val v = inflater.inflate(R.layout.dialog_daily_bonus, container)

        buildUI(v)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The listener runs after the fragment's own dismissal handling and receives this dialog.
        onDismissListener?.onDismiss(this)
    }

    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogDailyBonus)
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    fun setDismissListener(dismissListener: OnDismissListener) {
        onDismissListener = dismissListener
    }
}
