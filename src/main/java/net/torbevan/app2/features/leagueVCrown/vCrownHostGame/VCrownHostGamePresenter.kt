/*
 * Runs the host-game screen for this league: it asks the model for two server configurations,
 * turns the JSON replies into fee and prize ratios, and pushes them to the view as percent labels.
 * Both replies come back through listeners that the constructor registers, so initGameFee and
 * initTotalGameMode only trigger requests whose results arrive later. The date and time pickers
 * build gameDate, check that it is more than three minutes ahead, and derive a start, end,
 * deadline and eleven round times as GMT+8 strings. Those strings, and the user's picks of game
 * type, join fee, player count and name, are written into HostGameStore.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.GameModeData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.adapter.VCrownJoinFeeAdapter.JoinFeeList
import net.torbevan.app2.tools.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds its own VCrownHostGameModel from the given context. The view and context are held for the
 * presenter's lifetime, and every dialog and label update goes back through the view.
 */
class VCrownHostGamePresenter internal constructor(_view: VCrownHostGameContract.View, _context: Context) : VCrownHostGameContract.Presenter {

    private val view: VCrownHostGameContract.View = _view
    private val model: VCrownHostGameContract.Model = VCrownHostGameModel(_context)
    private val context: Context = _context

    /**
     * Taken from the model once, in init. isVCoinEnough reads the user's m_vpoint from it at the
     * moment of each check, so balance changes made on this object are seen.
     */
    private var mLParams: LetswinParams

    val gameData = GameData()

    /**
     * Set to the most recently chosen join fee value by selectJoinFeeValue.
     */
    private var joinFeeCheck: Int = 0
    /**
     * Stays null until the first date is picked. pickTime and hostGameTimeCheck dereference it
     * with !!, so they rely on pickDate having run first.
     */
    private var gameDate: Calendar? = null
    /**
     * True only after the last time pick passed hostGameTimeCheck. A rejected pick sets it back to
     * false, and selectDateAlert reads it.
     */
    private var isDateTimeCorrect: Boolean = false
    /**
     * Filled from the fee reply's is_locked flag. When true, the success listener shows a locked
     * dialog instead of the fee labels, although the parsed fees are still stored.
     */
    private var isLocked = false
    /**
     * These are fractions from the server, shown as whole percents after being multiplied by 100
     * and truncated.
     */
    private var systemFee: Double = 0.0
    private var shareFee: Double = 0.0
    private var gameAward: Double = 0.0
    private var hostGameFee: Int = 0
    private var joinGameFee: Int = 0
    private var joinGameFeePosition: Int = 0

    /**
     * These are written only by gameModeJsonParser, and only after every field of the reply has
     * been read without error.
     */
    private var doubleSystemFee: Double = 0.0
    private var secondRatio: Double = 0.0
    private var winnerRatio: Double = 0.0
    private var thirdRatio: Double = 0.0
    private var eightGameModeFee:Int = 0
    private var sixteenGameModeFee:Int = 0
    private var thirtyTwoGameModeFee:Int = 0
    private var doubleGameModeList8:Int = 0
    private var doubleGameModeList16:Int = 0
    private var doubleGameModeList32:Int = 0
    private var doubleKoShareFee:Double =0.0
    private var doubleJoinGameFee:Int = 0
    private var doubleJoinGameFeePosition:Int = 0

    private var playerCount: Int = 0

    /**
     * Each flag is set by its parser and read straight after by the matching success listener, to
     * choose between updating the labels and showing the connection-failure dialog.
     */
    private var isGetGameFeeSuccess = false
    private var isGetTotalGameModeSuccess = false

    private var gameName: String = ""
    /**
     * Each list is cleared and refilled on its reply. Entries carry an isSelect mark that
     * selectJoinFeeValue rewrites across both lists, and the view is handed these same list
     * objects.
     */
    var joinGameFeeList: ArrayList<JoinFeeList> = ArrayList()
    var doubleGameModeList: ArrayList<Int> = ArrayList()
    var doubleJoinGameFeeList: ArrayList<JoinFeeList> = ArrayList()
    private var doubleGameTotalRoundList: ArrayList<Int> = ArrayList()

