/*
 * Sets up the rating table screen. refreshView sets the sub-title, sizes and pads the list header
 * row using a layout height unit from uiDefine, and fills the rating list from a RatingGridAdapter
 * built from the host activity.
 */
package net.torbevan.app2.features.rating

import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.features.rating.adapter.RatingGridAdapter

class FragmentRatingGrid : VFragment() {

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // l is one layout height unit, so the header sizes below scale with the screen.
        val l = uiDefine.getLayoutHeight(1.0)
        reValue.let{
            val ll = it.findViewById<LinearLayout>(R.id.ll_title)
            val tv = ll.findViewById<TextView>(R.id.tv_sub_title)
            tv.text = getString(R.string.RatingTable)
            val ll_title = it.findViewById<LinearLayout>(R.id.llListTitle)
            val lp = ll_title.layoutParams as LinearLayout.LayoutParams
            lp.height = uiDefine.getLayoutHeight(6.0)
            ll_title.layoutParams = lp
            // Three units of horizontal padding and one unit on top, with no bottom padding.
            ll_title.setPadding(l * 3, l, l * 3, 0)
            val lv = it.findViewById<ListView>(R.id.lvRatingList)
            val adapter = RatingGridAdapter(this.activity)
            lv.dividerHeight = uiDefine.getLayoutHeight(1.0)
            lv.adapter = adapter
            val lp2 = lv.layoutParams as LinearLayout.LayoutParams
            lv.layoutParams = lp2

        }
    }

    override fun getLayoutId() = R.layout.fragment_ratinggrid_new

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {}
}
