/*
 * Parses a JSON list of background entries into CustomBgData items and shows each one as a row
 * with its name, price and image. setListJson fills both a master list, mAllData, and the
 * displayed list, items, then sorts items by order. searchData and resetAllData rebuild items from
 * mAllData, so filtering never loses parsed data. getView shows a PNG cached in the background
 * directory when one exists; otherwise it fetches the image from the server with Glide, writes a
 * compressed copy to disk and shows the bitmap only if the row still belongs to the same item.
 */
package net.torbevan.app2.features.mall.backgroundEffects.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File
import java.io.IOException

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.CustomBgData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import org.json.JSONObject

class MallBgListAdapter(private val mContext: Context) : VAdapterB(mContext) {
    /**
     * A value of 0 keeps every parsed entry, and any other value keeps only entries whose
     * IsValid() is true; it is read only in setListJson.
     */
    private var mStatus = 0
    /**
     * Holds the full unfiltered result of the last setListJson, which searchData and resetAllData
     * copy from into items.
     */
    private var mAllData: ArrayList<CustomBgData> = ArrayList()
    /**
     * setStyleList replaces this reference with the caller's list rather than copying its
     * contents.
     */
    private var mstyleList: ArrayList<EffectStyle> = ArrayList()

    init {
        items = ArrayList<CustomBgData>()
        mAllData = ArrayList()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // Positions outside 0..count-1 get null instead of a view.
        if (position in 0..(count - 1)) {
            val item = items[position] as CustomBgData
            val view: View?
            val viewHolder: ViewHolder
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_mallbg, null)
                viewHolder = ViewHolder()
                viewHolder.ivTheme = view.findViewById(R.id.item_mallbg_img)
                // The height is set only when a row is first inflated, so recycled rows keep the
                // height they already have.
                viewHolder.ivTheme.layoutParams.height = uiDefine.getLayoutHeight(16.5)
                viewHolder.tvPrice = view.findViewById(R.id.item_mallbg_price)
                viewHolder.tvThemeName = view.findViewById(R.id.tvThemeName)
                view.tag = viewHolder
            } else {
                view = convertView
                viewHolder = view.tag as ViewHolder
            }
            viewHolder.tvThemeName.text = item.m_themeName
            // The tag records which item this row is bound to, so the asynchronous Glide callbacks
            // can compare by identity before touching a recycled row.
            viewHolder.ivTheme.tag = item
            if (mstyleList.size > 0) {
                // firstOrNull yields null when no style matches the item, so an item's m_style
                // without an entry finds no value.
                mstyleList.firstOrNull { it.style == item.m_style }?.value
            }
            viewHolder.tvPrice.text = item.m_price.toString()
            // The cache file is the app's absolute path plus the bg_dir string, named m_url +
            // ".png".
            val bgDirPath = LetswinParams.getInstance()
                .absolutePath + mContext.getString(R.string.bg_dir)
            val file = File(
                bgDirPath,
                item.m_url + ".png"
            )
            // If m_url resolves outside bgDirPath, for example "../x", inBgDir is false, so the
            // cached file is not read and the downloaded bitmap is not saved, and the image is
            // fetched again on every bind.
            val inBgDir = isInsideDir(bgDirPath, file)
            if (!inBgDir || !file.exists()) {
                val bg_url =
                    mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + item.m_url + ".png"
                val savePath = LetswinParams.getInstance()
                    .absolutePath + mContext.getString(R.string.bg_dir) + "/" + item.m_url + ".png"
                // submit() loads without a view target, so only the listener callbacks put
                // anything into the ImageView.
                Glide.with(mContext)
                    .asBitmap()
                    .load(bg_url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its own failure handling after
                            // the placeholder is posted.
                            viewHolder.ivTheme.post {
                                // If the row has been recycled for another item, the placeholder
                                // is skipped so it does not overwrite that item's image.
                                if (viewHolder.ivTheme.tag === item) {
                                    viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                }
                            }
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            val bmap = resource
                            // The bitmap is handled only when mContext is an Activity; with any
                            // other Context the downloaded image is neither saved nor shown.
                            if (mContext is Activity) {
                                mContext.runOnUiThread {
                                    if (bmap != null) {
                                        if (inBgDir) {
                                            val writeFileUtils = WriteFileUtils.getInstance()
                                            val compressedImage = BitmapCompress.compressImage(bmap, 480, 360)
                                            // The compressed copy goes to disk, while the
                                            // uncompressed bitmap is what the row shows.
                                            writeFileUtils.WriteImageFile(savePath, compressedImage)
                                        }
                                        if (viewHolder.ivTheme.tag === item) {
                                            viewHolder.ivTheme.setImageBitmap(bmap)
                                        }
                                    } else if (viewHolder.ivTheme.tag === item) {
                                        viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                    }
                                }
                            }
                            return false
                        }
                    })
                    .submit()
            } else {
                // On a cache hit the file is decoded synchronously during getView.
                val bitmap = BitmapCompress.getimage(file.path)
                viewHolder.ivTheme.setImageBitmap(bitmap)
            }
            return view
        }
        return null
    }

    /**
     * Canonical paths resolve ".." and symbolic links, and the added separator stops a sibling
     * from matching: with base /a/bg, the file /a/bg2/x.png fails the check because it does not
     * start with "/a/bg/". An IOException counts as outside.
     */
    private fun isInsideDir(dirPath: String, file: File): Boolean {
        return try {
            val basePath = File(dirPath).canonicalPath
            file.canonicalPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private class ViewHolder {
        lateinit var ivTheme: ImageView
        lateinit var tvPrice: TextView
        lateinit var tvThemeName: TextView
    }

    /**
     * Makes every parsed item visible again in its mAllData order and refreshes the list.
     */
    fun resetAllData() {
        items.clear()
        items.addAll(mAllData)
        notifyDataSetChanged()
    }

    /**
     * The style "fx_.sty.All" means no style filter. Name and style matches are case-sensitive
     * substring checks, so the name "Sea" keeps "Seaside" but not "seaside". An empty name
     * combined with All falls back to resetAllData, which notifies once, and the final call
     * notifies again.
     */
    fun searchData(searchName: String, style: EffectStyle) {
        items.clear()
        if (searchName.isNotEmpty()) {
            if (style.style != "fx_.sty.All") {
                for (theme in mAllData) {
                    if (theme.m_themeName.contains(searchName, false) &&
                        theme.m_style.contains(style.style, false)
                    ) {
                        items.add(theme)
                    }
                }
            } else {
                for (theme in mAllData) {
                    if (theme.m_themeName.contains(searchName, false)) {
                        items.add(theme)
                    }
                }
            }
        } else if (style.style != "fx_.sty.All") {
            for (theme in mAllData) {
                if (theme.m_style.contains(style.style, false)) {
                    items.add(theme)
                }
            }
        } else {
            resetAllData()
        }
        notifyDataSetChanged()
    }

    /**
     * Returns how many items were kept, or -1 when parsing throws. Items added before the
     * exception stay in both lists and are left unsorted.
     */
    fun setListJson(jsonStr: String): Int {
        if (items == null) {
            items = ArrayList<CustomBgData>()
        } else if (items.size > 0) {
            items.clear()
        }
        mAllData.clear()
        return try {
            val jSystemObj = JSONObject(jsonStr)
            val obj = jSystemObj.getJSONObject("list")
            // Each key under "list" becomes the item's id. Key iteration order is not relied on,
            // because items are sorted afterwards.
            val keys = obj.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                LogUtil.d("json key", key)
                val value = obj.getJSONObject(key)
                var item: CustomBgData? = null
                var price_array: String
                // A missing or null "version", or the literal string "null", selects the
                // constructor without a version.
                if (value.isNull("version") || value.getString("version")
                        .compareTo("null") == 0
                ) {
                    item = CustomBgData(
                        key,
                        value.getString("name"),
                        value.getString("url"),
                        value.getString("expiry_date"),
                        value.getString("whether_buy").compareTo("t") == 0,
                        value.getInt("price"),
                        value.optInt("order", -1),
                        value.getString("style"),
                        value.getString("price_array")
                    )
                    // m_strPriceArray is overwritten with the raw string with each quote escaped,
                    // so [{"a":1}] becomes [{\"a\":1}].
                    price_array = value.optString("price_array", "")
                    price_array = price_array.replace("\"", "\\\"")
                    item.m_strPriceArray = price_array
                } else {
                    item = CustomBgData(
                        key,
                        value.getString("name"),
                        value.getString("url"),
                        value.getString("expiry_date"),
                        value.getString("whether_buy").compareTo("t") == 0,
                        value.getInt("price"),
                        value.getString("version"),
                        value.optInt("order", -1),
                        value.getString("style"),
                        value.getString("price_array")
                    )
                    // The escaping matches the branch without a version, so both constructors
                    // leave m_strPriceArray in the same form.
                    price_array = value.optString("price_array", "")
                    price_array = price_array.replace("\"", "\\\"")
                    item.m_strPriceArray = price_array
                }
                LogUtil.d("json_url", item.m_url.toString())
                // Because mStatus is read here, setStatus has to be called before setListJson to
                // have any effect.
                if (mStatus == 0 || item.IsValid()) {
                    items.add(item)
                    mAllData.add(item)
                }
            }
            if (items.size > 1) {
                // sortBy is stable, so entries with equal m_iOrder keep their parse order, and
                // entries without an "order" field get -1 and sort first.
                items.sortBy { (it as CustomBgData).m_iOrder }
            }
            items.size
        } catch (e: Exception) {
            // The error message is logged, and the -1 return tells the caller the list may be
            // partial.
            LogUtil.d("bglist", e.message)
            -1
        }
    }

    /**
     * The new status does not refilter items that are already loaded.
     */
    fun setStatus(status: Int) {
        mStatus = status
    }

    fun setStyleList(styleList: ArrayList<EffectStyle>) {
        mstyleList = styleList
    }
}
