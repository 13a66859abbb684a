package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import net.torbevan.app2.R
import net.torbevan.app2.databinding.ShowdlgBinding

/**
 * Shows a title above any view (layout showdlg), such as a QR code image. A tap on the dialog or
 * outside it closes it.
 */
class VShowDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = ShowdlgBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.root.setOnClickListener { dismiss() }
    }

    fun SetTitle(@StringRes titleId: Int) {
        binding.showdlgTitle.setText(titleId)
    }

    fun SetContentView(view: View) {
        // The dialog holds one content view at a time. The view passed in must not already have a
        // parent, or addView throws.
        binding.showdlgContent.removeAllViews()
        binding.showdlgContent.addView(view)
    }
}
