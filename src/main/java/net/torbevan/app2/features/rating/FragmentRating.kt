/*
 * Shows a player's rating screen. In the overall rating mode it shows a radar chart with an award
 * or mark background. When one of three game types is chosen it shows a line chart, a statistics
 * table and a record list. The fragment owns the views, and RatingPresenter owns the shared state:
 * gameType, the month choice and award versus mark. The presenter loads data and calls back into
 * the public methods here, such as buildLineChart, updateAdapterData, setNoDataUI and
 * refreshGameRound. refreshView must run first because it assigns every lateinit view and the
 * presenter. Each radio or click handler changes presenter.gameType before redrawing, and
 * showRatingData, setAwardUI and setMarkUI branch on that value.
 */
package net.torbevan.app2.features.rating

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

import java.util.ArrayList
import java.util.TreeMap

import net.torbevan.app2.R
import net.torbevan.app2.customUI.listView.CustomListView
import net.torbevan.app2.customUI.panel.PanelView
import net.torbevan.app2.customUI.radarView.RadarData
import net.torbevan.app2.customUI.radarView.RadarView
import net.torbevan.app2.customUI.scrollView.CustomScrollView
import net.torbevan.app2.customUI.tableView.CustomTableForRating
import net.torbevan.app2.data.GameRecord
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.rating.adapter.RatingRecordAdapter
import net.torbevan.app2.tools.BitmapCompress

/**
 * One instance listens to the game, month and award/mark radio buttons, to taps on the head
 * picture, wrapper and progress panel, and to record-list rows. Every lateinit field is assigned
 * only in refreshView, so a callback reaching one of them earlier throws
 * UninitializedPropertyAccessException.
 */
class FragmentRating : FragmentRatingBase(), CompoundButton.OnCheckedChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {
    private lateinit var mPresenter: RatingPresenter
    private lateinit var mIvPicFrame: ImageView
    private lateinit var mRbGame01: RadioButton
    private lateinit var mRbGameCR: RadioButton
    private lateinit var mRbGameCU: RadioButton
    private lateinit var mRlRankingScore: RelativeLayout
    private lateinit var mLcvView: LineChart
    private lateinit var mRadarChartView: RadarView
    private lateinit var mRbCurrentMonth: RadioButton
    private lateinit var mRbLastMonth: RadioButton
    private lateinit var mRbAward: RadioButton
    private lateinit var mRbMark: RadioButton
    private lateinit var mFTAdapter: RatingRecordAdapter
    private lateinit var mRlAward: RelativeLayout
    private lateinit var mCustomTableView: CustomTableForRating
    private lateinit var mTvRecordTitle: TextView
    private lateinit var mLvRecord: CustomListView
    private lateinit var mTvAMTitle: TextView
    /**
     * Nullable rather than lateinit because onHiddenChanged checks it against null to tell whether
     * refreshView has already built the views.
     */
    private var mRlWrapper: RelativeLayout? = null
    private lateinit var mIvRadarBG: ImageView
    private lateinit var mFlRadar: FrameLayout
    /**
     * Row index of the chosen record, kept as a string and set by onItemClick or by a line-chart
     * point selection; refreshGameRound turns it back into an Int to fetch that row's data string.
     */
    private lateinit var mStrSelect: String
    private lateinit var mLlTable: LinearLayout
    /**
     * Counts MSG_REFRESH_GAME_SELECT messages: the first three only increment it, and every later
     * one reapplies the award table.
     */
    private var mICount = 0
    private lateinit var mVTopLine: View

