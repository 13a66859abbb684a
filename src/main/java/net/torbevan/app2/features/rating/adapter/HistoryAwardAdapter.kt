/*
 * Shows award name and count pairs as rows of two text views, each row 7% of the screen height
 * taken from the shared LetswinParams instance. setAwardList copies a map into two parallel lists
 * and a row count, and getView reads those lists by position, so new data must go through
 * setAwardList before the view is refreshed.
 */
package net.torbevan.app2.features.rating.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams

class HistoryAwardAdapter(private val m_context: Context) : BaseAdapter() {
    private val mAwardNames = ArrayList<String>()
    private val mAwardCount = ArrayList<String>()
    /**
     * Row count kept in step with both lists. setAwardList resets it to 0 and adds one for each
     * map entry.
     */
    private var mEffectCount = 0
    private val mLParams: LetswinParams = LetswinParams.getInstance()

    override fun getCount(): Int {
        return mEffectCount
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        // A position outside 0 until mEffectCount gives null instead of a row.
        if (position > -1 && position < mEffectCount) {
            if (convertView == null) {
                convertView = LayoutInflater.from(m_context).inflate(R.layout.item_effect1, null)
            }
            var textView = convertView!!.findViewById<View>(R.id.effitem_name) as TextView
            textView.text = mAwardNames[position]
            textView = convertView.findViewById<View>(R.id.effitem_num) as TextView
            textView.text = mAwardCount[position]
            (convertView as LinearLayout).layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (mLParams.screenHeight * 0.07).toInt()
            )
            // The height set above is truncated to an integer, so a screenHeight of 1920 gives
            // 134.4 and the row is 134 tall.
            return convertView
        }
        return null
    }

    fun setAwardList(effects: HashMap<String, String>?) {
        var key: String
        var value: String
        if (mAwardCount.size > 0) mAwardCount.clear()
        if (mAwardNames.size > 0) mAwardNames.clear()
        mEffectCount = 0
        if (effects != null) {
            // Rows follow HashMap iteration order, not insertion or sorted order. A null map
            // leaves the list empty.
            for (s in effects.keys) {
                key = s
                value = effects[key]!!
                mEffectCount++
                mAwardNames.add(key)
                mAwardCount.add(value)
            }
        }
    }
}
