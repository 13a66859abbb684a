package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.databinding.DialogGameDirectionBinding

/**
 * Explains a game setting with a title and text (layout dialog_game_direction). It has no buttons:
 * a tap on the dialog or outside it closes it.
 */
class VCrownGameDirectionDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = DialogGameDirectionBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // A tap on the root dismisses. Only a tap outside counts as a cancel.
        binding.root.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}
