/*
 * Shows mall items (backgrounds, effects, sounds, frames) in a list, each with a name, a type
 * label, a style size, a price and a preview image. setListJson parses a JSON array into two
 * lists: mAllData holds every item, and items holds what the list shows. searchData and
 * resetAllData rebuild items from mAllData. getView prefers a preview PNG already saved in the
 * background directory; if none is there it fetches one from the server with Glide and saves a
 * copy for later.
 */
package net.torbevan.app2.features.mall.frameEffects.adapter

import android.annotation.SuppressLint
import android.app.Activity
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

import java.io.File

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.CustomFrameData
import net.torbevan.app2.data.CustomMallData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import org.json.JSONArray
import org.json.JSONObject

class MallFrameEffectsListAdapter(private val mContext: Context) : VAdapterB(mContext) {
    /**
     * Full parsed list and the source for searchData and resetAllData; it holds the same
     * CustomFrameData objects as items.
     */
    private val mAllData: ArrayList<CustomFrameData> = ArrayList()
    private var mStatus: Int = 0
    /**
     * Holds the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up on the next getView.
     */
    private var mstyleList: ArrayList<EffectStyle> = ArrayList()
    init {
        items = ArrayList<CustomFrameData>()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // A position outside 0 until count gives a null view rather than an exception.
        if (position !in 0..count - 1)
            return null
        val data = (items[position]) as CustomFrameData
        val holder: ViewHolder
        val view: View
        var view2 = convertView
        // A new row is inflated and sized only when there is no recycled view; a recycled row
        // reuses the ViewHolder stored in its tag.
        if (view2 == null) {
            view = inflater!!.inflate(R.layout.item_mallbg, null)

            holder = ViewHolder()
            holder.ivTheme = view!!.findViewById<ImageView>(R.id.item_mallbg_img)
            holder.ivTheme.layoutParams.height = uiDefine.getLayoutHeight(43.0) / 2
            holder.tvPrice = view.findViewById<TextView>(R.id.item_mallbg_price) as TextView
            var params = holder.tvPrice!!.layoutParams as RelativeLayout.LayoutParams
            params.leftMargin = uiDefine.getLayoutWidth(3.0)
            holder.tvPrice!!.layoutParams = params
            uiDefine.setTextSize(5 + 1.0, holder.tvPrice)

            holder.ivVCoins = view.findViewById<ImageView>(R.id.ivVCoins) as ImageView
            params = holder.ivVCoins!!.layoutParams as RelativeLayout.LayoutParams
            params.width = uiDefine.getLayoutWidth(6.32)
            params.height = uiDefine.getLayoutWidth(6.32)
            params.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.ivVCoins!!.layoutParams = params

            holder.ivPriceBackground = view.findViewById<ImageView>(R.id.ivPriceBackground) as ImageView
            params = holder.ivPriceBackground!!.layoutParams as RelativeLayout.LayoutParams
            params.width = uiDefine.getLayoutWidth(40.0)
            params.height = uiDefine.getLayoutWidth(12.12)
            holder.ivPriceBackground!!.layoutParams = params

            holder.rlThemeContent = view.findViewById<RelativeLayout>(R.id.rlThemeContent) as RelativeLayout
            var params2 = holder.rlThemeContent!!.layoutParams as FrameLayout.LayoutParams
            params2.bottomMargin = uiDefine.getLayoutHeight(0.5)
            holder.rlThemeContent!!.layoutParams = params2

            holder.tvThemeName = view.findViewById<TextView>(R.id.tvThemeName) as TextView
            var params3 = holder.tvThemeName.layoutParams as LinearLayout.LayoutParams
            params3.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.tvThemeName.layoutParams = params3
            uiDefine.setTextSize(5 - 0.3, holder.tvThemeName)

            holder.tvThemeType = view.findViewById<TextView>(R.id.tvThemeType) as TextView
            params3 = holder.tvThemeType.layoutParams as LinearLayout.LayoutParams
            params3.leftMargin = uiDefine.getLayoutWidth(4.0)
            holder.tvThemeType.layoutParams = params3
            uiDefine.setTextSize(5 - 0.3, holder.tvThemeType)

            view.tag = holder
        }
        else{
            view = view2
            holder = view.tag as MallFrameEffectsListAdapter.ViewHolder
        }

        val nameTxt = data.name
        holder.tvThemeName.text = nameTxt
        // The image view's tag records which item the row shows now, so the asynchronous Glide
        // callbacks can tell whether the row has since been recycled for another item.
        holder.ivTheme.tag = data

        // An item whose style is missing from the style list gets an empty size
        var size: String = ""
        if (mstyleList.size > 0) {
            size = mstyleList.firstOrNull { it.style == data.style }?.value ?: ""
        }
        var tagType: String = ""
        // The first matching substring wins, in this order; for example, a type "bak_vid" is
        // labelled as a static background, and a type matching none of these leaves tagType empty,
        // so the label starts with a comma.
        if (data.type.contains("bak")) {
            tagType = mContext.getString(R.string.purchase_bg_static)
        } else if (data.type.contains("dbg")) {  // dyn bg
            tagType = mContext.getString(R.string.purchase_bg_dynamic)
        } else if (data.type.contains("mbg")) {
            tagType = mContext.getString(R.string.custom_background)
        } else if (data.type.contains("vid")) {
            tagType = mContext.getString(R.string.effects_dart_function_name)
        } else if (data.type.contains("wav")) {
            tagType = mContext.getString(R.string.effects_sound_function_name)
        } else if (data.type.contains("hit")) {
            tagType = mContext.getString(R.string.effects_hit_function_name)
        } else if (data.type.contains("plb")) {
            tagType = mContext.getString(R.string.effects_frame_function_name)
        }
        holder.tvThemeType.text = "$tagType,$size"

        val coinPrice = data.price
        holder.tvPrice.text = coinPrice.toString()

        val dirPath: String = LetswinParams.getInstance().absolutePath + mContext.getString(R.string.bg_dir)
        val dirFile = File(dirPath, "${data.url}.png")
        // Canonical-path check keeps a url containing "../" from pointing at a file outside the
        // background directory; such an item is never read from disk and is always fetched.
        val inBgDir = isInsideDir(File(dirPath), dirFile)
        if (!inBgDir || !dirFile.exists()) {
            val url = mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + data.url + ".png"
            val cachePath: String = LetswinParams.getInstance().absolutePath + (mContext.getString(R.string.bg_dir) + "/" + data.url + ".png")
            // The file is written back to disk only when its path stays inside the background
            // directory.
            val canCache = inBgDir && isInsideDir(File(dirPath), File(cachePath))
            val itemHolder = holder
            // submit() loads into no view, so the listener itself must place the bitmap; both
            // callbacks do nothing when mContext is not an Activity.
            Glide.with(mContext).asBitmap()
                    .load(url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                        ): Boolean {
                            (mContext as? Activity)?.runOnUiThread {
                                // Shows the placeholder only if the row still belongs to this
                                // item; a recycled row keeps its newer image.
                                if (itemHolder.ivTheme.tag === data) {
                                    itemHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                }
                            }
                            // Returning false leaves Glide's own failure handling in place.
                            return false
                        }

                        override fun onResourceReady(
                                resource: Bitmap?,
                                model: Any,
                                target: Target<Bitmap>,
                                dataSource: DataSource,
                                isFirstResource: Boolean
                        ): Boolean {
                            val mActivity = mContext as? Activity
                            mActivity?.runOnUiThread(object : Runnable {
                                override fun run() {
                                    if (resource != null) {
                                        if (canCache) {
                                            // Saves the copy made by
                                            // BitmapCompress.compressImage(resource, 480, 360), so
                                            // the next getView finds the file and skips the
                                            // network.
                                            WriteFileUtils.getInstance().WriteImageFile(cachePath, BitmapCompress.compressImage(resource, 480, 360))
                                        }
                                        if (itemHolder.ivTheme.tag === data) {
                                            itemHolder.ivTheme.setImageBitmap(resource)
                                        }
                                    } else if (itemHolder.ivTheme.tag === data) {
                                        itemHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                    }
                                }
                            })
                            return false
                        }
                    })
                    .submit()
        } else {
            // A cached file is decoded on the calling thread, and whatever getimage returns, null
            // included, is set directly.
            val bitmap: Bitmap? = BitmapCompress.getimage(dirFile.path)
            holder.ivTheme.setImageBitmap(bitmap)
        }

        return view
    }

    /**
     * Undoes a search by refilling items with every parsed entry.
     */
    fun resetAllData() {
        items.clear()
        items.addAll(mAllData)
        notifyDataSetChanged()
    }

    /**
     * Keeps items whose name contains searchName, case-sensitively and in the original order; an
     * empty searchName keeps every item.
     */
    fun searchData(searchName: String, style: EffectStyle) {
        items.clear()
        for (key in mAllData) {
            val name = key.name
            if (name.contains(searchName.toString())) {
                items.add(key)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Returns how many items were parsed, or -1 if the string is not a JSON array or an object
     * lacks a required key; entries parsed before the failure stay in both lists.
     */
    fun setListJson(jsonStr: String):Int {
        mAllData.clear()
        if (items == null) {
            items = ArrayList<CustomFrameData>()
        } else if (items.size > 0) {
            items.clear()
        }
        try {
            val array = JSONArray(jsonStr)
            var obj: JSONObject
            for (i in 0 until array.length()) {
                obj = array.getJSONObject(i)
                val data = CustomFrameData()
                // getString throws on a missing key, so every field except price_array is
                // required.
                data.i18n_index = obj.getString("i18n_index")
                data.type = obj.getString("type")
                data.url = obj.getString("url")
                data.price = obj.getString("price")
                data.game_ver = obj.getString("game_ver")
                data.price2 = obj.getString("price2")
                data.price3 = obj.getString("price3")
                data.target = obj.getString("target")
                data.name = obj.getString("name")
                data.expiry_date = obj.getString("expiry_date")
                // price_array is optional and defaults to empty; each double quote gets a
                // backslash in front, so ["5","8"] is stored as [\"5\",\"8\"].
                val price_array = obj.optString("price_array", "")
                data.price_array = price_array.replace("\"", "\\\"")
                data.style = obj.getString("style")
                items.add(data)
                mAllData.add(data)
            }

            return items.size
        } catch (e: Exception) {
            LogUtil.e("MallFrameEffectsListAdapter", e.message)
        }

        return -1
    }

    fun setStatus(status: Int) {
        mStatus = status
    }

    fun setStyleList(styleList:ArrayList<EffectStyle>){
        mstyleList = styleList
    }

    /**
     * Adds a trailing separator before the prefix test so that a sibling such as /data/bgx/a.png
     * does not count as inside /data/bg; any IOException from canonical resolution counts as
     * outside.
     */
    private fun isInsideDir(dir: File, file: File): Boolean {
        return try {
            val basePath = dir.canonicalPath
            val base = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
            file.canonicalPath.startsWith(base)
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Caches a row's child views so recycled rows skip findViewById and the layout setup done at
     * inflation.
     */
    private class ViewHolder {
        lateinit var ivTheme: ImageView
        lateinit var tvThemeType: TextView
        lateinit var ivPriceBackground: ImageView
        lateinit var ivVCoins: ImageView
        lateinit var rlThemeContent: RelativeLayout
        lateinit var tvThemeName: TextView
        lateinit var tvPrice: TextView
    }
}
