/*
 * A mall screen lists hot effect products in a grid that can be filtered by search text, a style
 * spinner and a type tab, and a tap opens the detail screen that matches the item's type.
 * bindBackButton wires the views, presenter, adapters and tab listener, so it must run before
 * onShown calls onShow. onShow parses params into styles, builds the tabs once, picks mall or
 * select mode and starts a background thread. When that thread ends, stopThread asks the presenter
 * for the list. Results return through onHandleMsg, which either toggles the progress view or
 * loads JSON into the adapter and reapplies the current filters.
 */
package net.torbevan.app2.features.mall.HotEffects

import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import java.util.Collections

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.base.forMallAndItem.background.FragmentBackgroundDetail
import net.torbevan.app2.base.forMallAndItem.dart.FragmentDartDetail
import net.torbevan.app2.base.forMallAndItem.frame.FragmentFrameDetail
import net.torbevan.app2.base.forMallAndItem.hit.FragmentHitDetail
import net.torbevan.app2.base.forMallAndItem.sound.FragmentSoundDetail
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.CustomHotData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.HotEffects.adapter.MallHotEffectsListAdapter
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerEffectTypeAdapter
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter

class FragmentHotEffects : VFragment(), AdapterView.OnItemClickListener,
    AdapterView.OnItemSelectedListener, View.OnClickListener {
    private lateinit var mLv: GridView
    private lateinit var mTvTips: TextView
    /**
     * Holds the position of the selected type tab. search uses it as an index into
     * mSpinnerEffectTypeAdapter, whose items also label the tabs, so a position and its type stay
     * aligned.
     */
    private var mIEffectsType = 0
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var ivSearch: ImageView
    private lateinit var tabs_type: TabLayout
    private lateinit var mSpinnerEffectTypeAdapter: SpinnerEffectTypeAdapter

    private lateinit var mPresenter: HotPresenter
    private lateinit var mAdapter: MallHotEffectsListAdapter

    /**
     * onShow sets this to 1 in select mode and 0 in mall mode.
     */
    private var mIType = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_mall_hot
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onShow() {
        mTvTips.visibility = View.GONE
        var custListData: CustomEffectStyleListData? = null
        try {
            val g = Gson()
            // A parse failure is swallowed and custListData stays null. The style spinner then
            // gets no new adapter, and search returns early whenever nothing is selected.
            custListData = g.fromJson(params, CustomEffectStyleListData::class.java)
        } catch (e: Exception) {
        }

        if (custListData != null) {
            val adapter: SpinnerAdapter? = SpinnerStyleAdapter(activity, custListData.style, true)
            mSpinnerStyle.adapter = adapter
            mAdapter.setStyleList(custListData.style)

            mSpinnerStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    search()
                }
            }
        }

        // Tabs are built only once, from the effect type adapter
        if (tabs_type.tabCount == 0) {
            for (i in 0 until mSpinnerEffectTypeAdapter.count) {
                tabs_type.addTab(tabs_type.newTab().setText(mSpinnerEffectTypeAdapter.getItem(i).value))
            }
        }

        // Only the exact string "SELECT" switches the adapter to STATE_SELECT. Any other params,
        // including style JSON, give STATE_MALL.
        if (params == "SELECT") {
            mIType = 1
            mAdapter.setStatus(STATE_SELECT)
        } else {
            mIType = 0
            mAdapter.setStatus(STATE_MALL)
        }

        val cmdstr: String? = ""
        // The empty command only starts THREAD_GET_LIST (1 shl 10 = 1024). The list request itself
        // is made in stopThread once that thread finishes.
        setSingleThread(THREAD_GET_LIST, cmdstr)
    }

    private fun setList(jsonstr: String) {
        // setAdapterList returns the number of loaded items, and that count decides whether the
        // empty tips show.
        val cnt = mAdapter.setAdapterList(jsonstr)
        mAdapter.notifyDataSetChanged()
        mTvTips.visibility = if (cnt > 0) View.GONE else View.VISIBLE
    }

    override fun bindBackButton(container: View): View {
        // Every lateinit view and adapter that onShow and search use is assigned here, so this
        // must run before them.
        mPresenter = HotPresenter(this)
        ll_title = container.findViewById<View>(R.id.ll_title) as LinearLayout
        tv_title = ll_title.findViewById<View>(R.id.tv_title) as TextView
        tv_title.text = getString(R.string.hot_product_title)
        mLv = container.findViewById<View>(R.id.mallbg_gridview) as GridView
        mAdapter = MallHotEffectsListAdapter(activity)
        mLv.adapter = mAdapter
        mLv.onItemClickListener = this

        mTvTips = container.findViewById<View>(R.id.mallbg_emptytips) as TextView

        val mcatelist = ArrayList<String?>()
        val aryTemp = resources.getStringArray(R.array.effects_all_array)
        Collections.addAll(mcatelist, *aryTemp)

        val catdataAdapter: ArrayAdapter<String?> = ArrayAdapter<String?>(
            activity, android.R.layout.simple_spinner_item, mcatelist
        )
        catdataAdapter.setDropDownViewResource(R.layout.spinnerdropdown)
        ivSearch = container.findViewById<View>(R.id.ivSearch) as ImageView
        ivSearch.setOnClickListener(this)
        mEtSearch = container.findViewById<View>(R.id.etSearch) as EditText
        mSpinnerStyle = container.findViewById<View>(R.id.sp_style) as Spinner

        mSpinnerEffectTypeAdapter = SpinnerEffectTypeAdapter(activity)

        tabs_type = container.findViewById<View>(R.id.tabs_type) as TabLayout
        tabs_type.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The tab index becomes the type filter, and the list is refiltered right
                    // away.
                    mIEffectsType = tab.position
                    search()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        return super.bindBackButton(container)
    }

    override fun onShown() {
        super.onShown()
        onShow()
    }

    override fun stopThread(cmd: Int, data: String, sthread: VFragment.LetswinSingleThread) {
        super.stopThread(cmd, data, sthread)
        if (cmd == THREAD_GET_LIST) {
            // The list is fetched only after the background thread for THREAD_GET_LIST has ended,
            // and other commands are ignored here.
            mPresenter.getDartList()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (parent == mLv) {
            // The current title text is saved on the shared user params before moving to a detail
            // screen.
            letswinParams.m_user.mDartEffectTitle = tv_title.text.toString()

            var nextfrg = ""
            var params = ""

            val data = mAdapter.getItem(position) as CustomHotData
            // Checks run in order and the first substring match wins, so a type containing both
            // "vid" and "wav" opens the dart detail. "vid" and "dbg" both lead to the dart detail,
            // and a type matching none of the checks opens the background detail.
            if (data.type.contains("vid")) {
                nextfrg = FragmentDartDetail::class.java.getName()
                params = data.toDartData().ToJsonStr()
            } else if (data.type.contains("dbg")) {
                nextfrg = FragmentDartDetail::class.java.getName()
                params = data.toDartData().ToJsonStr()
            } else if (data.type.contains("wav")) {
                nextfrg = FragmentSoundDetail::class.java.getName()
                params = data.toSoundData().ToJsonStr()
            } else if (data.type.contains("hit")) {
                nextfrg = FragmentHitDetail::class.java.getName()
                params = data.toHitData().ToJsonStr()
            } else if (data.type.contains("plb")) {
                nextfrg = FragmentFrameDetail::class.java.getName()
                params = data.toFrameData().ToJsonStr()
            } else {
                nextfrg = FragmentBackgroundDetail::class.java.getName()
                params = data.toBGData().ToJsonStr()
            }

            goInFragment(nextfrg, params)
        }
    }

    /* 设置消息处理程序 */
    override fun onHandleMsg(msg: Message) {
        val id = msg.what
        // MSG_PROCESS is 3 shl 8 = 768. Its DATA must be present because of the !! operator, and
        // only an exact, case-sensitive "TRUE" shows the progress view, while any other value
        // hides it.
        if (id == MSG_PROCESS) {
            val b = msg.getData()
            var ps = b.getString("DATA")
            if (ps!!.compareTo("TRUE") == 0) {
                showProcess()
            } else {
                hideProcess()
            }
        } else if (id == MSG_SHOW_LIST) {
            val b = msg.getData()
            var ps = b.getString("DATA")
            setList(ps!!)
            search()
        }
    }

    // 搜索
    fun search() {
        // Search text is trimmed, so input made only of spaces matches like an empty key.
        hideKeyboard()
        var strKey = mEtSearch.text.toString()
        strKey = strKey.trim()
        // Filtering needs the style spinner to have an adapter and a selected EffectStyle, which
        // only happens after onShow has parsed params; without one the list is left unfiltered.
        var styleData = mSpinnerStyle.selectedItem as? EffectStyle ?: return
        var typeData = mSpinnerEffectTypeAdapter.getItem(mIEffectsType)
        mAdapter.searchData(strKey, styleData, typeData)
        // The tips are recomputed from the filtered count, overriding the value setList chose from
        // the full list.
        mTvTips.visibility = if (mAdapter.count > 0) View.GONE else View.VISIBLE
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // This assumes the selected view is a TextView and makes its text invisible by coloring it
        // transparent.
        val textColor = Color.TRANSPARENT
        (view as TextView).setTextColor(textColor)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivSearch -> {
                search()
            }
        }
    }

    companion object {
        /**
         * These are distinct bit values: 1024 for the thread command, and 768 and 769 for the two
         * messages.
         */
        private const val THREAD_GET_LIST = 1 shl 10
        private const val MSG_PROCESS = 3 shl 8
        private const val MSG_SHOW_LIST = (3 shl 8) + 1
        private const val STATE_MALL = 0
        private const val STATE_SELECT = 1
    }
}