    @SuppressLint("ClickableViewAccessibility")
    override fun refreshView(rootView: View) {
        // The shared parameters are fetched before anything reads the user's picture bitmap or the
        // screen height.
        letswinParams = LetswinParams.getInstance()
        // The presenter gets this fragment so it can push loaded data back through the public
        // update methods.
        mPresenter = RatingPresenter(this)
        mVTopLine = rootView.findViewById(R.id.vTopLine)!!
        mLcvView = rootView.findViewById(R.id.chart)!!
        mRadarChartView = rootView.findViewById(R.id.columeChart)!!

        val ivHeadPic = rootView.findViewById<ImageView>(R.id.headpic)
        ivHeadPic.setImageBitmap(
            BitmapCompress.getRoundBitmap(
                letswinParams!!.m_user.m_userpicbitmap
            )
        )

        ivHeadPic.setOnClickListener(this)

        mIvPicFrame = rootView.findViewById(R.id.ivPicFrame)!!
        mRbGame01 = rootView.findViewById(R.id.game01)!!
        mRbGameCR = rootView.findViewById(R.id.criket_200)!!
        mRbGameCU = rootView.findViewById(R.id.count_up)!!
        // Each game label gets its metric abbreviation on a second line under the game name.
        mRbGame01.text = getString(R.string.game_01_game) + "\n(PPD)"
        mRbGameCR.text = getString(R.string.game_cricket) + "\n(MPR)"
        mRbGameCU.text = getString(R.string.game_count_up) + "\n(AVE.)"
        // All three game buttons share onCheckedChanged, which tells them apart by reference.
        mRbGame01.setOnCheckedChangeListener(this)
        mRbGameCR.setOnCheckedChangeListener(this)
        mRbGameCU.setOnCheckedChangeListener(this)
        mRlRankingScore = rootView.findViewById(R.id.rlRankingScore)!!

        val ivTop = rootView.findViewById<ImageView>(R.id.ivTop)
        // Both banner sizes come from the width helper, so the height stays 12% of the width on
        // any screen, for example 120 by 1000 if the helper returns 10 per unit.
        ivTop.layoutParams.height = uiDefine.getLayoutWidth(12.0)
        ivTop.layoutParams.width = uiDefine.getLayoutWidth(100.0)

        val rlProgress = rootView.findViewById<RelativeLayout>(R.id.rlProgress)
        val iHeight = uiDefine.getLayoutHeight(37.0)
        val rlparams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, iHeight)
        rlProgress.layoutParams = rlparams

        val panelView = rootView.findViewById<PanelView>(R.id.rpRoundProgress)
        panelView.setOnClickListener(this)
        val lpPanel = panelView.layoutParams as RelativeLayout.LayoutParams
        // The panel is kept square by using width units for both sides, and the negative top
        // margin pulls it up into the area above it.
        lpPanel.width = uiDefine.getLayoutWidth(80.0)
        lpPanel.height = uiDefine.getLayoutWidth(80.0)
        lpPanel.setMargins(0, -uiDefine.getLayoutHeight(5.0), 0, 0)
        panelView.layoutParams = lpPanel

        val tvGame01Level = rootView.findViewById<TextView>(R.id.tv01Level)
        val tvCricketLevel = rootView.findViewById<TextView>(R.id.tvMbrLevel)

        val tvGame01GameTitle = rootView.findViewById<TextView>(R.id.tv01GameTitle)
        val tvCricketGameTitle = rootView.findViewById<TextView>(R.id.tvMbrGameTitle)

        mRbCurrentMonth = rootView.findViewById(R.id.rating_month1)!!
        mRbLastMonth = rootView.findViewById(R.id.rating_month2)!!
        mRbCurrentMonth.setOnCheckedChangeListener(this)
        mRbLastMonth.setOnCheckedChangeListener(this)

        mRlAward = rootView.findViewById(R.id.rlAward)!!
        mRlAward.visibility = View.GONE
        mRbAward = rootView.findViewById(R.id.rbAward)!!
        mRbMark = rootView.findViewById(R.id.rbMark)!!
        mRbAward.setOnCheckedChangeListener(this)
        mRbMark.setOnCheckedChangeListener(this)

        val llTitle = rootView.findViewById<LinearLayout>(R.id.ll_title)
        val tvTitle = llTitle.findViewById<TextView>(R.id.ll_title_text)
        tvTitle.text = getString(R.string.main_img_label_score)

        mRlWrapper = rootView.findViewById(R.id.wrapper)
        mRlWrapper!!.setOnClickListener(this)

        mPresenter.gameType = RATING

        mLlTable = rootView.findViewById(R.id.tlTable)!!
        mCustomTableView = CustomTableForRating(getActivity())
        mLlTable.addView(mCustomTableView.view)

