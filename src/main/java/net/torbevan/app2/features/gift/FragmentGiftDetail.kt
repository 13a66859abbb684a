/*
 * Shows a gift detail list with two top tabs (not applied and applied), where the applied tab has
 * three sub-tabs (progress, agree, denied). refreshView binds and sizes the views, creates the
 * presenter and wires this fragment as the listener for the tab buttons, the list and its
 * scrolling. Radio checks, footer clicks and scrolling to the end go to GiftDetailPresenter. The
 * presenter pushes data back through refreshAdapter and updateDeleteUI. Whenever the fragment
 * resumes or becomes visible, the data is cleared and reloaded.
 */
package net.torbevan.app2.features.gift

import android.os.Message
import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import java.util.concurrent.CopyOnWriteArrayList

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment
import net.torbevan.app2.customUI.listView.CustomGiftDetailFooter
import net.torbevan.app2.features.gift.adapter.GiftDetailAdapter

class FragmentGiftDetail : VFragment(), CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	
	private lateinit var mPresenter: GiftDetailPresenter

	/**
	 * Remembers the last checked applied sub-tab, starting at rbProgress, so that re-selecting
	 * rbApply restores that sub-tab in the presenter.
	 */
	private var iTabIndicator = R.id.rbProgress
	
	private lateinit var mRlNotApplyCount: RelativeLayout
	private lateinit var mRlApplyCount: RelativeLayout
	private lateinit var mTvNotApplyCount: TextView
	private lateinit var mTvApplyCount: TextView
	
	private lateinit var mFlProcessFrame: FrameLayout
	
	private lateinit var mRlProcessCount: RelativeLayout
	private lateinit var mRlAgreeCount: RelativeLayout
	private lateinit var mRlDeniedCount: RelativeLayout
	private lateinit var mTvProcessCount: TextView
	
	private lateinit var mRbProgress: RadioButton
	
	private lateinit var ll_title: LinearLayout
	private lateinit var tv_title: TextView
	
	private lateinit var mLvGiftDetail: ListView
	/**
	 * Nullable, unlike the other views; refreshAdapter checks it before detaching the old footer.
	 */
	private var mFooter: CustomGiftDetailFooter? = null
	private lateinit var mAdapter: GiftDetailAdapter
	
	override fun getLayoutId(): Int {
		return R.layout.fragment_gift_detail
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun refreshView(reValue: View) {
		// The presenter is created here, and onResume, onHiddenChanged and every listener below
		// dereference it, so those paths need refreshView to have run first.
		mPresenter = GiftDetailPresenter(this@FragmentGiftDetail)
		// 標題顯示相關設定 ============================
		ll_title = reValue.findViewById(R.id.ll_title)
		tv_title = ll_title.findViewById(R.id.tv_title)
		
		// 申請UI
		val flApplyFrame = reValue.findViewById<FrameLayout>(R.id.flApplyFrame)
		flApplyFrame.layoutParams.height = uiDefine.getLayoutHeight(8.0)
		
		mRlNotApplyCount = reValue.findViewById(R.id.rlNotApplyCount)
		var layoutParams = mRlNotApplyCount.layoutParams as LinearLayout.LayoutParams
		layoutParams.leftMargin = uiDefine.getLayoutWidth(25.0)
		mRlNotApplyCount.layoutParams = layoutParams
		// The count badges start invisible, and selecting their tab hides them again.
		mRlNotApplyCount.visibility = View.INVISIBLE

		mRlApplyCount = reValue.findViewById(R.id.rlApplyCount)
		layoutParams = mRlApplyCount.layoutParams as LinearLayout.LayoutParams
		layoutParams.leftMargin = uiDefine.getLayoutWidth(25.0)
		mRlApplyCount.layoutParams = layoutParams
		
		val ivNotApplyCount = reValue.findViewById<ImageView>(R.id.ivNotApplyCount)
		ivNotApplyCount.layoutParams.height = uiDefine.getLayoutHeight(3.7)
		// Width and height both come from getLayoutHeight(3.7), so each icon stays square whatever
		// the screen's aspect ratio.
		ivNotApplyCount.layoutParams.width = uiDefine.getLayoutHeight(3.7)
		val ivApplyCount = reValue.findViewById<ImageView>(R.id.ivApplyCount)
		ivApplyCount.layoutParams.height = uiDefine.getLayoutHeight(3.7)
		ivApplyCount.layoutParams.width = uiDefine.getLayoutHeight(3.7)
		
		mTvNotApplyCount = reValue.findViewById(R.id.tvNotApplyCount)
		uiDefine.setTextSize(4.0, mTvNotApplyCount)
		
		mTvApplyCount = reValue.findViewById(R.id.tvApplyCount)
		uiDefine.setTextSize(4.0, mTvApplyCount)
		
		var 	rBtn = reValue.findViewById<RadioButton>(R.id.rbNotApply)
		rBtn.setOnCheckedChangeListener(this)
		uiDefine.setTextSize(5.3, rBtn)
		
		rBtn = reValue.findViewById(R.id.rbApply)
		rBtn.setOnCheckedChangeListener(this)
		uiDefine.setTextSize(5.3, rBtn)
		
		mFlProcessFrame = reValue.findViewById(R.id.flProcessFrame)
		mFlProcessFrame.layoutParams.height = uiDefine.getLayoutHeight(8.0)
		
		mRlProcessCount = reValue.findViewById(R.id.rlProcessCount)
		layoutParams = mRlProcessCount.layoutParams as LinearLayout.LayoutParams
		layoutParams.leftMargin = uiDefine.getLayoutWidth(23.0)
		mRlProcessCount.layoutParams = layoutParams
		mRlProcessCount.visibility = View.INVISIBLE
		
		mRlAgreeCount = reValue.findViewById(R.id.rlAgreeCount)
		layoutParams = mRlAgreeCount.layoutParams as LinearLayout.LayoutParams
		layoutParams.leftMargin = uiDefine.getLayoutWidth(23.0)
		mRlAgreeCount.layoutParams = layoutParams
		
		mRlDeniedCount = reValue.findViewById(R.id.rlDeniedCount)
		layoutParams = mRlDeniedCount.layoutParams as LinearLayout.LayoutParams
		layoutParams.leftMargin = uiDefine.getLayoutWidth(23.0)
		mRlDeniedCount.layoutParams = layoutParams
		
		val ivProcessCount = reValue.findViewById<ImageView>(R.id.ivProcessCount)
		ivProcessCount.layoutParams.height = uiDefine.getLayoutHeight(3.7)
		ivProcessCount.layoutParams.width = uiDefine.getLayoutHeight(3.7)
		val ivAgreeCount = reValue.findViewById<ImageView>(R.id.ivAgreeCount)
		ivAgreeCount.layoutParams.height = uiDefine.getLayoutHeight(3.7)
		ivAgreeCount.layoutParams.width = uiDefine.getLayoutHeight(3.7)
		val ivDeniedCount = reValue.findViewById<ImageView>(R.id.ivDeniedCount)
		ivDeniedCount.layoutParams.height = uiDefine.getLayoutHeight(3.7)
		ivDeniedCount.layoutParams.width = uiDefine.getLayoutHeight(3.7)
		
		mTvProcessCount = reValue.findViewById(R.id.tvProcessCount)
		uiDefine.setTextSize(4.0, mTvProcessCount)
		
		var textView = reValue.findViewById<TextView>(R.id.tvAgreeCount)
		uiDefine.setTextSize(4.0, textView)
		
		textView = reValue.findViewById(R.id.tvDeniedCount)
		uiDefine.setTextSize(4.0, textView)
		
		mRbProgress = reValue.findViewById(R.id.rbProgress)
		mRbProgress.setOnCheckedChangeListener(this)
		uiDefine.setTextSize(5.3, mRbProgress)
		// Each of the three sub-tab buttons gets a third of getLayoutWidth(100.0), using integer
		// division; for example, 1000 gives 333 per button, with the 1-pixel remainder unused.
		mRbProgress.layoutParams.width = uiDefine.getLayoutWidth(100.0) / 3
		
		rBtn = reValue.findViewById(R.id.rbAgree)
		rBtn.setOnCheckedChangeListener(this)
		uiDefine.setTextSize(5.3, rBtn)
		rBtn.layoutParams.width = uiDefine.getLayoutWidth(100.0) / 3
		
		rBtn = reValue.findViewById(R.id.rbDenied)
		rBtn.setOnCheckedChangeListener(this)
		uiDefine.setTextSize(5.3, rBtn)
		rBtn.layoutParams.width = uiDefine.getLayoutWidth(100.0) / 3

		mLvGiftDetail = reValue.findViewById(R.id.lvGiftDetail)
		// 下拉清單
		mFooter = CustomGiftDetailFooter(activity)
		// Clicking the footer asks the presenter to delete gift entries; the presenter refreshes
		// the list afterwards, for example through updateDeleteUI.
		mFooter!!.setClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				mPresenter.deleteGiftList()
			}
		})
		// The adapter starts with the list returned by clearAlData, not with an empty list of its
		// own.
		mAdapter = GiftDetailAdapter(activity, mPresenter.clearAlData())
		mLvGiftDetail.adapter = mAdapter
		mLvGiftDetail.dividerHeight = uiDefine.getLayoutHeight(0.0)
		mLvGiftDetail.onItemClickListener = this
		mLvGiftDetail.setOnScrollListener(this)
		layoutParams = mLvGiftDetail.layoutParams as LinearLayout.LayoutParams
		layoutParams.bottomMargin = uiDefine.getLayoutHeight(12.0)
		mLvGiftDetail.layoutParams = layoutParams
		
		mRlApplyCount.visibility = View.INVISIBLE
		mRlAgreeCount.visibility = View.INVISIBLE
		mRlDeniedCount.visibility = View.INVISIBLE
	}
	
	override fun onHandleMsg(msg: Message) {
	
	}

	override fun onResume() {
		super.onResume()
		// The old data is cleared before showGiftDetail, so a reload does not append to entries
		// from an earlier visit.
		mPresenter.clearAlData()
		mPresenter.showGiftDetail()
	}
	
	override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
		// Each radio change fires for both the unchecked and the newly checked button, so only the
		// checked one is handled.
		if (isChecked) {
			var idRB: Int
			var rl: RelativeLayout
			when (compoundButton.id) {
				R.id.rbNotApply -> {
					mPresenter.changeTab(R.id.rbNotApply)
					// The not-applied tab hides the whole sub-tab frame and switches the adapter
					// out of its applied-row mode.
					mFlProcessFrame.visibility = View.GONE
					mRlNotApplyCount.visibility = View.INVISIBLE
					mAdapter.setApplyUI(false)
					return
				}
				R.id.rbApply -> {
					// Passes the remembered sub-tab id rather than rbApply, so the presenter lands
					// on progress, agree or denied.
					mPresenter.changeTab(iTabIndicator)
					mFlProcessFrame.visibility = View.VISIBLE
					mRlApplyCount.visibility = View.INVISIBLE
					mAdapter.setApplyUI(true)
					return
				}
				R.id.rbProgress -> {
					idRB = R.id.rbProgress
					mPresenter.changeTab(R.id.rbProgress)
					rl = mRlProcessCount
				}
				R.id.rbAgree -> {
					idRB = R.id.rbAgree
					mPresenter.changeTab(R.id.rbAgree)
					rl = mRlAgreeCount
				}
				R.id.rbDenied -> {
					idRB = R.id.rbDenied
					mPresenter.changeTab(R.id.rbDenied)
					rl = mRlDeniedCount
				}
				else -> return
			}
			rl.visibility = View.INVISIBLE
			// Only the sub-tabs update the remembered indicator; the two top tabs leave it
			// unchanged.
			iTabIndicator = idRB
		}
	}
	
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// Reloads only when the fragment is being shown, in the same clear-then-show order as
		// onResume.
		if (!hidden) {
			mPresenter.clearAlData()
			mPresenter.showGiftDetail()
		}
	}
	
	fun setIVTitle(iRes: Int, title: String) {
		tv_title.text = title
	}

	private fun refreshAdapter(data: CopyOnWriteArrayList<GiftDetailData>) {
		// Any attached footer is detached before mFooter is added again, so repeated refreshes do
		// not stack footers.
		if (mFooter != null) {
			if (mLvGiftDetail.footerViewsCount != 0) {
				mLvGiftDetail.removeFooterView(mFooter)
			}
		}
		mLvGiftDetail.addFooterView(mFooter)
		// After re-adding mFooter, the footer's view is attached or removed depending on the
		// presenter's isApplyIndexAgree, so its presence depends on the current tab.
		if (mPresenter.isApplyIndexAgree()) {
			mLvGiftDetail.removeFooterView(mFooter!!.view)
			mLvGiftDetail.addFooterView(mFooter!!.view)
		} else {
			mLvGiftDetail.removeFooterView(mFooter!!.view)
		}
		
		// The data is handed to the adapter last, after the footer is settled; this overload does
		// not touch the count texts.
		mAdapter.setData(data)
	}

	private fun showPopUpWindow(idx: Int) {
		refreshAdapter(mPresenter.getAlData())
		mPresenter.setSelectData(idx)
	}

	/**
	 * Public refresh used by the presenter. It updates the list, then the not-applied, applied and
	 * progress counts, then scrolls back to the first item.
	 */
	fun refreshAdapter() {
		refreshAdapter(mPresenter.getAlData())
		mTvNotApplyCount.text = mPresenter.getNotApplyCount()
		mTvApplyCount.text = mPresenter.getApplyCount()
		mTvProcessCount.text = mPresenter.getAlDataSize()
		mLvGiftDetail.setSelectionAfterHeaderView()
	}

	override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
	}

	override fun onScrollStateChanged(absListView: AbsListView, scrollState: Int) {
		// The count includes any footer, so lastindex is the footer's position when one is
		// attached. With an empty list lastindex is -1, so the position test below passes and only
		// needShowNextPage decides.
		val lastindex = mLvGiftDetail.count - 1

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&mLvGiftDetail.lastVisiblePosition >= lastindex) {
			// The page counter is bumped before fetching, so getGiftList requests the next page
			// rather than reloading the current one.
			if (mPresenter.needShowNextPage()) {
				mPresenter.addPageCount()
				mPresenter.getGiftList()
			}
		}
	}

	override fun onScroll(absListView: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
	}

	fun updateDeleteUI() {
		// Used after a delete. It refreshes the list with the presenter's freshly cleared data and
		// leaves the count texts as they were.
		refreshAdapter(mPresenter.clearAlData())
	}
}
