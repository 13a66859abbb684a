/*
 * Lists the user's cards, lets rows be checked for batch unbinding, and offers add, refresh, help
 * and detail navigation. refresh takes a new card list and rebuilds the adapter around cardList
 * and a parallel deleteCheckBoxList of flags, both indexed by row position. The adapter and its
 * checkbox listener write into that flag list, and setDeleteButtonVisibility shows the delete
 * button while any flag is set. Deleting sends one unbind request per checked row, then posts
 * MSG_REFRESH, whose handler waits 500 ms and requests the list again. onShown uses the presenter
 * that refreshView creates.
 */
package net.torbevan.app2.features.card

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.AddCardDlg
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.data.VNameValuePair
import net.torbevan.app2.features.settings.about.FragmentFAQ

class FragmentCardsList : VFragment(), View.OnClickListener, AdapterView.OnItemClickListener {
    private lateinit var mListView: ListView
    private lateinit var tv_btn_delete: TextView
    private lateinit var mNoData: View
    private var cardList: ArrayList<VNameValuePair> = ArrayList()   // 删除按钮业务所需
    /**
     * Holds one check flag per row of cardList at the same index. The same list object is handed
     * to each new adapter, so the fragment and the adapter see the same flags.
     */
    private var deleteCheckBoxList: ArrayList<Boolean> = ArrayList()   // 删除按钮业务所需

    private lateinit var mPresenter: CardPresenter

    override fun onShown() {
        super.onShown()
        mPresenter.sendCardStringRequest()
    }

    override fun refreshView(reValue: View) {
        mListView = reValue.findViewById(R.id.cardslist_listView)
        mListView.onItemClickListener = this
        tv_btn_delete = reValue.findViewById(R.id.tv_btn_delete)
        tv_btn_delete.visibility = View.INVISIBLE
        tv_btn_delete.setOnClickListener(this)
        reValue.findViewById<View>(R.id.add).setOnClickListener(this)
        mNoData = reValue.findViewById(R.id.nodata)
        reValue.findViewById<View>(R.id.help).setOnClickListener(this)
        reValue.findViewById<ImageView>(R.id.refresh).setOnClickListener(this)

        mPresenter = CardPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_card_list
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.help -> sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentFAQ::class.java.name)
            R.id.tv_btn_delete -> {
                tv_btn_delete.visibility = View.INVISIBLE
                /* 批量发送删除请求 */
                for (i in deleteCheckBoxList.indices) {
                    if (deleteCheckBoxList[i]) {
                        val cardNo = cardList[i].GetValue()!!
                        mPresenter.sendCardUnbindRequest(cardNo)
                    }
                }
                // Reloading goes through MSG_REFRESH, so the new list is requested only after the
                // pause in onHandleMsg.
                refreshMemberCardList()
            }
            R.id.refresh -> mPresenter.sendCardStringRequest()
            R.id.add -> {
                // The dialog hands back the typed number. The progress indicator shown here is
                // hidden again by refresh.
                val dlg = AddCardDlg(activity)
                dlg.setPositiveButton(object : AddCardDlg.PositiveListener {
                    override fun onClick(cardNumber: String) {
                        showProcess()
                        mPresenter.sendAddCardRequest(cardNumber)
                    }
                })
                dlg.show()
            }
        }
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {
        if (msg.what == MSG_REFRESH) {
            // Pauses the thread handling this message for 500 ms before asking for the list again.
            Thread.sleep(500)
            mPresenter.sendCardStringRequest()
        }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // The row position indexes appData.m_user.m_card, so that list must be in the same order
        // as the dataset last passed to refresh.
        appData.m_user.mCurrentEditCard = appData.m_user.m_card.get(position)
        sendOutMsg(LetswinParams.MSG_CHANGEPAGE, FragmentCardDetail::class.java.name)
    }

    fun refresh(dataset: ArrayList<VNameValuePair>) {
        cardList.clear()
        // The flag list is cleared in place rather than replaced, so it stays the object the
        // adapter shares. cardList becomes a shallow copy of dataset, so later adds or removes on
        // dataset do not reach it.
        deleteCheckBoxList.clear()
        cardList = dataset.clone() as ArrayList<VNameValuePair>

        // Every row starts unchecked; for example, 3 cards give [false, false, false].
        for (i in dataset.indices) {
            deleteCheckBoxList.add(false)
        }

        val adapter = CardsListAdapter(dataset, deleteCheckBoxList)
        adapter.setOnCheckBoxClickListener(object : CardsListAdapter.OnCheckBoxClickListener {
            override fun onClick(position: Int, isChecked: Boolean) {
                // Positions outside the flag list are ignored, so a stale position cannot throw.
                if (position < 0 || position >= deleteCheckBoxList.size) {
                    return
                }
                deleteCheckBoxList[position] = isChecked
                setDeleteButtonVisibility()
            }
        })
        mListView.adapter = adapter

        // An empty list hides the ListView and shows the no-data view instead.
        if (dataset.size == 0) {
            mListView.visibility = View.GONE
            mNoData.visibility = View.VISIBLE
        } else {
            mListView.visibility = View.VISIBLE
            mNoData.visibility = View.GONE
        }

        hideProcess()
    }

    fun refreshMemberCardList() {
        handler.sendMessage(handler.obtainMessage(MSG_REFRESH))
    }

    fun setDeleteButtonVisibility() {
        // Counts the checked rows; for example, [false, true, false] gives 1, so the button is
        // shown.
        var node_num = 0
        for (i in deleteCheckBoxList.indices) {
            if (deleteCheckBoxList[i]) {
                node_num++
            }
        }

        if (node_num > 0) {
            tv_btn_delete.visibility = View.VISIBLE
        } else {
            tv_btn_delete.visibility = View.INVISIBLE
        }
    }

    companion object {
        private const val MSG_REFRESH = 1861
    }
}
