package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import net.torbevan.app2.R
import net.torbevan.app2.databinding.DialogGameDeleteDataAlertBinding

/**
 * Warning dialog (layout dialog_game_delete_data_alert), used for failures and for confirming
 * account deletion. The second content line and the negative button stay hidden until set. The
 * positive button is always shown; each button runs its listener, if any, then closes.
 */
class Version3ReminderAlertDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    interface PositiveListener {
        fun onClick()
    }

    private val binding = DialogGameDeleteDataAlertBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Hidden by default. setContent2 and setNegativeButton show them.
        binding.tvContent2.visibility = View.GONE
        binding.btnNegative.visibility = View.GONE
        // This default makes the positive button close the dialog even if setPositiveButton is
        // never called.
        binding.btnPositive.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }

    fun setContent2(content: String) {
        binding.tvContent2.text = content
        binding.tvContent2.visibility = View.VISIBLE
    }

    fun setNegativeButton(text: String, listener: View.OnClickListener?) {
        binding.btnNegative.text = text
        binding.btnNegative.visibility = View.VISIBLE
        // The negative listener receives the clicked view, while PositiveListener takes no
        // argument. Either listener runs before the dialog closes.
        binding.btnNegative.setOnClickListener { listener?.onClick(it); dismiss() }
    }

    fun setPositiveButton(text: String, listener: PositiveListener?) {
        binding.btnPositive.text = text
        binding.btnPositive.setOnClickListener { listener?.onClick(); dismiss() }
    }
}
