package net.torbevan.app2.features.mall.backgroundEffects

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.base.forMallAndItem.background.FragmentBackgroundDetail
import net.torbevan.app2.data.CustomBgData
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter
import net.torbevan.app2.features.mall.backgroundEffects.adapter.MallBgListAdapter
import net.torbevan.app2.tools.HTTPOperations
import net.torbevan.app2.tools.StringCtrl

import org.json.JSONObject

/**
 * Mall list of backgrounds, static or dynamic by the radio buttons, filtered by name and style.
 * params is the style list JSON from the mall page (or "MALL" from the items page); a tap opens
 * the background detail.
 */
class FragmentMallBG : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tv_title: TextView
    private lateinit var mGridView: GridView
    private lateinit var mTvTips: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var mRgType: RadioGroup
    private lateinit var mAdapter: MallBgListAdapter

    // Whole catalogue as received; the radio buttons pick static or dynamic entries out of it.
    private var mListJson = ""
    private var mLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_bg
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        val llTitle = reValue.findViewById<LinearLayout>(R.id.ll_title)
        tv_title = llTitle.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.backgrounds)

        mGridView = reValue.findViewById(R.id.mallbg_gridview)
        mAdapter = MallBgListAdapter(activity)
        mAdapter.setStatus(STATE_MALL)
        mGridView.adapter = mAdapter
        mGridView.onItemClickListener = this

        mTvTips = reValue.findViewById(R.id.mallbg_emptytips)
        mEtSearch = reValue.findViewById(R.id.etSearch)
        reValue.findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        mSpinnerStyle = reValue.findViewById(R.id.spinner)

        mRgType = reValue.findViewById(R.id.rg_bg_type)
        mRgType.check(R.id.rb_bg_static)
        mRgType.setOnCheckedChangeListener { _, _ -> showType() }
    }

    override fun onShown() {
        super.onShown()
        mTvTips.visibility = View.GONE
        setStyleSpinner()
        setSingleThread(THREAD_GET_LIST, "")
    }

    private fun setStyleSpinner() {
        var styles: ArrayList<EffectStyle>? = null
        try {
            styles = Gson().fromJson(params, CustomEffectStyleListData::class.java)?.style
        } catch (e: Exception) {
        }
        // The style list is not handed to MallBgListAdapter: it shows no style name, and its lookup
        // would throw for a background whose style the list lacks.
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
            val result = HTTPOperations.GetInstance().MallBGGet(letswinParams.m_user.m_token)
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
                if (json == null) {
                    showPopToast(R.string.pop_nodata)
                    mListJson = ""
                } else {
                    mListJson = json
                }
                showType()
            }
        }
    }

    /**
     * Loads the entries of the checked kind into the adapter. Static backgrounds are the ones whose
     * key contains "bak"; every other key is a dynamic one.
     */
    private fun showType() {
        if (!mLoaded) return
        val wantStatic = mRgType.checkedRadioButtonId != R.id.rb_bg_dynamic
        var json = mListJson
        try {
            val root = JSONObject(mListJson)
            val list = root.getJSONObject("list")
            val picked = JSONObject()
            val keys = list.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (key.contains("bak") == wantStatic) picked.put(key, list.get(key))
            }
            root.put("list", picked)
            json = root.toString()
        } catch (e: Exception) {
            // Left as received; the adapter then reports the parse failure itself.
        }
        mAdapter.setListJson(json)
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
        val data = mAdapter.getItem(position) as? CustomBgData ?: return
        // The detail page shows this title.
        letswinParams.m_user.mDartEffectTitle = tv_title.text.toString()
        goInFragment(FragmentBackgroundDetail::class.java.name, data.ToJsonStr())
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivSearch) search()
    }

    companion object {
        private const val THREAD_GET_LIST = 0x400
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
        private const val STATE_MALL = 0
        private const val STYLE_ALL = "fx_.sty.All"
    }
}
