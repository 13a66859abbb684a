/*
 * Backs a list of purchasable hot effects. setAdapterList parses a JSON list into CustomHotData
 * records and keeps them both in the full set mAllData and in the displayed items. searchData and
 * resetAllData rebuild items from mAllData, and getView renders one record per row. Each row shows
 * a name, a type and style label, the lowest price from the record's price array, and a thumbnail.
 * The thumbnail is read from a local cached file, or fetched with Glide and then written to that
 * cache. Style names appear only after setStyleList has supplied the style table.
 */
package net.torbevan.app2.features.mall.HotEffects.adapter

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
import com.google.gson.Gson

import java.io.File

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.CustomHotData
import net.torbevan.app2.data.EffectPriceList
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.EffectType
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * The Context is used for strings and Glide, and, when it is an Activity, for running download
 * results on the UI thread.
 */
class MallHotEffectsListAdapter(private val mContext: Context) : VAdapterB(mContext) {

    /**
     * Table from style code to display name, read only in getView; while it is empty every row
     * shows an empty style name.
     */
    private var mStyleList = ArrayList<EffectStyle>()
    private var mTypeList = ArrayList<EffectType>()
    /**
     * Complete parsed set; items holds the subset currently shown, so filters can be undone
     * without parsing again.
     */
    private var mAllData = ArrayList<CustomHotData>()
    private var mStatus = 0;

