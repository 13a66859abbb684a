/*
 * Backs a style spinner with the caller's style list after catch-all entries are added at its
 * front, and draws each row as the style's label using a recycled view and a holder stored in its
 * tag.
 */
package net.torbevan.app2.features.mall.HotEffects.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.data.EffectStyle

class SpinnerStyleAdapter(
    context: Context,
    style: ArrayList<EffectStyle>,
    isHot: Boolean = false
) :
    BaseAdapter() {
    private var styles: ArrayList<EffectStyle>
    private var mContext: Context
    private val mInflater: LayoutInflater

    init {
        // This inserts into the caller's list itself, so that list changes too, and reusing it for
        // a second adapter adds the entries again.
        style.add(0, EffectStyle("fx_.sty.All", context.getString(R.string.effect_style_all)))
        if (!isHot) {
            // Non-hot mode adds a second entry with the same key but the hot product label. Three
            // styles become five rows, or four when isHot is true.
            style.add(1, EffectStyle("fx_.sty.All", context.getString(R.string.hot_product_title)))
        }
        styles = style
        mContext = context
        mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return styles.size
    }

    override fun getItem(position: Int): EffectStyle {
        return styles[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ItemRowHolder

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_style, parent, false)
            holder = ItemRowHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
        }

        val style = getItem(position)
        holder.label.text = style.value

        return convertView
    }

    private class ItemRowHolder(row: View?) {
        var label: TextView = row?.findViewById<View>(R.id.tv_style) as TextView
    }
}