    /**
     * strLocalGameTime is in the device's time zone. Every strServer value is the same moment
     * rendered in GMT+8, as produced by localTimeToServerTime.
     */
    private var strLocalGameTime = ""
    private var strServerGameStartTime = ""
    private var strServerGameEndTime = ""
    private var strServerGameRoundsFirstTime = ""
    private var strServerGameRoundsSecondTime = ""
    private var strServerGameRoundsThirdTime = ""
    private var strServerGameRoundsFourTime = ""
    private var strServerGameRoundsFiveTime = ""
    private var strServerGameRoundsSixTime = ""
    private var strServerGameRoundsSevenTime = ""
    private var strServerGameRoundsEightTime = ""
    private var strServerGameRoundsNineTime = ""
    private var strServerGameRoundsTenTime = ""
    private var strServerGameRoundsElevenTime=""
    private var strServerJoinGameDeadline = ""

    init {
        mLParams = model.letswinParams

        // The fee listener is registered before any request can be sent, because initGameFee only
        // runs after construction.
        model.setOnGameFeeListener(object : VCrownHostGameModel.OnGameFeeListener {
            override fun onGameFeeRequestFailed(error: String) {
                view.showGameDirectionDlg(
                    context.resources.getString(R.string.league_host),
                    context.resources.getString(R.string.connect_server_failed)
                )
            }

            // A parse that throws clears isGetGameFeeSuccess, so the failure dialog is shown
            // instead.
            override fun onGameFeeRequestSuccess(response: String) {
                gameFeeJsonParser(response)
                if (isGetGameFeeSuccess) {
                    if (!isLocked) {
                        // Example: a winner_ratio of 0.155 becomes 15.5, and toInt truncates it to
                        // 15, so the label shows 15. The share fee and system fee labels go
                        // through the same steps.
                        view.updateGameAward(
                            context.resources.getString(
                                R.string.vcrown_host_game_award_value,
                                (gameAward * 100).toInt().toString()
                            )
                        )
                        view.updateShareFee(
                            context.resources.getString(
                                R.string.league_host_game_holding_profit_value,
                                (shareFee * 100).toInt().toString()
                            )
                        )
                        view.updateSystemFee(
                            context.resources.getString(
                                R.string.league_host_game_system_fee,
                                (systemFee * 100).toInt().toString()
                            )
                        )
                    } else {
                        view.showGameDirectionDlg(
                            context.resources.getString(R.string.league_host),
                            context.resources.getString(R.string.league_host_game_locked)
                        )
                    }
                } else {
                    view.showGameDirectionDlg(
                        context.resources.getString(R.string.league_host),
                        context.resources.getString(R.string.connect_server_failed)
                    )
                }
            }
        })
        // ===== kodoublemode =====
        model.setTotalGameModeListener(object : VCrownHostGameModel.OnTotalGameModeListener {
            override fun onTotalGameModeRequestFailed(error: String) {
                Log.e("RequestFailed", "onTotalGameModeRequestFailed(), error: $error")
                // The transport error text is logged here, while the user only sees the generic
                // connection-failure message.
                view.showGameDirectionDlg(
                    context.resources.getString(R.string.league_host),
                    context.resources.getString(R.string.connect_server_failed)
                )
            }

            // isGetTotalGameModeSuccess is set before the nested fields are read. A later parse
            // failure clears it again.
            override fun onTotalGameModeRequestSuccess(response: String) {
                gameModeJsonParser(response)
                if (isGetTotalGameModeSuccess) {
                    // The three prize ratios go to the view in one call, each converted to a
                    // truncated whole percent.
                    view.updateRatio(
                        context.resources.getString(
                            R.string.vcrown_host_game_winner_ratio_award_value,
                            (winnerRatio * 100).toInt().toString()
                        ),
                        context.resources.getString(
                            R.string.vcrown_host_game_second_ratio_award_value,
                            (secondRatio * 100).toInt().toString()
                        ),
                        context.resources.getString(
                            R.string.vcrown_host_game_third_ratio_award_value,
                            (thirdRatio * 100).toInt().toString()
                        )
                    )
                    view.updateDoubleKoSystemFee(
                        context.resources.getString(
                            R.string.league_host_game_system_fee,
                            (doubleSystemFee * 100).toInt().toString()
                        )
                    )
                    view.updateDoubleShareFee(
                        context.resources.getString(
                            R.string.league_host_game_holding_profit_value,
                            (doubleKoShareFee * 100).toInt().toString()
                        )
                    )
                } else {
                    view.showGameDirectionDlg(
                        context.resources.getString(R.string.league_host),
                        context.resources.getString(R.string.connect_server_failed)
                    )
                }
            }
        })
    }

