package net.torbevan.app2.features.mall.dartEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.base.forMallAndItem.dart.FragmentDartDetail
import net.torbevan.app2.data.CustomDartsData
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter
import net.torbevan.app2.features.mall.dartEffects.adapter.MallDartEffectsListAdapter
import net.torbevan.app2.tools.HTTPOperations
import net.torbevan.app2.tools.StringCtrl

/**
 * Mall list of dart effects, one tab per effect kind (the adapter's type 0-8), filtered by name and
 * style. params is the style list JSON from the mall page (or "MALL" from the items page); a tap
 * opens the dart detail.
 */
class FragmentMallDartEffects : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tv_title: TextView
    private lateinit var mGridView: GridView
    private lateinit var mTvTips: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var tabs_type: TabLayout
    private lateinit var mAdapter: MallDartEffectsListAdapter

    // Whole list as received; each tab re-reads the entries of its kind from it.
    private var mListJson = ""
    private var mLoaded = false
    private var mIType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_darts_effects
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        val llTitle = reValue.findViewById<LinearLayout>(R.id.ll_title)
        tv_title = llTitle.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.effects_dart_function_name)

        mGridView = reValue.findViewById(R.id.mallbg_gridview)
        mAdapter = MallDartEffectsListAdapter(activity)
        mAdapter.setStatus(STATE_MALL)
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this

        mTvTips = reValue.findViewById(R.id.mallbg_emptytips)
        mEtSearch = reValue.findViewById(R.id.etSearch)
        reValue.findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        mSpinnerStyle = reValue.findViewById(R.id.sp_style)

        // Tab i is effect kind i, in the order of the effect names array (bull, double bull, ton...).
        tabs_type = reValue.findViewById(R.id.tabs_type)
        val names = resources.getStringArray(R.array.effects_all_array)
        for (i in 0 until minOf(names.size, TYPE_COUNT)) {
            tabs_type.addTab(tabs_type.newTab().setText(names[i]))
        }
        tabs_type.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    mIType = tab.position
                    showType()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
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
            val result = HTTPOperations.GetInstance().MallDartsGet(letswinParams.m_user.m_token, param)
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
                mListJson = json ?: ""
                showType()
            }
        }
    }

    private fun showType() {
        if (!mLoaded) return
        mAdapter.setAdapterList(mListJson, mIType)
        search()
    }

    private fun search() {
        hideKeyboard()
        val strKey = mEtSearch.text.toString().trim()
        val style = mSpinnerStyle.selectedItem as? EffectStyle ?: EffectStyle(STYLE_ALL, "")
        mAdapter.searchData(strKey, style)
        mTvTips.visibility = if (mLoaded && mAdapter.count == 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val data = mAdapter.getItem(position) as? CustomDartsData ?: return
        // The dart detail shows this as its title and as the item's kind.
        val tab = tabs_type.getTabAt(mIType)
        letswinParams.m_user.mDartEffectTitle = tab?.text?.toString() ?: tv_title.text.toString()
        goInFragment(FragmentDartDetail::class.java.name, data.ToJsonStr())
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivSearch) search()
    }

    companion object {
        private const val THREAD_GET_LIST = 0x400
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
        private const val STATE_MALL = 0
        private const val TYPE_COUNT = 9
        private const val STYLE_ALL = "fx_.sty.All"
    }
}
