/*
 * Shows a single on/off setting that is stored through spHelper under the key "NOTIFICATION".
 * refreshView configures and loads the switch only when params equals that key. onKeyBack saves
 * the switch state as text when it differs from the last loaded or saved state. m_ordinaryselect
 * carries that baseline between the two methods.
 */
package net.torbevan.app2.features.settings.notification

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.SelectItem

class FragmentSwitch : VFragment() {
    private var c_switchitem: SelectItem? = null
    private var ll_title: LinearLayout? = null
    private var tv_title: TextView? = null
    private var m_ordinaryselect = false

    override fun getLayoutId(): Int
        = R.layout.fragment_setting_select


    override fun refreshView(reValue: View) {
        super.refreshView(reValue)

        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title!!.findViewById(R.id.tv_title)
        tv_title!!.text = getString(R.string.settings)


        c_switchitem = reValue.findViewById(R.id.setting_switch)
        // For any other params value, the switch is left without icon, text or loaded state.
        if (TYPE_NOTIFICATION.compareTo(params) == 0) {
            c_switchitem!!.SetIcon(R.drawable.setting_notice)
            c_switchitem!!.SetSelectText(
                getString(R.string.NotificationSwitchTitle),
                getString(R.string.NotificationSwitchContent)
            )
            // Switch is on unless the stored value is explicitly "false"
            var bSwith = true
            val str = spHelper.GetSPstr(TYPE_NOTIFICATION)
            // Examples: a stored "false" turns the switch off, while a null, empty, "true" or any
            // other text leaves it on.
            if (str != null && str.isNotEmpty()) {
                if (str.compareTo("false") == 0) bSwith = false
            }
            c_switchitem!!.SetSwitch(bSwith)
            // This becomes the baseline that onKeyBack compares against.
            m_ordinaryselect = bSwith
        }
    }


    override fun onKeyBack(): Boolean {
        // Compares against the state last saved; an unchanged switch causes no write.
        if (m_ordinaryselect != c_switchitem!!.GetSwitch()) {
            // The value is written in the same "true"/"false" form that refreshView parses.
            var str = "true"
            if (!c_switchitem!!.GetSwitch()) str = "false"
            if (TYPE_NOTIFICATION.compareTo(params) == 0) spHelper.SetSPstr(
                TYPE_NOTIFICATION,
                str
            )
            // The baseline moves to the current state, so pressing back again without a change
            // writes nothing.
            m_ordinaryselect = c_switchitem!!.GetSwitch()
        }

        return super.onKeyBack()
    }


    override fun onHandleMsg(msg: Message) {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This string is both the params value that selects this setting and its preferences key.
         */
        val TYPE_NOTIFICATION = "NOTIFICATION"
    }
}
