package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import net.torbevan.app2.R
import net.torbevan.app2.databinding.DialogMailAttachmentBinding

/**
 * Shows a mail attachment (layout dialog_mail_attachment). Type 0 shows the image with the text,
 * type 1 the text only. The OK button closes the dialog.
 */
class MailAttachmentDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = DialogMailAttachmentBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        binding.tvOk.setOnClickListener { dismiss() }
    }

    fun setType(type: Int) {
        // Any type other than 0 hides the image, and the text stays visible.
        binding.ivContent.visibility = if (type == 0) View.VISIBLE else View.GONE
    }

    /** Loads the image from a URL or file path. */
    fun setImageSrc(src: String) {
        // The load is tied to the dialog's context. The same placeholder shows while loading and
        // stays if the load fails.
        Glide.with(context)
            .load(src)
            .placeholder(R.drawable.comingsoonshop)
            .error(R.drawable.comingsoonshop)
            .into(binding.ivContent)
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}
