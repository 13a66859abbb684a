/*
 * Shows the item shop menu: a two-column grid of four item categories, each with an icon and a
 * label, plus a separate button for character effects. refreshView builds the grid and wires the
 * listeners. A tap on a grid cell picks the screen class for that position and passes it to
 * sendOutMsg. The character button first puts an empty UserCard into the shared user state before
 * it opens its screen. The navigation bar is hidden when the view is built, and again each time
 * the fragment is shown.
 */
package net.torbevan.app2.features.items.itemsShop

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.UserCard
import net.torbevan.app2.features.items.backgroundEffects.FragmentEffectsBG
import net.torbevan.app2.features.items.charactersEffects.FragmentEffectsCharacters
import net.torbevan.app2.features.items.dartEffects.FragmentEffectsDart
import net.torbevan.app2.features.items.frameEffects.FragmentEffectsFrame
import net.torbevan.app2.features.items.itemsShop.adapter.ItemGridAdapter
import net.torbevan.app2.features.items.soundEffects.FragmentEffectsSound

class FragmentItemsShop : VFragment(), AdapterView.OnItemClickListener {
    private lateinit var btn_set_characters: TextView
    private lateinit var tv_title: TextView

    override fun getLayoutId(): Int
        = R.layout.fragment_itemshop

    override fun refreshView(reValue: View) {

        // icons and names are parallel arrays, so index i of each describes grid cell i.
        // onItemClick depends on the same order: 0 is backgrounds, 1 sound, 2 dart and 3 frame.
        val icons = intArrayOf(R.drawable.version3_item_ic_background_effects_item, R.drawable.version3_item_ic_sound_effects_item, R.drawable.version3_item_ic_dart_effect_item, R.drawable.version3_item_ic_user_frame_effects_item)

        val names = arrayOf<String>(
            this.getString(R.string.backgrounds),
            this.getString(R.string.effects_sound_function_name),
            this.getString(R.string.effects_dart_function_name),
            this.getString(R.string.effects_frame_function_name)
        )

        tv_title = reValue.findViewById(R.id.tv_title)

        btn_set_characters = reValue.findViewById(R.id.btn_set_characters)
        btn_set_characters.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                // This replaces any card already held in mCurrentEditCard before the characters
                // screen opens.
                letswinParams.m_user.mCurrentEditCard = UserCard()
                sendOutMsg(FragmentEffectsCharacters::class.java)
            }
        })

        val gridView = reValue.findViewById<GridView>(R.id.gridView)

        val gDlg = ItemGridAdapter(activity, names, icons, false)
        gridView.setBackgroundColor(0)

        gridView.setAdapter(gDlg)
        gridView.setNumColumns(2)
        gridView.setOnItemClickListener(this)

        setHiddenNavShow(false)

    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // refreshView does not run again when a hidden fragment is shown, so the navigation
            // state has to be set again here.
            setHiddenNavShow(false)
        }
    }

    override fun onHandleMsg(msg: Message) {
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // c is null only on the else path, and that path returns first, so sendOutMsg always gets
        // one of the four classes.
        var c: Class<*>? = null
        when (position) {
            0 -> c = FragmentEffectsBG::class.java
            1 -> c = FragmentEffectsSound::class.java
            2 -> c = FragmentEffectsDart::class.java
            3 -> c = FragmentEffectsFrame::class.java
            else -> {
                // With four grid cells, positions 0 to 3 cover every cell, so this branch runs
                // only if the adapter reports more items.
                showPopToast(R.string.pop_coming)
                return
            }
        }
        sendOutMsg(c)
    }
}