        mTvRecordTitle = rootView.findViewById(R.id.record)!!
        mTvRecordTitle.visibility = View.GONE
        mLvRecord = rootView.findViewById(R.id.count)!!
        mLvRecord.setBackgroundColor(resources.getColor(R.color.rating_meter_background))
        mLvRecord.dividerHeight = uiDefine.getLayoutHeight(1.0)
        mTvAMTitle = rootView.findViewById(R.id.tvTitle)!!

        mIvRadarBG = rootView.findViewById(R.id.ivRadarBG)!!

        // Successive presenter progress fields feed percent, label text, current rating and end
        // rating. Only the first is converted to Int, because setPercent takes a whole number.
        panelView.setPercent(mPresenter.chopProgress(0).toInt())
        panelView.setText(mPresenter.chopProgress(2))
        panelView.setRating(mPresenter.chopProgress(3))
        panelView.setEndRating(mPresenter.chopProgress(4))

        tvGame01Level.text = mPresenter.game01Level
        tvCricketLevel.text = mPresenter.crLevel
        scrollView = rootView.findViewById<CustomScrollView>(R.id.svContent)
        // The scroll view's layout params are read and assigned back unchanged.
        val lp = scrollView.layoutParams as LinearLayout.LayoutParams
        scrollView.layoutParams = lp

        mFTAdapter = RatingRecordAdapter(getActivity(), letswinParams)
        mLvRecord.adapter = mFTAdapter
        mLvRecord.onItemClickListener = this

        // The record list and its title stay hidden until a game type is chosen in
        // onCheckedChanged.
        mLvRecord.visibility = View.GONE

        // Default line-chart setup: no description or legend, no right axis, and a left axis fixed
        // at 0 to 100. buildLineChart later replaces the maximum with the largest plotted value.
        val lParams = mLcvView.layoutParams
        lParams.height = uiDefine.getLayoutHeight(34.0)
        val description = mLcvView.description
        description.isEnabled = false
        mLcvView.setScaleEnabled(true)
        mLcvView.setDrawGridBackground(false)
        mLcvView.setPinchZoom(true)
        mLcvView.setBackgroundColor(Color.WHITE)
        mLcvView.animateX(500)
        val legend = mLcvView.legend
        legend.isEnabled = false

