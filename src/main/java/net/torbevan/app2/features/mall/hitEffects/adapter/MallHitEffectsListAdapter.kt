/*
 * Shows a list of purchasable hit-effect items and their preview images in an Android adapter
 * view. setHitList parses a JSON array into a full list and a visible list. searchData and
 * resetAllData rebuild the visible list from the full list. getView binds each visible row with
 * its name, a type label, a style label, the price and a preview. The preview is read from a local
 * cache folder when present; otherwise Glide fetches it from the server and a compressed copy is
 * written back. setStyleList must run before rows are bound for the style labels to resolve; until
 * then that part of the text is empty.
 */
package net.torbevan.app2.features.mall.hitEffects.adapter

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
import net.torbevan.app2.data.CustomHitsData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.tools.BitmapCompress
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.writeFile.WriteFileUtils

import org.json.JSONArray

/**
 * Mall list of hit effects.
 */
class MallHitEffectsListAdapter(mContext: Context) : VAdapterB(mContext) {
    /**
     * Holds every entry parsed by setHitList; items holds only the subset currently shown, and the
     * filters always rebuild items from this list.
     */
    private var mAllData: ArrayList<CustomHitsData> = ArrayList<CustomHitsData>()
    private val mContext: Context = mContext
    /**
     * Lookup from a style key to its display text, read by getView; setStyleList replaces the
     * reference.
     */
    private var mstyleList = ArrayList<EffectStyle>()

    private var mStatus = 0

