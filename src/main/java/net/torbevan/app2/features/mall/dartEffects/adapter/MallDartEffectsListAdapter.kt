/*
 * The adapter fills a list view with purchasable dart-effect items. setAdapterList parses a JSON
 * array, keeps only entries whose type string matches the requested category number, and puts them
 * both in items (the rows shown) and in mAllData (the full kept set). searchData and resetAllData
 * rebuild items from mAllData and notify the view. getView binds each row, with a label built from
 * the item type and the style list given to setStyleList, and a preview read from a cached file or
 * downloaded and cached on a miss.
 */
package net.torbevan.app2.features.mall.dartEffects.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import net.torbevan.app2.data.CustomDartsData
import net.torbevan.app2.data.CustomMallData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import org.json.JSONArray
import org.json.JSONObject

class MallDartEffectsListAdapter (private val mContext: Context) : VAdapterB(mContext) {
    /**
     * Holds every entry kept by the last setAdapterList call; the search methods copy from here
     * into items, so the full set survives a narrowed search.
     */
    private var mAllData: ArrayList<CustomDartsData> = arrayListOf()
    /**
     * Style lookup for row labels, matched against each item's style by exact equality in getView;
     * while it is empty every label's style part is blank.
     */
    private var mstyleList: ArrayList<EffectStyle> = arrayListOf()
    private var mStatus = 0

    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        lateinit var ivTheme: ImageView
        lateinit var tvPrice: TextView
        lateinit var ivVCoins: ImageView
        lateinit var ivPriceBackground: ImageView
        lateinit var rlThemeContent: RelativeLayout
        lateinit var tvThemeName: TextView
        lateinit var tvThemeType: TextView
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var viewHolder : ViewHolder
        // Positions outside items return null instead of throwing.
        if (position < 0 || position > count - 1) {
            return null
        }

        // The cast holds because setAdapterList only ever adds CustomDartsData entries.
        val data: CustomMallData = items[position] as CustomDartsData
        var tmpR: View
        if (convertView == null) {
            tmpR = inflater.inflate(R.layout.item_mallbg, null)
            viewHolder = ViewHolder()
            viewHolder.ivTheme = tmpR.findViewById(R.id.item_mallbg_img)
            // The height is set only when a row is inflated; recycled rows keep it.
            viewHolder.ivTheme.layoutParams.height = uiDefine.getLayoutHeight(16.5)
            viewHolder.tvPrice = tmpR.findViewById(R.id.item_mallbg_price)

            viewHolder.ivVCoins = tmpR.findViewById(R.id.ivVCoins)
            viewHolder.ivPriceBackground = tmpR.findViewById(R.id.ivPriceBackground)

            viewHolder.rlThemeContent = tmpR.findViewById(R.id.rlThemeContent)
            viewHolder.tvThemeName = tmpR.findViewById(R.id.tvThemeName)
            viewHolder.tvThemeType = tmpR.findViewById(R.id.tvThemeType)
            tmpR.tag = viewHolder
        } else {
            tmpR = convertView
            viewHolder = tmpR.tag as ViewHolder
        }
        var styleName = ""
        // Takes the first style whose code equals the item's style; with no match the label ends
        // in a bare comma.
        if(mstyleList.size > 0) {
            val itemList = mstyleList.filter {
                it.style == data.style
            }
            styleName = if(itemList.isNotEmpty()) itemList.first().value else ""
        }
        // Branches are tried in order on substrings, so the first keyword found wins:
        // "fx_.vid.bak" contains both "bak" and "vid", and "bak" comes first, so it gets the
        // static-background label, while "fx_.vid.bul" falls through to the "vid" branch.
        val dataType = when {
            data.type.contains("bak") -> mContext.getString(R.string.purchase_bg_static)
            data.type.contains("dbg") -> mContext.getString(R.string.purchase_bg_dynamic)
            data.type.contains("mbg") -> mContext.getString(R.string.custom_background)
            data.type.contains("vid") -> mContext.getString(R.string.effects_dart_function_name)
            data.type.contains("wav") -> mContext.getString(R.string.effects_sound_function_name)
            data.type.contains("hit") -> mContext.getString(R.string.effects_hit_function_name)
            data.type.contains("plb") -> mContext.getString(R.string.effects_frame_function_name)
            else -> ""
        }
        viewHolder.tvThemeType.text = "$dataType,$styleName"
        viewHolder.tvPrice.text = data.price.toString()
        viewHolder.tvThemeName.text = data.name

