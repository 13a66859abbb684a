/*
 * Shows the user's purchased physical goods. When the view is bound, and again each time the
 * fragment is un-hidden, it hides the empty tip and starts a single thread of type
 * THREAD_GETPHYSICALGOODS_HISTORY_LIST. When that thread stops, stopThread asks the presenter to
 * fetch the list. The presenter replies through goInFragment with the same message codes that
 * onHandleMsg handles: MSG_PROCESS toggles the progress display and MSG_SHOW_LIST passes a JSON
 * string to the adapter. The presenter must be created in bindBackButton before onShow, because
 * stopThread uses it.
 */
package net.torbevan.app2.features.mall.PhysicalGoods.history

import android.os.Message
import android.view.View
import android.widget.ListView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.data.UserPhysicalGoods
import net.torbevan.app2.features.mall.PhysicalGoods.history.adapter.PhysicalGoodsHistoryListAdapter

/**
 * 购买过的实物商品列表界面
 */
class FragmentPhysicalGoodsHistory : VFragment() {

    private lateinit var mPresenter: PhysicalGoodsHistoryPresenter
    private lateinit var lvPurchaseHistory: ListView
    private lateinit var mAdapter: PhysicalGoodsHistoryListAdapter
    private lateinit var tvTips: TextView

    companion object {
        /**
         * These values must equal the presenter's own MSG_PROCESS and MSG_SHOW_LIST, which are
         * declared there separately.
         */
        private const val MSG_PROCESS = 0x300
        private const val MSG_SHOW_LIST = 0x301

        private const val THREAD_GETPHYSICALGOODS_HISTORY_LIST = 0x400
    }

    override fun getLayoutId(): Int = R.layout.fragment_physicalgoods_history

    override fun bindBackButton(view: View): View {
        mPresenter = PhysicalGoodsHistoryPresenter(this)

        // The adapter starts with an empty list, and showFrameList later replaces its content from
        // JSON.
        mAdapter = PhysicalGoodsHistoryListAdapter(activity, ArrayList<UserPhysicalGoods>())
        tvTips = view.findViewById(R.id.tv_emptytips)
        lvPurchaseHistory = view.findViewById(R.id.lv_purchase_histroy)
        lvPurchaseHistory.adapter = mAdapter

        onShow()

        return super.bindBackButton(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
        when(msg.what) {
            MSG_PROCESS -> {
                val isShow = msg.data.getString("DATA")
                // "TRUE" shows progress and any other string, such as "FALSE", hides it. A missing
                // DATA entry throws at the non-null assertion.
                if(isShow!!.compareTo("TRUE") == 0) showProcess() else hideProcess()
            }
            MSG_SHOW_LIST -> {
                val strjson = msg.data.getString("DATA")
                showFrameList(strjson!!)
            }
        }
    }

    override fun stopThread(type: Int, params: String, lsthread: VFragment.LetswinSingleThread) {
        super.stopThread(type, params, lsthread)
        // Only the history-list thread type triggers the request. Other types get only the base
        // handling.
        if (type == THREAD_GETPHYSICALGOODS_HISTORY_LIST) mPresenter.getPhysicalGoodsHistoryList()
    }

    /**
     * 显示实物列表
     */
    private fun showFrameList(jsonStr: String) {
        // setListJson returns the item count. A count of zero, for example from an empty JSON
        // array, shows the empty tip.
        val itemcount = mAdapter.setListJson(jsonStr)
        mAdapter.notifyDataSetChanged()

        if (itemcount > 0) {
            tvTips.visibility = View.GONE
        } else {
            tvTips.visibility = View.VISIBLE
        }
    }

    /**
     * 显示界面，获取购买过的实物商品列表
     */
    private fun onShow() {
        // The tip stays hidden until a result arrives, so an old empty state isn't shown while the
        // list reloads.
        tvTips.visibility = View.GONE
        // 在线程中开启获取实物商品列表的请求
        setSingleThread(THREAD_GETPHYSICALGOODS_HISTORY_LIST, "")
    }

    /**
     * 界面重新显示时再次获取列表
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onShow()
        }
    }
}