    @SuppressLint("InflateParams")
    override fun getView(position: Int, view: View?, parent: ViewGroup): View? {
        // Positions outside 0..count-1 return null instead of a row.
        if (position >= 0 && position <= count - 1) {
            val item = items[position] as CustomHotData
            val viewHolder: ViewHolder
            val convertView: View

                // A fresh view is inflated and gets a new holder; a recycled view reuses the
                // holder stored in its tag.
                if (null == view) {
                    convertView = inflater.inflate(R.layout.item_mallbg, null)
                    viewHolder = ViewHolder()
                    viewHolder.ivTheme = convertView
                        .findViewById<View>(R.id.item_mallbg_img) as ImageView
                    viewHolder.ivTheme.layoutParams.height = uiDefine.getLayoutHeight(16.5)

                    viewHolder.tvPrice = convertView
                        .findViewById<View>(R.id.item_mallbg_price) as TextView
                    viewHolder.ivVCoins = convertView.findViewById<View>(R.id.ivVCoins) as ImageView
                    viewHolder.ivPriceBackground =
                        convertView.findViewById<View>(R.id.ivPriceBackground) as ImageView
                    viewHolder.rlThemeContent =
                        convertView.findViewById<View>(R.id.rlThemeContent) as RelativeLayout
                    viewHolder.tvThemeName =
                        convertView.findViewById<View>(R.id.tvThemeName) as TextView
                    viewHolder.tvThemeType =
                        convertView.findViewById<View>(R.id.tvThemeType) as TextView
                    convertView.tag = viewHolder
                } else {
                    convertView = view
                    viewHolder = view.tag as ViewHolder
                }


            // Tagging the image with its record lets the asynchronous Glide callbacks below check,
            // by identity, that the recycled view still shows this record before changing it.
            viewHolder.ivTheme.tag = item
            viewHolder.tvThemeName.text = item.name
            var typeName = ""

            var styleName = ""
            if (mStyleList.size > 0) {
                // Matches the style code exactly; no match gives an empty name.
                styleName = mStyleList.firstOrNull { it.style == item.style }?.value ?: ""
            }

            when {
                // Branches are tested in order and the first substring found wins, so a type
                // containing both bak and vid gets the static background label; a type matching
                // none leaves typeName empty and the label starts with a comma.
                item.type.contains("bak") -> typeName =
                    mContext.getString(R.string.purchase_bg_static)
                item.type.contains("dbg") -> typeName =
                    mContext.getString(R.string.purchase_bg_dynamic)
                item.type.contains("mbg") -> typeName =
                    mContext.getString(R.string.custom_background)
                item.type.contains("vid") -> typeName =
                    mContext.getString(R.string.effects_dart_function_name)
                item.type.contains("wav") -> typeName =
                    mContext.getString(R.string.effects_sound_function_name)
                item.type.contains("hit") -> typeName =
                    mContext.getString(R.string.effects_hit_function_name)
                item.type.contains("plb") -> typeName =
                    mContext.getString(R.string.effects_frame_function_name)
            }

            viewHolder.tvThemeType.text = "$typeName,$styleName"

            // setAdapterList stored price_array with each double quote escaped; removing all
            // backslashes undoes that, and wrapping the array as the list field lets Gson read it
            // into EffectPriceList. For example, [{\"price\":30},{\"price\":10}] becomes
            // {"list":[{"price":30},{"price":10}]} and the row shows 10.
            var priceArrayString = item.price_array

            priceArrayString = priceArrayString.replace("\\", "")

            // An empty array string becomes [], so minByOrNull below returns null and the price
            // text is left empty.
            priceArrayString = "{\"list\":${if (priceArrayString.isEmpty()) "[]" else priceArrayString}}"

            val priceList = Gson().fromJson(priceArrayString, EffectPriceList::class.java)

            val ePrice = priceList.list.minByOrNull {
                it.price
            }

            viewHolder.tvPrice.text = ePrice?.price?.toString() ?: ""

            // Cached thumbnail path for this record; when the file exists it is decoded directly
            // and no network request is made.
            var file = File(
                LetswinParams.getInstance()!!.absolutePath + mContext.getString(R.string.bg_media) + "/",
                item.url + ".jpg"
            )

            if (!file.exists()) {
                var path = ""
                // Clears any image and background left on a recycled view by a previous record
                // before the new content arrives.
                viewHolder.ivTheme.setImageResource(0)
                viewHolder.ivTheme.setBackgroundResource(0)
                // vid records fetch a jpg from the medias endpoint and cache it at the path
                // checked above; wav records show a fixed play icon; all other types fetch a png
                // from the background endpoint and cache it under the background directory.
                if (item.type.contains("vid")) {
                    viewHolder.ivTheme.scaleType = ImageView.ScaleType.FIT_XY
                    file = File(
                        LetswinParams.getInstance()!!.absolutePath + mContext.getString(R.string.bg_media) + "/",
                        item.url + ".jpg"
                    )
                    path = mContext.getString(R.string.server) + mContext.getString(R.string.api_medias) + item.url + ".jpg"

                    Glide.with(mContext).asBitmap().load(path).listener(
                        object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                // Posting to the view sets the placeholder on the UI thread, and
                                // the tag check skips it if the view now shows another record.
                                viewHolder.ivTheme.post {
                                    if (viewHolder.ivTheme.tag === item) viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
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
                                // The result is handled only when the Context is an Activity,
                                // whose runOnUiThread is used to touch the view; otherwise nothing
                                // is saved or shown.
                                if (mContext is Activity) {
                                    mContext.runOnUiThread {
                                        if (resource != null) {
                                            // The cache gets a copy compressed with the 480 and
                                            // 360 arguments, while the view shows the bitmap as
                                            // downloaded.
                                            WriteFileUtils.getInstance()
                                                .WriteImageFile(file.path,BitmapCompress.compressImage(resource, 480, 360))
                                            if (viewHolder.ivTheme.tag === item) viewHolder.ivTheme.setImageBitmap(resource)
                                        } else if (viewHolder.ivTheme.tag === item) {
                                            viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                        }
                                    }
                                }
                                // Returning false lets Glide continue its normal handling of the
                                // result.
                                return false
                            }

                        }
                    ).submit()
                } else if (item.type.contains("wav")) {
                    // Sound effects have no preview image, so a centered play icon over a default
                    // sound background is shown.
                    viewHolder.ivTheme.scaleType = ImageView.ScaleType.CENTER
                    viewHolder.ivTheme.setImageResource(R.drawable.effects_play)
                    viewHolder.ivTheme.setBackgroundResource(R.drawable.sounds_effect_default)
                } else {
                    viewHolder.ivTheme.scaleType = ImageView.ScaleType.FIT_XY
                    // Non-video previews are saved as png under the background directory, not the
                    // media directory.
                    file = File(
                        LetswinParams.getInstance()!!.absolutePath + mContext.getString(R.string.bg_dir) + "/",
                        item.url + ".png"
                    )
                    path = mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + item.url + ".png"

                    Glide.with(mContext).asBitmap().load(path).listener(
                        object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean
                            ): Boolean {
                                viewHolder.ivTheme.post {
                                    if (viewHolder.ivTheme.tag === item) viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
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
                                if (mContext is Activity) {
                                    mContext.runOnUiThread {
                                        if (resource != null) {
                                            WriteFileUtils.getInstance().WriteImageFile(file.path,BitmapCompress.compressImage(resource, 480, 360))
                                            if (viewHolder.ivTheme.tag === item) viewHolder.ivTheme.setImageBitmap(resource)
                                        } else if (viewHolder.ivTheme.tag === item) {
                                            viewHolder.ivTheme.setImageResource(R.drawable.comingsoonshop)
                                        }
                                    }
                                }
                                return false
                            }

                        }
                    ).submit()
                }
            } else {
                // Decoded through BitmapCompress on the calling thread rather than loaded with
                // Glide.
                val bitmap = BitmapCompress.getimage(file.path)
                viewHolder.ivTheme.setImageBitmap(bitmap)
            }

