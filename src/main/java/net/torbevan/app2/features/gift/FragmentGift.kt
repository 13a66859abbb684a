/*
 * Shows a single-column grid of gift entries under a title bar with an info icon. Clicking an item
 * opens the detail screen, and clicking the icon opens an info dialog. refreshView creates the
 * presenter, sizes the icon and grid through uiDefine, and attaches the adapter. Records are
 * fetched on resume and whenever the fragment is shown again. refreshAdapter pushes new data into
 * the grid.
 */
package net.torbevan.app2.features.gift

import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.dialogFragment.DialogGiftInfo
import net.torbevan.app2.features.gift.adapter.GiftAdapter

class FragmentGift : VFragment(), AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Lateinit, so onResume and onHiddenChanged depend on refreshView having assigned it first;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: GiftPresenter
    private lateinit var ll_title: LinearLayout
    private lateinit var tv_title: TextView
    private lateinit var mAdapter: GiftAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift
    }

    override fun refreshView(reValue : View) {
        mPresenter = GiftPresenter(this)

        ll_title = reValue.findViewById<View>(R.id.ll_title) as LinearLayout
        tv_title = ll_title.findViewById<TextView>(R.id.tv_title) as TextView
        tv_title.text = getString(R.string.main_img_label_gift)

        val ivInfo = reValue.findViewById<View>(R.id.ivInfo) as ImageView
        val ivInfoParam = ivInfo.layoutParams as LinearLayout.LayoutParams

        // Height and width use the same getLayoutWidth(7.5) value, so the icon stays square.
        ivInfoParam.height = uiDefine.getLayoutWidth(7.5).toInt()
        ivInfoParam.width = uiDefine.getLayoutWidth(7.5).toInt()
        ivInfoParam.rightMargin = uiDefine.getLayoutWidth(4.0).toInt()

        ivInfo.layoutParams = ivInfoParam
        ivInfo.setOnClickListener(this)

        val gvView = reValue.findViewById<View>(R.id.gvView) as GridView
        mAdapter = GiftAdapter(activity)
        gvView.adapter = mAdapter
        // A single column makes the grid scroll as a plain vertical list.
        gvView.numColumns = 1
        gvView.onItemClickListener = this

        val gvViewParam = gvView.layoutParams as LinearLayout.LayoutParams
        gvViewParam.bottomMargin = uiDefine.getLayoutHeight(10.0).toInt()
        gvView.layoutParams = gvViewParam
    }

    /**
     * Show and hide transactions do not trigger onResume, so records are reloaded here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            mPresenter.getLotteryRecord()
        }
    }

    override fun onResume() {
        super.onResume()
        mPresenter.getLotteryRecord()
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position:Int, id: Long) {
        val fragmentName = FragmentGiftDetail::class.java.name
        // The presenter turns the clicked position into the arguments for the detail fragment.
        goInFragment(fragmentName, mPresenter.getItemParams(position))
    }

    fun refreshAdapter(functionName : Array<String>, giftCount : Array<String>, functionPic : IntArray){
        mAdapter.setData(functionName, giftCount, functionPic)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        val ft = activity.fragmentManager.beginTransaction()
        // Removing any dialog already tagged "GiftInfo" keeps repeated clicks from stacking
        // copies, and the back-stack entry lets Back dismiss the dialog.
        val prev = activity.fragmentManager.findFragmentByTag("GiftInfo")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment = DialogGiftInfo(activity)
        newFragment.show(ft, "GiftInfo")
    }

    override fun onHandleMsg(msg: Message) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
