/*
 * Adapts a list of PhysicalGoods for a list view, with name search and loading from JSON. mAllData
 * holds the full list and mSearchResult the filtered one that getCount, getItem and getView read.
 * searchData rebuilds mSearchResult from mAllData, and setListJson replaces both lists. getView
 * inflates and sizes a row only when no recycled view is given, then binds the name, the price and
 * an image. The image comes from a cached file when one exists; otherwise it is downloaded with
 * Glide, a compressed copy is written to that same file, and the bitmap is shown only if the row
 * still belongs to that item.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.writeFile.WriteFileUtils

class PhysicalGoodsListAdapter(private val mContext: Context, private val data: ArrayList<PhysicalGoods>) : VAdapterB(mContext) {
    /**
     * Both lists start as the same object the caller passed in, so until setListJson replaces
     * them, clearing either one also clears the caller's list.
     */
    private var mAllData = data
    private var mSearchResult = data

    /**
     * Counts the filtered list, not the full one, so rows hidden by a search are not shown.
     */
    override fun getCount(): Int {
        return mSearchResult.size
    }

    override fun getItem(position: Int): PhysicalGoods {
        return mSearchResult[position]
    }

    /**
     * The row id is just the position in the current filtered list, so ids change whenever a
     * search changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        val obj = getItem(position)
        var holder: ViewHolder
        var convertView: View? = view
        // Inflating and setting sizes happen only here, so a recycled row keeps the sizes it was
        // given when it was first created.
        if (view == null) {
            convertView = inflater.inflate(R.layout.item_mallbg, null)
            holder = ViewHolder()
            holder.ivTheme = convertView!!.findViewById(R.id.item_mallbg_img)
            val layoutHeight_img_mallbg_goods = uiDefine.getLayoutHeight(43.0)
            holder.ivTheme.layoutParams.height = layoutHeight_img_mallbg_goods
            holder.tvPrice = convertView.findViewById(R.id.item_mallbg_price)
            var params: RelativeLayout.LayoutParams = holder.tvPrice.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = uiDefine.getLayoutWidth(3.0)
            holder.tvPrice.layoutParams = params
            uiDefine.setTextSize(6.0, holder.tvPrice)
            holder.ivVCoins = convertView.findViewById(R.id.ivVCoins)
            params = holder.ivVCoins.layoutParams as RelativeLayout.LayoutParams
            val layoutWidth_img_mallbg_item_coin = uiDefine.getLayoutWidth(6.32)
            params.width = layoutWidth_img_mallbg_item_coin
            params.height = layoutWidth_img_mallbg_item_coin
            params.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.ivVCoins.layoutParams = params
            holder.ivPriceBackground = convertView.findViewById(R.id.ivPriceBackground)
            params = holder.ivPriceBackground.layoutParams as RelativeLayout.LayoutParams
            params.width = uiDefine.getLayoutWidth(40.0)
            params.height = uiDefine.getLayoutWidth(12.12)
            holder.ivPriceBackground.layoutParams = params
            holder.rlThemeContent = convertView.findViewById(R.id.rlThemeContent)
            val layoutParams = holder.rlThemeContent.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = uiDefine.getLayoutHeight(0.5)
            holder.rlThemeContent.layoutParams = layoutParams
            holder.tvThemeName = convertView.findViewById(R.id.tvThemeName)
            val layoutParams2 = holder.tvThemeName.layoutParams as LinearLayout.LayoutParams
            layoutParams2.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.tvThemeName.layoutParams = layoutParams2
            uiDefine.setTextSize(4.7, holder.tvThemeName)
            holder.tvThemeType = convertView.findViewById(R.id.tvThemeType)
            val layoutParams3 = holder.tvThemeType.layoutParams as LinearLayout.LayoutParams
            layoutParams3.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.tvThemeType.layoutParams = layoutParams3
            uiDefine.setTextSize(4.7, holder.tvThemeType)
            convertView.setTag(holder)
        } else {
            // A recycled row reuses the holder it was given when it was first inflated, so no
            // findViewById calls are repeated.
            holder = view.tag as ViewHolder
        }
        holder.tvThemeName.text = obj.name
        holder.tvPrice.text = obj.price.toString()

        // Use the locally cached image if present, otherwise download it and cache a compressed copy
        val path = LetswinParams.getInstance().absolutePath + mContext.getString(R.string.bg_dir)
        val fName = obj.url + ".jpg"
        val file = File(path, fName)
        // The tag marks which image this row is waiting for; the download callbacks compare it
        // with fName so that a row recycled for another item is not overwritten by a late result.
        holder.ivTheme.tag = fName

        // A cached file means no network request is made; its bitmap is read through
        // BitmapCompress.getimage.
        if (file.exists()) {
            val bitmap = BitmapCompress.getimage(file.path)

            holder.ivTheme.setImageBitmap(bitmap)
        } else {

            val url = mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + obj.url + ".jpg"
            // This builds the same path as file above (path + "/" + fName), so once the write
            // succeeds, later calls for this item take the cached branch.
            val fileName = LetswinParams.getInstance().absolutePath + mContext.getString(R.string.bg_dir) + "/" + obj.url + ".jpg"
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                            // Shows the fallback drawable on a failed load. Returning false lets
                            // Glide go on with its own failure handling.
                            holder.ivTheme.post { if (holder.ivTheme.tag == fName) holder.ivTheme.setImageResource(R.drawable.comingsoonshop) }
                            return false
                        }

                        override fun onResourceReady(resource: Bitmap?, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            if (resource != null) {
                                // Only the copy written to disk is compressed to 480 by 360; the
                                // row shows the full downloaded bitmap.
                                WriteFileUtils.getInstance().WriteImageFile(fileName, BitmapCompress.compressImage(resource, 480, 360))

                                holder.ivTheme.post { if (holder.ivTheme.tag == fName) holder.ivTheme.setImageBitmap(resource) }
                            } else {
                                holder.ivTheme.post { if (holder.ivTheme.tag == fName) holder.ivTheme.setImageResource(R.drawable.comingsoonshop) }
                            }
                            return false
                        }
                    }).submit()
        }
        return convertView
    }

    /**
     * An empty searchName resets the filter to a copy of every item. Otherwise only names that
     * contain the text are kept, matching case exactly. For example, "Cup" keeps "Red Cup" but not
     * "cup".
     */
    fun searchData(searchName: String) {
        var result = ArrayList(mAllData)
        if (searchName.isNotEmpty()) {
            result = ArrayList(result.filter { item ->
                item.name.contains(searchName)
            })
        }
        mSearchResult = ArrayList(result)
        notifyDataSetChanged()
    }

    /**
     * The old lists are cleared before being replaced by two separate copies of the parsed list.
     * The method returns the item count but does not call notifyDataSetChanged, so the list view
     * shows the new data only after a later notify, such as the one searchData makes.
     */
    fun setListJson(jsonStr: String): Int {
        mAllData.clear()
        mSearchResult.clear()
        val listType = object : TypeToken<List<PhysicalGoods>>() {}.type
        val allData = Gson().fromJson<List<PhysicalGoods>>(jsonStr, listType)
        mAllData = ArrayList(allData)
        mSearchResult = ArrayList(allData)
        return mAllData.size
    }

    inner class ViewHolder {
        lateinit var rlThemeContent: RelativeLayout
        lateinit var ivTheme: ImageView
        lateinit var tvThemeName: TextView
        lateinit var tvThemeType: TextView
        lateinit var tvPrice: TextView
        lateinit var ivVCoins: ImageView
        lateinit var ivPriceBackground: ImageView
    }
}
