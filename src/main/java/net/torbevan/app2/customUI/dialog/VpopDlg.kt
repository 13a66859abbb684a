/*
 * Shows a themed pop-up that asks for typed text, a nation from a spinner or a date, or just for
 * confirmation. The constructor inflates the layout, caches its views and fills the spinner from
 * the shared nation list. The caller then sets the title, buttons, content type and listener. Only
 * the button tagged as confirm reports back: it sends the value for the current content type with
 * the stored event id. Any button click closes the dialog.
 */
package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import android.widget.Spinner
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.interfaces.CustomEventRecver
import net.torbevan.app2.tools.StringCtrl

class VpopDlg @JvmOverloads constructor(context: Context?, themeResId: Int = R.style.vAlertDlg) :
    Dialog(context!!, themeResId), View.OnClickListener {
    private var m_eventrecver: CustomEventRecver? = null
    private var m_eventid = 0
    /**
     * Holds the type last passed to setContentType. onClick uses it to pick which view supplies
     * the returned value, and while it is still 0 no view is read.
     */
    private var m_type = 0
    private val ll_root: LinearLayout
    private val ll_horizontal_rule_1: LinearLayout
    private val ll_horizontal_rule_2: LinearLayout
    private val c_title: TextView
    private val c_content: LinearLayout
    private val c_buttons: LinearLayout
    /**
     * All buttons share this one LayoutParams instance. Zero width with weight 1, set in init,
     * makes the buttons split the row equally.
     */
    var m_btnlp: LayoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT)
    private val c_edit: EditText
    private val c_select: Spinner
    private val c_date: DatePicker
    /**
     * Holds the value returned for TYPE_SELECT. It starts as the current user's nation and is
     * replaced whenever the spinner reports a selection.
     */
    private var mNationCode: String
    private val mLParams: LetswinParams
    override fun onWindowFocusChanged(hasFocus: Boolean) {}
    fun setDlgTitle(title: String?) {
        c_title.text = title
    }

    fun setEventId(id: Int) {
        m_eventid = id
    }

    fun setEventListener(eventrecver: CustomEventRecver?) {
        m_eventrecver = eventrecver
    }

    /**
     * Each button is inserted at index 0 of the row, so the on-screen order is reversed:
     * ["Cancel", "OK"] shows OK on the left and Cancel on the right. A second call adds more
     * buttons instead of replacing them, and a null or empty array adds nothing.
     */
    fun setBtns(btns: Array<String?>?) {
        if (btns != null && btns.size > 0) {
            for (i in btns.indices) {
                val btn = TextView(context)
                c_buttons.addView(btn, 0)
                btn.setTextColor(Color.WHITE)
                // Buttons other than index 1 keep tag 0, so clicking them only dismisses the
                // dialog.
                var tag = 0

                // only the second button carries the confirm tag
                if (i == 1) {
                    btn.setBackgroundResource(R.drawable.button_color_007aff)
                    tag = STARTTAG
                } else {
                    btn.setBackgroundResource(R.drawable.button_league_apply_unclickable)
                }
                btn.tag = tag
                btn.layoutParams = m_btnlp
                btn.text = btns[i]
                btn.textSize = 22f
                btn.gravity = Gravity.CENTER
                btn.setPadding(10, 4, 10, 4)
                btn.setOnClickListener(this)
            }
        }
    }

    fun setContentType(type: Int, params: String) {
        m_type = type
        if (type == TYPE_SELECT) {
            c_edit.visibility = View.GONE
            c_select.visibility = View.VISIBLE
            c_date.visibility = View.GONE
        } else if (type == TYPE_DATE) {
            // params is expected as MM-dd-yyyy
            val ss = params.split("-".toRegex()).toTypedArray()
            c_edit.visibility = View.GONE
            c_select.visibility = View.GONE
            c_date.visibility = View.VISIBLE
            if (ss.size > 2) c_date.init(
                ss[2].toInt(),
                ss[0].toInt() - 1,
                ss[1].toInt(),
                null
            ) else c_date.init(1997, 7, 1, null)
        } else if (type == TYPE_INPUT) {
            // Input mode also restyles the root and the title, and nothing resets that styling if
            // the type is changed later.
            ll_root.setBackgroundResource(R.drawable.background_item_effects)
            c_title.textSize = 20f
            c_title.setTextColor(Color.WHITE)
            var lp = c_title.layoutParams as LayoutParams
            lp.topMargin = 30
            c_title.layoutParams = lp
            c_select.visibility = View.GONE
            c_date.visibility = View.GONE
            ll_horizontal_rule_1.visibility = View.GONE
            ll_horizontal_rule_2.visibility = View.GONE
            // params is "<inputType>,<initial text>"
            val inputType = StringCtrl.GetPart(params, ",")!!.toInt()
            val value = StringCtrl.CutPart(params, ",")
            c_edit.inputType = inputType
            c_edit.setText(value)
            c_edit.visibility = View.VISIBLE
            c_edit.setTextColor(Color.BLACK)
            c_edit.setHintTextColor(Color.BLACK)
            c_edit.setPadding(16, 16, 16, 16)
            c_edit.setBackgroundResource(R.drawable.background_edittext_effects_characters)
            lp = c_edit.layoutParams as LayoutParams
            lp.leftMargin = 30
            lp.rightMargin = 30
            c_edit.layoutParams = lp
        } else if (type == TYPE_CONFIRM) {
            // Confirm mode hides the whole content area, so no view value is read on confirm.
            c_content.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        val tag = v.tag as Int
        if (tag == STARTTAG) {
            if (m_eventrecver != null) {
                var param = ""
                // The picker's month is zero-based, so one is added to return the same MM-dd-yyyy
                // form that setContentType accepts: year 2020, month 2, day 5 becomes
                // "03-05-2020".
                if (m_type == TYPE_DATE) param =
                    String.format(
                        "%02d-%02d-%04d",
                        c_date.month + 1,
                        c_date.dayOfMonth,
                        c_date.year
                    ) else if (m_type == TYPE_INPUT) param = c_edit.text.toString() else if (m_type == TYPE_SELECT) param =
                    mNationCode
                // The second argument is always 0, because this branch runs only when tag equals
                // STARTTAG.
                m_eventrecver!!.onEvent(m_eventid, STARTTAG - tag, param)
            }
        }
        // Every button click closes the dialog, whether or not an event was sent.
        dismiss()
    }

    companion object {
        /**
         * This tag value marks the confirming button in setBtns and onClick.
         */
        private const val STARTTAG = 1024

        const val TYPE_INPUT = 1025 //input

        const val TYPE_SELECT = 1027 //select

        const val TYPE_DATE = 1026 //date
        const val TYPE_CONFIRM = 1028 //确认
        const val TYPE_CHOOSE = 1029
    }

    init {
        // The layout must be set before the findViewById calls below, or they return null and the
        // casts throw.
        setContentView(R.layout.vpopdlg)
        ll_root = findViewById<View>(R.id.ll_root) as LinearLayout
        ll_horizontal_rule_1 = findViewById<View>(R.id.ll_horizontal_rule_1) as LinearLayout
        ll_horizontal_rule_2 = findViewById<View>(R.id.ll_horizontal_rule_2) as LinearLayout
        c_title = findViewById<View>(R.id.pop_textView_title) as TextView
        c_content = findViewById<View>(R.id.pop_layout_content) as LinearLayout
        c_buttons = findViewById<View>(R.id.pop_layout_buttons) as LinearLayout
        m_btnlp.height = 100
        m_btnlp.weight = 1f
        m_btnlp.gravity = Gravity.CENTER
        m_btnlp.setMargins(20, 60, 20, 20)
        c_edit = findViewById<View>(R.id.pop_editText) as EditText
        c_select = findViewById<View>(R.id.pop_spinner) as Spinner
        c_date = findViewById<View>(R.id.pop_datePicker) as DatePicker
        ll_root.gravity = Gravity.CENTER
        mLParams = LetswinParams.getInstance()
        // This throws if the shared params hold no current user.
        mNationCode = mLParams.m_user!!.m_nation
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item, mLParams.nationList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        c_select.adapter = adapter
        c_select.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Keeps the part that GetPart extracts from the chosen entry, which is the same
                // part the initial selection below is matched on.
                mNationCode = StringCtrl.GetPart(mLParams.nationList[position], ",")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // If the user's nation is not in nationList, indexOfFirst returns -1, which is passed straight
        // to setSelection; mNationCode keeps the user's own value until an item is selected.
        c_select.setSelection(mLParams.nationList.indexOfFirst { StringCtrl.GetPart(it, ",") == mLParams.m_user!!.m_nation })
    }
}