        val xAxis = mLcvView.xAxis
        xAxis.textSize = 13f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)

        val axisLeft = mLcvView.axisLeft
        axisLeft.textColor = Color.BLACK
        axisLeft.axisMaximum = 100f
        axisLeft.axisMinimum = 0f
        axisLeft.setDrawGridLines(true)

        val axisRight = mLcvView.axisRight
        axisRight.isEnabled = false

        // The same margin is applied on all four sides of the radar view inside its frame.
        val iMargin = uiDefine.getLayoutHeight(6.3)
        mFlRadar = rootView.findViewById(R.id.flRadar)!!
        var lpRadar = mRadarChartView.layoutParams as FrameLayout.LayoutParams
        lpRadar.setMargins(iMargin, iMargin, iMargin, iMargin)
        mRadarChartView.layoutParams = lpRadar
        mRadarChartView.setEmptyHint(getString(R.string.rating_no_data_title))
        mRadarChartView.animeValue(500) //动画加载，时长为500毫秒
        mRadarChartView.setLayer(7) //等分7层
        mRadarChartView.setWebMode(2)
        mRadarChartView.setRotationEnable(false)
        mRadarChartView.setVertexTextColor(0xFFFFFFFF.toInt()) //顶点文字颜色
        mRadarChartView.setLayerLineColor(0x0000000) //网状线颜色
        mRadarChartView.setVertexLineColor(0x0000000) //放射状线颜色
        mRadarChartView.setVertexIconSize(0f)
        mRadarChartView.setVertexIconBitmap(null)

        // Seven layer colours to match setLayer(7). Each is 0, which as an ARGB int is fully
        // transparent, so the layers are not filled and the background image shows through.
        val aryColor: ArrayList<Int> = ArrayList<Int>()
        aryColor.addAll(listOf(0, 0, 0, 0, 0, 0, 0))
        mRadarChartView.setLayerColor(aryColor)
        mRadarChartView.vertexText = mPresenter.radarTitle
        mRadarChartView.setVertexTextSize(mRadarChartView.dp2px(13f))

        // Clicking the wrapper runs onClick's head-picture branch, which sets the starting rating
        // mode; the presenter is then asked to load data.
        mRlWrapper?.performClick()
        getRatingData()
    }

    fun getRatingData() {
        mPresenter.getRatingData()
    }

    /**
     * Only the check event of the newly selected button is handled; uncheck events, including
     * those caused by setting isChecked = false in onClick, fall through without effect.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        if (isChecked) {
            if (buttonView == mRbGame01 ||
                buttonView == mRbGameCR
                || buttonView == mRbGameCU
            ) {
                // Each game branch records its game type, dims the other two labels, highlights
                // its own and loads records through onSelectGameType.
                mRadarChartView.setDrawText(false)
                if (buttonView == mRbGame01) {
                    mPresenter.gameType = GAME_01
                    mIvPicFrame.visibility = View.GONE
                    mVTopLine.visibility = View.GONE
                    mRbGame01.setTextColor(resources.getColor(R.color.rating_nav_on))
                    mRbGameCR.setTextColor(resources.getColor(R.color.rating_title_text))
                    mRbGameCU.setTextColor(resources.getColor(R.color.rating_title_text))
                    onSelectGameType(GAME_01)
                } else if (buttonView == mRbGameCR) {
                    mPresenter.gameType = CRICKET
                    mIvPicFrame.visibility = View.GONE
                    mVTopLine.visibility = View.GONE
                    mRbGame01.setTextColor(resources.getColor(R.color.rating_title_text))
                    mRbGameCR.setTextColor(resources.getColor(R.color.rating_nav_on))
                    mRbGameCU.setTextColor(resources.getColor(R.color.rating_title_text))
                    onSelectGameType(CRICKET)
                } else {
                    mPresenter.gameType = COUNT_UP
                    mIvPicFrame.visibility = View.GONE
                    mVTopLine.visibility = View.GONE
                    mRbGame01.setTextColor(resources.getColor(R.color.rating_title_text))
                    mRbGameCR.setTextColor(resources.getColor(R.color.rating_title_text))
                    mRbGameCU.setTextColor(resources.getColor(R.color.rating_nav_on))
                    onSelectGameType(COUNT_UP)
                }
                // Selecting a game always returns the lower tabs to the award view.
                mRbAward.performClick()
                setAwardUI()
                mLlTable.visibility = View.VISIBLE
                mTvAMTitle.text = getString(R.string.tv_statistical_data_title)!!
                // The ranking score area is visible only in rating mode, so this switches the
                // layout to game mode exactly once: it hides the ranking score and shows the award
                // row, record title and list.
                if (mRlRankingScore.visibility == View.VISIBLE) {
                    mRlRankingScore.visibility = View.GONE
                    mRlAward.visibility = View.VISIBLE
                    mTvRecordTitle.visibility = View.VISIBLE
                    mLvRecord.visibility = View.VISIBLE
                    mRlWrapper?.background = (resources.getDrawable(R.color.rating_title_background))
                }
                // Loads the line chart and records for the new game type using the month already
                // stored in the presenter.
                showRatingData(mPresenter.isCurrentMonth)
            } else {
                // Maps the other buttons to 0 current month, 1 last month, 2 award, 3 mark; any
                // other button stays -1 and returns without action.
                var iType = -1
                when (buttonView) {
                    mRbCurrentMonth -> {
                        iType = 0
                    }

                    mRbLastMonth -> {
                        iType = 1
                    }

                    mRbAward -> {
                        iType = 2
                    }

                    mRbMark -> {
                        iType = 3
                    }
                }
                // A month change is saved first. In rating mode it shows the radar and returns
                // without scrolling; in game mode it reapplies the award view and reaches
                // scrollToTop.
                if (iType == 0 || iType == 1) {
                    mPresenter.setMonth(iType == 0)
                    mRadarChartView.setDrawText(false)

                    if (mPresenter.gameType == RATING) {

                        mLcvView.visibility = View.GONE
                        mFlRadar.visibility = View.VISIBLE
                    } else {
                        mRbAward.performClick()
                        setAwardUI()
                    }
                    showRatingData(mPresenter.isCurrentMonth)
                    if (mPresenter.gameType == RATING) {
                        return
                    }
                } else if (iType == 2) {
                    mPresenter.setAwardMark(true)
                    mRadarChartView.setDrawText(false)
                    setAwardUI()
                    return
                } else if (iType == 3) {
                    mPresenter.setAwardMark(false)
                    mRadarChartView.setDrawText(false)
                    setMarkUI()
                    return
                } else {
                    return
                }
            }
            // Reached only after a game button is chosen, or after a month change in game mode.
            scrollToTop()
        }
    }

    fun getGameRecord(iType: Int) {
        mPresenter.getGameRecord(iType)
    }

    /**
     * The head picture and the wrapper both reset the screen to rating mode. The panel opens the
     * grid fragment instead.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.headpic, R.id.wrapper -> {
                mPresenter.gameType = RATING
                mIvPicFrame.visibility = View.VISIBLE
                mRlWrapper?.background =
                    (resources.getDrawable(R.drawable.version3_background_item_effect_bg))
                mRbGame01.setTextColor(resources.getColor(R.color.rating_title_text))
                mRbGameCR.setTextColor(resources.getColor(R.color.rating_title_text))
                mRbGameCU.setTextColor(resources.getColor(R.color.rating_title_text))
                mLcvView.visibility = View.GONE
                mFlRadar.visibility = View.VISIBLE
                mLlTable.visibility = View.GONE
                mTvAMTitle.text = getString(R.string.rating_title)!!
                mRlAward.visibility = View.VISIBLE
                mVTopLine.visibility = View.VISIBLE
                mRadarChartView.setDrawText(false)
                // Clearing the game buttons lets a later tap on the same game check it again and
                // fire onCheckedChanged.
                mRbGame01.isChecked = false
                mRbGameCR.isChecked = false
                mRbGameCU.isChecked = false
                if (mRlRankingScore.visibility == View.GONE) {
                    mRlRankingScore.visibility = View.VISIBLE
                    mLvRecord.visibility = View.GONE
                    mTvRecordTitle.visibility = View.GONE
                    mTvRecordTitle.visibility = View.GONE
                }
                // Setting isChecked fires the listener only when the state changes, and
                // performClick does not uncheck a radio button that is already checked.
                // buildRadarChart is therefore called at the end so the radar is redrawn even when
                // neither button changed.
                mRbCurrentMonth.isChecked = true
                mRbCurrentMonth.performClick()
                mRbAward.isChecked = true
                mRbAward.performClick()
                buildRadarChart()
            }

            R.id.rpRoundProgress -> {
                // A tap on the progress panel sends a message aimed at FragmentRatingGrid through
                // the base class.
                sendOutMsg(FragmentRatingGrid::class.java)
            }
        }
    }


    public override fun onHandleMsg(msg: Message) {
        when (msg.what) {
            MSG_REFRESH_GAME_SELECT -> {
                if (mICount < 3) {
                    mICount++
                } else {
                    setAwardUI()
                }
            }

            // Carries a "DATA" string: "SHOW" shows the progress indicator, any other non-null
            // value hides it, and a missing value is ignored.
            1025 -> {
                val strShow: String? = msg.data.getString("DATA")
                if (strShow != null) {
                    if (strShow == "SHOW") {
                        showProcess(false)
                    } else {
                        hideProcess()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_rating_new
    }

    /**
     * Each time the fragment becomes visible again, the screen returns to rating mode and reloads,
     * but only after refreshView has created the wrapper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (mRlWrapper != null) {
                mRlWrapper?.performClick()
                getRatingData()
            }
        }
    }

    /**
     * The position is saved for refreshGameRound, and the presenter then loads rounds for that
     * row's record string.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        //Item按下事件
        mStrSelect = position.toString()
        mPresenter.getGameRound(mFTAdapter.getGameRecordDataString(position))
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResumeCheck()
    }

    /**
     * The list height is sized to fit every row at 8% of screen height each, for example 5 records
     * on a 2000 px screen give 800 px.
     */
    fun updateAdapterData(gameRecords: Array<GameRecord>, strRecords: Array<String>) {
        mFTAdapter.setGameRecords(gameRecords)
        mFTAdapter.setGameRecordDataString(strRecords)
        mFTAdapter.notifyDataSetChanged()
        val lp = mLvRecord.layoutParams as LinearLayout.LayoutParams
        lp.height =
            (mFTAdapter.count * letswinParams!!.getScreenHeight() * 0.08).toInt()
        mLvRecord.layoutParams = lp
    }

    fun updateRecordTitle(strTitle: String) {
        mTvRecordTitle.text = strTitle
    }

    /**
     * Redraws only in rating mode; in game mode records come through the line-chart path instead.
     */
    fun refreshRecords() {
        if (mPresenter.gameType == RATING) {
            showRatingData(mPresenter.isCurrentMonth)
        }
    }

    /**
     * Screen-mode codes stored in presenter.gameType. The presenter's record type numbers differ:
     * COUNT_UP maps to 0, GAME_01 to 1 and CRICKET to 2, as in showRatingData and the chart
     * selection listener.
     */
    companion object {
        private const val RATING = 0
        private const val GAME_01 = 2
        private const val CRICKET = 3
        private const val COUNT_UP = 1
        /**
         * Used both as a message code in onHandleMsg and as the code passed to goInFragment in
         * refreshGameSelect.
         */
        private const val MSG_REFRESH_GAME_SELECT = 768 + 1
    }

    /**
     * Clears the adapter and resizes the list. With c rows and screen height H, type 0 gives
     * c·0.08H + 0.05H (0 rows on 2000 px gives 100 px), and types 1 and 2 give c·0.08H. Types 0
     * and 1 also reapply the award table and empty the line chart, and type 1 blanks the record
     * title. Any other value only clears the adapter.
     */
    fun setNoDataUI(iType: Int) {
        mFTAdapter.clearData()
        mFTAdapter.notifyDataSetChanged()
        val lp = mLvRecord.layoutParams as LinearLayout.LayoutParams
        if (iType == 0) {
            lp.height =
                (mFTAdapter.count * letswinParams!!.getScreenHeight() * 0.08 + letswinParams!!.getScreenHeight() * 0.05).toInt()
            mLvRecord.layoutParams = lp
            setAwardUI()
            buildLineChart(null, null)
        } else if (iType == 1) {
            lp.height = (mFTAdapter.count * letswinParams!!.getScreenHeight() * 0.08).toInt()
            mTvRecordTitle.text = ""
            mLvRecord.layoutParams = lp
            setAwardUI()
            buildLineChart(null, null)
        } else if (iType == 2) {
            lp.height = (mFTAdapter.count * letswinParams!!.getScreenHeight() * 0.08).toInt()
            mLvRecord.layoutParams = lp
        }
    }

    /**
     * The screen-mode code is passed to the presenter unchanged as the record type.
     */
    private fun onSelectGameType(GAME_TYPE: Int) {
        mPresenter.gameType = (GAME_TYPE)
        getGameRecord(GAME_TYPE)
    }

    /**
     * Opens the history detail screen with the selected row's record string, "|" and the round.
     * mStrSelect must already be set by a row tap or chart selection, or its lateinit read throws.
     */
    fun refreshGameRound(round: String) {
        val strClass: String = FragmentHistoryDetail::class.java.name
        goInFragment(
            strClass,
            mFTAdapter.getGameRecordDataString(mStrSelect.toInt()) + "|" + round
        )
    }

    /**
     * Sends the current game type code, as text, under the same message code that onHandleMsg
     * counts.
     */
    fun refreshGameSelect() {
        goInFragment(MSG_REFRESH_GAME_SELECT, mPresenter.gameType.toString())
    }

    /**
     * Shows the radar and hides the line chart, clears old data, then sets scale, titles and the
     * current presenter data. The background image and rotation depend on whether the award or the
     * mark view is active.
     */
    private fun buildRadarChart() {
        mLcvView.visibility = View.GONE
        mFlRadar.visibility = View.VISIBLE

        mRadarChartView.clearRadarData() //清除数据
        mRadarChartView.setMaxValue(mPresenter.radarChartMaxValue)
        // 2% of screen height, for example 40 px on 2000 px, applied as negative padding so the
        // award background extends past the image bounds.
        val iMargin = (letswinParams!!.getScreenHeight() * 0.02).toInt()

        mRadarChartView.vertexText = mPresenter.radarTitle
        mRadarChartView.setVertexTextOffset(80f)

        val arrDatas = mPresenter.radarData
        val datas = RadarData(arrDatas)
        datas.setValueTextEnable(false)
        datas.setValueTextEnable(true)
        datas.setVauleTextColor(-0x1)
        datas.setColor(resources.getColor(R.color.rating_average_text))
        datas.setLineWidth(mRadarChartView.dp2px(2f))
        mRadarChartView.addData(datas)

        // The award view turns the radar by 0.35; the mark view keeps it at 0.
        if (mPresenter.isAward) {
            mRadarChartView.setRotateAngle(0.35f)
            mIvRadarBG.setImageResource(R.drawable.stats_award2)
            mIvRadarBG.setPadding(-iMargin, -iMargin, -iMargin, -iMargin)

        } else {
            mRadarChartView.setRotateAngle(0f)
            mIvRadarBG.setImageResource(R.drawable.stats_mark2)
        }
    }

    /**
     * Plots one point per date string. Either list being null empties the chart. Both lists must
     * have equal length and hold float-parsable text, or the loop throws.
     */
    fun buildLineChart(alXAxis: ArrayList<String>?, alYAxis: ArrayList<String>?) {
        mFlRadar.visibility = View.GONE

        if (alXAxis != null && alYAxis != null) {

            // 同一日期只保留数值较大的一笔
            val tMap = TreeMap<String, String>()
            for (i in 0 until alXAxis.size) {
                if (!tMap.containsKey(alXAxis[i])) {
                    tMap.put(alXAxis[i], alYAxis[i])
                } else {
                    if (tMap[alXAxis[i]]!!.toFloat() < (alYAxis[i].toFloat())) {
                        tMap.put(alXAxis[i], alYAxis[i])
                    }
                }
            }
            val arrX = ArrayList<String>()
            val arrY = ArrayList<String>()
            for (key in tMap.keys) {
                arrX.add(key)
                arrY.add(tMap[key]!!)
            }

            val xAxis = mLcvView.xAxis
            xAxis.position = (XAxis.XAxisPosition.BOTTOM)
            xAxis.textColor = Color.parseColor("#252525")
            xAxis.textSize = 13f
            xAxis.granularity = 1f
            mLcvView.extraBottomOffset = (10f)
            // Chart x values are indices into arrX, so the formatter maps each index back to its
            // date label and gives blank text outside the range.
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    val index = value.toInt()
                    return if (index >= 0 && index < arrX.size) arrX[index] else ""
                }
            }

            val leftAxis = mLcvView.axisLeft
            leftAxis.textColor = Color.parseColor("#444444")
            leftAxis.textSize = 11f
            leftAxis.gridColor = Color.BLACK
            // The axis top becomes the largest value, for example 62 from 55 and 62, replacing the
            // 100 set in refreshView. If every value is at most 0, the top stays 0.
            var fMaxY = 0f
            for (sY in arrY) {
                if (sY.toFloat() > fMaxY) fMaxY = sY.toFloat()
            }
            leftAxis.setAxisMaximum(fMaxY)


            // Zero values are skipped but keep their index, so the remaining points still line up
            // with their date labels and a gap appears in the line.
            val values = ArrayList<Entry>()
            for (i in arrY.indices) {
                if (arrY[i].toFloat() != 0f) {
                    values.add(Entry(i.toFloat(), arrY[i].toFloat()))
                }
            }
            // If every value was zero, a toast is shown and the chart is emptied instead of
            // drawing an empty data set.
            if (values.size == 0) {
                showPopToast(R.string.pop_nodata)
                mLcvView.data = null
                mLcvView.notifyDataSetChanged()
                mLcvView.invalidate()
                return
            }

            val set = LineDataSet(values, "")
            set.setDrawCircleHole(true)
            set.setCircleColor(Color.parseColor("#FFCE8A"))
            set.setDrawFilled(true)
            set.fillColor = Color.parseColor("#FFE68A")
            set.setDrawValues(false)
            set.color = Color.parseColor("#FFE68A")
            val dataSets = java.util.ArrayList<ILineDataSet>()
            dataSets.add(set)

            val lineData = LineData(dataSets)
            mLcvView.data = lineData
            // Finds the record behind a tapped point. The point's label is split on "-" into month
            // and day. Records of the current game type are fetched and compared by date and value
            // text: the rating matched to the float text of the y value (3.5 gives "3.5"), or for
            // COUNT_UP the score matched to its integer text (512.0 gives "512"). Each match
            // requests rounds for that index.
            mLcvView.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: Entry, h: Highlight) {
                    //根据选中点的日期和数值找出对应记录
                    val sSelect = mLcvView.xAxis.valueFormatter.getFormattedValue(
                        e.x,
                        mLcvView.xAxis
                    )
                    // The label is read as month then day, both parsed with toInt, so a label
                    // without two numeric parts throws.
                    val ssSelect = sSelect.split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val arrScore = ArrayList<GameRecord>()
                    val sRate = when (mPresenter.gameType) {
                        GAME_01 -> {
                            arrScore.addAll(mPresenter.getGameRecord(1))
                            e.y.toString()
                        }

                        CRICKET -> {
                            arrScore.addAll(mPresenter.getGameRecord(2))
                            e.y.toString()
                        }

                        COUNT_UP -> {
                            arrScore.addAll(mPresenter.getGameRecord(0))
                            e.y.toInt().toString()
                        }

                        else -> {
                            ""
                        }
                    }
                    for (i in 0 until arrScore.size) {
                        if (mPresenter.gameType != COUNT_UP) {
                            if (arrScore[i].m_iMonth == ssSelect[0].toInt() &&
                                arrScore[i].m_iDay == ssSelect[1].toInt() &&
                                arrScore[i].rating == sRate
                            ) {
                                mStrSelect = i.toString()

                                mPresenter.getGameRound(mFTAdapter.getGameRecordDataString(mStrSelect.toInt()))
                            }
                        } else {
                            if (arrScore[i].m_iMonth == ssSelect[0].toInt() &&
                                arrScore[i].m_iDay == ssSelect[1].toInt() &&
                                arrScore[i].score == sRate
                            ) {
                                mStrSelect = i.toString()

                                mPresenter.getGameRound(mFTAdapter.getGameRecordDataString(mStrSelect.toInt()))
                            }
                        }
                    }
                }

                override fun onNothingSelected() {}
            })

            mLcvView.notifyDataSetChanged()
            mLcvView.invalidate()
        } else {
            mLcvView.data = null
            mLcvView.notifyDataSetChanged()
            mLcvView.invalidate()
        }
    }

    /**
     * Maps the screen mode to a presenter record type: COUNT_UP 0, GAME_01 1, CRICKET 2. Rating
     * mode uses 3, which draws the radar instead. Other types request chart and record data, which
     * arrive later through buildLineChart and updateAdapterData.
     */
    fun showRatingData(blnCurrentMonth: Boolean) {
        //顯示?料
        mPresenter.setMonth(blnCurrentMonth)
        var iTpye = 0
        when (mPresenter.gameType) {
            RATING -> {
                iTpye = 3
                mTvRecordTitle.text = ""
            }

            COUNT_UP -> {
                iTpye = 0
            }

            GAME_01 -> {
                iTpye = 1
            }

            CRICKET -> {
                iTpye = 2
            }
        }
        if (iTpye != 3) {
            mPresenter.getLineChartAndRecord(iTpye)
            mLcvView.visibility = View.VISIBLE
            mFlRadar.visibility = View.GONE
            mLlTable.visibility = View.VISIBLE
        } else {
            buildRadarChart()
        }
    }

    /**
     * Refreshes only when the text parses to the current mode code, for example "2" while GAME_01
     * is shown; text that is not a number throws.
     */
    fun showRatingData(sDate: String) {
        if (mPresenter.gameType == sDate.toInt()) {
            showRatingData(mPresenter.isCurrentMonth)
        }
    }

    /**
     * Fills the table with the presenter's award data. The radar is rebuilt only in rating mode,
     * since game mode shows the line chart.
     */
    private fun setAwardUI() {
        mCustomTableView.setAwardUI(mPresenter.rtDataByIndex)
        if (mPresenter.gameType == RATING) {
            buildRadarChart()
        }
    }

    /**
     * The mark counterpart of setAwardUI, with the same rating-mode rebuild rule.
     */
    private fun setMarkUI() {
        mCustomTableView.setMarkUI(mPresenter.rtDataByIndex)
        if (mPresenter.gameType == RATING) {
            buildRadarChart()
        }
    }
}
