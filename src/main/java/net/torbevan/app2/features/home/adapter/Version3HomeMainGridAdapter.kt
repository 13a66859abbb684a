/*
 * Turns two parallel lists, one of labels and one of drawable resource ids, into grid cells built
 * from version3__home_item_main. Label i and drawable i share a cell. Each new cell stores a
 * ViewHolder in its tag, and recycled cells are refilled from it.
 */
package net.torbevan.app2.features.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.torbevan.app2.R

/**
 * 类名称：Version3HomeMainGridAdapter
 */
class Version3HomeMainGridAdapter(private val m_context: Context, private val m_strFuncArray: ArrayList<String>, private val m_iDrawableResArray: ArrayList<Int>)
    : BaseAdapter() {

    /**
     * Keeps the two child views so refilling a cell needs no lookups.
     */
    private inner class ViewHolder {
        lateinit var ivCenter  : ImageView
        lateinit var tvFName   : TextView
    }

    /**
     * The count follows the labels, so a shorter drawable list makes getView fail at the first
     * missing index.
     */
    override fun getCount(): Int = m_strFuncArray.size

    /**
     * No item object is exposed; this is always null.
     */
    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val holder : ViewHolder
        var reValue : View? = view

        if (reValue == null) {
            holder = ViewHolder()

            // A null root means the layout's own layout_ parameters are not applied.
            reValue = LayoutInflater.from(m_context).inflate(R.layout.version3__home_item_main, null)

            holder.ivCenter    = reValue.findViewById(R.id.ivCenter)    as ImageView
            holder.tvFName     = reValue.findViewById(R.id.tvFName)     as TextView

            reValue.tag = holder
        } else {
            holder = reValue.tag as ViewHolder
        }

        // Both lists are indexed by the same position on every call, for new and reused cells
        // alike.
        holder.tvFName.text = m_strFuncArray[position]
        holder.ivCenter.setImageResource(m_iDrawableResArray[position])

        return reValue!!
    }


}
