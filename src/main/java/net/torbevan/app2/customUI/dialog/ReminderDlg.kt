package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import net.torbevan.app2.R
import net.torbevan.app2.databinding.DialogReminderBinding

/**
 * One-button reminder (layout dialog_reminder). The second content line and the negative button
 * are not used and stay hidden. The positive button runs its listener, if any, then closes.
 */
class ReminderDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    interface PositiveListener {
        fun onClick()
    }

    private val binding = DialogReminderBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.tvContent2.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        // This default makes the button close the dialog even if setPositiveButton is never
        // called.
        binding.btnPositive.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    /** Size in sp. */
    fun setContentTextSize(size: Float) {
        binding.tvContent.textSize = size
    }

    fun setPositiveButton(text: String, listener: PositiveListener?) {
        binding.btnPositive.text = text
        // Replaces the default listener from init. With a null listener the button only closes the
        // dialog.
        binding.btnPositive.setOnClickListener { listener?.onClick(); dismiss() }
    }

    /** Size in sp. */
    fun setPositiveButtonTextSize(size: Float) {
        binding.btnPositive.textSize = size
    }
}