            return convertView
        }
        return null
    }


    /**
     * Restores the full parsed set after a search and refreshes the list.
     */
    fun resetAllData() {
        items.clear()
        items.addAll(mAllData)
        this.notifyDataSetChanged()
    }

    /**
     * Filters run in sequence, style, then type, then name, and each one narrows the result of the
     * step before it. The All sentinels skip their filter. Every test is a case-sensitive
     * substring check, and an empty result leaves the list empty.
     */
    fun searchData(searchName: String, style: EffectStyle, type: EffectType) {
        items.clear()
        // Starts as a reference to mAllData, but each filter builds a new list, so the full set is
        // never modified.
        var tempData = mAllData

        if (style.style != "fx_.sty.All") {
            tempData = ArrayList(tempData.filter { it.style.contains(style.style) })
        }

        if (type.type != "fx_.type.All") {
            tempData = ArrayList(tempData.filter { it.type.contains(type.type) })
        }

        if (searchName.isNotEmpty()) {
            tempData = ArrayList(tempData.filter { it.name.contains(searchName) })
        }

        items.addAll(tempData)

        this.notifyDataSetChanged()
    }

    /**
     * Parses {"list":[...]} into records and returns how many were loaded, or -1 if parsing
     * throws.
     */
    fun setAdapterList(strJSON: String): Int {

        try {
            // Both lists are cleared first, so after a failure they hold only the records parsed
            // before the error.
            items.clear()
            mAllData.clear()
            val mainObject = JSONObject(strJSON)// json对象
            val list = mainObject.getJSONArray("list")
            var jsonObject: JSONObject?
            for (i in 0 until list.length()) {
                jsonObject = list.getJSONObject(i)
                val data = CustomHotData()

                // getString and getInt throw when a key is missing or cannot be converted, which
                // ends the whole load in the catch block; only addtion and price_array are
                // optional and default to empty.
                data.i18n_index = jsonObject.getString("i18n_index")
                data.type = jsonObject.getString("type")
                data.style = jsonObject.getString("style")
                data.order = jsonObject.getInt("order")
                data.url = jsonObject.getString("url")
                data.game_ver = jsonObject.getString("game_ver")
                data.target = jsonObject.getString("target")
                data.name = jsonObject.getString("name")
                data.expiry_date = jsonObject.getString("expiry_date")
                data.addtion = jsonObject.optString("addtion", "")
                var priceArray = jsonObject.optString("price_array", "")
                // Escapes each double quote with a backslash; getView removes the backslashes
                // again before it parses the prices.
                priceArray = priceArray.replace("\"", "\\\"")
                data.price_array = priceArray
                items.add(data)
                mAllData.add(data)
            }
            return items.size//返回数据数量
        } catch (ex: Exception) {
            LogUtil.d("bglist", ex.message)
            return -1
        }


    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    private inner class ViewHolder {
        internal lateinit var ivTheme: ImageView
        internal lateinit var ivPriceBackground: ImageView
        internal lateinit var rlThemeContent: RelativeLayout
        internal lateinit var tvThemeName: TextView
        internal lateinit var tvThemeType: TextView
        internal lateinit var tvPrice: TextView
        internal lateinit var ivVCoins: ImageView
    }

    /**
     * Kept by reference and read on the next getView; the list is not refreshed here.
     */
    fun setStyleList(styleList: ArrayList<EffectStyle>) {
        this.mStyleList = styleList
    }

    fun setTypeList(typeList: ArrayList<EffectType>) {
        this.mTypeList = typeList
    }

    fun setStatus(status: Int) {
        this.mStatus = status
    }

    /**
     * Gives the base adapter's items a fresh list, so the loading and filtering methods start from
     * empty.
     */
    init {
        items = ArrayList<CustomHotData>()
    }
}
