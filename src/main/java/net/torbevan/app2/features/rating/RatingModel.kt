/*
 * Fetches a player's rating records for three game types and turns them into line-chart points, a
 * record list, a win/loss title and radar-chart totals for the current or the previous month.
 * getRatingRecord downloads each type, keeps parsed GameRecord lists in mGameRecs and the raw JSON
 * in mHmHistory. checkHistoryData then parses that raw JSON into per-month RatingTableData and the
 * record strings that getLineChartAndRecordList reads, so it has to run first for the page in
 * mIPageIndicator. Results go out through listener interfaces held in lateinit fields, and
 * mBIsCurrentMonth, mIPageIndicator and mBIsAward act as shared selectors for the chart methods
 * and getters.
 */
package net.torbevan.app2.features.rating

import java.math.BigInteger
import java.util.Calendar
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.GameRecord
import net.torbevan.app2.data.RatingTableData
import net.torbevan.app2.tools.LogUtil
import net.torbevan.app2.tools.network.MyCallBack
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Uses networkManager, mLParams and mContext from BaseModel. Property initializers and the init
 * block run in source order, so init may only reach members declared above it or ones it assigns
 * itself.
 */
class RatingModel : BaseModel() {
    /**
     * Five strings built once in init by initProgressStringArray and read by index through
     * getProgressStringArray.
     */
    private lateinit var mProgressStringArray: Array<String>

