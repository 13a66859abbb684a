/*
 * Feeds a list view with one row per news item, taken from the adapter's own copy of the given
 * list. Each row shows a shortened title, the update time, and a title colour that depends on
 * whether the item is read. getView inflates a row only when it gets no recycled view. It then
 * sizes the row's text views through UIDefine and keeps their references in a holder on the view's
 * tag. Recycled rows read that holder back and only rebind text and colour.
 */
package net.torbevan.app2.features.news.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.UIDefine

public class NewsListAdapter(private val mContext: Context, data: ArrayList<NewsData>): BaseAdapter(){
    /**
     * Only the list is copied, so adding or removing entries in the caller's list doesn't change
     * the count. The NewsData objects themselves are shared, so a change to isRead on one shows
     * the next time its row is bound.
     */
    private val mAlData = ArrayList(data)
    private val mUIDefine = UIDefine.getInstance(mContext)

    override fun getCount(): Int {
        return mAlData.size
    }

    override fun getItem(position: Int): Any {
        return mAlData[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class ViewHolder{
        var tvTopic: TextView? = null
        var tvTime: TextView? = null
        var defaultTopicColors: ColorStateList? = null
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var view = convertView

        if (view == null){
            holder = ViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.news_item, null)
            holder.tvTopic = view.findViewById(R.id.tvTopic)
            holder.tvTopic!!.height = mUIDefine.getLayoutHeight(6.5)
            // Taken right after inflation, while the text still has the layout's own colours.
            // Reading it later could pick up the read colour left on a recycled row.
            holder.defaultTopicColors = holder.tvTopic!!.textColors
            holder.tvTime = view.findViewById(R.id.tvTime)
            holder.tvTime!!.height = mUIDefine.getLayoutHeight(3.5)
            mUIDefine.setTextSize(3.5, holder.tvTime)
            view.tag = holder
        }
        else{
            holder = view.tag as ViewHolder
        }

        val title = mAlData[position].title
        holder.tvTopic?.setLines(1)
        // Titles of 30 or more characters are cut to indices 0..27 plus "...". A 40-character
        // title therefore shows 31 characters, and a 29-character title shows in full.
        if (title.length < 30){
            holder.tvTopic!!.text = title
        }else{
            holder.tvTopic!!.text = title.slice(0..27) + "..."
        }
        holder.tvTime!!.text = mAlData[position].time
        // Read items use the read colour; unread items get the row's original colours back, since
        // rows are recycled.
        if(mAlData[position].isRead == "1"){
            holder.tvTopic!!.setTextColor(mContext.resources.getColor(R.color.news_clicked_text_color))
        }else{
            holder.tvTopic!!.setTextColor(holder.defaultTopicColors)
        }

        return view!!
    }
}
