package net.torbevan.app2.features.mall.hitEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.base.forMallAndItem.hit.FragmentHitDetail
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.CustomHitsData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter
import net.torbevan.app2.features.mall.hitEffects.adapter.MallHitEffectsListAdapter
import net.torbevan.app2.tools.HTTPOperations
import net.torbevan.app2.tools.StringCtrl

/**
 * Mall list of hit effects, filtered by name and style. params is the style list JSON from the mall
 * page (or "MALL" from the items page); a tap opens the hit detail.
 */
class FragmentMallHitEffects : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tvMenuTitle: TextView
    private lateinit var mGridView: GridView
    private lateinit var mTvTips: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var mAdapter: MallHitEffectsListAdapter
    private var mLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_hit
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // This page has the older menu bar: its menu button opens the side menu (MainActivity
        // handles MSG_SHOWMENU); back stays on the device key.
        tvMenuTitle = reValue.findViewById(R.id.tvMenuTitle)
        tvMenuTitle.text = getString(R.string.effects_hit_function_name)
        reValue.findViewById<View>(R.id.ivMenu).setOnClickListener(this)

        mGridView = reValue.findViewById(R.id.mallbg_gridview)
        mAdapter = MallHitEffectsListAdapter(activity)
        mAdapter.setStatus(STATE_MALL)
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this

        mTvTips = reValue.findViewById(R.id.mallbg_emptytips)
        // The search box and button live inside the MallSearchLayout (rlSearchLayout).
        mEtSearch = reValue.findViewById(R.id.etSearch)
        reValue.findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        mSpinnerStyle = reValue.findViewById(R.id.mallbg_type)
    }

    override fun onShown() {
        super.onShown()
        mTvTips.visibility = View.GONE
        setStyleSpinner()
        // The language code is read here, on the UI thread, and handed to the worker thread.
        setSingleThread(THREAD_GET_LIST, letswinParams.m_user.getCountry(activity))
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

    override fun stopThread(type: Int, param: String, thread: VFragment.LetswinSingleThread) {
        super.stopThread(type, param, thread)
        if (type == THREAD_GET_LIST) {
            goInFragment(MSG_PROCESS, "TRUE")
            // The reply is "<http code></div><body>"; only a 200 with a real body counts.
            val result = HTTPOperations.GetInstance().MallHitsGet(letswinParams.m_user.m_token, param)
            var body = ""
            if (result != null && result.contains("</div>") &&
                StringCtrl.GetPart(result, "</div>").trim() == "200") {
                body = StringCtrl.CutPart(result, "</div>")
            }
            goInFragment(MSG_PROCESS, "FALSE")
            goInFragment(MSG_SHOW_LIST, if (body.length > 5) body else "")
        }
    }

    override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            MSG_PROCESS -> {
                if (msg.data.getString("DATA") == "TRUE") showProcess() else hideProcess()
            }
            MSG_SHOW_LIST -> {
                // An empty reply arrives without a DATA entry.
                val json = msg.data.getString("DATA")
                mLoaded = true
                if (json == null) showPopToast(R.string.pop_nodata)
                mAdapter.setHitList(json ?: "")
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
        val data = mAdapter.getItem(position) as? CustomHitsData ?: return
        letswinParams.m_user.mDartEffectTitle = tvMenuTitle.text.toString()
        goInFragment(FragmentHitDetail::class.java.name, data.ToJsonStr())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivSearch -> search()
            R.id.ivMenu -> sendOutMsg(LetswinParams.MSG_SHOWMENU, "")
        }
    }

    companion object {
        private const val THREAD_GET_LIST = 0x400
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
        private const val STATE_MALL = 0
        private const val STYLE_ALL = "fx_.sty.All"
    }
}
