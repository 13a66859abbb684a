package net.torbevan.app2.features.mall.soundEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.base.forMallAndItem.sound.FragmentSoundDetail
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.CustomSoundData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter
import net.torbevan.app2.features.mall.soundEffects.adapter.MallSoundEffectsListAdapter

/**
 * Mall list of sound effects, loaded through SoundPresenter and filtered by name and style. params
 * is the style list JSON from the mall page (or "MALL" from the items page); a tap opens the sound
 * detail.
 */
class FragmentMallSoundEffects : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tv_title: TextView
    private lateinit var mGridView: GridView
    private lateinit var mTvTips: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var mAdapter: MallSoundEffectsListAdapter
    private lateinit var mPresenter: SoundPresenter
    private var mLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_sound
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        mPresenter = SoundPresenter(this)
        val llTitle = reValue.findViewById<LinearLayout>(R.id.ll_title)
        tv_title = llTitle.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.effects_sound_function_name)

        mGridView = reValue.findViewById(R.id.mallbg_gridview)
        mAdapter = MallSoundEffectsListAdapter(activity)
        mAdapter.setStatus(STATE_MALL)
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this

        mTvTips = reValue.findViewById(R.id.mallbg_emptytips)
        mEtSearch = reValue.findViewById(R.id.etSearch)
        reValue.findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        mSpinnerStyle = reValue.findViewById(R.id.sp_style)
    }

    override fun onShown() {
        super.onShown()
        mTvTips.visibility = View.GONE
        setStyleSpinner()
        // The presenter answers through goInFragment with MSG_PROCESS and MSG_SHOW_LIST.
        mPresenter.getSoundList()
    }

    private fun setStyleSpinner() {
        var styles: ArrayList<EffectStyle>? = null
        try {
            styles = Gson().fromJson(params, CustomEffectStyleListData::class.java)?.style
        } catch (e: Exception) {
        }
        if (styles != null) mAdapter.setStyleList(styles)
        mSpinnerStyle.adapter = SpinnerStyleAdapter(activity, styles ?: ArrayList())
        mSpinnerStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                search()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            MSG_PROCESS -> {
                if (msg.data.getString("DATA") == "TRUE") showProcess() else hideProcess()
            }
            MSG_SHOW_LIST -> {
                mLoaded = true
                mAdapter.setListJson(msg.data.getString("DATA") ?: "")
                search()
            }
        }
    }

    private fun search() {
        hideKeyboard()
        val strKey = mEtSearch.text.toString().trim()
        val style = mSpinnerStyle.selectedItem as? EffectStyle ?: EffectStyle(STYLE_ALL, "")
        mAdapter.searchData(strKey, style)
        mTvTips.visibility = if (mLoaded && mAdapter.count == 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val data = mAdapter.getItem(position) as? CustomSoundData ?: return
        letswinParams.m_user.mDartEffectTitle = tv_title.text.toString()
        goInFragment(FragmentSoundDetail::class.java.name, data.ToJsonStr())
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivSearch) search()
    }

    companion object {
        // Must match SoundPresenter's message codes.
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
        private const val STATE_MALL = 0
        private const val STYLE_ALL = "fx_.sty.All"
    }
}