    /**
     * As with every listener field here, firing a callback before its setter has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mOnGetGameHistoryListener: OnGetGameHistoryListener

    fun setOnGetGameHistoryListener(listener: OnGetGameHistoryListener) {
        mOnGetGameHistoryListener = listener
    }

    interface OnGetGameHistoryListener {
        fun onGetGameHistorySuccess()
        /**
         * Every call in this class passes "[]" as params.
         */
        fun onGetGameHistoryFailed(params: String, error: String)
    }

    private lateinit var mOnGetGameRoundDataListener: OnGetGameRoundDataListener

    fun setOnGetGameRoundDataListener(listener: OnGetGameRoundDataListener) {
        mOnGetGameRoundDataListener = listener
    }

    interface OnGetGameRoundDataListener {
        /**
         * Receives either the server body or a one-element JSON array built from local data.
         */
        fun onGetGameRoundDataSuccess(params: String)
        /**
         * Every call in this class passes "[]" as params.
         */
        fun onGetGameRoundDataFailed(params: String, error: String)
    }

    private lateinit var mOnParseHistoryListener: OnParseHistoryListener

    fun setOnParseHistoryListener(listener: OnParseHistoryListener) {
        mOnParseHistoryListener = listener
    }

    interface OnParseHistoryListener {
        /**
         * Called only when the history array is empty or parsing throws, not after a normal parse.
         */
        fun onParseSuccess()
        /**
         * Called after every parseHistoryData run, from its finally block, whatever the outcome.
         */
        fun onParseUpdateUI()
    }

    private lateinit var mOnLineChartAndListListener: OnLineChartAndListListener

    fun setOnLineChartAndListListener(listener: OnLineChartAndListListener) {
        mOnLineChartAndListListener = listener
    }

    interface OnLineChartAndListListener {
        fun onEmptyRecord()
        /**
         * 0 means the selected list has no records at all; 1 means none fall in the chosen month.
         */
        fun onUpdateEmptyUI(type: Int)
        fun onUpdateTitleUI(text: String)
        /**
         * Both lists have one entry per day, from day 1 to the last day with a record.
         */
        fun onLineChartData(x: ArrayList<String>, y: ArrayList<String>)
        fun onUpdateList(gameRecord: Array<GameRecord>, gameRecordStr: Array<String>)
    }

    private lateinit var mOnGetRatingRecordListener: OnGetRatingRecordListener

    fun setOnGetRatingRecordListener(listener: OnGetRatingRecordListener) {
        mOnGetRatingRecordListener = listener
    }

    interface OnGetRatingRecordListener {
        /**
         * params is the list index (0 to 2) of whichever download finished last.
         */
        fun onGetRecordSuccess(params: String)
        fun onGetRecordFailed(error: String)
    }

    /**
     * Stays -1 until all three downloads succeed and getRatingRecord sets it to 0; while it is -1,
     * rTDataByIndex indexes the array with -1 and throws.
     */
    var mIPageIndicator = -1
    /**
     * Values are raw response bodies stored by getRatingRecord and parsed later by
     * parseHistoryData.
     */
    val mHmHistory = HashMap<String, String>() //key = 1, 2, 3
    /**
     * Either asks the server for a round by its id or, when the input has no id, builds the single
     * row locally from the input itself.
     */
    fun getGameRound(data: String) {
        try {
            val `object` = JSONObject(data)
            val id = `object`.optString("id", "null")
            // optString falls back to "null", so both a missing id and a literal "null" string
            // take the local branch.
            if (id != "null") {
                val call = networkManager.services.apiGetGameRound(
                    id, mLParams.m_user.m_token
                )
                call.enqueue(object : MyCallBack<String> {
                    override fun handleResponse200(strUpdate: Response<String>) {
                        val strResponse = strUpdate.body().toString()
                        // A body of "[]" (length 2), or a null body, which toString turns into
                        // "null" (length 4), counts as no record.
                        if (strResponse.length < 5) {
                            mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                                "[]", "No game record found."
                            )
                        } else {
                            mOnGetGameRoundDataListener.onGetGameRoundDataSuccess(strResponse)
                        }
                    }

                    override fun handleResponseNot200(strUpdate: Response<String>) {
                        mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                            "[]", mContext.getString(
                                R.string.pop_operationfail
                            )
                        )
                    }

                    override fun handleResponseNotSuccess(strUpdate: Response<String>) {
                        mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                            "[]", mContext.getString(
                                R.string.pop_serverdisconnect
                            )
                        )
                    }

                    override fun handleResponseNull() {
                        mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                            "[]", mContext.getString(
                                R.string.pop_serverdisconnect
                            )
                        )
                    }

                    override fun handleConnectFailure() {
                        mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                            "[]", mContext.getString(
                                R.string.pop_serverdisconnect
                            )
                        )
                    }
                })
            } else {
                // Builds one row shaped like a server record so the listener can handle both
                // branches the same way.
                val newObject = JSONObject()
                newObject.put("logo", "default.png")
                val jsonArray = `object`.getJSONArray("players")
                var nickname = ""
                // Each pass overwrites nickname, so the first key of the last players entry wins;
                // an empty players array leaves it "".
                for (i in 0 until jsonArray.length()) {
                    val jsonPlay = jsonArray.getJSONObject(i)
                    val it = jsonPlay.keys()
                    nickname = it.next()
                }
                newObject.put("nickname", nickname)
                // get throws JSONException when a key is absent, which lands in the catch below
                // and reports failure.
                newObject.put("rating", `object`["rating"])
                newObject.put("score", `object`["score"])
                newObject.put("nation", mLParams.nationCode)
                newObject.put("play_time", `object`["play_time"])
                newObject.put("effect", `object`["effect"])
                mOnGetGameRoundDataListener.onGetGameRoundDataSuccess("[$newObject]")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            mOnGetGameRoundDataListener.onGetGameRoundDataFailed(
                "[]", mContext.getString(
                    R.string.pop_serverdisconnect
                )
            )
        }
    }
    /**
     * Dash-separated date-time text; the code here reads its first four fields, so it needs at
     * least four.
     */
    var mLastUpdateTime: String

    private var iYear: Int
    private var iMonth = 0
    private var iDay = 0
    private var iStartYear: Int
    private var iStartMonth = 0

    /**
     * iMonth holds 1 to 12 because Calendar.MONTH starts at 0.
     */
    init {
        mLastUpdateTime = mLParams.GetCurrentDateTime()!!
        val calendar = Calendar.getInstance()
        iYear = calendar[Calendar.YEAR]
        iMonth = calendar[Calendar.MONTH] + 1
        iDay = calendar[Calendar.DAY_OF_MONTH]
        iStartYear = iYear
        iStartMonth = iMonth - 1
        // Steps back one month with a year wrap: month 1 gives start month 12 of the previous
        // year.
        if (iMonth == 1) {
            iStartMonth = 12
            iStartYear = iYear - 1
        }
        // Must stay last in init and may use only what is already set, since mGameRecs and the
        // fields below are not yet initialized here.
        initProgressStringArray()
    }

    /**
     * Game type codes sent to the server; position b in this array matches mGameRecs[b], so type 1
     * is index 0.
     */
    private val mIGameTypes = intArrayOf(1, 2, 3)
    /**
     * One list per game type, newest first after each download, rebuilt only on a successful
     * response.
     */
    var mGameRecs = arrayOf(
        ArrayList<GameRecord>(), ArrayList<GameRecord>(), ArrayList<GameRecord>()
    )
    /**
     * Filled by parseHistoryData with the parsed records for each key.
     */
    private val mHMGameRecord = HashMap<String, Array<GameRecord>?>()

    /**
     * Keyed "1" to "3" like mHmHistory; holds each record's JSON text and is read by
     * getLineChartAndRecordList through mIPageIndicator.
     */
    var mHMGameRecordStr: HashMap<String, Array<String>?> = HashMap()

    /**
     * Splits rank_avg into its digits and dots and its other characters, e.g. "7.25SA" gives unit
     * "7.25", value "SA", decimal "25" and average "7".
     */
    private fun initProgressStringArray() {
        val sb = StringBuilder()
        val sb_unit = StringBuilder()
        for (i in 0 until mLParams.m_user.rank_avg.length) {
            if (mLParams.m_user.rank_avg[i] == '.' || (mLParams.m_user.rank_avg[i] >= '0' && mLParams.m_user.rank_avg[i] <= '9')) {
                sb.append(mLParams.m_user.rank_avg[i])
            } else {
                sb_unit.append(mLParams.m_user.rank_avg[i])
            }
        }
        val unit = sb.toString()
        val value = sb_unit.toString()
        var decimal = "0"
        if (unit.contains("."))
            decimal = unit.substring(unit.indexOf(".") + 1)
        var average = unit
        if (unit.contains("."))
            average = unit.substring(0, unit.indexOf("."))
        val ratingClassArray = mContext.resources.getStringArray(
            R.array.rating_class_array
        )
        val ratingArray = mContext.resources.getStringArray(R.array.rating_array)
        var ratingClass = "N"
        // Later matches overwrite earlier ones, and ratingArray is read with the same index, so it
        // must be at least as long as ratingClassArray.
        for (i in ratingClassArray.indices) {
            if (ratingClassArray[i] == "SSS" && value == "SSS") {
                ratingClass = ratingClassArray[i]
            } else if (average == ratingArray[i]) {
                ratingClass = ratingClassArray[i - 1]
            }
        }
        // Index order used by getProgressStringArray: 0 decimal, 1 average, 2 the non-numeric
        // part, 3 the numeric part, 4 the class.
        mProgressStringArray = arrayOf(decimal, average, value, unit, ratingClass)
    }

    /**
     * iIndex picks the record list while mIPageIndicator picks score or rating and the string
     * list, so callers set both.
     */
    fun getLineChartAndRecordList(iIndex: Int) {
        if (mGameRecs[iIndex].size < 1) {
            // The empty callback is skipped while a download is marked as running; the empty UI
            // update always goes out.
            if (!mDataLoadingFlag) mOnLineChartAndListListener.onEmptyRecord()
            mOnLineChartAndListListener.onUpdateEmptyUI(0)
            return
        }
        val yList = ArrayList<String>() //y軸直線
        val xList = ArrayList<String>() //x軸直線
        val dList = ArrayList<String>()
        // The month comes from the second dash field of mLastUpdateTime; in last-month mode it
        // steps back, turning 1 into 12.
        var currentMonth = mLastUpdateTime.split("-")[1].toInt()
        if (!mBIsCurrentMonth) {
            --currentMonth
            if (currentMonth < 1) currentMonth = 12
        }
        val gameRecList = ArrayList<GameRecord>()
        var totalGameDay = 0
        for (i in mGameRecs[iIndex].indices) {
            val gameRecord = mGameRecs[iIndex][i]
            // Records match on month only; totalGameDay ends as the largest day seen, which sets
            // the chart width.
            if (currentMonth == gameRecord.m_iMonth) {
                if (gameRecord.m_iDay > totalGameDay) totalGameDay = gameRecord.m_iDay
                gameRecList.add(gameRecord)
                dList.add(if (mIPageIndicator == 1) gameRecord.score else gameRecord.rating)
            }
        }
        if (dList.size < 1) {
            if (!mDataLoadingFlag) mOnLineChartAndListListener.onEmptyRecord()
            mOnLineChartAndListListener.onUpdateEmptyUI(1)
            return
        }
        val gameRecOnlineStrList = ArrayList<String>()
        // Throws if parseHistoryData has not yet stored strings under the current page key.
        val gameRecOnlineStr = mHMGameRecordStr[mIPageIndicator.toString()]!!
        val calendar = Calendar.getInstance()
        var targetYear = calendar[Calendar.YEAR]
        // Viewing last month while the chosen month is 12 means the current calendar year is past
        // it, so the year goes back by one.
        if (!mBIsCurrentMonth && currentMonth == 12) targetYear--
        val targetString = targetYear.toString()
        for (string in gameRecOnlineStr) {
            // Both the zero-padded and unpadded month forms are accepted, within the year of the
            // chosen month only.
            if (string.contains(targetString + "-0" + currentMonth) || string.contains(targetString + "-" + currentMonth)) gameRecOnlineStrList.add(
                string
            )
        }
        LogUtil.e("alStringTemp size", "" + gameRecOnlineStrList.size)
        val gameRecArray: Array<GameRecord> = gameRecList.toTypedArray()
        val gameRecOnlineStrArray: Array<String> = gameRecOnlineStrList.toTypedArray()
        mOnLineChartAndListListener.onUpdateList(gameRecArray, gameRecOnlineStrArray)
        //-----------------title統計--------------------------------------------------------------
        var gameRecTemp: GameRecord
        var win = 0
        var lose = 0
        // Records whose m_strWinner is neither "win" nor "lose" count toward the total in the
        // title but toward neither W nor L.
        for (aMGameRecord in gameRecArray) {
            gameRecTemp = aMGameRecord
            if (gameRecTemp.m_strWinner == "win") win++
            else if (gameRecTemp.m_strWinner == "lose") lose++
        }
        // one x label (MM-dd) per day up to the last played day
        var currentDay: Int
        // Days with no record stay at 0; e.g. month 3 with a last day of 4 gives labels "03-01" to
        // "03-04".
        val yArray = FloatArray(totalGameDay)
        currentDay = 0
        while (currentDay < totalGameDay) {
            yArray[currentDay] = 0f
            var tem_month = currentMonth.toString()
            var tem_day = (currentDay + 1).toString()
            if (currentMonth < 10) tem_month = "0$currentMonth"
            if (currentDay + 1 < 10) tem_day = "0$tem_day"
            xList.add("$tem_month-$tem_day")
            currentDay++
        }
        //-----------------Y軸資料組合，同一天內有多場戰績取最大值--------------------------------------------------------------
        for (i in mGameRecs[iIndex].indices) {
            gameRecTemp = mGameRecs[iIndex][i]
            if (currentMonth == gameRecTemp.m_iMonth) {
                // Page 1 plots score, any other page plots rating; for each day the first record
                // fills the slot and later ones replace it only if larger.
                if (mIPageIndicator == 1) //score
                {
                    val tem_day = gameRecTemp.m_iDay - 1
                    // A day still at 0 counts as empty, so a stored 0 is replaced by the next
                    // record for that day whatever its value.
                    if (yArray[tem_day] == 0.0f) //day
                    {
                        yArray[tem_day] += gameRecTemp.score.toFloat() //day
                    } else if (gameRecTemp.score.toInt() > yArray[gameRecTemp.m_iDay - 1]) {
                        yArray[gameRecTemp.m_iDay - 1] = gameRecTemp.score.toFloat() //day
                    }
                } else //rating
                {
                    val tem_day = gameRecTemp.m_iDay - 1
                    if (yArray[tem_day] == 0.0f) //day
                    {
                        yArray[tem_day] += gameRecTemp.rating.toFloat() //day
                    } else {
                        if (gameRecTemp.rating.toFloat() > yArray[gameRecTemp.m_iDay - 1]) {
                            yArray[gameRecTemp.m_iDay - 1] = gameRecTemp.rating.toFloat() //day
                        }
                    }
                }
            }
        } //for i
        // Values go out as float text, e.g. a score of 1520 becomes "1520.0".
        for (i in 0 until totalGameDay) {
            yList.add(yArray[i].toString())
        }
        mOnLineChartAndListListener.onLineChartData(xList, yList)
        // The suffix is total, wins and losses, e.g. five records with three wins and one loss
        // give " T5-W3-L1".
        val title =
            mContext.getString(R.string.tv_gameRecord_title) + String.format(" T%s-W%s-L%s", gameRecArray.size, win, lose)
        mOnLineChartAndListListener.onUpdateTitleUI(title)
    }

    /**
     * index must be 0 to 4; see the order noted in initProgressStringArray.
     */
    fun getProgressStringArray(index: Int): String {
        return mProgressStringArray[index]
    }

    //---------------------Radar圖表數值設定--------------------------------
    var mTableDataCurrentMonthArray = arrayOf(
        RatingTableData(), RatingTableData(), RatingTableData(), RatingTableData()
    )
    /**
     * Four slots, filled by parseHistoryData at index key.toInt() (1 to 3) with records from a
     * month other than the one in mLastUpdateTime.
     */
    var mTableDataLastMonthArray = arrayOf(
        RatingTableData(), RatingTableData(), RatingTableData(), RatingTableData()
    )
    /**
     * mIPageIndicator must be 0 to 3 when this is read.
     */
    val rTDataByIndex: RatingTableData
        get() = if (mBIsCurrentMonth) mTableDataCurrentMonthArray[mIPageIndicator] else mTableDataLastMonthArray[mIPageIndicator]
    /**
     * Chooses which block of totals radarData and radarTitle return: entries 0 to 8 when true, 9
     * to 13 when false.
     */
    var mBIsAward = true
    /**
     * Selects current-month or last-month data in the chart getters and in
     * getLineChartAndRecordList.
     */
    var mBIsCurrentMonth = true // Current // Last
    /**
     * Written only by radarChartMaxValue, so that getter has to be read before radarData.
     */
    private lateinit var iTotal: IntArray

    /**
     * Adds the intSum arrays of all four slots column by column into iTotal and returns the
     * largest running column total; the sizing assumes no slot's intSum is longer than the
     * selected slot's.
     */
    val radarChartMaxValue: Float
        get() {
            iTotal = IntArray(rTDataByIndex.intSum.size)
            val array =
                if (mBIsCurrentMonth) mTableDataCurrentMonthArray else mTableDataLastMonthArray
            // Stays -1 and is returned when the arrays hold no values.
            var max = -1
            for (rTData in array) {
                val data = rTData.intSum
                for (j in data.indices) {
                    iTotal[j] = iTotal[j] + data[j]
                    if (iTotal[j] > max) max = iTotal[j]
                }
            }
            return max.toFloat()
        }

    /**
     * Reads entries up to index 13, so intSum must hold at least 14 values.
     */
    val radarData: ArrayList<Float>
        get() {
            val radarData = ArrayList<Float>()
            if (mBIsAward) {
                val array = floatArrayOf(
                    iTotal[0].toFloat(),
                    iTotal[1].toFloat(),
                    iTotal[2].toFloat(),
                    iTotal[3].toFloat(),
                    iTotal[4].toFloat(),
                    iTotal[5].toFloat(),
                    iTotal[6].toFloat(),
                    iTotal[7].toFloat(),
                    iTotal[8].toFloat()
                )
                radarData.addAll(listOf(*array.toTypedArray()))
            } else {
                val array = floatArrayOf(
                    iTotal[9].toFloat(),
                    iTotal[10].toFloat(),
                    iTotal[11].toFloat(),
                    iTotal[12].toFloat(),
                    iTotal[13].toFloat()
                )
                radarData.addAll(listOf(*array.toTypedArray()))
            }
            return radarData
        }
    /**
     * The label count, 9 or 5, matches the entry count radarData returns for the same mBIsAward
     * value.
     */
    val radarTitle: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            if (mBIsAward) {
                val array = arrayOf("", "", "", "", "", "", "", "", "")
                result.addAll(listOf(*array))
            } else {
                val array = arrayOf("", "", "", "", "")
                result.addAll(listOf(*array))
            }
            return result
        }

    /**
     * Queues one request per game type, covering the first day of the previous month through the
     * date in mLastUpdateTime.
     */
    fun getRatingRecord() {
        mDataLoadingFlag = true
        var targetDateTime = mLastUpdateTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val endTime = targetDateTime[0] + "-" + targetDateTime[1] + "-" + targetDateTime[2]
        var year = targetDateTime[0].toInt()
        var month = targetDateTime[1].toInt()
        // Month 1 becomes month 12 of the previous year, so startTime ends in "-12-01".
        if (month != 1) --month else {
            --year
            month = 12
        }
        val startTime = String.format("%04d-%02d-01", year, month)
        var downloaderCount = 0
        // The callbacks capture b, so each response writes only its own mGameRecs slot.
        for (b in mIGameTypes.indices) {
            val call =
                networkManager.services.apiGetRatingRecord(
                    mIGameTypes[b].toString(),
                    startTime,
                    endTime,
                    mLParams.m_user.m_token
                )
            call.enqueue(object : MyCallBack<String> {
                override fun handleResponse200(strUpdate: Response<String>) {
                    val strResponse = strUpdate.body().toString()
                    LogUtil.e("getRatingRecord 200", strResponse)
                    try {
                        val jsonArray = JSONArray(strResponse)
                        // Cleared only after the body parses as a JSON array, so a bad body leaves
                        // the old list in place; only records whose SetData returns true are kept.
                        mGameRecs[b].clear()
                        for (i in 0 until jsonArray.length()) {
                            val `object` = jsonArray.getJSONObject(i)
                            val gameRecord = GameRecord()
                            val bFlag = gameRecord.SetData(`object`)
                            if (bFlag) {
                                mGameRecs[b].add(gameRecord)
                            }
                        }
                        // Compares g2 to g1, giving newest first; m_strTime must be numeric text
                        // or BigInteger throws and the catch reports a parse failure.
                        mGameRecs[b].sortWith { g1, g2 ->
                            val bigInteger1 = BigInteger(g2.m_strTime)
                            val bigInteger2 = BigInteger(g1.m_strTime)
                            bigInteger1.compareTo(bigInteger2)
                        }
                        // Stores the body under its type code as text, the key later used by
                        // checkHistoryData.
                        when (mIGameTypes[b]) {
                            1 -> mHmHistory[1.toString()] = strResponse
                            2 -> mHmHistory[2.toString()] = strResponse
                            3 -> mHmHistory[3.toString()] = strResponse
                        }
                        // listeners are notified once the two earlier responses have been counted
                        if (downloaderCount > 1) {
                            // The third successful response (count already 2) sends success; a
                            // failed request is never counted, so one failure means success is
                            // never reported.
                            mIPageIndicator = 0
                            mOnGetGameHistoryListener.onGetGameHistorySuccess()
                            mOnGetRatingRecordListener.onGetRecordSuccess(b.toString())
                        } else {
                            downloaderCount++
                        }
                    } catch (e: Exception) {
                        LogUtil.e("getRatingRecord", e.message)
                        mOnGetRatingRecordListener.onGetRecordFailed("parse failed")
                        mOnGetGameHistoryListener.onGetGameHistoryFailed("[]", "parse failed")
                    }
                }

                // Only this and the not-success branch also notify the history listener; null and
                // connection failures notify only the rating listener.
                override fun handleResponseNot200(strUpdate: Response<String>) {
                    mOnGetRatingRecordListener.onGetRecordFailed(
                        mContext.getString(
                            R.string.pop_operationfail
                        )
                    )
                    mOnGetGameHistoryListener.onGetGameHistoryFailed(
                        "[]", mContext.getString(
                            R.string.pop_operationfail
                        )
                    )
                }

                override fun handleResponseNotSuccess(strUpdate: Response<String>) {
                    mOnGetRatingRecordListener.onGetRecordFailed("unknown error")
                    mOnGetGameHistoryListener.onGetGameHistoryFailed("[]", "unknown error")
                }

                override fun handleResponseNull() {
                    LogUtil.e("getRatingRecord", "null")
                    mOnGetRatingRecordListener.onGetRecordFailed(
                        mContext.getString(
                            R.string.pop_serverdisconnect
                        )
                    )
                }

                override fun handleConnectFailure() {
                    mOnGetRatingRecordListener.onGetRecordFailed(
                        mContext.getString(
                            R.string.pop_serverdisconnect
                        )
                    )
                }
            })
        }
        // enqueue returns at once, so these run right after the three requests are queued, before
        // any response is handled.
        mDataLoadingFlag = false
        mLastUpdateTime = mLParams.GetCurrentDateTime()
    }

    /**
     * True only while getRatingRecord queues its requests; it gates the empty callbacks and
     * resumeCheck.
     */
    var mDataLoadingFlag = false
    /**
     * Returns true when the first four dash fields of the current date-time differ from those of
     * mLastUpdateTime; anything after the fourth field is ignored.
     */
    fun resumeCheck(): Boolean {
        if (!mDataLoadingFlag && mLastUpdateTime.contains("-")) {
            val currentDate =
                mLParams.GetCurrentDateTime().split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val lastUpdate =
                mLastUpdateTime.split("-")
            val current_date_time = currentDate[0] + currentDate[1] + currentDate[2] + currentDate[3]
            val last_update_time =
                lastUpdate[0] + lastUpdate[1] + lastUpdate[2] + lastUpdate[3]
            val result = current_date_time.compareTo(last_update_time)
            if (result != 0) {
                return true
            }
        }
        return false
    }

    /**
     * Any exception, such as a record with no "effect" object, skips the rest and leaves earlier
     * results for this key unchanged.
     */
    private fun parseHistoryData(key: String) {
        LogUtil.e("start parseHistoryData ", key)
        try {
            val aRecord = JSONArray(mHmHistory[key])
            if (aRecord.length() > 0) {
                var s: String
                var effectKey: String
                val alRecordStr = ArrayList<String>()
                val alRecord = ArrayList<GameRecord>()
                // One table object per month for the whole call; each record's effects are added
                // to it, and the same object is stored again after every record, so the slot ends
                // with the totals of all records.
                var ratingTableData = RatingTableData()
                var tmpRatingTableDataLASTMONTH = RatingTableData()
                val curTime: String = mLastUpdateTime
                val split =
                    curTime.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val curMonth = split[1].toInt()
                for (i in 0 until aRecord.length()) {
                    val recordObj = aRecord.getJSONObject(i) ?: continue
                    val gameRecord = GameRecord()
                    gameRecord.SetData(recordObj)
                    gameRecord.checkGameType()
                    val effectObj = recordObj.getJSONObject("effect")
                    val effects = effectObj.keys()
                    gameRecord.effect.clear()
                    while (effects.hasNext()) {
                        effectKey = effects.next()
                        s = effectObj.getString(effectKey)
                        gameRecord.effect[effectKey] = s
                        // Only the month is compared, so a matching month number from another year
                        // counts as current.
                        if (curMonth != gameRecord.m_iMonth) {
                            tmpRatingTableDataLASTMONTH.setTableData(
                                effectKey, gameRecord.m_iConnectType, s
                            )
                        } else {
                            ratingTableData.setTableData(effectKey, gameRecord.m_iConnectType, s)
                        }
                    }
                    if (curMonth != gameRecord.m_iMonth) {
                        tmpRatingTableDataLASTMONTH.calAllSum()
                        mTableDataLastMonthArray[key.toInt()] = tmpRatingTableDataLASTMONTH
                    } else {
                        ratingTableData.calAllSum()
                        mTableDataCurrentMonthArray[key.toInt()] = ratingTableData
                    }
                    // Every record goes into the lists regardless of month;
                    // getLineChartAndRecordList filters by month itself.
                    alRecord.add(gameRecord)
                    alRecordStr.add(recordObj.toString())
                }
                mHMGameRecord[key] = alRecord.toTypedArray()
                mHMGameRecordStr[key] = alRecordStr.toTypedArray()
            } else {
                mOnParseHistoryListener.onParseSuccess()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mOnParseHistoryListener.onParseSuccess()
        } finally {
            mOnParseHistoryListener.onParseUpdateUI()
        }
    }

    /**
     * Parses keys 2, 3 and then 1, each only if its download has been stored, and each run ends
     * with its own onParseUpdateUI call.
     */
    fun checkHistoryData() {
        if (mHmHistory.containsKey(2.toString())) {
            parseHistoryData(2.toString())
        }
        if (mHmHistory.containsKey(3.toString())) {
            parseHistoryData(3.toString())
        }
        if (mHmHistory.containsKey(1.toString())) {
            parseHistoryData(1.toString())
        }
    }

    /**
     * The values 0 to 3 span the same range as indexes into the four-slot table-data arrays.
     */
    companion object {
        private const val RATING = 0
        private const val COUNT_UP = 1
        private const val GAME_01 = 2
        private const val CRICKET = 3
    }

}
