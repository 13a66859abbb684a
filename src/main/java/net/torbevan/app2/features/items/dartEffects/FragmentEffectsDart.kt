/*
 * Shows three game tabs over a list of effect names. Checking a tab stores a game code in
 * letswinParams.m_user.mCurrentEditGame, enlarges that tab's text and reloads the list from a
 * string array. Tapping an effect stores its name and index, then calls sendOutMsg with
 * FragmentEffectsDartList. The lateinit views and adapter are set only in refreshView, so the
 * listeners and onStart need it to have run first.
 */
package net.torbevan.app2.features.items.dartEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.features.items.dartEffects.adapter.EffectsDartTypeAdapter

/**
 * 类名称：FragmentEffectsDart
 */
class FragmentEffectsDart : VFragment(), CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    /**
     * Accessed before refreshView assigns it, it throws UninitializedPropertyAccessException.
     */
    private lateinit var m_adapter : EffectsDartTypeAdapter

    private lateinit var tv_title    : TextView

    private lateinit var m_rb01   : RadioButton
    private lateinit var m_rbCR   : RadioButton
    private lateinit var m_rbCU   : RadioButton

    override fun getLayoutId():Int = R.layout.fragment_effects_dart

    /**
     * Builds a new list with each string as a name and an empty value. An empty array gives an
     * empty list.
     */
    private fun setEffectsList( arrayId : Int) : ArrayList<VNameValuePair> {
        var reValue : ArrayList<VNameValuePair> = ArrayList()

        for (item in resources.getStringArray(arrayId)) {
            reValue.add(VNameValuePair(item, ""))
        }

        return reValue
    }

    override fun refreshView(reValue: View) {
        tv_title          =  reValue.findViewById(R.id.tv_title)        as TextView

        var rg_groups     =  reValue.findViewById(R.id.rgGroup)         as RadioGroup

        // The group's height is taken from the width-based helper, so it scales with screen width.
        rg_groups.layoutParams.height = uiDefine.getLayoutWidth(13.61)

        m_rb01 = reValue.findViewById(R.id.game01)         as RadioButton
        uiDefine.setTextSize(5.70, m_rb01)
        m_rbCR = reValue.findViewById(R.id.criket_200)     as RadioButton
        uiDefine.setTextSize(5.30, m_rbCR)
        m_rbCU = reValue.findViewById(R.id.count_up)       as RadioButton
        uiDefine.setTextSize(5.30, m_rbCU)

        // Checked before the listeners are attached, so this does not call onCheckedChanged;
        // onStart sets the matching game code.
        m_rb01.isChecked = true

        m_rbCR.setOnCheckedChangeListener(this)
        m_rb01.setOnCheckedChangeListener(this)
        m_rbCU.setOnCheckedChangeListener(this)

        val lvEffects     =  reValue.findViewById(R.id.lvCustom)        as ListView
        // Starts with effects_01_array, which matches the tab checked above.
        m_adapter = EffectsDartTypeAdapter(setEffectsList(R.array.effects_01_array), activity, R.layout.item_effects_award)
        lvEffects.adapter = m_adapter
        lvEffects.onItemClickListener = this

        // This cast assumes the ListView sits in a LinearLayout. Any other parent throws
        // ClassCastException.
        val initParam = lvEffects.layoutParams as LinearLayout.LayoutParams

        initParam.bottomMargin = uiDefine.getLayoutHeight(14.0)

        lvEffects.layoutParams = initParam
    }

    /**
     * 选择框的值
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only a button becoming checked acts. Calls for a button being unchecked are skipped.
        if (isChecked) {
            // The chosen tab gets size 5.70 and the others 5.30. Only criket_200 loads
            // effects_all_array.
            when(buttonView.id) {
                R.id.criket_200  -> {
                    letswinParams.m_user.mCurrentEditGame = "gam.crk"

                    uiDefine.setTextSize(5.30, m_rb01)
                    uiDefine.setTextSize(5.70, m_rbCR)
                    uiDefine.setTextSize(5.30, m_rbCU)

                    m_adapter.updateData(setEffectsList(R.array.effects_all_array))
                }
                R.id.count_up    -> {
                    letswinParams.m_user.mCurrentEditGame = "gam.cup"

                    uiDefine.setTextSize(5.30, m_rb01)
                    uiDefine.setTextSize(5.30, m_rbCR)
                    uiDefine.setTextSize(5.70, m_rbCU)

                    m_adapter.updateData(setEffectsList(R.array.effects_01_array))
                }

                else             -> {
                    // Reached for game01 and for any other id.
                    letswinParams.m_user.mCurrentEditGame = "gam.01g"

                    uiDefine.setTextSize(5.70, m_rb01)
                    uiDefine.setTextSize(5.30, m_rbCR)
                    uiDefine.setTextSize(5.30, m_rbCU)

                    m_adapter.updateData(setEffectsList(R.array.effects_01_array))
                }
            }

            m_adapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // position doubles as the effect code, so it indexes whichever array is loaded. On the
        // criket_200 tab, position 2 is the third entry of effects_all_array.
        val item : VNameValuePair = m_adapter.getItem(position) as VNameValuePair

        letswinParams.m_user.mDartEffectTitle = item.GetName()
        letswinParams.m_user.mDartEffectCode  = position

        // Runs after both user fields are written, so they are set before sendOutMsg is called.
        sendOutMsg(FragmentEffectsDartList::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
    }

    override fun onStart() {
        super.onStart()

        // Sets the game from the checked tab on each start, so it matches the list shown.
        letswinParams.m_user.mCurrentEditGame = when {
            // Checked in this order, so criket_200 wins over count_up. With neither checked, the
            // code falls back to gam.01g.
            m_rbCR.isChecked -> "gam.crk"
            m_rbCU.isChecked -> "gam.cup"
            else             -> "gam.01g"
        }
    }
}
