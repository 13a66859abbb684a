/*
 * Builds a footer with a clear button whose size, text size and margins are scaled through
 * UIDefine. Callers attach a click handler to that button and show or hide the inner container.
 * The inflated layout is exposed as view and is not added to this LinearLayout here.
 */
package net.torbevan.app2.customUI.listView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import net.torbevan.app2.R
import net.torbevan.app2.tools.UIDefine

class CustomGiftDetailFooter(context: Context) : LinearLayout(context) {
    // ===========================================================
    // Fields
    // ===========================================================
    val view: View

    private val m_llFooter: LinearLayout
    private val m_btnClear: Button

    // ===========================================================
    // Constructors
    // ===========================================================
    init {
        val alter = UIDefine.getInstance(context)
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // The layout is inflated with a null root, so the root element's own layout attributes are
        // not applied. Callers place it through view.
        view = inflater.inflate(R.layout.linearlayout_gift_detail_footer, null)

        m_llFooter = view.findViewById<LinearLayout>(R.id.llFooter)
        m_btnClear = view.findViewById<Button>(R.id.btnClear)

        (m_btnClear.layoutParams).height = alter.getLayoutHeight(6.7)
        (m_btnClear.layoutParams).width = alter.getLayoutWidth(50.0)
        alter.setTextSize(5.3, m_btnClear)
        // This cast needs btnClear's parent in the layout to be a LinearLayout. Assigning the
        // params back afterward makes the margins take effect.
        val params = (m_btnClear
            .layoutParams) as LinearLayout.LayoutParams
        params.topMargin = alter.getLayoutHeight(2.0)
        params.bottomMargin = alter.getLayoutHeight(6.0)
        m_btnClear.layoutParams = params
    }

    fun setClickListener(listener: View.OnClickListener) {
        m_btnClear.setOnClickListener(listener)
    }

    fun showFooter() {
        m_llFooter.visibility = VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden container takes up no space.
     */
    fun hideFooter() {
        m_llFooter.visibility = GONE
    }


}
