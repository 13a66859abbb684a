/*
 * Supplies list rows that pair a function title with a count string at the same index. The arrays
 * start with one entry, a resource title with count "0", until setData swaps them, and getView
 * fills each row from them, reusing recycled views when given one.
 */
package net.torbevan.app2.features.gift.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.tools.UIDefine

class GiftAdapter(private val mContext: Context): BaseAdapter() {

    private class ViewHolder {
        lateinit var tvFName: TextView
        lateinit var tvCount: TextView
    }

    private val mUIDefine: UIDefine

    private var mStrFuncArray: Array<String>
    private var mStrCountArray: Array<String>
    private var mDrawableResArray: IntArray

    init {
        mUIDefine = UIDefine.getInstance(mContext)

        mStrFuncArray = arrayOf(mContext.getString(R.string.gift_func_title2))
        mStrCountArray = arrayOf("0")
        mDrawableResArray = intArrayOf(R.drawable.icon_store_scan)
    }

    override fun getCount(): Int {
        return mStrFuncArray.size
    }
    override fun getItem(position: Int): Any? {
        return null
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    @SuppressLint("InflateParams")
    override fun getView(position: Int, paramView: View?, viewGroup: ViewGroup): View {
        var returnView = paramView
        val holder: ViewHolder
        // A null view means there is no recycled row, so one is inflated and its two text views
        // are kept in a holder set as the tag; otherwise that tag already holds the holder.
        if (returnView == null) {
            holder = ViewHolder()
            val layoutInflater = LayoutInflater.from(mContext)
            returnView = layoutInflater.inflate(R.layout.gift_item, null)
            holder.tvCount = returnView.findViewById(R.id.tvCount)
            holder.tvFName = returnView.findViewById(R.id.tvFName)
            returnView.tag = holder
        } else {
            holder = returnView.tag as ViewHolder
        }
        holder.tvFName.text = mStrFuncArray[position]
        holder.tvCount.text = mStrCountArray[position]

        return returnView!!
    }
    /**
     * Stores the arrays as given; getView reads the count array at every position below
     * getCount(), so it must be at least as long as funcArray.
     */
    fun setData(funcArray: Array<String>, strCountArray: Array<String>, iDrawableArray: IntArray) {
        mStrFuncArray = funcArray
        mStrCountArray = strCountArray
        mDrawableResArray = iDrawableArray
    }
}
