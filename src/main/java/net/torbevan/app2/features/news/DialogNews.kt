/*
 * Shows one news item as a non-cancelable dialog, with the title in a header and the item's media
 * entries in a list built by NewsMediaListAdapter. Tapping a row of type "video" opens
 * DialogVideo, and the feedback button opens DialogNewsFeedBack, both under the tag "NewsDetail".
 * OK and close both dismiss the dialog. onDismiss then calls the listener set through
 * setDismissListener, which DialogNewsList uses to redraw its rows and report the item as read.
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
import net.torbevan.app2.features.news.adapter.NewsMediaListAdapter
import net.torbevan.app2.features.news.data.NewsData
import net.torbevan.app2.tools.LogUtil

@SuppressLint("ValidFragment")
class DialogNews(m_aActivity: Activity? = null, private val mData: NewsData = NewsData("", "", "", "", "", "", emptyList())) : BaseDialogFragment(), AdapterView.OnItemClickListener {

    interface OnDismissListener {
        fun onDismiss(myDialogFragment: DialogNews)
    }

    var clickStatus = false
        private set

    private var mAdapter: NewsMediaListAdapter? = null
    private var onDismissListener: OnDismissListener? = null

    init {
        this.m_aActivity = m_aActivity
    }


    /**
     * Called once from onCreateView with the freshly inflated layout. The list gets its adapter
     * and click handler only when R.id.svContent is found in that layout.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildUI(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.tvNewsTitle)
        tvTitle.text = mData.title
        val lvContent = view.findViewById<ListView>(R.id.svContent)
        mAdapter = NewsMediaListAdapter(m_aActivity, mData)
        if (lvContent != null) {
            lvContent.adapter = mAdapter
        }
        if (lvContent != null) {
            lvContent.onItemClickListener = this
        }

        val tvOK = view.findViewById<TextView>(R.id.tvNewsOk)
        // dismissAllowingStateLoss still closes the dialog after the activity state has been
        // saved, where a plain dismiss would throw.
        tvOK.setOnClickListener { dismissAllowingStateLoss() }

        val tvFeedback = view.findViewById<TextView>(R.id.tvFeedback)
        tvFeedback.setOnClickListener { openFeedback() }

        val tvClose = view.findViewById<TextView>(R.id.tvNewsClose)
        tvClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun openFeedback() {
        // show() commits the transaction under "NewsDetail", and any exception it raises is logged
        // instead of thrown.
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        val mFragment = fm.findFragmentByTag("NewsDetail")
        val dlgFrag = DialogNewsFeedBack(m_aActivity, mData)
        try {
            dlgFrag.show(ft, "NewsDetail")
        } catch (ex: Exception) {
            LogUtil.e("FragmentHome", ex.toString())
        }

    }

    private fun openVideo(url: String) {
        val fm = fragmentManager
        val ft = fm.beginTransaction()
        val mFragment = fm.findFragmentByTag("NewsDetail")
        // An existing "NewsDetail" dialog is removed in the same transaction, and the back stack
        // entry lets back navigation undo the swap.
        if (mFragment != null) {
            ft.remove(mFragment)
        }
        ft.addToBackStack(null)
        val dlgFrag = DialogVideo(m_aActivity, url)
        try {
            dlgFrag.show(ft, "NewsDetail")
        } catch (ex: Exception) {
            LogUtil.e("FragmentHome", ex.toString())
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // With cancelation off, back presses and outside taps do not close the dialog; only the OK
        // and close buttons do.
        isCancelable = false
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        val MyView = inflater.inflate(R.layout.version3_dialog_news, container, false)
        MyView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        buildUI(MyView)

        return MyView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal has finished.
        if (onDismissListener != null) onDismissListener!!.onDismiss(this)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Row 0 never opens anything. A tap on row 2, for example, fetches adapter item 2 and
        // opens its url only if its type is exactly "video".
        if (position == 0) return
        val item = if (mAdapter != null) mAdapter!!.getItem(position) else null
        if (item != null && item.type == "video") {
            openVideo(item.url)
        }
    }

    fun setDismissListener(dismissListener: OnDismissListener) {
        this.onDismissListener = dismissListener
    }

}
