/*
 * Supplies a spinner with a fixed list of seven effect types, each pairing a type key with a
 * localised label, and maps spinner positions to type keys and back. Each row reuses a recycled
 * view and a holder stored in its tag, and BaseAdapter's default drop-down view goes through the
 * same getView.
 */
package net.torbevan.app2.features.mall.HotEffects.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.data.EffectType

class SpinnerEffectTypeAdapter : BaseAdapter {
    private var types: ArrayList<EffectType>
    private var mContext: Context
    private val mInflater: LayoutInflater

    constructor(context: Context) : super() {
        // Index 0 is the catch-all entry, and both getType and getTypePosition fall back to it.
        types = arrayListOf(
            EffectType("fx_.type.All", context.getString(R.string.effect_style_all)),
            EffectType("bak", context.getString(R.string.purchase_bg_static)),
            EffectType("dbg", context.getString(R.string.purchase_bg_dynamic)),
            EffectType("wav", context.getString(R.string.effects_sound_function_name)),
            EffectType("hit", context.getString(R.string.effects_hit_function_name)),
            EffectType("vid", context.getString(R.string.effects_dart_function_name)),
            EffectType("plb", context.getString(R.string.effects_frame_function_name))
        )

        mContext = context
        mInflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return types.size
    }

    override fun getItem(position: Int): EffectType {
        return types[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0
    }

    fun getType(position: Int): String {
        // Positions past the end map to the first key: for example, position 9 returns
        // fx_.type.All. A negative position still throws.
        val et = if (position < types.size) types[position] else types[0]
        return et.type
    }

    fun getTypePosition(type: String): Int {
        for (i in types.indices) {
            val et = types[i]
            if (et.type == type) return i
        }
        // An unknown key also yields 0, the same as the catch-all entry.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val holder: ItemRowHolder

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.spinner_style, parent, false)
            holder = ItemRowHolder(convertView)
            // The holder is stored as the tag, so a recycled row skips the findViewById lookup.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ItemRowHolder
        }

        val style = getItem(position)
        holder.label.text = style.value

        return convertView
    }

    private class ItemRowHolder(row: View?) {
        var label: TextView = row?.findViewById<View>(R.id.tv_style) as TextView
    }
}
