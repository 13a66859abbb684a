package net.torbevan.app2.features.mall.mallShop.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import net.torbevan.app2.R

/**
 * Mall menu tiles: label strFuncArray[i] over icon iDrawableResArray[i], with the hot mark shown
 * where shouldShowHotTag[i] is true. isVersion3 picks the version 3 tile layout.
 */
class MallGridAdapter(
    private val context: Context,
    private val strFuncArray: Array<String>,
    private val iDrawableResArray: IntArray,
    private val shouldShowHotTag: BooleanArray,
    private val isVersion3: Boolean
) : BaseAdapter() {

    // Labels and icons are matched by index, so the grid holds only tiles that have both.
    override fun getCount(): Int = minOf(strFuncArray.size, iDrawableResArray.size)

    /**
     * Positions stay below getCount, so the index is always inside strFuncArray.
     */
    override fun getItem(position: Int): Any = strFuncArray[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * A recycled view brings its holder in its tag, so every field must be set on each call or the
     * previous tile's text, icon and mark show.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            // A recycled view keeps the layout it was inflated with; that holds only because
            // isVersion3 is fixed for the adapter's life.
            val layout = if (isVersion3) R.layout.version3_item_mall_gridview else R.layout.item_mall_gridview
            view = LayoutInflater.from(context).inflate(layout, parent, false)
            // As in ItemGridAdapter the icon goes into ivBackground; ivCenter carries the hot mark,
            // whose picture comes from the layout.
            holder = ViewHolder(
                view.findViewById(R.id.ivCenter),
                view.findViewById(R.id.iv_background),
                view.findViewById(R.id.tvFName)
            )
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // Set for every call, recycled or not. The mark uses INVISIBLE, not GONE, so tiles keep
        // the same layout whether or not it shows.
        holder.tvName.text = strFuncArray[position]
        holder.ivIcon.setImageResource(iDrawableResArray[position])
        // The tag array may be shorter or longer than the tiles; a missing entry means no tag.
        holder.ivHotTag.visibility =
            if (shouldShowHotTag.getOrElse(position) { false }) View.VISIBLE else View.INVISIBLE
        return view
    }

    /**
     * Field order is hot mark, icon, name, matching the findViewById calls above.
     */
    private class ViewHolder(val ivHotTag: ImageView, val ivIcon: ImageView, val tvName: TextView)
}
