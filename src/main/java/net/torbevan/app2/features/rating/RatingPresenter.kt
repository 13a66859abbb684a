/*
 * Links the rating fragment to RatingModel. The fragment calls presenter methods, which show
 * progress where needed and start model requests. The model answers through the five listener
 * interfaces this class implements, and their handlers pass the results to the fragment, most of
 * them hiding progress first. The page indicator, the award flag and the current-month flag are
 * stored in the model, so the presenter and the model read and write the same state.
 */
package net.torbevan.app2.features.rating

import net.torbevan.app2.R
import net.torbevan.app2.data.GameRecord
import net.torbevan.app2.data.RatingTableData
import net.torbevan.app2.tools.LogUtil

class RatingPresenter(private val mFragment: FragmentRating) :
        RatingModel.OnGetGameRoundDataListener,
        RatingModel.OnGetGameHistoryListener,
        RatingModel.OnGetRatingRecordListener,
        RatingModel.OnParseHistoryListener,
        RatingModel.OnLineChartAndListListener {
    private val mModel: RatingModel

    /**
     * Registers this one presenter for all five kinds of model callback before any request can be
     * started through it.
     */
    init {
        mModel = RatingModel()
        mModel.setOnGetGameRoundDataListener(this)
        mModel.setOnGetGameHistoryListener(this)
        mModel.setOnGetRatingRecordListener(this)
        mModel.setOnParseHistoryListener(this)
        mModel.setOnLineChartAndListListener(this)
    }

    internal fun onResumeCheck() {
        if (mModel.resumeCheck())
            mFragment.getRatingData()
    }

    /**
     * gameType writes to mModel.mIPageIndicator, so the check below reads the value just reset.
     * With the 0 stored here the check passes, the indicator becomes 2 and the fragment asks for
     * records of type 2.
     */
    internal fun getRatingData() {
        mFragment.showProgress()
        mModel.getRatingRecord()
        gameType = 0
        if (mModel.mIPageIndicator != 2) {
            gameType = 2
            mFragment.getGameRecord(2)
        }
    }

    override fun onGetRecordSuccess(params: String) {
        mFragment.hideProgress()
        mFragment.showRatingData(params)
    }

    override fun onGetRecordFailed(error: String) {
        mFragment.hideProgress()
        mFragment.showMsg(error)
    }

    /**
     * Only shows a no-data toast. Unlike the other result handlers, it does not hide progress.
     */
    override fun onEmptyRecord() {
        mFragment.showPopToast(R.string.pop_nodata)
    }

    override fun onParseSuccess() {
        mFragment.hideProgress()
        mFragment.setNoDataUI(2)
    }

    override fun onParseUpdateUI() {
        mFragment.hideProgress()
        mFragment.refreshGameSelect()
    }

    /**
     * Index 3 maps to the first record list. Any other index reads mGameRecs directly, so it must
     * be a valid slot.
     */
    internal fun getGameRecord(index: Int): ArrayList<GameRecord> {
        return if (index == 3) {
            mModel.mGameRecs[0]
        } else mModel.mGameRecs[index]
    }

    private fun setHistoryData() {
        mFragment.showProgress()
        mModel.checkHistoryData()
    }

    /**
     * Progress is hidden here and then shown again by setHistoryData while the model checks the
     * history. onParseSuccess and onParseUpdateUI hide it afterward.
     */
    override fun onGetGameHistorySuccess() {
        mFragment.hideProgress()
        setHistoryData()
        mFragment.refreshRecords()
    }

    override fun onGetGameHistoryFailed(params: String, error: String) {
        mFragment.hideProgress()
        mFragment.showMsg(error)
        LogUtil.e("onGetGameHistoryFailed", "onGetGameHistoryFailed")
    }

    override fun onGetGameRoundDataSuccess(params: String) {
        mFragment.hideProgress()
        mFragment.refreshGameRound(params)
    }

    /**
     * After the error toast, the round view is still refreshed with the params that came back.
     */
    override fun onGetGameRoundDataFailed(params: String, error: String) {
        mFragment.hideProgress()
        mFragment.showMsg(error)
        mFragment.refreshGameRound(params)
        LogUtil.e("onGetGameRoundDataFailed", "onGetGameRoundDataFailed")
    }

    internal fun getGameRound(data: String) {
        mFragment.showProgress()
        mModel.getGameRound(data)
    }

    internal val radarData: ArrayList<Float> get() = mModel.radarData

    internal val radarTitle: ArrayList<String> get() = mModel.radarTitle

    internal val radarChartMaxValue: Float get() {
        return mModel.radarChartMaxValue
    }

    internal fun getLineChartAndRecord(index: Int) {
        mModel.getLineChartAndRecordList(index)
    }

    internal fun chopProgress(index: Int) = mModel.getProgressStringArray(index)

    internal val rtDataByIndex: RatingTableData get() = mModel.rTDataByIndex

    /**
     * Backed by the model's field rather than one in the presenter, so a change made by either
     * side is seen here.
     */
    internal var gameType: Int
        get() = mModel.mIPageIndicator
        set(type) {
            mModel.mIPageIndicator = type
        }


    override fun onLineChartData(x: ArrayList<String>, y: ArrayList<String>) {
        mFragment.buildLineChart(x, y)
    }

    override fun onUpdateList(gameRecord: Array<GameRecord>, gameRecordStr: Array<String>) {
        mFragment.updateAdapterData(gameRecord, gameRecordStr)
    }

    override fun onUpdateTitleUI(text: String) {
        mFragment.updateRecordTitle(text)
    }

    override fun onUpdateEmptyUI(type: Int) {
        mFragment.setNoDataUI(type)
    }

    internal fun setAwardMark(isAward: Boolean) {
        mModel.mBIsAward = isAward
    }

    internal fun setMonth(isCurrent: Boolean) {
        mModel.mBIsCurrentMonth = isCurrent
    }

    internal val isAward: Boolean
        get() = mModel.mBIsAward

    internal val isCurrentMonth: Boolean
        get() = mModel.mBIsCurrentMonth

    /**
     * Both levels come from the user record in the model's mLParams.
     */
    internal val game01Level: String
        get() = mModel.mLParams.m_user.rank_oi

    internal val crLevel: String
        get() = mModel.mLParams.m_user.rank_cr
}