        val mImageCache = LetswinParams.getInstance()
        // Cache folder is the LetswinParams absolute path plus the bg_media string; the !! throws
        // if getInstance returns null.
        val dirPath =
                mImageCache!!.absolutePath + mContext.getString(R.string.bg_media) + "/"
        // The cache file is named after the item url plus ".jpg"; whether it exists decides
        // between downloading and decoding locally.
        val targetFile =
                File(dirPath, data.url + ".jpg")
        // The tag marks which item this row shows now, so the async callbacks can check, by
        // identity, that the row was not rebound meanwhile.
        viewHolder.ivTheme.tag = data
        if (!targetFile.exists()) {
            // No local copy yet: download the preview and cache a compressed version
            viewHolder.ivTheme.setImageDrawable(null)
            val url =
                    mContext.getString(R.string.server) + mContext.getString(R.string.api_medias) + data.url + ".jpg"
            // Same path as targetFile, so a written file makes the next getView for this item take
            // the local branch.
            val imagePath = LetswinParams.getInstance()!!.absolutePath + mContext.getString(R.string.bg_media) + "/" + data.url + ".jpg"
            // submit() loads into a future with no view target, so Glide never sets the image
            // itself; the listener does it. Both callbacks return false, leaving Glide's own
            // handling in place.
            Glide.with(mContext)
                    .asBitmap()
                    .load(url)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Posted to the view's thread; the placeholder is shown only if the
                            // row still holds this item.
                            viewHolder.ivTheme.post {
                                if (viewHolder.ivTheme.tag === data) {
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
                            // All work here runs only when the context is an Activity; otherwise
                            // nothing is written or shown.
                            val activity = mContext as? Activity
                            activity?.runOnUiThread(Runnable {
                                if (resource != null) {
                                    // The file gets the output of BitmapCompress.compressImage
                                    // with 480 and 360, while the row shows the downloaded bitmap
                                    // as received; the write runs on the UI thread.
                                    WriteFileUtils.getInstance().WriteImageFile(
                                        imagePath,
                                        BitmapCompress.compressImage(resource, 480, 360)
                                    )
                                    // viewHolder is captured by the callback; the row may have been
                                    // recycled for another position by the time the download ends,
                                    // so the image is only set while the row still shows this item.
                                    if (viewHolder.ivTheme.tag === data) {
                                        viewHolder.ivTheme.setImageBitmap(resource)
                                    }
                                } else if (viewHolder.ivTheme.tag === data) {
                                    viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                }
                            })
                            return false
                        }

                    }).submit()
        } else {
            // A cache hit is decoded synchronously on the calling thread.
            val bitmap = BitmapCompress.getimage(targetFile.path)
            viewHolder.ivTheme.setImageBitmap(bitmap)
        }
        return tmpR
    }

    init {
        // items lives in VAdapterB; it starts empty so getView and the search methods can run
        // before any data is set.
        items = arrayListOf<CustomDartsData>()
    }

    fun resetAllData() {
        items.clear()
        items.addAll(mAllData)

        notifyDataSetChanged()
    }

    /**
     * Filters mAllData by name substring and style substring, both case-sensitive; "fx_.sty.All"
     * means any style. An empty name with "fx_.sty.All" restores the full set through
     * resetAllData, which notifies once more.
     */
    fun searchData(searchName: String, style: EffectStyle) {

        items.clear()
        if (searchName.isNotEmpty()) {
            if(style.style != "fx_.sty.All") {
                mAllData.forEach {
                    if (it.name.contains(searchName)) {
                        if(it.style.contains(style.style)) {
                            items.add(it)
                        }
                    }
                }
            }else {
                mAllData.forEach {
                    if (it.name.contains(searchName)) {
                        items.add(it)
                    }
                }
            }
        } else {
            if(style.style != "fx_.sty.All") {
                mAllData.forEach {
                    if (it.style.contains(style.style)) {
                        items.add(it)
                    }
                }
            }else {
                resetAllData()
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Returns the number of kept entries, or -1 if parsing fails; on failure, entries parsed
     * before the error stay in both lists. It does not call notifyDataSetChanged, so callers must
     * refresh the view.
     */
    fun setAdapterList(strJSON: String, type: Int): Int {
        var size = -1
        items.clear()
        mAllData.clear()

        try {
            val jsonArray = JSONArray(strJSON)
            val dataCount = jsonArray.length()
            for (i in 0 until dataCount) {
                val jo = jsonArray.getJSONObject(i)
                val data: CustomMallData = CustomDartsData ()
                // getString throws on a missing key, ending the whole parse; only addtion and
                // price_array are optional.
                data.i18n_index = jo.getString("i18n_index")
                data.type = jo.getString("type")
                data.url = jo.getString("url")
                data.price = jo.getString("price")
                data.game_ver = jo.getString("game_ver")
                data.price2 = jo.getString("price2")
                data.price3 = jo.getString("price3")
                data.target = jo.getString("target")
                data.name = jo.getString("name")
                data.expiry_date = jo.getString("expiry_date")
                data.style = jo.getString("style")
                data.addtion = jo.optString("addtion", "")
                // Escapes quotes in price_array, e.g. {"p":1} becomes {\"p\":1}.
                data.price_array =
                    jo.optString("price_array", "").replace("\"", "\\\"")
                // Each number from 0 to 8 selects one type string, e.g. 0 keeps "fx_.vid.bul" and
                // 8 keeps "fx_.vid.whs"; any other number keeps nothing and returns 0.
                if (type == 0 && data.type == "fx_.vid.bul") {
                    items.add(data)
                }else if (type == 1 && data.type == "fx_.vid.dbl") {
                    items.add(data)
                }else if (type == 2 && data.type == "fx_.vid.ton") {
                    items.add(data)
                }else if (type == 3 && data.type == "fx_.vid.bak") {
                    items.add(data)
                }else if (type == 4 && data.type == "fx_.vid.htk") {
                    items.add(data)
                }else if (type == 5 && data.type == "fx_.vid.bed") {
                    items.add(data)
                }else if (type == 6 && data.type == "fx_.vid.htn") {
                    items.add(data)
                } else if (type == 7 && data.type == "fx_.vid.ltn") {
                    items.add(data)
                } else if (type == 8 && data.type == "fx_.vid.whs") {
                    items.add(data)
                }
                else {
                    // Skipped entries never reach mAllData either, so both lists hold the same
                    // entries in the same order.
                    continue
                }
                mAllData.add(data as CustomDartsData)
            }

            size = items.size
        } catch (e: Exception) {
            // The error is only logged; size stays -1.
            LogUtil.d("bglist", e.message)
        }

        return size
    }

    fun setStatus(status: Int) {
        mStatus = status
    }
    
    /**
     * Keeps the caller's list object itself, so changes made to it later show in labels on the
     * next getView.
     */
    fun setStyleList(styleList: ArrayList<EffectStyle>) {
        this.mstyleList = styleList
    }
}
