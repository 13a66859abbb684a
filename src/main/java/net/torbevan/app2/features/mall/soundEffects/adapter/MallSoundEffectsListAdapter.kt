/*
 * Backs a list of purchasable sound-effect items parsed from a JSON array. setListJson fills both
 * mAllData, the master copy, and items, the visible list; searchData and resetAllData rebuild
 * items from mAllData, so filtering never loses entries. getView reuses row views through a
 * ViewHolder stored in the row tag. Each row shows the item's name, its price, a type label picked
 * by substring of its type, and a style label looked up in the list given to setStyleList. Until
 * that style list is set, every style label is empty.
 */
package net.torbevan.app2.features.mall.soundEffects.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.data.CustomSoundData
import net.torbevan.app2.data.EffectStyle

import org.json.JSONArray
import org.json.JSONObject

class MallSoundEffectsListAdapter(private val mContext: Context) : VAdapterB(mContext) {

    /**
     * This is the lookup table for row style labels; setStyleList assigns the caller's list itself
     * rather than a copy.
     */
    private var mstyleList: ArrayList<EffectStyle> = ArrayList()
    /**
     * Holds every parsed item apart from items, so that filters can always restore the full set.
     */
    private var mAllData: ArrayList<CustomSoundData> = ArrayList()
    private var mStatus: Int = 0

