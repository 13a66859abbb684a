/*
 * Connects FragmentGiftDetail to GiftDetailModel: each request shows a progress indicator and then
 * asks the model, and the model answers through the three listener interfaces that this presenter
 * registers on itself at construction. Every callback hides the progress indicator. Failures show
 * the error as a toast, list success refreshes the adapter, and delete success updates the delete
 * UI. The list lives in the model's m_alData, and the presenter hands out that same object, so the
 * fragment and the model share one list. showGiftDetail reads the fragment's params to set the
 * title and pop type, then loads the first list.
 */
package net.torbevan.app2.features.gift

import java.util.concurrent.CopyOnWriteArrayList

import net.torbevan.app2.base.VFragment

class GiftDetailPresenter(private val mFragment: FragmentGiftDetail) :
        GiftDetailModel.OnGetListListener,
        GiftDetailModel.OnGetDetailListener,
        GiftDetailModel.OnDeleteListener {
    private val mModel = GiftDetailModel()

    /**
     * Registering in init means every model callback reaches this presenter before any request can
     * be sent.
     */
    init {
        mModel.setOnGetListListener(this)
        mModel.setOnGetDetailListener(this)
        mModel.setOnDeleteListener(this)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onDeleteFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onDeleteSuccess() {
        mFragment.hideProcess()
        mFragment.updateDeleteUI()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetDetailFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetDetailSuccess(mSelectData: GiftDetailData) {
        mFragment.hideProcess()
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetListFailed(error: String) {
        mFragment.hideProcess()
        mFragment.showPopToast(error)
    }

    @Suppress("UNUSED_PARAMETER")
    override fun onGetListSuccess() {
        mFragment.hideProcess()
        mFragment.refreshAdapter()
    }

    internal fun addPageCount() {
        mModel.setNextPageCount()
    }

    /**
     * -1 is ignored. Otherwise the page resets to 0 and the list empties before reloading, so
     * changeTab(2) requests tab 2 from page 0 into an empty list instead of appending to the old
     * tab's rows.
     */
    internal fun changeTab(iTabIndex: Int) {
        if (iTabIndex == -1) {
            return
        }
        mModel.setTabIndex(iTabIndex)
        mModel.m_iPage = 0
        mModel.m_alData.clear()
        getGiftList()
    }

    /**
     * Returns the same list object it cleared, so anything holding that list sees it empty.
     */
    internal fun clearAlData(): CopyOnWriteArrayList<GiftDetailData> {
        mModel.m_alData.clear()
        return mModel.m_alData
    }

    internal fun deleteGiftList() {
        mFragment.showProcess(false)
        mModel.sendGiftDeleteRequest()
    }

    internal fun getAlData(): CopyOnWriteArrayList<GiftDetailData> {
        return mModel.m_alData
    }

    internal fun getAlDataSize(): String {
        return mModel.m_alData.size.toString()
    }

    internal fun getApplyCount(): String? {
        return mModel.applyCount
    }

    internal fun getApplyIndex(): Int {
        return mModel.mIApplyIndex
    }

    internal fun getGiftList() {
        mFragment.showProcess(false)
        mModel.sendGiftListRequest()
    }

    internal fun getNotApplyCount(): String? {
        return mModel.notApplyCount
    }

    internal fun getPopType(): Int {
        return mModel.popType
    }

    /**
     * True only when the model's apply index equals APPLY_AGREE, which is 1.
     */
    internal fun isApplyIndexAgree(): Boolean {
        return mModel.mIApplyIndex == APPLY_AGREE
    }

    internal fun needShowNextPage(): Boolean {
        return mModel.m_bNeedShowNextPage
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun setSelectData(iSelectIndex: Int) {
        mFragment.showProcess(false)
        mModel.sendGiftDetailRequest(iSelectIndex)
    }

    internal fun showGiftDetail() {
        val params = (mFragment as VFragment).params

        // params format: "title|index|type"
        val parseString = params.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()

        // For params "Title|0|2" this gives title "Title", the model's image for index 0 and pop
        // type "2". The second field must parse as an Int, and a third field must exist, because
        // dropLastWhile drops a trailing empty type.
        mFragment.setIVTitle(mModel.getImageResource(parseString[1].toInt()), parseString[0])
        mModel.setPopType(parseString[2])
        getGiftList()
    }

    companion object {
        private val APPLY_AGREE = 1
    }
}
