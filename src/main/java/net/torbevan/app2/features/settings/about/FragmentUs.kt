/*
 * Shows the contact-us screen. The header text is set to the contact-us string, and a wrapper view
 * is hidden for region TW and shown for every other region.
 */
package net.torbevan.app2.features.settings.about

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

class FragmentUs : VFragment() {

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var mWrapper: View

    override fun refreshView(reValue: View) {
        ll_title = reValue.findViewById(R.id.ll_title)
        tv_title = ll_title.findViewById(R.id.tv_title)
        tv_title.text = this.getString(R.string.contact_us)

        mWrapper = reValue.findViewById(R.id.wrapper)
        // GONE, unlike INVISIBLE, also frees the wrapper's space in the layout.
        mWrapper.visibility = if ("TW" == resources.configuration.locale.country) View.GONE else View.VISIBLE

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_us
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }
}