    private fun formatCalendar(calendar: Calendar): String {
        // Calendar.MONTH counts from zero, so 1 is added. For example, 5 March 2024 at 09:07:00
        // becomes "2024-03-05 09:07:00". The seconds are included here, but strTimeToDate later
        // drops them.
        return String.format(
            "%d-%02d-%02d %02d:%02d:%02d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
    }

    private fun gameFeeJsonParser(json: String) {
        try {
            val jsonObject = JSONObject(json)
            // The casts require exact JSON types. An integer share_fee such as 0 would be an Int,
            // so the Double cast throws. That exception falls to the generic catch, which logs it
            // and marks the request failed.
            val error = jsonObject["error"] as String
            // The flag is set before any field is read. The catches below reset it if a later read
            // fails.
            if (error == "") {
                isGetGameFeeSuccess = true
                // The "list" value is turned back into text and parsed again as its own object,
                // which gives a JSONObject whether it arrived nested or as a string.
                val jsonObj = JSONObject(jsonObject["list"].toString())
                shareFee = jsonObj["share_fee"] as Double
                gameAward = jsonObj["winner_ratio"] as Double
                // application_fee has to be a real JSON array; a string that only holds array text
                // fails this cast.
                val tempJsonArr = jsonObj["application_fee"] as JSONArray

                // The list is cleared before refilling, so a repeated reply replaces the choices
                // instead of adding to them. A failure partway through leaves only the entries
                // read so far.
                joinGameFeeList.clear()

                for (i in 0 until tempJsonArr.length()) {
                    // Each element goes through its text form, so both 10 and "10" give 10. A
                    // decimal such as 10.5 makes toInt throw, and the generic catch then fails the
                    // whole parse.
                    val dmyJson = tempJsonArr[i].toString()
                    val jsonFeeObj =
                        JoinFeeList(dmyJson.toInt(), false)

                    joinGameFeeList.add(jsonFeeObj)
                }
                isLocked = jsonObj["is_locked"] as Boolean
                systemFee = (jsonObj["system_fee"] as String).toDouble()
            } else {
                isGetGameFeeSuccess = false
            }
        } catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)
            isGetGameFeeSuccess = false
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
            isGetGameFeeSuccess = false
        }
    }

    /**
     * A JSONException, a ClassCastException from the "as" casts, or a list index failure is
     * logged and marks the request failed.
     */
    private fun gameModeJsonParser(json: String){
        try {
            var modeData = GameModeData()
            val jsonObject = JSONObject(json)
            // code is cast to String, so a numeric 0 fails the cast and the parse counts as
            // failed.
            val code = jsonObject["code"] as String
            if(code=="0"){
                // If msg is not "ok", or data has no "mode" key, the flag stays true but no field
                // changes. The listener then shows whatever ratios are already stored, which are 0
                // on a first run.
                isGetTotalGameModeSuccess=true
                val msg = jsonObject["msg"]as String
                if(msg =="ok"){
                    val data= jsonObject["data"].toString()
                    val jsonObject1 = JSONObject(data)
                    if(jsonObject1.has("mode")){
                        // The mode value is read through getString and parsed again, so a real
                        // array or array text both work.
                        val jsonArrayMode = JSONArray(jsonObject1.getString("mode"))
                        // Both lists are cleared together, so index i in doubleGameModeList and in
                        // doubleGameTotalRoundList always describe the same mode.
                        doubleGameModeList.clear()
                        doubleGameTotalRoundList.clear()

                        for (i in 0 until jsonArrayMode.length()){
                            val dmyJsonMode = jsonArrayMode[i].toString()
                            val jsonModeDataObj = JSONObject(dmyJsonMode)

                            // The Int casts need integer JSON numbers. A value such as 8.0 parses
                            // as Double, and the cast throws.
                            val gamemode = jsonModeDataObj["mode"] as Int
                            val totalgameround = jsonModeDataObj["total_rounds"] as Int
                            doubleGameModeList.add(gamemode)
                            doubleGameTotalRoundList.add(totalgameround)
                        }

                        // These reads, including the 64 and 128 fees further down, also act as
                        // checks. A missing key or a wrong type throws and fails the whole parse,
                        // even though their values are not kept.
                        val baseTime = jsonObject1["base_time"] as Int
                        val tempRuleArr = jsonObject1["rule"] as JSONArray

                        val jsonDataPriceObj = JSONObject(jsonObject1["price"].toString())

                        // These locals shadow the fields of the same names. The fields are
                        // assigned from them with this. further down.
                        val doubleSystemFee = jsonDataPriceObj["system_fee"] as Double
                        val tempJsonArr = jsonDataPriceObj["application_fee"] as JSONArray

                        doubleJoinGameFeeList.clear()
                        for (i in 0 until tempJsonArr.length()){
                            val dmyJson = tempJsonArr[i].toString()
                            val jsonFeeObj = JoinFeeList(dmyJson.toInt(),false)
                            doubleJoinGameFeeList.add(jsonFeeObj)
                        }

                        // addmatch_fee is keyed by the strings "8", "16", "32", "64" and "128".
                        // Each key must be present and hold an integer.
                        val jsonObjAddMatchFee = JSONObject(jsonDataPriceObj["addmatch_fee"].toString())

                        val doubleGameMode8Fee = jsonObjAddMatchFee["8"] as Int
                        val doubleGameMode16Fee = jsonObjAddMatchFee["16"] as Int
                        val doubleGameMode32Fee = jsonObjAddMatchFee["32"] as Int
                        val doubleGameMode64Fee = jsonObjAddMatchFee["64"] as Int
                        val doubleGameMode128Fee = jsonObjAddMatchFee["128"] as Int

                        val doubleKoShareFee = jsonDataPriceObj["share_fee"] as Double
                        val winnerRatio = jsonDataPriceObj["winner_ratio"]as Double
                        val secondRatio = jsonDataPriceObj["second_ratio"]as Double
                        val thirdRatio = jsonDataPriceObj["third_ratio"]  as Double

                        // The fields are written only here, after every read has succeeded, so a
                        // failing reply leaves the previous ratios and fees in place. The two
                        // lists have already been rebuilt by this point.
                        this.doubleSystemFee=doubleSystemFee
                        this.secondRatio=secondRatio
                        this.winnerRatio=winnerRatio
                        this.thirdRatio=thirdRatio
                        this.eightGameModeFee=doubleGameMode8Fee
                        this.sixteenGameModeFee=doubleGameMode16Fee
                        this.thirtyTwoGameModeFee =doubleGameMode32Fee
                        this.doubleKoShareFee=doubleKoShareFee
                        // The first three entries of the mode list are kept in the order the
                        // server sent them. Fewer than three modes throws here, before these three
                        // fields are written.
                        this.doubleGameModeList8=doubleGameModeList[0]
                        this.doubleGameModeList16=doubleGameModeList[1]
                        this.doubleGameModeList32=doubleGameModeList[2]
                    }
                }
            }
            else{
                isGetTotalGameModeSuccess=false
            }
        }catch (e: JSONException){
            LogUtil.e("JSON ERROR", e.message)
            isGetTotalGameModeSuccess=false
        }catch (e: Exception){
            LogUtil.e("ERROR", e.message)
            isGetTotalGameModeSuccess=false
        }


    }

    private fun hostGameTimeCheck(): Boolean {
        // Both times go through the text form and back, and strTimeToDate drops the seconds. Now
        // at 10:00:45 compares as 10:00.
        val currentDate = Calendar.getInstance()
        val currentDateTime = formatCalendar(currentDate)
        val gameStartTime = formatCalendar(gameDate!!)

        val currentDateToDate = strTimeToDate(currentDateTime)
        val gameStartTimeToDate = strTimeToDate(gameStartTime)

        val subtractTime: Long = gameStartTimeToDate.time - currentDateToDate.time

        // The start must be more than 180000 ms, which is three minutes, after now. With now at
        // 10:00, a start of 10:03 gives exactly 180000 and is rejected, while 10:04 is accepted.
        return subtractTime > 180000
    }

    private fun isVCoinEnough() : Boolean {
        // Besides returning the result, this stores it in HostGameStore so that other code can
        // read the last outcome.
        var isVCoinEnough = mLParams.m_user.m_vpoint >= hostGameFee
        HostGameStore.isVCoinEnough = isVCoinEnough
        return mLParams.m_user.m_vpoint >= hostGameFee
    }

    private fun localTimeToServerTime(serverGameStartTime: Date): String {
        // The date passed in is an absolute instant. Only the output zone is fixed to GMT+8, so on
        // a device set to UTC a local 12:00 is rendered as "… 20:00:00".
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        df.timeZone = TimeZone.getTimeZone("GMT+8:00")
        val UTCTimes = df.format(serverGameStartTime)
        return UTCTimes
    }

    /**
     * The pattern stops at minutes. DateFormat.parse(String) does not need to consume the whole
     * text, so trailing seconds are ignored rather than causing an error.
     */
    private fun strTimeToDate(strTime: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(strTime)
    /**
     * Parses the full form with seconds, in the device's default time zone.
     */
    private fun strTimeToHour(strTime: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strTime)

    /**
     * == initialize ==
     */

    override fun initGameFee() {
        model.sendGameFeeRequest()
    }
    
    override fun initTotalGameMode(){
        model.sendTotalGameModeRequest()
    }

    override fun initView() {
        view.initView()
    }

    /**
     * == Select Date ==
     */

    override fun pickDate() {
        // The same `today` instance fixes the picker's limits and is later passed on to pickTime
        // as the reference for "same day".
        val today = Calendar.getInstance()

        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DATE)

        val dialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                if (gameDate == null) {
                    gameDate = Calendar.getInstance()
                }
                // Only year, month and day are set. Hour and minute keep their earlier values
                // until the time listener overwrites them.
                gameDate!!.set(year, month, dayOfMonth)
                pickTime(context, today)
            },
            year,
            month,
            day
        )
        // Earlier days can't be chosen. The picker compares by day, so today stays selectable even
        // though minDate is the current instant.
        dialog.datePicker.minDate = today.timeInMillis
        // The upper bound is 30 days ahead. 30*24*60*60 is 2592000 as an Int, and multiplying it
        // by 1000L makes a Long of 2592000000 ms, which would not fit in an Int.
        dialog.datePicker.maxDate = today.timeInMillis + 30 * 24 * 60 * 60 * 1000L
        dialog.show()
    }

    fun pickTime(context: Context, calendar: Calendar) {
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)

        // If the chosen date is today, the picker opens at now plus 30 minutes. For example, at
        // 23:50 it opens at 00:20. On other days it opens at the current hour and minute.
        if (gameDate!!.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && gameDate!!.get(Calendar.MONTH) == calendar.get(
                Calendar.MONTH
            ) && gameDate!!.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
        ) {
            // add changes the Calendar that was passed in, which is the same `today` instance
            // created by pickDate.
            calendar.add(Calendar.MINUTE, 30)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }

        // The last argument false opens the picker in 12-hour mode.
        TimePickerDialog(
            context,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                gameDate!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
                gameDate!!.set(Calendar.MINUTE, minute)
                gameDate!!.set(Calendar.SECOND, 0)

                // The result is stored so that selectDateAlert knows whether a valid time exists.
                // A rejected pick also resets the view's shown date and time.
                isDateTimeCorrect = hostGameTimeCheck()

                if (isDateTimeCorrect) {
                    strLocalGameTime = formatCalendar(gameDate!!)
                    // The local string is parsed back without its seconds and then rendered in
                    // GMT+8. Seconds were already set to 0 above, so nothing is lost.
                    strServerGameStartTime = localTimeToServerTime(strTimeToDate(strLocalGameTime))


                    // Eleven round start times are computed on clones, so gameDate itself is not
                    // moved. They are 30 minutes apart, from 0 to 300 minutes. A 20:00 start gives
                    // rounds from 20:00 to 01:00 on the next day.
                    strServerGameRoundsFirstTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,0) }.time)
                    strServerGameRoundsSecondTime=localTimeToServerTime((gameDate!!.clone()as Calendar).apply { add(Calendar.MINUTE,30) }.time)
                    strServerGameRoundsThirdTime=localTimeToServerTime((gameDate!!.clone()as Calendar).apply { add(Calendar.MINUTE,60) }.time)
                    strServerGameRoundsFourTime=localTimeToServerTime((gameDate!!.clone()as Calendar).apply { add(Calendar.MINUTE,90) }.time)
                    strServerGameRoundsFiveTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,120) }.time)
                    strServerGameRoundsSixTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,150) }.time)
                    strServerGameRoundsSevenTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,180) }.time)
                    strServerGameRoundsEightTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,210) }.time)
                    strServerGameRoundsNineTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,240) }.time)
                    strServerGameRoundsTenTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,270) }.time)
                    strServerGameRoundsElevenTime=localTimeToServerTime((gameDate!!.clone() as Calendar).apply { add(Calendar.MINUTE,300) }.time)

                    // The end time is one hour after the start. With 30-minute rounds this is the
                    // start of the third round, not the end of the last one.
                    strServerGameEndTime= localTimeToServerTime((gameDate!!.clone()as Calendar).apply { add(Calendar.HOUR_OF_DAY,1) }.time)
                    // The deadline equals the start time and is converted to GMT+8 like the other
                    // values.
                    strServerJoinGameDeadline = localTimeToServerTime((gameDate!!.clone()as Calendar).apply { add(Calendar.HOUR_OF_DAY, 0) }.time)

                    // The local time is stored in the device's zone. All server values are stored
                    // in GMT+8.
                    HostGameStore.localStartTime = strLocalGameTime
                    HostGameStore.serverStartTime = strServerGameStartTime
                    HostGameStore.serverDeadLine = strServerJoinGameDeadline
                    HostGameStore.serverGameEndTime = strServerGameEndTime
                    HostGameStore.serverGameRoundFirstTime = strServerGameRoundsFirstTime
                    HostGameStore.serverGameRoundSecondTime = strServerGameRoundsSecondTime
                    HostGameStore.serverGameRoundThirdTime = strServerGameRoundsThirdTime
                    HostGameStore.serverGameRoundFourTime = strServerGameRoundsFourTime
                    HostGameStore.serverGameRoundFiveTime = strServerGameRoundsFiveTime
                    HostGameStore.serverGameRoundSixTime = strServerGameRoundsSixTime
                    HostGameStore.serverGameRoundSevenTime = strServerGameRoundsSevenTime
                    HostGameStore.serverGameRoundEightTime = strServerGameRoundsEightTime
                    HostGameStore.serverGameRoundNineTime = strServerGameRoundsNineTime
                    HostGameStore.serverGameRoundTenTime = strServerGameRoundsTenTime
                    HostGameStore.serverGameRoundElevenTime = strServerGameRoundsElevenTime

                    // The view shows the local time string, not the GMT+8 one.
                    view.updateHostGameDateTime(strLocalGameTime)
                } else {
                    view.resetDateTime()
                    view.showGameDirectionDlg(
                        context.getString(R.string.league_host_game_time),
                        context.resources.getString(R.string.league_host_game_time_error)
                    )
                }
            },
            hour,
            minute,
            false
        ).show()
    }

    override fun selectDateAlert() {
        // The alert appears only when no time has been accepted yet, or when the last pick was
        // rejected.
        if (!isDateTimeCorrect) {
            view.showGameAlertDlg(
                context.resources.getString(R.string.league_host_game_time),
                context.resources.getString(R.string.league_host_game_time_empty_error)
            )
        }
    }

    /**
     * == Direction ==
     */

    override fun selectGameDoubleKoPrizeDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcrown_host_game_ko_prize_direction_title),
            context.getString(R.string.vcrown_host_game_double_ko_prize_direction_content)
        )
    }

    override fun selectGameJoinFeeDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcrown_join_game_fee_direction_title),
            context.getString(R.string.vcrown_join_game_fee_direction_content)
        )
    }


    override fun selectGameKoPrizeDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcrown_host_game_ko_prize_direction_title),
            context.getString(R.string.vcrown_host_game_ko_prize_direction_content)
        )
    }

    override fun selectGameNameAlert() {
        view.showGameAlertDlg(
            context.resources.getString(R.string.league_host_game_name),
            context.resources.getString(R.string.league_host_game_name_empty_error)
        )
    }

    /**
     * == Select Game Fee==
     */


    override fun selectGameType(type: GameType) {
        HostGameStore.setGameType(type)
        // KO shows the single-elimination fee list, and every other GameType shows the list parsed
        // from the game-mode reply.
        view.updateJoinGameFeeValue(when(type){
            GameType.KO -> joinGameFeeList
            else->doubleJoinGameFeeList
        })
        view.updateGameType(type)

    }

    override fun selectGameTypeDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcrown_host_game_type_direction_title),
            context.getString(R.string.vcrown_host_game_type_direction_content)
        )
    }

    override fun selectHostFeeDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcrown_host_game_fee_direction_title),
            context.getString(R.string.vcrown_host_game_fee_direction_content)
        )
    }

    override fun selectJoinFeeAlert() {
        view.showGameAlertDlg(
            context.resources.getString(R.string.league_host_game_join_fee),
            context.resources.getString(R.string.league_host_game_join_fee_empty_error)
        )
    }


    override fun selectJoinFeeValue(joinGameFee: JoinFeeList) {
        // Both lists are marked, so a value that appears in both is selected in both, and all
        // other entries are cleared.
        for(i in joinGameFeeList)
        {
            i.isSelect = i.joinFeeValue == joinGameFee.joinFeeValue
            // This is assigned inside each loop pass. If both lists are empty, neither
            // joinFeeCheck nor HostGameStore.joinFee changes.
            joinFeeCheck = joinGameFee.joinFeeValue!!
            HostGameStore.joinFee = joinGameFee.joinFeeValue!!
        }

        for(i in doubleJoinGameFeeList)
        {
            i.isSelect = i.joinFeeValue == joinGameFee.joinFeeValue
            joinFeeCheck = joinGameFee.joinFeeValue!!
            HostGameStore.joinFee = joinGameFee.joinFeeValue!!
        }

        // A stored game type of 1 refreshes the first list and 2 refreshes the second. Any other
        // value returns early, so the host fee label is not updated.
        val gamType =HostGameStore.gameType
        when(gamType){
            1-> view.updateJoinGameFeeValue(joinGameFeeList)
            2-> view.updateJoinGameFeeValue(doubleJoinGameFeeList)
            else-> return
        }
        // The label shows the chosen value's toString. A null joinFeeValue would already have
        // thrown at the !! in the loops, unless both lists were empty.
        view.updateHostGameFee(joinGameFee.joinFeeValue.toString())
    }
    /**
     * == Select Player Count ==
     */

    override fun selectPlayerCount(count: Int) {
        // The count is kept both in HostGameStore and locally, and the view is updated with it
        // unchanged.
        HostGameStore.playerCount = count
        playerCount = count
        view.updatePlayerCount(count)
    }

    /**
     * == Bottom ==
     */
    override fun selectProfitDirection() {
        view.showGameDirectionDlg(
            context.getString(R.string.vcorwn_host_game_profit_direction_title),
            context.getString(R.string.vcorwn_host_game_profit_direction_content)
        )
    }

    override fun selectVCoinEnough() {
        // The dialog appears only when the balance is below hostGameFee. Equal amounts count as
        // enough.
        if (!isVCoinEnough())  {
            view.showGameAlertDlg(
                context.resources.getString(R.string.league_host_game_fee),
                context.resources.getString(R.string.nomoney)
            )
        }
    }

    override fun setGameName(name: String) {
        // The name is only stored; no check for emptiness happens here.
        HostGameStore.gameName = name
    }
}
