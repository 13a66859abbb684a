package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.databinding.DialogAddCardBinding

/**
 * Asks for a card number (layout dialog_add_card). The positive button ignores an empty entry;
 * otherwise it passes the trimmed number to the listener and closes. The negative button just closes.
 */
class AddCardDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    interface PositiveListener {
        fun onClick(cardNumber: String)
    }

    private val binding = DialogAddCardBinding.inflate(layoutInflater)
    private var positiveListener: PositiveListener? = null

    init {
        setContentView(binding.root)
        binding.btnPositive.setOnClickListener {
            // Trimmed, so an entry of only spaces counts as empty. The dialog then stays open and
            // the listener is not called.
            val cardNumber = binding.etCardNumber.text.toString().trim()
            if (cardNumber.isEmpty()) return@setOnClickListener
            // The listener runs before dismiss.
            positiveListener?.onClick(cardNumber)
            dismiss()
        }
        binding.btnNegative.setOnClickListener { dismiss() }
    }

    fun setPositiveButton(listener: PositiveListener?) {
        positiveListener = listener
    }
}
