/*
 * Shows a grid of cells, each pairing the label and drawable found at the same index of the two
 * constructor lists. The cell count comes from the label list alone. getView reuses a recycled
 * cell through a ViewHolder kept in its tag.
 */
package net.torbevan.app2.features.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.torbevan.app2.R

/**
 * 类名称：HomeMainGridAdapter
 */
class HomeMainGridAdapter(private val m_context: Context, private val m_strFuncArray: ArrayList<String>, private val m_iDrawableResArray: ArrayList<Int>)
    : BaseAdapter() {

    /**
     * Holds the cell's two child views so a recycled cell skips findViewById.
     */
    private inner class ViewHolder {
        lateinit var ivCenter  : ImageView
        lateinit var tvFName   : TextView
    }

    /**
     * m_iDrawableResArray needs at least this many entries, or getView throws
     * IndexOutOfBoundsException.
     */
    override fun getCount(): Int = m_strFuncArray.size

    /**
     * Returns null for every position, so callers must read the lists themselves.
     */
    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val holder : ViewHolder
        var reValue : View? = view

        if (reValue == null) {
            holder = ViewHolder()

            // Inflated with no parent, so the layout root's layout_ attributes are dropped.
            reValue = LayoutInflater.from(m_context).inflate(R.layout.item_main_mall, null)

            holder.ivCenter    = reValue.findViewById(R.id.ivCenter)    as ImageView
            holder.tvFName     = reValue.findViewById(R.id.tvFName)     as TextView

            reValue.tag = holder
        } else {
            // Works only because every cell passed back here got its tag from the branch above.
            holder = reValue.tag as ViewHolder
        }

        holder.tvFName.text = m_strFuncArray[position]
        holder.ivCenter.setImageResource(m_iDrawableResArray[position])

        return reValue!!
    }


}
