/*
 * Callers register a receiver and an event id, then pass the choices; SetSelection rebuilds a
 * vertical list of styled text rows, each capturing its own index and text for the callback. With
 * no receiver set, a tap only closes the dialog.
 */
package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.databinding.VselectdlgBinding
import net.torbevan.app2.interfaces.CustomEventRecver

/**
 * List of choices (layout vselectdlg). A tap reports onEvent(eventId, index, text) and closes the
 * dialog; cancelling reports nothing.
 */
class VSelectDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = VselectdlgBinding.inflate(layoutInflater)
    private var recver: CustomEventRecver? = null
    /**
     * Stays 0 until SetEventRecver is called.
     */
    private var eventId = 0

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.vselectdlg.orientation = LinearLayout.VERTICAL
    }

    fun SetEventRecver(recver: CustomEventRecver?, eventId: Int) {
        this.recver = recver
        this.eventId = eventId
    }

    /** Replaces the rows with one per entry, in array order. */
    fun SetSelection(items: Array<String>) {
        // Clears earlier rows so repeated calls replace the list rather than add to it; an empty
        // array leaves no rows.
        binding.vselectdlg.removeAllViews()
        items.forEachIndexed { index, text ->
            val row = TextView(context)
            row.text = text
            row.textSize = 20f
            row.gravity = Gravity.CENTER
            row.setTextColor(Color.WHITE)
            row.setBackgroundResource(R.drawable.button_color_007aff)
            row.setPadding(20, 24, 20, 24)
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(20, 10, 20, 10)
            // Each row captures its own index and text, so tapping the third entry of ["A", "B",
            // "C"] reports onEvent(eventId, 2, "C").
            row.setOnClickListener {
                recver?.onEvent(eventId, index, text)
                dismiss()
            }
            binding.vselectdlg.addView(row, lp)
        }
    }
}
