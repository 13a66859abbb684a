/*
 * Lists one news item as a text row followed by one row per media entry. Position 0 shows the
 * item's time and content, and each later position n shows mediaData[n - 1]. Two view types keep
 * the two layouts apart when rows are recycled, so the list only hands back a view of the same
 * layout, whose tag holds the holder that branch casts to. Media rows show a Glide-loaded
 * thumbnail, plus a play icon only for "video" entries.
 */
package net.torbevan.app2.features.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import net.torbevan.app2.R
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.features.news.data.NewsMediaData
import net.torbevan.app2.tools.UIDefine

class NewsMediaListAdapter(
    private val mContext: Context,
    private val mAlData: NewsData
): BaseAdapter(){
    private val mUIDefine = UIDefine.getInstance(mContext)

    override fun getCount(): Int {
        // Adds one row for the text row. Three media entries give a count of 4, and an item with
        // no media still shows its text row.
        return mAlData.mediaData.size + 1
    }

    override fun getItem(position: Int): NewsMediaData {
        // Positions are shifted by one because row 0 is the text row, so position 2 maps to
        // mediaData[1].
        return mAlData.mediaData[position - 1]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    private inner class ViewHolder{
        var ivThumbnail: ImageView? = null
        var tvTime: TextView? = null
        var tvTopic: TextView? = null
    }

    private inner class TextViewHolder{
        var tvTime: TextView? = null
        var tvTopic: TextView? = null
    }

    private inner class ImageViewHolder{
        var ivThumbnail: ImageView? = null
        var ivPlay: ImageView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: TextViewHolder


        if(position == 0) {
            // return first message
            if (view == null) {
                holder = TextViewHolder()
                view = LayoutInflater.from(mContext).inflate(R.layout.item_text_news, null)
                holder.tvTopic = view?.findViewById(R.id.tvNewsMsg)
                holder.tvTime = view.findViewById(R.id.tvNewsTime)
                view.tag = holder
            } else {
                holder = view.tag as TextViewHolder
            }

            // Sizes are applied on every bind, so new and recycled text rows end up the same.
            mUIDefine.setTextSize(5.0, holder.tvTime)
            holder.tvTime?.text = mAlData.time
            mUIDefine.setTextSize(6.0, holder.tvTopic)
            // Each "<br>" in the content becomes the platform line separator, so the text view
            // shows line breaks instead of the literal tag.
            holder.tvTopic?.text = mAlData.content.replace("<br>", System.lineSeparator())

            return view!!
        }
        else {

            val holder: ImageViewHolder
            val data = mAlData.mediaData[position - 1]
            var view = convertView

            if (view == null) {
                holder = ImageViewHolder()
                view = LayoutInflater.from(mContext).inflate(R.layout.item_media_news, null)
                holder.ivThumbnail = view.findViewById(R.id.ivThumbnail)
                holder.ivPlay = view.findViewById(R.id.ivPlay)
                view.tag = holder
            } else {
                holder = view.tag as ImageViewHolder
            }

            // Visibility is set in both branches because a recycled row may have shown a video
            // before. Any type other than "video" hides the icon.
            if(data.type == "video"){
                holder.ivPlay?.visibility = View.VISIBLE
            }else{
                holder.ivPlay?.visibility = View.GONE
            }

            // Glide cancels an earlier load on the same image view, so a recycled row doesn't end
            // up showing the previous entry's thumbnail.
            Glide.with(mContext)
                .load(data.thumbnail)
                .into(holder.ivThumbnail!!)

            return view!!
        }
    }

    override fun getViewTypeCount(): Int {
        // return 2 when 2 layouts have to be inflated
        return 2
    }

    override fun getItemViewType(position: Int): Int {
        // return 1 for media rows and return 0 for the text row at position 0
        return if (position != 0){
            1
        }else {
            0
        }
    }
}
