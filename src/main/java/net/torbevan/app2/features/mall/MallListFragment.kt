package net.torbevan.app2.features.mall

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VAdapterB
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.CustomEffectStyleListData
import net.torbevan.app2.data.EffectStyle
import net.torbevan.app2.features.mall.HotEffects.adapter.SpinnerStyleAdapter
import net.torbevan.app2.tools.StringCtrl

/**
 * Shared body of the mall list pages: a grid of goods filtered by name and style, with an empty
 * tip. params is the style list JSON from the mall page (or "MALL" from the items page); a tap
 * opens detailPage with the item's JSON. The list arrives through goInFragment as MSG_PROCESS and
 * MSG_SHOW_LIST, either from a presenter or from the THREAD_GET_LIST worker running fetchList.
 */
abstract class MallListFragment<A : VAdapterB>(
    private val layoutId: Int,
    private val titleId: Int,
    private val detailPage: Class<*>,
    private val spinnerId: Int = R.id.sp_style
) : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {
    private lateinit var tvTitle: TextView
    private lateinit var mTvTips: TextView
    private lateinit var mEtSearch: EditText
    private lateinit var mSpinnerStyle: Spinner
    protected lateinit var mAdapter: A
    // The V-coin bar of the pages whose layout has one (rlVCoins).
    private var mVCoinLayout: VCoinRelativeLayout? = null

    // Whole list as received; showList hands it to the adapter again after a tab or type change.
    private var mListJson = ""
    /**
     * Set by the first MSG_SHOW_LIST. Until then showList does nothing and the empty tip stays
     * hidden.
     */
    private var mLoaded = false

    /** The adapter, already set to STATE_MALL. */
    protected abstract fun createAdapter(): A

    protected abstract fun setStyleList(styles: ArrayList<EffectStyle>)

    protected abstract fun searchData(key: String, style: EffectStyle)

    /** Loads the received list JSON ("" when there is none) into the adapter. */
    protected abstract fun fillAdapter(json: String)

    /**
     * Starts loading the list: by default on the THREAD_GET_LIST worker, given the language code
     * (read here, on the UI thread); presenter pages override it.
     */
    protected open fun loadList() {
        setSingleThread(THREAD_GET_LIST, letswinParams.m_user.getCountry(activity))
    }

    /** The item's JSON for the detail page, or null when it is not one of this page's goods. */
    protected abstract fun itemJson(item: Any?): String?

    /** Runs on the THREAD_GET_LIST worker with its param; replies "<http code></div><body>". */
    protected open fun fetchList(param: String): String? = null

    /** Whether an empty list shows the no-data toast (presenters report failures themselves). */
    protected open val toastNoData = true

    /**
     * By default the title is tv_title inside ll_title; pages with another title layout override
     * this.
     */
    protected open fun findTitle(reValue: View): TextView =
        reValue.findViewById<LinearLayout>(R.id.ll_title).findViewById(R.id.tv_title)

    /** The title the detail page shows. */
    protected open fun detailTitle(): String = tvTitle.text.toString()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        tvTitle = findTitle(reValue)
        tvTitle.text = getString(titleId)

        val gridView = reValue.findViewById<GridView>(R.id.mallbg_gridview)
        // The adapter is created here, so subclasses can use mAdapter only after
        // super.refreshView.
        mAdapter = createAdapter()
        gridView.adapter = mAdapter
        gridView.onItemClickListener = this

        mTvTips = reValue.findViewById(R.id.mallbg_emptytips)
        mEtSearch = reValue.findViewById(R.id.etSearch)
        reValue.findViewById<View>(R.id.ivSearch).setOnClickListener(this)
        mSpinnerStyle = reValue.findViewById(spinnerId)
        mVCoinLayout = reValue.findViewById<RelativeLayout>(R.id.rlVCoins)?.let { VCoinRelativeLayout(activity, it) }
    }

    override fun onShown() {
        super.onShown()
        // The tip stays hidden until a reply arrives; search decides it again after that.
        mTvTips.visibility = View.GONE
        // A purchase on the detail page has updated the member's V-coins.
        mVCoinLayout?.updateVCoins(letswinParams.m_user.m_vpoint.toString())
        // The styles and spinner come before loadList, so the first search after the reply already
        // has the style filter.
        setStyleSpinner()
        loadList()
    }

    private fun setStyleSpinner() {
        var styles: ArrayList<EffectStyle>? = null
        try {
            // params that do not parse as the style list leave styles null: the spinner is then
            // empty and setStyleList is not called.
            styles = Gson().fromJson(params, CustomEffectStyleListData::class.java)?.style
        } catch (e: Exception) {
        }
        // The adapter gets the styles before the spinner can fire onItemSelected and search.
        if (styles != null) setStyleList(styles)
        mSpinnerStyle.adapter = SpinnerStyleAdapter(activity, styles ?: ArrayList())
        mSpinnerStyle.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                search()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun stopThread(type: Int, param: String, thread: VFragment.LetswinSingleThread) {
        // This runs on the worker, so no views are touched here; results go back only as messages
        // through goInFragment.
        super.stopThread(type, param, thread)
        if (type == THREAD_GET_LIST) {
            goInFragment(MSG_PROCESS, "TRUE")
            // Only a 200 with a real body counts.
            val result = fetchList(param)
            var body = ""
            // Only a reply whose part before "</div>" is 200 keeps a body. A reply without the
            // separator, or with any other code, gives "".
            if (result != null && result.contains("</div>") &&
                StringCtrl.GetPart(result, "</div>").trim() == "200") {
                body = StringCtrl.CutPart(result, "</div>")
            }
            // The progress is hidden before the list message, so the list appears after the
            // spinner goes.
            goInFragment(MSG_PROCESS, "FALSE")
            // Bodies of 5 characters or fewer, such as "{}" or "[]", count as no list.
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
                // Pages whose presenter shows its own failure toast set toastNoData false, which
                // avoids a second toast.
                if (json == null && toastNoData) showPopToast(R.string.pop_nodata)
                // A missing list is kept as "", which fillAdapter receives as "no list".
                mListJson = json ?: ""
                showList()
            }
        }
    }

    /** Fills the adapter from the received list and searches again; not before the first reply. */
    protected fun showList() {
        if (!mLoaded) return
        fillAdapter(mListJson)
        search()
    }

    private fun search() {
        // The keyboard is closed on every search, including those from a spinner change or a tab
        // change.
        hideKeyboard()
        val strKey = mEtSearch.text.toString().trim()
        // With no selected style, as with an empty spinner, the all-styles filter is used.
        val style = mSpinnerStyle.selectedItem as? EffectStyle ?: EffectStyle(STYLE_ALL, "")
        searchData(strKey, style)
        // The empty tip shows only after a reply and only when the filters leave nothing.
        mTvTips.visibility = if (mLoaded && mAdapter.count == 0) View.VISIBLE else View.GONE
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Items that are not this page's goods give a null JSON and open nothing.
        val json = itemJson(mAdapter.getItem(position)) ?: return
        // The title is stored before navigating so that the detail page can show it.
        letswinParams.m_user.mDartEffectTitle = detailTitle()
        goInFragment(detailPage.name, json)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ivSearch) search()
    }

    companion object {
        // The message codes must match FramePresenter's and SoundPresenter's.
        const val THREAD_GET_LIST = 0x400
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301
        const val STATE_MALL = 0
        /**
         * Stands in for all styles when the spinner has nothing selected.
         */
        private const val STYLE_ALL = "fx_.sty.All"
    }
}