    init {
        // Gives items an empty list so the adapter can be asked for rows before any data has been
        // set.
        items = ArrayList<CustomHitsData>()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView: View? = convertView

        // Positions outside 0..count-1 get null instead of a row view.
        if (position in 0..(count - 1)) {
            val data = items[position] as CustomHitsData
            val holder: ViewHolder
            // Views are looked up and sized through uiDefine only when a row is first inflated;
            // recycled rows reuse the holder stored in the view's tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_mallbg, null)

                holder = ViewHolder()

                holder.ivTheme = convertView!!.findViewById(R.id.item_mallbg_img)
                // The preview height is half of getLayoutHeight(43.0).
                holder.ivTheme.layoutParams.height = uiDefine.getLayoutHeight(43.0) / 2

                holder.tvPrice = convertView!!.findViewById(R.id.item_mallbg_price)

                val priceParams = holder.tvPrice.layoutParams as RelativeLayout.LayoutParams
                priceParams.leftMargin = uiDefine.getLayoutWidth(3.0)
                holder.tvPrice.layoutParams = priceParams

                uiDefine.setTextSize(6.0, holder.tvPrice)

                holder.ivVCoins = convertView!!.findViewById(R.id.ivVCoins)

                val ivVCoinsParams = holder.ivVCoins.layoutParams as RelativeLayout.LayoutParams
                ivVCoinsParams.width = uiDefine.getLayoutWidth(6.32)
                ivVCoinsParams.height = uiDefine.getLayoutWidth(6.32)
                ivVCoinsParams.leftMargin = uiDefine.getLayoutWidth(4.0)
                holder.ivVCoins.layoutParams = ivVCoinsParams

                holder.ivPriceBackground = convertView!!.findViewById(R.id.ivPriceBackground)

                val ivPriceBackgroundParams =
                    holder.ivPriceBackground.layoutParams as RelativeLayout.LayoutParams
                ivPriceBackgroundParams.width = uiDefine.getLayoutWidth(40.0)
                ivPriceBackgroundParams.height = uiDefine.getLayoutWidth(12.12)
                holder.ivPriceBackground.layoutParams = ivPriceBackgroundParams

                holder.rlThemeContent = convertView!!.findViewById(R.id.rlThemeContent)
                val rlThemeContentParams =
                    holder.rlThemeContent.layoutParams as FrameLayout.LayoutParams
                rlThemeContentParams.bottomMargin = uiDefine.getLayoutHeight(0.5)
                holder.rlThemeContent.layoutParams = rlThemeContentParams

                holder.tvThemeName = convertView!!.findViewById(R.id.tvThemeName)

                val tvThemeNameParams = holder.tvThemeName.layoutParams as LinearLayout.LayoutParams
                tvThemeNameParams.leftMargin = uiDefine.getLayoutWidth(4.0)
                holder.tvThemeName.layoutParams = tvThemeNameParams
                uiDefine.setTextSize(4.7, holder.tvThemeName)

                holder.tvThemeType = convertView!!.findViewById(R.id.tvThemeType)

                val tvThemeTypeParams = holder.tvThemeType.layoutParams as LinearLayout.LayoutParams
                tvThemeTypeParams.leftMargin = uiDefine.getLayoutWidth(4.0)
                holder.tvThemeType.layoutParams = tvThemeTypeParams

                uiDefine.setTextSize(4.7, holder.tvThemeType)
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }

            holder.tvThemeName.text = data.name

            // Takes the value of the first EffectStyle whose style equals the item's style; an
            // empty list or no match gives an empty string.
            val style =
                if (mstyleList.size > 0) mstyleList.firstOrNull { it.style.equals(data.style) }?.value ?: "" else ""
            val type = data.type
            var type2 = ""

            // Labels are chosen by substring in this order, and the first match wins. For example,
            // a type containing both "bak" and "hit" gets the static background label. A type
            // matching none of these leaves type2 empty.
            when {
                type.contains("bak") -> type2 = mContext.getString(R.string.purchase_bg_static)
                type.contains("dbg") -> type2 = mContext.getString(R.string.purchase_bg_dynamic)
                type.contains("mbg") -> type2 = mContext.getString(R.string.custom_background)
                type.contains("vid") -> type2 = mContext.getString(R.string.effects_dart_function_name)
                type.contains("wav") -> type2 =mContext.getString(R.string.effects_sound_function_name)
                type.contains("hit") -> type2 =mContext.getString(R.string.effects_hit_function_name)
                type.contains("plb") -> type2 =mContext.getString(R.string.effects_frame_function_name)
            }

            // With no style match this shows just the label followed by a comma.
            holder.tvThemeType.text = "$type2,$style"
            holder.tvPrice.text = data.price.toString()


            // The cached preview is named after the item's url plus ".png", inside the bg_dir
            // folder under the app's absolute path.
            val localPath = LetswinParams.getInstance().absolutePath + mContext.getString(R.string.bg_dir)
            val localFile = File(localPath, data.url + ".png")
            // If the resolved file falls outside the cache folder, the local copy is neither read
            // nor written, and the preview always comes from the server.
            val inCacheDir = isInsideDir(File(localPath), localFile)
            if (!inCacheDir || !localFile.exists()) {
                // Load the preview from the server and cache a compressed copy locally
                val url = mContext.getString(R.string.server) + mContext.getString(R.string.api_bg) + data.url + ".png"
                val downLoadPath = LetswinParams.getInstance().absolutePath + mContext.getString(R.string.bg_dir) + "/" + data.url + ".png"

                // The tag marks which request this row is waiting for, so a recycled row can
                // ignore callbacks that belong to an earlier item.
                holder.ivTheme.tag = url
                Glide.with(mContext).asBitmap().load(url).listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {

                        (mContext as? Activity)?.runOnUiThread { if (holder.ivTheme.tag == url) holder.ivTheme.setImageResource(R.drawable.comingsoonshop) }

                        // Returning false leaves Glide's own failure handling in place after the
                        // placeholder is set.
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        (mContext as? Activity)?.runOnUiThread { if (resource != null) {
                            // A compressed copy with the arguments 480 and 360 is written only
                            // when the path stays inside the cache folder. Later binds of this
                            // item then take the local branch and skip the network.
                            if (inCacheDir) {
                                WriteFileUtils.getInstance().WriteImageFile(downLoadPath, BitmapCompress.compressImage(resource, 480, 360))
                            }

                            // The holder is captured when the request starts, so the image is
                            // shown only if the row still carries this request's url.
                            if (holder.ivTheme.tag == url) holder.ivTheme.setImageBitmap(resource)


                        } else {
                            // A null bitmap gets the same placeholder as a failed load.
                            if (holder.ivTheme.tag == url) holder.ivTheme.setImageResource(R.drawable.comingsoonshop)

                        } }

                        return false
                    }
                }).submit()
            } else {
                // Clearing the tag makes any pending network callback for an earlier item fail its
                // url check, so it cannot overwrite this local bitmap.
                holder.ivTheme.tag = null
                val bitmap = BitmapCompress.getimage(localFile.path)
                holder.ivTheme.setImageBitmap(bitmap)
            }

        } else {
            return null
        }

        return convertView
    }

    /**
     * Canonical paths resolve ".." segments and links before comparing. For example, base /a/bg
     * with url "../x" resolves to /a/x.png and is rejected. Appending the separator stops a
     * sibling folder such as /a/bg2 from passing the prefix test. Any exception counts as outside.
     */
    private fun isInsideDir(base: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(base.canonicalPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Caches a row's views in the inflated view's tag, so findViewById and the sizing run once per
     * inflated view.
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

    /**
     * Restores every parsed entry to the visible list and redraws.
     */
    fun resetAllData() {
        items.clear()
        items.addAll(mAllData)

        notifyDataSetChanged()
    }

    /**
     * Matching uses case-sensitive substring tests on name and style. The style key "fx_.sty.All"
     * turns off style filtering. An empty search with that key goes through resetAllData, so the
     * view is notified twice.
     */
    fun searchData(searchName: String, style: EffectStyle) {
        items.clear()

        if (searchName.isNotEmpty()) {
            // With a search term and a specific style, an entry must match both.
            if(style.style != "fx_.sty.All")
            {
                for(s in mAllData){
                    if ((s as CustomHitsData).name.contains(searchName)&&(s as CustomHitsData).style.contains(style.style) )items.add(s as CustomHitsData)
                }
            }
            else{
                for(s in mAllData){
                    if ((s as CustomHitsData).name.contains(searchName) )items.add(s as CustomHitsData)
                }
            }
        } else {
            // With no search term, only the style filter applies.
            if(style.style != "fx_.sty.All"){
                for(s in mAllData){
                    if ((s as CustomHitsData).style.contains(style.style))items.add(s as CustomHitsData)
                }
            }else resetAllData()

        }

        notifyDataSetChanged()
    }


    /**
     * Returns the number of parsed entries, or -1 when parsing fails. Both lists are cleared
     * first, so entries parsed before a failing element remain in both. This method does not
     * notify the view itself.
     */
    fun setHitList(jsonStr: String): Int {

        mAllData.clear()

        if (items == null) {
            items = ArrayList<CustomHitsData>()
        } else if (items.size > 0) {
            items.clear()
        }

        return try {

            // Logs the raw input before parsing.
            LogUtil.e("MallFrameEffectsListAdapter", jsonStr)
            val jsonArray = JSONArray(jsonStr)
            val jSize = jsonArray.length()

            for (i in 0 until jSize) {
                var jsonObject = jsonArray.getJSONObject(i)
                val gameData = CustomHitsData()
                // getString throws when a key is missing, which ends the whole parse with -1.
                gameData.i18n_index = jsonObject.getString("i18n_index")
                gameData.type = jsonObject.getString("type")
                gameData.url = jsonObject.getString("url")
                gameData.price = jsonObject.getString("price")
                gameData.game_ver = jsonObject.getString("game_ver")
                gameData.price2 = jsonObject.getString("price2")
                gameData.price3 = jsonObject.getString("price3")
                gameData.target = jsonObject.getString("target")
                gameData.name = jsonObject.getString("name")
                gameData.expiry_date = jsonObject.getString("expiry_date")
                // price_array is optional and defaults to empty. Each double quote gets a
                // backslash, so "a" becomes \"a\".
                gameData.price_array = jsonObject.optString("price_array", "").replace("\"", "\\\"")
                gameData.style = jsonObject.getString("style")

                // Each entry goes into both lists, so the visible list starts unfiltered.
                items.add(gameData)
                mAllData.add(gameData)
            }

            items.size
        } catch (e: Exception) {
            LogUtil.e("MallFrameEffectsListAdapter", e.message)
            -1
        }
    }

    fun setStatus(value: Int) {
        mStatus = value
    }

    /**
     * Only rows bound after this call use the new labels.
     */
    fun setStyleList(styleList: ArrayList<EffectStyle>) {
        mstyleList = styleList
    }


}
