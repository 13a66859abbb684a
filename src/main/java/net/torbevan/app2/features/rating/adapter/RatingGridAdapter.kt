/*
 * Shows a fixed table of rating classes, with one row for each entry of four string arrays loaded
 * once from resources in the constructor. getView fills a recycled row of the shared five-text
 * layout with the class, rating, PPD and MPR strings. It also sets column weights and colours
 * three columns by the first letter of the class. Row height and side padding come from the
 * UIDefine instance.
 */
package net.torbevan.app2.features.rating.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterA
import net.torbevan.app2.tools.UIDefine

class RatingGridAdapter(context: Context) : VAdapterA() {
    private val mUIDefine: UIDefine
    /**
     * These four arrays are read in parallel by row position. getCount uses mStrClass.size, so the
     * other three need at least as many entries or getView throws an index error.
     */
    private val mStrClass: Array<String>
    private val mStrRating: Array<String>
    private val mStr01Rating: Array<String>
    private val mStrMPRRating: Array<String>

    init {
        inflater = LayoutInflater.from(context)
        mUIDefine = UIDefine.getInstance(context)
        mStrClass = context.resources.getStringArray(R.array.rating_class_array)
        mStrRating = context.resources.getStringArray(R.array.rating_array)
        mStr01Rating = context.resources.getStringArray(R.array.rating_PPD_array)
        mStrMPRRating = context.resources.getStringArray(R.array.rating_MPR_array)
    }

    override fun getCount(): Int {
        return mStrClass.size
    }

    override fun getItem(i: Int): Any? {
        return null
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val holder: ViewHolder
        // The first use of a row builds the holder, hides the image and fixes the height and
        // padding once. Recycled rows keep these settings and go straight to binding through the
        // tag.
        if (view == null) {
            holder = ViewHolder()
            view = inflater!!.inflate(R.layout.item_five_text, null)
            holder.tv1 = view.findViewById<View>(R.id.tvTime) as TextView
            holder.tv2 = view.findViewById<View>(R.id.tvConnectionType) as TextView
            holder.tv3 = view.findViewById<View>(R.id.tvGameType) as TextView
            holder.tv4 = view.findViewById<View>(R.id.tvRating) as TextView
            holder.tv5 = view.findViewById<View>(R.id.tvGameStatus) as TextView
            holder.iv1 = view.findViewById<View>(R.id.imgGameStatus) as ImageView
            holder.iv1.visibility = View.GONE
            view.tag = holder
            val ly1 = view as LinearLayout
            ly1.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mUIDefine.getLayoutHeight(7.0)
            )
            // Side padding is twice the one-unit layout height, so if getLayoutHeight(1.0)
            // returned 10, the row would get 20 on the left and 20 on the right.
            val padding = mUIDefine.getLayoutHeight(1.0) * 2
            ly1.setPadding(padding, 0, padding, 0)
        } else {
            holder = view.tag as ViewHolder
        }
        // Weights of 2, 2, 3 and 3 give the PPD and MPR columns half again the share of the class
        // and rating columns. They are set again on every bind.
        holder.tv1.text = mStrClass[position]
        var params1 = holder.tv1.layoutParams as LinearLayout.LayoutParams
        params1.weight = 2f
        holder.tv1.layoutParams = params1

        holder.tv2.text = mStrRating[position]
        params1 = holder.tv2.layoutParams as LinearLayout.LayoutParams
        params1.weight = 2f
        holder.tv2.layoutParams = params1

        holder.tv3.text = mStr01Rating[position]
        params1 = holder.tv3.layoutParams as LinearLayout.LayoutParams
        params1.weight = 3f
        holder.tv3.layoutParams = params1

        holder.tv4.text = mStrMPRRating[position]
        params1 = holder.tv4.layoutParams as LinearLayout.LayoutParams
        params1.weight = 3f
        holder.tv4.layoutParams = params1

        // Text colour depends on the first letter of the rating class
        val cor = if (mStrClass[position].startsWith("S")) "#15bdff" else if (mStrClass[position].startsWith(
                "A"
            )
        ) "#19D881" else if (mStrClass[position].startsWith("B")) "#bfb826" else if (mStrClass[position].startsWith("C")) "#ed9021" else "#7fbbbf"
        // Only the letters listed decide the colour: a class "A1" gets "#19D881", and any class
        // not starting with S, A, B or C falls back to "#7fbbbf". tv2, the rating column, keeps
        // its layout colour.
        holder.tv1.setTextColor(Color.parseColor(cor))
        holder.tv3.setTextColor(Color.parseColor(cor))
        holder.tv4.setTextColor(Color.parseColor(cor))

        return view
    }

    /**
     * Caches the row's views so that recycled rows skip findViewById. tv5 is looked up but is
     * never given text here.
     */
    private class ViewHolder {
        lateinit var iv1: ImageView
        lateinit var tv1: TextView
        lateinit var tv2: TextView
        lateinit var tv3: TextView
        lateinit var tv4: TextView
        lateinit var tv5: TextView
    }
}
