package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import net.torbevan.app2.R
import net.torbevan.app2.databinding.IdialogBinding

/**
 * Message dialog (layout idialog) built fluently. Title and content are hidden until set; the
 * negative button is hidden until setNegativeButton. The positive button is always shown. Each
 * button runs its listener, if any, and then closes the dialog.
 */
class IDialog(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = IdialogBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // These start hidden so that an unset title or content leaves no blank space. Each setter
        // shows its view.
        binding.title.visibility = View.GONE
        binding.content.visibility = View.GONE
        binding.negative.visibility = View.GONE
        // This default makes the positive button close the dialog even if setPositiveButton is
        // never called.
        binding.positive.setOnClickListener { dismiss() }
    }

    fun setTitle(title: String): IDialog {
        binding.title.text = title
        binding.title.visibility = View.VISIBLE
        return this
    }

    fun setContent(content: String): IDialog {
        binding.content.text = content
        binding.content.visibility = View.VISIBLE
        return this
    }

    fun setNegativeButton(text: String, listener: View.OnClickListener?): IDialog {
        binding.negative.text = text
        binding.negative.visibility = View.VISIBLE
        // Replaces any earlier listener. The caller's listener gets the clicked button and runs
        // before dismiss.
        binding.negative.setOnClickListener { listener?.onClick(it); dismiss() }
        return this
    }

    fun setPositiveButton(text: String, listener: View.OnClickListener?): IDialog {
        binding.positive.text = text
        binding.positive.setOnClickListener { listener?.onClick(it); dismiss() }
        return this
    }
}
