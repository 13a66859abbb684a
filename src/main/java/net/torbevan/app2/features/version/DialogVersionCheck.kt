/*
 * Shows a version notice dialog that has no title and cannot be cancelled, with two tappable texts
 * that each open a link from the VersionInfo in whatever app handles ACTION_VIEW for it: tvUpdate
 * opens url and tvDownload opens cnUrl. onCreateView styles and sizes the dialog window, inflates
 * dialog_version_check and wires the clicks through buildUI. When the dialog is dismissed, the
 * listener given to setDismissListener, if there is one, receives this fragment.
 */
package net.torbevan.app2.features.version

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment
import net.torbevan.app2.data.VersionInfo

@SuppressLint("ValidFragment")
class DialogVersionCheck constructor(m_aActivity: Activity,
                                     private val mData: VersionInfo) : BaseDialogFragment(), View.OnClickListener {
    var clickStatus: Boolean = false
        private set

    private var onDismissListener: OnDismissListener? = null

    /**
     * The constructor's activity is stored in m_aActivity, a property this class does not declare
     * itself.
     */
    init {
        this.m_aActivity = m_aActivity

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(view: View) {
        view.findViewById<TextView>(R.id.tvUpdate).setOnClickListener(this)
        view.findViewById<TextView>(R.id.tvDownload).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val browserIntent: Intent
        // Any other view id returns before startActivity, so only the two texts registered in
        // buildUI launch an intent.
        when (v.id) {
            R.id.tvUpdate -> browserIntent = Intent("android.intent.action.VIEW", Uri.parse(mData.url))
            R.id.tvDownload -> browserIntent = Intent("android.intent.action.VIEW", Uri.parse(mData.cnUrl))
            else -> return
        }
        startActivity(browserIntent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With cancelable off, back presses and taps outside the dialog do not close it.
        isCancelable = false
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Zero padding and a transparent background leave only the inflated layout visible in the
        // window.
        val window = dialog!!.window!!
        window.decorView.setPadding(0, 0, 0, 0)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val lp = window.attributes
        // The window is sized through uiDefine, passing 80.0 for the width and 36.0 for the
        // height, before the view is inflated.
        lp.width = uiDefine.getLayoutWidth(80.0).toInt()
        lp.height = uiDefine.getLayoutHeight(36.0).toInt()
        window.attributes = lp

        val view = inflater.inflate(R.layout.dialog_version_check, container)
        // The dialog's view is drawn in a software layer rather than with hardware layers.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        buildUI(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // super.onDismiss runs first, and the listener is optional, so this step is skipped when
        // none was set.
        if (null != onDismissListener)
            onDismissListener!!.onDismiss(this)
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        onDismissListener = dismissListener
    }

    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogVersionCheck)
    }


}