    init {
        items = ArrayList<CustomSoundData>()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {

        // Positions outside the list get no view instead of failing on items[position].
        if (position < 0 || position > count - 1) {
            return null
        }

        val itemData = items[position] as CustomSoundData
        var convertViewT = convertView
        val holder: ViewHolder
        if (convertViewT == null) {
            // Inflates with a null parent, which is why the InflateParams lint warning is
            // suppressed.
            convertViewT = inflater.inflate(R.layout.item_mall_sound, null)
            holder = ViewHolder()

            holder.ivTheme = convertViewT.findViewById(R.id.item_mallbg_img)

            // The image height is set only when a row is first inflated; recycled rows keep the
            // height they already have.
            var lp = holder.ivTheme.layoutParams
            lp.height = uiDefine.getLayoutHeight(16.5)

            holder.tvPrice = convertViewT.findViewById(R.id.item_mallbg_price)
            holder.ivVCoins = convertViewT.findViewById(R.id.ivVCoins)
            holder.ivPriceBackground = convertViewT.findViewById(R.id.ivPriceBackground)
            holder.rlThemeContent = convertViewT.findViewById(R.id.rlThemeContent)
            holder.tvThemeName = convertViewT.findViewById(R.id.tvThemeName)
            holder.tvThemeType = convertViewT.findViewById(R.id.tvThemeType)
            convertViewT?.tag = holder
        } else {
            holder = convertViewT.tag as ViewHolder
        }

        holder.tvThemeName.text = itemData.name

        val style = if (mstyleList.size > 0) {
            // An item style that is not in the style list shows as an empty style.
            mstyleList.firstOrNull { it.style == itemData.style }?.value ?: ""
        } else {
            ""
        }

        // Get theme type
        var themeType= ""
        // The checks run in order and the first matching substring wins, so a type containing both
        // "bak" and "wav" gets the static-background label. A type matching none of them leaves
        // the label empty.
        val type = itemData.type
        if (type.contains("bak")){
            themeType=mContext.getString(R.string.purchase_bg_static)
        }
        else if (type.contains("dbg")){
            themeType=mContext.getString(R.string.purchase_bg_dynamic)
        }
        else if (type.contains("mbg")){
            themeType=mContext.getString(R.string.custom_background)
        }
        else if (type.contains("vid")){
            themeType=mContext.getString(R.string.effects_dart_function_name)
        }
        else if (type.contains("wav")){
            themeType=mContext.getString(R.string.effects_sound_function_name)
        }
        else if (type.contains("hit")){
            themeType=mContext.getString(R.string.effects_hit_function_name)
        }
        else if (type.contains("plb")){
            themeType=mContext.getString(R.string.effects_frame_function_name)
        }
        //Display purchase type and style
        holder.tvThemeType.text = "$themeType,$style"
        holder.tvPrice.text = itemData.price.toString()
        holder.ivTheme.setImageResource(R.drawable.effects_play)

        return convertViewT
    }

    fun setStatus(status: Int) {
        mStatus = status
    }

    fun setStyleList(styleList: ArrayList<EffectStyle>) {
        mstyleList = styleList
    }

    /**
     * Restores items to the full parsed set and refreshes the view.
     */
    fun resetAllData(){
        items.clear()
        items.addAll(mAllData)
        notifyDataSetChanged()
    }

    /**
     * Matches are case-sensitive substrings on name and style, and the style "fx_.sty.All" turns
     * off the style test. For example, searching "rain" with that style keeps every item whose
     * name contains "rain".
     */
    fun searchData(searchName: String, style: EffectStyle) {
        items.clear()
        if (searchName.isNotEmpty()) {
            if(style.style != "fx_.sty.All") {
                mAllData.forEach {
                    if(it.name.contains(searchName) && it.style.contains(style.style)) {
                        items.add(it)
                    }
                }
            } else {
                mAllData.forEach {
                    if(it.name.contains(searchName)) {
                        items.add(it)
                    }
                }
            }
        } else {
            if(style.style != "fx_.sty.All") {
                mAllData.forEach {
                    if(it.style.contains(style.style)) {
                        items.add(it)
                    }
                }
            } else {
                resetAllData()
            }
        }
        notifyDataSetChanged()
    }

    fun setListJson(jsonStr: String): Int {
        // Both lists are cleared first, so after a parse error they hold only the items read
        // before it.
        mAllData.clear()

        if (items == null)
            items = ArrayList<CustomSoundData>()
        else if (items.size > 0)
            items.clear()
        try {
            val jsonArray = JSONArray(jsonStr)
            val len = jsonArray.length()
            var newItem: CustomSoundData
            var jsonObj: JSONObject
            for (i in 0 until len) {
                jsonObj = jsonArray.getJSONObject(i)
                newItem=CustomSoundData()
                newItem.i18n_index = jsonObj.getString("i18n_index")
                newItem.type = jsonObj.getString("type")
                newItem.url = jsonObj.getString("url")
                newItem.price = jsonObj.getString("price")
                newItem.game_ver = jsonObj.getString("game_ver")
                newItem.price2 = jsonObj.getString("price2")
                newItem.price3 = jsonObj.getString("price3")
                newItem.target = jsonObj.getString("target")
                newItem.name = jsonObj.getString("name")
                newItem.expiry_date=jsonObj.getString("expiry_date")
                // price_array is optional and defaults to empty, while every other field is
                // required. A missing field throws into the catch below.
                val strPriceArray = jsonObj.optString("price_array", "")
                // Puts a backslash before each double quote, so a stored value containing "a"
                // becomes \"a\".
                newItem.price_array=strPriceArray.replace("\"","\\\"")
                newItem.style=jsonObj.getString("style")
                items.add(newItem)
                mAllData.add(newItem)
            }

        } catch (e: Exception) {
            // Any parse error returns -1. Neither path calls notifyDataSetChanged, so refreshing
            // the view is left to the caller.
            return -1
        }

        // On success this returns the parsed item count, which is 0 for an empty array.
        return items.size
    }


    /**
     * Keeps the row's child views so that recycled rows skip findViewById.
     */
    private inner class ViewHolder {
        lateinit var ivPriceBackground: ImageView
        lateinit var ivTheme: ImageView
        lateinit var ivVCoins: ImageView
        lateinit var rlThemeContent: RelativeLayout
        lateinit var tvPrice: TextView
        lateinit var tvThemeName: TextView
        lateinit var tvThemeType: TextView
    }

}
