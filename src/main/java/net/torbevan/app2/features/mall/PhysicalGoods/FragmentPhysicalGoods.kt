/*
 * Shows the mall's physical goods list. Binding the view creates a PhysicalGoodsPresenter, wires
 * the list, the keyword search and the coin bar, and then starts loading through setSingleThread,
 * whose stopThread callback asks the presenter for the list. Results arrive as handler messages
 * carrying a DATA string, which either toggle the progress indicator or fill the adapter. Tapping
 * an item opens the payment fragment with that item as JSON.
 */
package net.torbevan.app2.features.mall.PhysicalGoods

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import com.google.gson.Gson

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.components.MallSearchLayout
import net.torbevan.app2.customUI.components.VCoinRelativeLayout
import net.torbevan.app2.data.PhysicalGoods
import net.torbevan.app2.features.mall.PhysicalGoods.adapter.PhysicalGoodsListAdapter
import net.torbevan.app2.features.mall.PhysicalGoods.history.FragmentPhysicalGoodsHistory

class FragmentPhysicalGoods : VFragment(), View.OnClickListener, AdapterView.OnItemClickListener {
    companion object {
        private const val MSG_PROCESS = 768
        private const val MSG_SHOWBGS = 769

        private const val THREAD_GETPHYSICALGOODSLIST = 1024
    }

    private lateinit var mVCoinLayout: VCoinRelativeLayout
    private lateinit var mTvTips: TextView
    private lateinit var tvHistory: TextView
    private lateinit var mLv: ListView
    private lateinit var mAdapter: PhysicalGoodsListAdapter
    private lateinit var mPresenter: PhysicalGoodsPresenter

    private lateinit var mSpinner: Spinner
    private lateinit var mSpinnerStyle: Spinner
    private lateinit var mEtSearch: EditText

    /**
     * This runs on first bind and each time the fragment is shown again, so the list reloads every
     * time and the empty tip stays hidden until a result arrives.
     */
    private fun onShow() {
        mTvTips.visibility = View.GONE
        setSingleThread(THREAD_GETPHYSICALGOODSLIST, "")
    }

    private fun openHistory() {
        goInFragment(FragmentPhysicalGoodsHistory::class.java.name, "")
    }

    private fun showFrameList(jsonStr: String) {
        // The adapter parses the JSON and returns its item count. An empty result gives size 0,
        // which makes mTvTips visible.
        val size = mAdapter.setListJson(jsonStr)
        mAdapter.notifyDataSetChanged()
        mTvTips.visibility = if (size > 0) View.GONE else View.VISIBLE
    }

    override fun bindBackButton(view: View): View {
        // mPresenter is lateinit and stopThread uses it, so it is created first, ahead of onShow
        // starting the load.
        mPresenter = PhysicalGoodsPresenter(this)

        val rlVCoinsl = view.findViewById<RelativeLayout>(R.id.rlVCoins)
        mVCoinLayout = VCoinRelativeLayout(activity, rlVCoinsl)
        rlVCoinsl.visibility = View.VISIBLE
        rlVCoinsl.findViewById<View>(R.id.ivRecharge)
            .setOnClickListener(@Suppress("deprecation") this)
        rlVCoinsl.findViewById<View>(R.id.rlVCoinsCharge)
            .setOnClickListener(@Suppress("deprecation") this)

        val mTitle = view.findViewById<TextView>(R.id.tvMenuTitle)

        mLv = view.findViewById(R.id.mallbg_listview)

        val list: ArrayList<PhysicalGoods> = ArrayList()
        mAdapter = PhysicalGoodsListAdapter(activity, list)
        mLv.adapter = mAdapter
        mLv.onItemClickListener = this

        mTvTips = view.findViewById(R.id.mallbg_emptytips)
        tvHistory = view.findViewById(R.id.tv_history)
        tvHistory.setOnClickListener(@Suppress("deprecation") this)

        val layoutParams = mLv.layoutParams as FrameLayout.LayoutParams
        // This reserves a bottom margin scaled by uiDefine. The cast requires the list's parent to
        // be a FrameLayout.
        layoutParams.bottomMargin = uiDefine.getLayoutHeight(10.0)
        mLv.layoutParams = layoutParams

        val rlSearchLayout = view.findViewById<MallSearchLayout>(R.id.rlSearchLayout)
        // Only the keyword field is used here: the search layout's style title and style spinner
        // are hidden just below.
        rlSearchLayout.onlyKeywordSearch()
        rlSearchLayout.findViewById<RelativeLayout>(R.id.rlSearchBtn)
            .setOnClickListener(@Suppress("deprecation") this)
        mEtSearch = rlSearchLayout.findViewById(R.id.etSearch)

        val styleTitle = rlSearchLayout.findViewById<TextView>(R.id.tvStyleTitle)
        styleTitle.visibility = View.GONE
        mSpinnerStyle = rlSearchLayout.findViewById(R.id.spinner)
        mSpinnerStyle.visibility = View.GONE

        onShow()
        return super.bindBackButton(view)
    }

    /**
     * The superclass handling runs first, and only the list thread id triggers the presenter
     * request.
     */
    override fun stopThread(type: Int, params: String, lsthread: LetswinSingleThread) {
        super.stopThread(type, params, lsthread)
        when (type) {
            THREAD_GETPHYSICALGOODSLIST -> {
                mPresenter.getPhysicalGoodsList()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_physicalgoods
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlSearchBtn -> search()
            R.id.tv_history -> openHistory()
            R.id.rlVCoinsCharge,
            R.id.ivRecharge -> openRecharge()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            MSG_PROCESS -> {
                // The bundle must carry a DATA string, and the non-null assertion throws if it is
                // missing.
                val data: String = msg.data.getString("DATA")!!
                // Only the exact string TRUE shows the progress indicator; any other value, such
                // as FALSE, hides it.
                if (data.compareTo("TRUE") == 0) {
                    showProcess()
                } else {
                    hideProcess()
                }
            }

            MSG_SHOWBGS -> {
                val data: String = msg.data.getString("DATA")!!
                showFrameList(data)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again reloads the list and refreshes the balance in the coin bar.
        if (!hidden) {
            onShow()
            requestVPoint(mVCoinLayout)
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = mAdapter.getItem(position)
        // The tapped item is serialised with Gson and passed to the payment fragment.
        goInFragment(FragmentPhysicalGoodsPayment::class.java.name, Gson().toJson(item))
    }

    fun search() {
        hideKeyboard()
        // The keyword is trimmed before the adapter filters by it, so an all-blank field passes an
        // empty string.
        val keyword = mEtSearch.text.toString().trim()
        mAdapter.searchData(keyword)
    }
}
