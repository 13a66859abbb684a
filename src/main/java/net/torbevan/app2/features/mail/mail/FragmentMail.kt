/*
 * Shows the mail list and lets the user tick several mails and delete them with one request.
 * refreshView creates the presenter and binds the views, so it must run before onShown, which asks
 * the presenter to load the list. The presenter then calls setList. setList rebuilds a tick list
 * that matches the mail list index for index. Checkbox clicks write into the tick list and show or
 * hide the delete button, and the delete button joins the ids of the ticked mails into a
 * comma-separated string for the presenter.
 */
package net.torbevan.app2.features.mail.mail

import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialog.ReminderDlg
import net.torbevan.app2.data.MailData
import net.torbevan.app2.features.mail.adapter.MailAdapter
import net.torbevan.app2.features.mail.detail.FragmentMailDetail

class FragmentMail: VFragment(), MailContract.View {
    private lateinit var presenter: MailPresenter
    private lateinit var tvNoData: TextView

    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var mailRecycler: RecyclerView
    private lateinit var mailAdapter: MailAdapter
    private lateinit var btn_delete: Button
    /**
     * Entry i of deleteCheckBoxList records whether mData[i] is ticked. The delete click relies on
     * both lists having the same length and order.
     */
    private var mData = ArrayList<MailData>()
    /**
     * This list is cleared and refilled in place, not replaced, so the instance given to
     * MailAdapter is the same one the fragment writes to.
     */
    private var deleteCheckBoxList = ArrayList<Boolean>()


    override fun getLayoutId(): Int {
        return R.layout.fragment_mail
    }

    override fun refreshView(reValue: View) {
        super.refreshView(reValue)
        // A new presenter is created on each refreshView call, using the inflated view's context.
        presenter = MailPresenter(this, reValue.context)

        this.ll_title = reValue.findViewById(R.id.ll_title)
        tv_title             = ll_title.findViewById(R.id.tv_title)
        tv_title.text = getString(R.string.main_mail)       //mail

        val gridLayoutManager = GridLayoutManager(activity, 1)
        // This first adapter is built over the still-empty lists. setList later installs a new
        // adapter over the fetched mails.
        mailAdapter = MailAdapter(mData, deleteCheckBoxList)
        mailRecycler = reValue.findViewById(R.id.mail_recyclerView)
        mailRecycler.layoutManager = gridLayoutManager

        // 在每一項item中加分隔線
        val dividerItemDecoration =
            DividerItemDecoration(reValue.context, DividerItemDecoration.VERTICAL)
        mailRecycler.addItemDecoration(dividerItemDecoration)

        // 設定RecyclerAdapter
        mailRecycler.adapter = mailAdapter

        btn_delete = reValue.findViewById(R.id.btn_delete)
        btn_delete.visibility = View.GONE
        btn_delete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // get delete mail id string
                var deleteMailIdList = ""
                // For example, ticks [true, false, true] over mails with ids 5, 8 and 9 build
                // "5,9". The first match sets the id alone, and each later match appends ",id".
                deleteCheckBoxList.forEachIndexed { index, checked ->
                    if (checked) {
                        deleteMailIdList = when (deleteMailIdList) {
                            "" -> {
                                "${mData[index].mailId}"
                            }
                            else -> {
                                "$deleteMailIdList,${mData[index].mailId}"
                            }
                        }
                    }
                }

                // sent delete mail request
                presenter.deleteMail(deleteMailIdList)
            }
        })

        tvNoData                = reValue.findViewById(R.id.tvNoData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message?) {
    }

    override fun onShown() {
        super.onShown()

        presenter.initList()
    }
    /**
     * Shows the delete button when at least one box is ticked and hides it when none are.
     */
    fun setDeleteButtonVisibility() {
        var checkedCount = 0
        deleteCheckBoxList.forEach {
            if (it) {
                checkedCount++
            }
        }

        if (checkedCount > 0) {
            btn_delete.visibility = View.VISIBLE
        } else {
            btn_delete.visibility = View.GONE
        }
    }

    /**
     * The delete button is hidden in both branches because every tick is reset to false below.
     */
    override fun setList(mailList: ArrayList<MailData>) {
        //列出資料列表

        if (mailList.size > 0) {
            mailRecycler.visibility = View.VISIBLE
            btn_delete.visibility = View.GONE
            tvNoData.visibility = View.GONE
        } else {
            mailRecycler.visibility = View.GONE
            btn_delete.visibility = View.GONE
            tvNoData.visibility = View.VISIBLE
        }

        // 將取回資料丟入列表
        mData = mailList

        // 依郵件列表大小產生同樣數量的是否被選擇的勾選清單
        deleteCheckBoxList.clear()
        // Adds one false for each mail, so three mails give [false, false, false] and no mail
        // starts out ticked.
        for (i in 0 until mailList.size) {
            deleteCheckBoxList.add(false)
        }

        // This local adapter shadows the mailAdapter field, which keeps the adapter built in
        // refreshView.
        val mailAdapter = MailAdapter(mailList, deleteCheckBoxList)

        // 設定郵件列表勾選的選取框觸發事件
        mailAdapter.setOnCheckBoxClickListener(object : MailAdapter.OnCheckBoxClickListener {
            override fun onClick(position: Int, isChecked: Boolean) {
                // Positions outside the tick list are ignored, so a stale position cannot throw.
                if (position in 0 until deleteCheckBoxList.size) {
                    deleteCheckBoxList[position] = isChecked
                    setDeleteButtonVisibility()
                }
            }
        })

        // 設定郵件列表文字的觸發事件
        mailAdapter.setOnMailClickListener(object : MailAdapter.OnMailClickListener {
            override fun onClick(position: Int) {
                // Passes the clicked mail's json field to FragmentMailDetail through sendOutMsg.
                sendOutMsg(FragmentMailDetail::class.java, mailList[position].json)
            }
        })

        mailRecycler.adapter = mailAdapter
    }

    override fun showDialog(title: String, content: String) {
        // The !! throws if the fragment is not attached to an activity.
        val reminderDlg = ReminderDlg(activity!!)
        reminderDlg.setTitle(title)
        reminderDlg.setContent(content)
        reminderDlg.show()
    }
}
