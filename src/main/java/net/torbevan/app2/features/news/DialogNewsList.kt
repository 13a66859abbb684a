/*
 * Shows a non-cancelable list of news items and opens each one as a DialogNews on top of itself.
 * The constructor's items go into mAlList, which NewsListAdapter reads directly, so changing an
 * element and calling notifyDataSetChanged redraws the rows. When a news dialog is dismissed, its
 * row is redrawn and the presenter sends a read request for that item's id.
 */
package net.torbevan.app2.features.news

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.BaseDialogFragment
import net.torbevan.app2.features.news.adapter.NewsListAdapter
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.LogUtil

@SuppressLint("ValidFragment")
class DialogNewsList(
    activity: Activity? = null,
    testList: List<NewsData> = emptyList()
) : BaseDialogFragment(), View.OnClickListener,
    AdapterView.OnItemClickListener {


    private val mPresenter: NewsListPresenter
    private var onDismissListener: OnDismissListener? = null

    private var clickStatus = false
    /**
     * Shared with the adapter, so its indexes match list rows; openNews relies on this when it
     * indexes by the tapped position.
     */
    private val mAlList = ArrayList<NewsData>()
    private var lvContent: ListView? = null
    private var mAdapter: NewsListAdapter? = null


    init {
        m_aActivity = activity
        mPresenter = NewsListPresenter(this)
        mAlList.addAll(testList)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(view: View) {

        lvContent = view.findViewById<ListView>(R.id.lvNewsList)
        mAdapter = NewsListAdapter(m_aActivity, mAlList)

        if (lvContent != null) {
            lvContent!!.adapter = mAdapter
        }

        if (lvContent != null) {
            lvContent!!.onItemClickListener = this
        }

        val tvClose = view.findViewById<TextView>(R.id.tvNewsClose)
        tvClose.setOnClickListener(this)
    }

    private fun openNews(b: Int) {
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        val mFragment = fm.findFragmentByTag("News")
        // Any dialog already tagged "News" is removed in the same transaction, and the back stack
        // entry named "News" lets back navigation reverse it.
        if (mFragment != null) {
            ft.remove(mFragment)
        }
        ft.addToBackStack("News")
        // The item is marked read locally before its dialog opens, so the redraw on dismissal
        // shows it as read whether or not the later read request succeeds.
        mAlList[b].isRead = "1"

        val dlgNews = DialogNews(activity, mAlList[b])
        dlgNews.also {
            it.setDismissListener(object : DialogNews.OnDismissListener {
                override fun onDismiss(myDialogFragment: DialogNews) {
                    mAdapter!!.notifyDataSetChanged()
                    mPresenter.sendReadRequest(mAlList[b].id)
                }

            })
            try {
                it.show(ft, "News")
            } catch (ex: Exception) {
                LogUtil.e("FragmentHome", ex.toString())
            }
        }


    }

    override fun onClick(v: View) {
        // Every click dismisses the dialog, and the close button is the only view registered. The
        // id only decides whether clickStatus is cleared.
        if (v.id == R.id.tvNewsClose) clickStatus = false
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        val MyView = inflater.inflate(R.layout.version3_dialog_news_list, container, true)
        MyView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        buildUI(MyView)
        return MyView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (onDismissListener != null) onDismissListener!!.onDismiss(this)
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        openNews(position)
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        this.onDismissListener = dismissListener
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start of this fragment, so item 0 opens each time the dialog
        // starts with a non-empty list.
        if (mAlList.size > 0) openNews(0)
    }

    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogNewsList)
    }


}
