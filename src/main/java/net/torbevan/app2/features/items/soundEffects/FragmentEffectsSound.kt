/*
 * Shows the sound effect settings: three radio buttons choose a game, and a list holds four sound
 * ratio entries. The checked button selects a game code, which is stored in
 * letswinParams.m_user.mCurrentEditGame. The checked button's text is drawn at size 5.7 and the
 * other two at 5.3. onStart sets the code again from whichever button is checked. Tapping a list
 * entry stores its name in mSoundRatio and opens FragmentEffectsSoundList.
 */
package net.torbevan.app2.features.items.soundEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import java.util.ArrayList

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.features.items.soundEffects.adapter.EffectsSoundTypeAdapter

class FragmentEffectsSound : VFragment(), CompoundButton.OnCheckedChangeListener,
    AdapterView.OnItemClickListener {
    private lateinit var tv_title: TextView
    private lateinit var m_rb01: RadioButton
    private lateinit var m_rbCR: RadioButton
    private lateinit var m_rbCU: RadioButton
    override fun getLayoutId(): Int
        = R.layout.fragment_effects_sound

    private lateinit var m_adapter: EffectsSoundTypeAdapter

    override fun refreshView(reValue: View) {

        tv_title = reValue.findViewById(R.id.tv_title)
        val rgGame = reValue.findViewById<RadioGroup>(R.id.rgGroup)
        rgGame.layoutParams.height = uiDefine.getLayoutWidth(13.61)

        m_rb01 = reValue.findViewById<RadioButton>(R.id.game01)
        uiDefine.setTextSize(5.7, m_rb01)

        m_rbCR = reValue.findViewById<RadioButton>(R.id.criket_200)
        uiDefine.setTextSize(5.3, m_rbCR)

        m_rbCU = reValue.findViewById<RadioButton>(R.id.count_up)
        uiDefine.setTextSize(5.3, m_rbCU)

        // game01 is checked before the listeners are attached, so no onCheckedChanged call happens
        // for this first check. onStart sets the matching code instead.
        m_rb01.isChecked = true
        m_rbCR.setOnCheckedChangeListener(this)
        m_rb01.setOnCheckedChangeListener(this)
        m_rbCU.setOnCheckedChangeListener(this)

        val listView = reValue.findViewById<ListView>(R.id.lvCustom)
        val items: ArrayList<VNameValuePair> = ArrayList<VNameValuePair>()

        // The entries are added in the order 1, 2, 3, 0, and list positions follow this order. The
        // values are empty strings because onItemClick reads only the names.
        items.add(VNameValuePair(getString(R.string.effects_sound_1_ratio_text), ""))
        items.add(VNameValuePair(getString(R.string.effects_sound_2_ratio_text), ""))
        items.add(VNameValuePair(getString(R.string.effects_sound_3_ratio_text), ""))
        items.add(VNameValuePair(getString(R.string.effects_sound_0_ratio_text), ""))

        m_adapter = EffectsSoundTypeAdapter(items, activity, R.layout.setdataitem)

        listView.setAdapter(m_adapter)
        listView.setDividerHeight(uiDefine.getLayoutHeight(2.0))
        listView.setOnItemClickListener(this)

        // The cast requires the ListView's parent in fragment_effects_sound to be a LinearLayout.
        // With any other parent, it throws ClassCastException.
        val llp = listView.getLayoutParams() as LinearLayout.LayoutParams
        llp.bottomMargin = uiDefine.getLayoutHeight(10.0)
        listView.setLayoutParams(llp)


    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
    }

    /**
     * Only the newly checked button is handled here, and the unchecked event for the previous
     * button is ignored. For example, checking criket_200 stores gam.crk and sets the sizes 5.3,
     * 5.7 and 5.3. Any other id falls back to the game01 settings, although only these three
     * buttons register this listener.
     */
    public override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView.getId()) {
                R.id.game01, R.id.criket_200, R.id.count_up -> {
                    if (R.id.game01 == buttonView.getId()) {
                        letswinParams.m_user.mCurrentEditGame = "gam.01g"
                        uiDefine.setTextSize(5.7, m_rb01)
                        uiDefine.setTextSize(5.3, m_rbCR)
                        uiDefine.setTextSize(5.3, m_rbCU)
                    } else if (R.id.criket_200 == buttonView.getId()) {
                        letswinParams.m_user.mCurrentEditGame = "gam.crk"
                        uiDefine.setTextSize(5.3, m_rb01)
                        uiDefine.setTextSize(5.7, m_rbCR)
                        uiDefine.setTextSize(5.3, m_rbCU)
                    } else {
                        letswinParams.m_user.mCurrentEditGame = "gam.cup"
                        uiDefine.setTextSize(5.3, m_rb01)
                        uiDefine.setTextSize(5.3, m_rbCR)
                        uiDefine.setTextSize(5.7, m_rbCU)
                    }
                }
                else -> {
                    letswinParams.m_user.mCurrentEditGame = "gam.01g"
                    uiDefine.setTextSize(5.7, m_rb01)
                    uiDefine.setTextSize(5.3, m_rbCR)
                    uiDefine.setTextSize(5.3, m_rbCU)
                }
            }
        }
    }

    /**
     * The game code is set on every start to match the checked game button.
     */
    public override fun onStart() {
        super.onStart()
        // The isInitialized checks cover onStart running before refreshView has assigned the
        // buttons. In that case the code falls back to gam.01g.
        letswinParams.m_user.mCurrentEditGame = when {
            this::m_rbCR.isInitialized && m_rbCR.isChecked -> "gam.crk"
            this::m_rbCU.isInitialized && m_rbCU.isChecked -> "gam.cup"
            else -> "gam.01g"
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The position indexes the adapter's items in insertion order. For example, position 3
        // gives the string for effects_sound_0_ratio_text, and that displayed text is what gets
        // stored in mSoundRatio.
        val pair = m_adapter.getItem(position) as VNameValuePair
        letswinParams.m_user.mSoundRatio = pair.GetName()
        sendOutMsg(FragmentEffectsSoundList::class.java)
    }
}
