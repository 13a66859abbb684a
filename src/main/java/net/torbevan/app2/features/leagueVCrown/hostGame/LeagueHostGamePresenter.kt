/*
 * Runs the form for hosting a league game. Spinner listeners and date and time pickers write each
 * choice into fields here. hostGame checks those fields, packs them into a GameData with JSON
 * detail strings, and hands that to the model. Server replies come back through four listeners
 * registered in init: two load the fee and game-mode lists, and two parse the hosting result into
 * dialog text, then on success schedule an alarm and reset the form. Because all state is shared
 * mutable fields, call order matters: initGameFee must succeed before hosting is accepted, and a
 * date must be picked before the time picker runs, since both dereference gameDate.
 */
package net.torbevan.app2.features.leagueVCrown.hostGame

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TimePicker
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.GameModeData
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType
import net.torbevan.app2.tools.LeagueTools
import net.torbevan.app2.tools.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Presenter for the host-game screen. The model is built from the same context, and mLParams is
 * read from that model once, when the presenter is created.
 */
class LeagueHostGamePresenter(_view: FragmentLeagueHostGame, _context: Context)
    : LeagueHostGameContract.Presenter {

    private val view = _view
    private val model = LeagueHostGameModel(_context)
    private val context = _context
    /**
     * The game being hosted. It is set just before a request is sent and read by both response
     * parsers, which dereference it with !!, so a response only makes sense after hostGame or
     * hostGameDouble has filled it.
     */
    private var mGameData: GameData? = null
    /**
     * Dialog title and text written by the two host-game parsers and shown by their success
     * listeners. hostGame and hostGameDouble declare local variables with the same names, which
     * shadow these fields inside those methods.
     */
    private var title = ""
    private var content = ""
    /**
     * Is 0 until the is-game spinner fires, then 1 for position 0 or 2 for position 1. It is
     * converted by LeagueTools before it is sent.
     */
    private var isGameJoin = 0
    /**
     * Is 0 until the darts-type spinner fires, then 1 or 2. Like the other form fields it returns
     * to 0 in resetData.
     */
    private var dartsType = 0
    private var deviceType = 0
    /**
     * Success flags. isHostGameSuccess is cleared by the host listeners before each parse.
     * isGetGameFeeSuccess is set only by gameFeeJsonParser and is a precondition for both hosting
     * paths.
     */
    private var isHostGameSuccess = false
    private var isGetGameFeeSuccess = false

    /**
     * No code in this class changes this flag, so the total-game-mode success listener takes its
     * update branch whenever it is called.
     */
    private var isGetTotalGameModeSuccess = true

    private val mLeagueTools = LeagueTools(_context)
    private var gameName = ""
    private var joinPassword = ""

    /**
     * The picked start as local wall-clock text, formatted by formatCalendar as yyyy-MM-dd
     * HH:mm:ss. It is shown to the user and repeated in the success dialog.
     */
    private var strLocalGameTime = ""
    /**
     * Server-side times. pickTime writes all of them as GMT+8 text through localTimeToServerTime.
     * pickRoundTime writes rounds one to three as local text from formatCalendar and rounds four
     * to eleven as GMT+8, and it leaves the end time and the deadline unchanged.
     */
    private var strServerGameStartTime= ""
    private var strServerGameEndTime = ""
    private var strServerGameRoundsFirstTime= ""
    private var strServerGameRoundsSecondTime= ""
    private var strServerGameRoundsThirdTime= ""
    private var strServerGameRoundsFourTime= ""
    private var strServerGameRoundsFiveTime= ""
    private var strServerGameRoundsSixTime= ""
    private var strServerGameRoundsSevenTime= ""
    private var strServerGameRoundsEightTime= ""
    private var strServerGameRoundsNineTime= ""
    private var strServerGameRoundsTenTime= ""
    private var strServerGameRoundsElevenTime= ""
    private var strServerJoinGameDeadline = ""

    /**
     * The player count parsed from the selected spinner text. gameRoundTimes is set to 3 only when
     * that count is 8. For any other count it keeps its earlier value, which is 0 at the start.
     */
    private var numberOfPlayer: Int = 0
    private var gameRoundTimes: Int = 0
    private var handicap = false
    /**
     * The level range is 1-based, from 1 to 28 by default. The level spinners store position + 1
     * and reject a min above the max, or a max below the min.
     */
    private var minLevel: Int = 1
    private var maxLevel: Int = 28
    /**
     * Raw spinner positions for the rank offsets. They are sent as strings, with a leading minus
     * added for the minimum.
     */
    private var burstRanksMax: Int = 0
    private var burstRanksMin: Int = 0
    /**
     * One slot per round. 0 means the round is not chosen yet; 1 to 4 come from the round
     * spinners. The eleven slots match the largest round list that postRoundTime builds. Indexing
     * past gameRoundTimes or gameRoundTimesDouble would go beyond this array once either count
     * exceeds 11.
     */
    private var gameMode = intArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    private var joinGameFeePosition: Int = 0
    private var joinGameFee: Int = 0
    /**
     * The fee that isVCoinEnough compares with the user's points. Whichever fee spinner fired last
     * overwrites it, single or double, and it is 0 until one fires.
     */
    private var hostGameFee: Int = 0
    private var totalNumberOfPlayer = 0

    private var competitionSystem: Int = 0
    private var rule = 0
    private var victoryDefeat = 0
    private var isLocked = false
    /**
     * Fractions such as 0.25 as sent by the server. The listeners show them as whole percents by
     * multiplying by 100 and truncating to Int, so 0.25 becomes 25.
     */
    private var systemFee = 0.0
    private var winnerRatio = 0.0
    private var secondRatio = 0.0
    private var thirdRatio = 0.0
    private var shareFee = 0.0
    private var eightGameModeFee = 0
    private var sixteenGameModeFee = 0
    private var thirtyTwoGameModeFee = 0
    private var doubleJoinGameFeePosition: Int = 0
    private var doubleJoinGameFee: Int = 0

    /**
     * True when the competition spinner is at position 0. In that case hostGame sends the single
     * request itself; when false, hostGame delegates to hostGameDouble.
     */
    private var isLeagueVCrownDouble = true
    private var isJoinGame = true

    private var doubleGameModePosition: Int = 0
    /**
     * The player count chosen for the double game, taken from doubleGameModeList. It selects the
     * round total and the number of entries that postRoundTime emits: 8, 16 or 32.
     */
    var doubleGameMode: Int = 0
    /**
     * Parallel lists filled by gameModeJsonParser in server order. Index i of the mode list pairs
     * with index i of the total-round list.
     */
    private var doubleGameModeList = ArrayList<Int>()
    private var doubleGameTotalRound: Int = 0
    private var doubleGameTotalRoundList = ArrayList<Int>()
    private var gameRoundTimesDouble: Int = 0
    private var eightModeJoinGameFee: Int = 0
    private var sixteenModeJoinGameFee: Int = 0
    private var thirtyTwoJoinGameFee: Int = 0

    private var joinGameFeeList = ArrayList<Int>()
    /**
     * The award fraction shown by the fee listener, 0.7 displaying as 70. No code in this class
     * changes it.
     */
    private var gameAward = 0.7
    private var doubleJoinGameFeeList = ArrayList<Int>()

    private var sendFriend = false

    /**
     * Is null until a date is picked and is set back to null by resetData. pickTime, pickRoundTime
     * and hostGameTimeCheck all use !! on it, so a date (or pickSecondRound) must come first.
     */
    private var gameDate: Calendar? = null
    private var timePickerDialog: TimePickerDialog? = null

    private var isDateTimeCorrect = false

    /**
     * Read once at construction. checkLevel and isVCoinEnough read the user's rank and points from
     * this snapshot, and the match-detail builders take the user id from it.
     */
    private var mLParams = model.getLetswinParams()

    /**
     * The listeners are registered here, before any send method can run, so every model response
     * has a handler.
     */
    init {
        model.setTotalGameModeListener(object : LeagueHostGameModel.OnTotalGameModeListener{
            @SuppressLint("StringFormatInvalid")
            override fun onTotalGameModeRequestSuccess(response: String) {
                // The parse runs first so that the lists and ratios are current before the view is
                // refreshed with them.
                gameModeJsonParser(response)
                if (isGetTotalGameModeSuccess) {
                    view.updateDoubleJoinGameFeeView(doubleJoinGameFeeList)
                    view.updateWinnerRatio(context.resources.getString(R.string.league_host_game_winner_ratio_award_value, (winnerRatio * 100).toInt().toString()))
                    view.updateSecondRatio(context.resources.getString(R.string.league_host_game_second_ratio_award_value, (secondRatio * 100).toInt().toString()))
                    view.updateThirdRatio(context.resources.getString(R.string.league_host_game_third_ratio_award_value, (thirdRatio * 100).toInt().toString()))
                    view.updateSystemFee(context.resources.getString(R.string.league_host_game_system_fee, (systemFee * 100).toInt().toString() ))
                    view.updateShareFee(context.resources.getString(R.string.league_host_game_holding_profit_value, (shareFee * 100).toInt().toString()))
                } else {
                    // This failure dialog is the same one the request-failed path shows, so the
                    // user cannot tell a bad payload from a network error.
                    view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.connect_server_failed))
                }
            }

            override fun onTotalGameModeRequestFailed(error: String) {
                Log.e("RequestFailed", "onTotalGameModeRequestFailed(), error: ${error}")
                view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.connect_server_failed))

            }
        })

        model.setOnGameFeeListener(object : LeagueHostGameModel.OnGameFeeListener{
            @SuppressLint("StringFormatInvalid")
            override fun onGameFeeRequestSuccess(response: String) {
                // Parses the fee list and the lock flag. What the view shows depends on both: a
                // fee list when unlocked, a locked dialog when locked, and a server-failure dialog
                // when the error field was not empty.
                gameFeeJsonParser(response)
                if (isGetGameFeeSuccess) {
                    if (!isLocked) {
                        view.updateJoinGameFeeView(joinGameFeeList)
                        view.updateGameAward(context.resources.getString(R.string.league_host_game_award_value, (gameAward * 100).toInt().toString()))
                        // systemFee is not set by gameFeeJsonParser; it comes from the game-mode
                        // response or stays 0.0. Here it is shown as a Double without the Int
                        // conversion, so 0.5 appears as "50.0".
                        view.updateSystemFee(context.resources.getString(R.string.league_host_game_system_fee, (systemFee * 100).toString() ))
                    } else {
                        view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.league_host_game_locked))
                    }
                } else {
                    view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.connect_server_failed))
                }
            }

            override fun onGameFeeRequestFailed(error: String) {
                Log.e("RequestFailed", "onJoinFeeRequestFailed(), error: ${error}")
                view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.connect_server_failed))
            }
        })

        model.setOnHostGameListener(object : LeagueHostGameModel.OnHostGameListener{
            override fun onHostGameRequestSuccess(response: String) {
                // The dialog always shows; only on success is the alarm scheduled and the form
                // cleared. isHostGameSuccess is cleared before each parse, so only this response
                // decides it.
                isHostGameSuccess = false
                hostGameJsonParser(response)
                view.showDialog(title, content)
                if (isHostGameSuccess) {
                    // The alarm is scheduled only when a GameData was built for this request. The
                    // form reset still happens without one.
                    if (mGameData != null) {
                        view.setAlarmNotification(mGameData!!)
                    }
                    resetData()
                    view.resetView()
                }
            }

            override fun onHostGameRequestFailed(error: String) {
                Log.e("RequestFailed", "onHostGameRequestFailed(), error: ${error}")
                view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.league_host_game_fail))
            }
        })


        // Mirrors the single-game listener but parses with hostGameDoubleJsonParser, which reads a
        // code/msg/data reply instead of error/match_id.
        model.setOnHostGameDoubleListener(object : LeagueHostGameModel.OnHostGameDoubleListener{
            override fun onHostGameRequestSuccess(response: String) {
                isHostGameSuccess = false
                hostGameDoubleJsonParser(response)
                view.showDialog(title, content)
                if (isHostGameSuccess) {
                    if (mGameData != null) {
                        view.setAlarmNotification(mGameData!!)
                    }
                    resetData()
                    view.resetView()
                }
            }

            override fun onHostGameRequestFailed(error: String) {
                Log.e("RequestFailed", "onHostGameRequestFailed(), error: ${error}")
                view.showDialog(context.resources.getString(R.string.league_host), context.resources.getString(R.string.league_host_game_fail))
            }
        })

    }

    /**
     * Converts the user's rank text to a Float and tests it against the chosen range, with the Int
     * bounds promoted to Float. For example, a range of 1 to 28 and a rank of "12.5" gives true.
     */
    private fun checkLevel(): Boolean {
        val rank = mLParams.m_user.rank_avg
        val self_level = getFloatNumberFromString(rank)
        if (minLevel <= self_level && maxLevel >= self_level)
            return true
        return false
    }

    /**
     * Builds zero-padded local wall-clock text. The same layout is parsed back by strTimeToDate,
     * so the two must stay in step.
     */
    private fun formatCalendar(_calendar: Calendar): String {
        return String.format("%d-%02d-%02d %02d:%02d:%02d",
                _calendar.get(Calendar.YEAR), //年
                _calendar.get(Calendar.MONTH) + 1, //月（月份從0開始，因此要+1）
                _calendar.get(Calendar.DATE), //日
                _calendar.get(Calendar.HOUR_OF_DAY), //時
                _calendar.get(Calendar.MINUTE), //分
                _calendar.get(Calendar.SECOND) //秒
        )
    }

    /**
     * Expects an "error" string; only an empty one counts as success. The success flag is set
     * before the list is read. If a later key is missing or has another type, the exception is
     * only logged and the flag stays true with whatever the list holds so far.
     */
    private fun gameFeeJsonParser(json: String) {
        var error : String = ""
        try {
            val mJsonObj = JSONObject(json)
            // A non-string "error" value throws ClassCastException, which only the generic catch
            // below handles.
            error = mJsonObj.get("error") as String
            if (error == "") {
                isGetGameFeeSuccess = true
                val gameFeeJsonObj = JSONObject(mJsonObj.get("list").toString())
                val gameSystemFee = gameFeeJsonObj.get("system_fee") as String
                val joinGameFee = gameFeeJsonObj.get("application_fee") as JSONArray
                // The list is cleared before it is refilled, so repeated requests replace the fees
                // instead of appending to them.
                joinGameFeeList.clear()
                for (i in 0..joinGameFee.length()-1) {
                    // Each entry goes through toString().toInt(), so 50 and "50" both give 50. A
                    // value such as 1.5 throws NumberFormatException, which the generic catch
                    // logs.
                    joinGameFeeList.add(joinGameFee.get(i).toString().toInt())
                }
                isLocked = gameFeeJsonObj.get("is_locked") as Boolean

            } else {
                isGetGameFeeSuccess = false
            }
        } catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    /**
     * Changes state only when code is "0", msg is "ok" and data has "mode". Any other reply leaves
     * the lists and fees as they were. Only JSONException is caught. Casts such as "as Double"
     * need the JSON value to be a decimal, because an integral value parses as Integer and the
     * resulting ClassCastException reaches the listener.
     */
    private fun gameModeJsonParser(json: String) {
        try {
            var gameModeData = GameModeData()
            val mJsonObj = JSONObject(json)
            val code = mJsonObj.get("code") as String
            if (code == "0") {
                val mes = mJsonObj.get("msg") as String
                if (mes == "ok") {
                    val gameModeDataJSON = mJsonObj.get("data").toString()
                    val gameModeJsonObj = JSONObject(gameModeDataJSON)
                    if (gameModeJsonObj.has("mode")) {
                        val joinGameModeMode = JSONArray(gameModeJsonObj.getString("mode"))
                        // Both lists are cleared together so they stay index-aligned with the
                        // server's mode array.
                        doubleGameModeList.clear()
                        doubleGameTotalRoundList.clear()
                        for (i in 0..joinGameModeMode.length()-1) {
                            val modeJsonObj = JSONObject(joinGameModeMode.get(i).toString())
                            val mode_ = modeJsonObj.get("mode") as Int
                            val mode_rounds = modeJsonObj.get("total_rounds") as Int
                            doubleGameModeList.add(mode_).toString()
                            doubleGameTotalRoundList.add(mode_rounds).toString()
                        }

                        // base_time and rule are read but not stored. They must still exist with
                        // these types, or parsing stops here before any fee or ratio is assigned.
                        val gameTime = gameModeJsonObj.get("base_time") as Int
                        val rule_ = gameModeJsonObj.get("rule") as JSONArray

                        val price = gameModeJsonObj.get("price").toString()
                        val priceJsonObj = JSONObject(price)
                        val maxFee = priceJsonObj.get("system_fee") as Double
                        val joinGameFee = priceJsonObj.get("application_fee") as JSONArray
                        doubleJoinGameFeeList.clear()
                        for (i in 0..joinGameFee.length()-1) {
                            doubleJoinGameFeeList.add(joinGameFee.get(i).toString().toInt())
                        }

                        val hostGameFee = priceJsonObj.get("addmatch_fee").toString()
                        val hostGameFeeJsonObj = JSONObject(hostGameFee)
                        // All five keys must be present as ints for parsing to continue, but only
                        // the 8, 16 and 32 fees are kept.
                        val eight = hostGameFeeJsonObj.get("8") as Int
                        val sixteen = hostGameFeeJsonObj.get("16") as Int
                        val thirtyTwo = hostGameFeeJsonObj.get("32") as Int
                        val sixtyFour = hostGameFeeJsonObj.get("64") as Int
                        val oneHundredTwentyEight = hostGameFeeJsonObj.get("128") as Int

                        val hostShareFee = priceJsonObj.get("share_fee") as Double

                        val hostWinnerRatio = priceJsonObj.get("winner_ratio") as Double
                        val hostSecondRatio = priceJsonObj.get("second_ratio") as Double
                        val hostThirdRatio = priceJsonObj.get("third_ratio") as Double
                        // The fields are assigned only after every read above has succeeded. A
                        // failed parse therefore keeps the old ratios and fees, although the mode
                        // and fee lists may already have been refilled.
                        systemFee = maxFee
                        secondRatio = hostSecondRatio
                        winnerRatio = hostWinnerRatio
                        thirdRatio = hostThirdRatio
                        gameModeData.shareFee = hostShareFee
                        eightGameModeFee = eight
                        sixteenGameModeFee = sixteen
                        thirtyTwoGameModeFee = thirtyTwo
                        shareFee = hostShareFee
                    }
                }
            }

        } catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)

        }
    }

    /**
     * Strips everything but digits and dots before parsing, e.g. "Lv 12.5" gives 12.5. Input with
     * no digits, or with several dots, gives NaN, so the level check fails.
     */
    private fun getFloatNumberFromString(rank: String) : Float {
        val rank_string = rank.replace("[^0-9.]".toRegex(),"")
        return rank_string.toFloatOrNull() ?: Float.NaN
    }

    /**
     * Builds the single-game detail JSON. The player list holds only the host's id, and the games
     * array holds the first gameRoundTimes server mode values, which hostGame filled using the
     * same count.
     */
    private fun getMatchDetail(_data: GameData): String {
        val obj = JSONObject()
        val players_data = JSONArray()
        val games_data = JSONArray()
        obj.put("player_count", _data.totalNumberOfPlayer)
        obj.put("rating_limit_max", _data.params.maxLevel)
        obj.put("rating_limit_min", _data.params.minLevel)
        obj.put("is_let_rating_score", _data.params.serverHandicap)
        obj.put("rating_limit_offset_max", _data.params.serverBurstRanksMax)
        obj.put("rating_limit_offset_min", _data.params.serverBurstRanksMin)
        obj.put("winner", "")
        players_data.put(mLParams.m_user.m_id)
        obj.put("player_mode", players_data)
        // This loop requires at least gameRoundTimes entries in serverGameMode, or get(i) throws.
        for(i in 0..(_data.gameRoundTimes)-1){
            games_data.put(_data.params.serverGameMode.get(i))
        }
        obj.put("games", games_data)
        return obj.toString()
    }

    /**
     * The double-game detail puts the host's id, rank and nickname into one flat array, in that
     * order. The games count is gameRoundTimesDouble, matching the loop in hostGameDouble.
     */
    private fun getMatchDetailDouble(_data: GameData): String {
        val obj = JSONObject()
        val players_data = JSONArray()
        val games_data = JSONArray()
        obj.put("game_type", _data.params.competition)
        obj.put("rating_limit_max", _data.params.maxLevel)
        obj.put("rating_limit_min", _data.params.minLevel)
        obj.put("elimination_system", _data.params.system)
        obj.put("rating_limit_offset_max", _data.params.serverBurstRanksMax)
        obj.put("rating_limit_offset_min", _data.params.serverBurstRanksMin)
        players_data.put(mLParams.m_user.m_id)
        players_data.put(_data.rankData.rank)
        players_data.put(_data.rankData.nickname)
        obj.put("players", players_data)
        for(i in 0..(_data.gameRoundTimesDouble)-1){
            games_data.put(_data.params.serverGameMode.get(i))
        }
        obj.put("games", games_data)
        return obj.toString()
    }

    /**
     * Both times are formatted and then parsed at minute precision, so seconds are dropped before
     * they are compared. The start must be more than 180000 ms (3 minutes) ahead. If the clock
     * reads 10:00:45 it is treated as 10:00, so 10:03 is rejected and 10:04 is accepted.
     */
    private fun hostGameTimeCheck(): Boolean {
        val current_calendar = Calendar.getInstance()
        val current_date_string = formatCalendar(current_calendar)

        val input_date_string = formatCalendar(gameDate!!)

        val current_date = strTimeToDate(current_date_string)
        val input_date = strTimeToDate(input_date_string).time

        val diffMilliSecond = input_date - current_date.time

        return diffMilliSecond > 180000
    }

    /**
     * Reads "code" before checking whether it exists, so a reply without it throws JSONException.
     * The catch then sets an error title and the exception text. A "-1" code with a non-empty msg
     * sets failure text. A "data" object with an "id" then decides success.
     */
    private fun hostGameDoubleJsonParser(json: String) {
        try {
            val mJsonObj = JSONObject(json)

            val code = mJsonObj.get("code") as String

            if (mJsonObj.has("code")) {
                if (code == "-1") {
                    val msg = mJsonObj.get("msg") as String

                    if (msg != "") {
                        title = context.resources.getString(R.string.league_host_game_fail)
                        // Known server messages map to specific strings, and any other message
                        // falls back to the name-exists text.
                        val message = when (msg) {
                            "vpoint_error" -> context.resources.getString(R.string.nomoney)
                            "start_time_error" -> context.resources.getString(R.string.league_host_game_time_error)
                            "params_error" -> context.resources.getString(R.string.league_join_apply_fail_params_error)
                            "count_error" -> context.resources.getString(R.string.league_count_error)
                            "match name existence！" -> context.resources.getString(R.string.league_host_game_match_id_existence)
                            else -> context.resources.getString(R.string.league_host_game_match_id_existence)
                        }
                        content = message
                    }
                }
            }


            val matchId = mJsonObj.get("data")
            if (matchId is JSONObject){
                if (matchId.has("id")) {
                    val match_id = matchId.get("id") as Int
                    // The id is stored in matchName before its sign is checked, so a negative id
                    // is also kept and shown in the failure text.
                    mGameData!!.matchName = match_id
                    if (match_id >= 0) {
                        isHostGameSuccess = true
                        title = context.resources.getString(R.string.league_host_game_success)
                        // The success text lists the name, the local start time, the chosen modes
                        // joined by "/", and the level range. Three rounds, for example, give
                        // "A/B/C" followed by a newline.
                        content = "${mGameData!!.gameName}\n${context.resources.getString(R.string.league_host_game_time)} : ${mGameData!!.params.localGameStartTime}\n"
                        for (j in 0..(mGameData!!.gameRoundTimesDouble)-1){
                            if (j != mGameData!!.gameRoundTimesDouble-1) {
                                content += "${mGameData!!.lang.gameMode.get(j)}/"
                            } else {
                                content += "${mGameData!!.lang.gameMode.get(j)}\n"
                            }
                        }
                        content += "${context.resources.getString(R.string.league_host_game_level_limit)} : ${mGameData!!.params.minLevel} ~ ${mGameData!!.params.maxLevel}"
                    } else {
                        title = context.resources.getString(R.string.league_host_game_fail)
                        content = "${mGameData!!.matchName}重複"
                    }
                }
            }

        } catch (e: JSONException) {
            title = context.resources.getString(R.string.error)
            content = "${e.message}"
            LogUtil.e("JSON ERROR", e.message)
        }
    }

    /**
     * A non-empty "error" sets failure text. A "match_id" of 0 or more then overwrites it with
     * success text and sets the flag. When "match_id" is absent the title becomes the generic
     * error, and the content keeps whatever the error branch set.
     */
    private fun hostGameJsonParser(json: String) {
        try {
            val mJsonObj = JSONObject(json)

            if (mJsonObj.has("error")) {
                val error = mJsonObj.get("error") as String

                if (error != "") {
                    title = context.resources.getString(R.string.league_host_game_fail)
                    val message = when (error) {
                        "vpoint_error" -> context.resources.getString(R.string.nomoney)
                        "start_time_error" -> context.resources.getString(R.string.league_host_game_time_error)
                        "params_error" -> context.resources.getString(R.string.league_join_apply_fail_params_error)
                        "count_error" -> context.resources.getString(R.string.league_count_error)
                        else -> context.resources.getString(R.string.league_host_game_fail)
                    }
                    content = message
                }
            }
            if (mJsonObj.has("match_id")) {
                val matchId = mJsonObj.get("match_id") as Int
                mGameData!!.matchId = matchId
                if (matchId >= 0) {
                    isHostGameSuccess = true
                    title = context.resources.getString(R.string.league_host_game_success)
                    content = "${mGameData!!.gameName}\n${context.resources.getString(R.string.league_host_game_time)} : ${mGameData!!.params.localGameStartTime}\n"
                    for (j in 0..(mGameData!!.gameRoundTimes)-1){
                        if (j != mGameData!!.gameRoundTimes-1) {
                            content += "${mGameData!!.lang.gameMode.get(j)}/"
                        } else {
                            content += "${mGameData!!.lang.gameMode.get(j)}\n"
                        }
                    }
                    content += "${context.resources.getString(R.string.league_host_game_level_limit)} : ${mGameData!!.params.minLevel} ~ ${mGameData!!.params.maxLevel}"
                }
            } else {
                title = context.resources.getString(R.string.error)
            }

        } catch (e: JSONException) {
            title = context.resources.getString(R.string.error)
            content = "${e.message}"
            LogUtil.e("JSON ERROR", e.message)
        }
    }

    /**
     * Passes only when none of the first gameRoundTimes slots is 0. With gameRoundTimes of 3 and
     * slots 1, 0, 2 it fails, and with gameRoundTimes of 0 it passes.
     */
    private fun isGameModeSet(): Boolean {
        var count = 0
        for(i in 0..gameRoundTimes-1) {
            if (gameMode.get(i) == 0) count++
        }
        return count == 0
    }

    /**
     * The same rule over gameRoundTimesDouble slots. Both checks share the one gameMode array.
     */
    private fun isGameModeDoubleSet(): Boolean {
        var count = 0
        for(i in 0..gameRoundTimesDouble-1) {
            if (gameMode.get(i) == 0) count++
        }
        return count == 0
    }

    /**
     * Compares the user's points from the mLParams snapshot. Because hostGameFee starts at 0, this
     * passes for any non-negative balance until a fee is chosen.
     */
    private fun isVCoinEnough(): Boolean {
        return mLParams.m_user.m_vpoint >= hostGameFee
    }

    /**
     * Shows the instant in GMT+8 whatever the device zone: an instant that is 12:00 in UTC comes
     * out as 20:00. A new SimpleDateFormat is made on each call because the class is not
     * thread-safe.
     */
    private fun localTimeToServerTime(input: Date) : String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT+8:00")
        return sdf.format(input)
    }

    /**
     * Opens a time picker starting at now, or at now plus 30 minutes when gameDate falls on today.
     * The add mutates the calendar that was passed in. After a valid pick it recomputes round
     * times from gameDate.
     */
    private fun pickRoundTime(_context: Context, _calendar: Calendar) {
        var startHour = _calendar.get(Calendar.HOUR_OF_DAY)
        var startHour_second = _calendar.get(Calendar.HOUR)
        var startMinute = _calendar.get(Calendar.MINUTE)

        // The year, month and date comparison decides whether the suggested start is pushed 30
        // minutes ahead.
        if (gameDate!!.get(Calendar.YEAR) == _calendar.get(Calendar.YEAR)) {
            if (gameDate!!.get(Calendar.MONTH) == _calendar.get(Calendar.MONTH)) {
                if (gameDate!!.get(Calendar.DATE) == _calendar.get(Calendar.DATE)) {
                    _calendar.add(Calendar.MINUTE, 30)
                    startHour = _calendar.get(Calendar.HOUR_OF_DAY)
                    startHour_second = _calendar.get(Calendar.HOUR)
                    startMinute = _calendar.get(Calendar.MINUTE)
                }
            }
        }

        // The dialog is created with is24HourView false.
        TimePickerDialog(_context, object: TimePickerDialog.OnTimeSetListener{
            override fun onTimeSet(_view: TimePicker?, hourOfDay: Int, minute: Int) {
                // The picker's 0-23 hour is written into Calendar.HOUR_OF_DAY, so no AM/PM
                // adjustment is needed.
                gameDate!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
                gameDate!!.set(Calendar.MINUTE, minute)
                gameDate!!.set(Calendar.SECOND, 0)

                // Every pick is checked again, so a time that was valid earlier can become invalid
                // if the user picks again later.
                isDateTimeCorrect = hostGameTimeCheck()

                if (!isDateTimeCorrect) { //今日約過
                    // On a rejected time gameDate keeps the rejected hour and minute.
                    // isDateTimeCorrect is false, which blocks hosting until a valid time is
                    // picked.
                    view.resetDateTime()
                    view.showDialog(_context.getString(R.string.league_host_game_time),
                            _context.resources.getString(R.string.league_host_game_time_error))
                } else {
                    strLocalGameTime = formatCalendar(gameDate!!)
                    // The local text is parsed back at minute precision and then written as GMT+8.
                    strServerGameStartTime = localTimeToServerTime(strTimeToDate(strLocalGameTime))

                    // Each round works on a clone, so gameDate itself is not shifted. Round n
                    // starts (n − 1) × 30 minutes after the start; from 19:00, round 4 is at
                    // 20:30.
                    val gameDate_Round1 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round1.add(Calendar.MINUTE, 0)
                    strServerGameRoundsFirstTime = formatCalendar(gameDate_Round1)

                    val gameDate_Round2 = gameDate!!.clone() as Calendar
                    gameDate_Round2.add(Calendar.HOUR, 0)
                    gameDate_Round2.add(Calendar.MINUTE, 30)
                    strServerGameRoundsSecondTime = formatCalendar(gameDate_Round2)

                    val gameDate_Round3 = gameDate!!.clone() as Calendar
                    gameDate_Round3.add(Calendar.HOUR, 0)
                    gameDate_Round3.add(Calendar.MINUTE, 60)
                    strServerGameRoundsThirdTime = formatCalendar(gameDate_Round3)

                    val gameDate_Round4 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round4.add(Calendar.MINUTE, 90)
                    strServerGameRoundsFourTime = localTimeToServerTime(gameDate_Round4.time)

                    val gameDate_Round5 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round5.add(Calendar.MINUTE, 120)
                    strServerGameRoundsFiveTime = localTimeToServerTime(gameDate_Round5.time)

                    val gameDate_Round6 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round6.add(Calendar.MINUTE, 150)
                    strServerGameRoundsSixTime = localTimeToServerTime(gameDate_Round6.time)

                    val gameDate_Round7 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round7.add(Calendar.MINUTE, 180)
                    strServerGameRoundsSevenTime = localTimeToServerTime(gameDate_Round7.time)

                    val gameDate_Round8 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round8.add(Calendar.MINUTE, 210)
                    strServerGameRoundsEightTime = localTimeToServerTime(gameDate_Round8.time)

                    val gameDate_Round9 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round9.add(Calendar.MINUTE, 240)
                    strServerGameRoundsNineTime = localTimeToServerTime(gameDate_Round9.time)

                    val gameDate_Round10 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round10.add(Calendar.MINUTE, 270)
                    strServerGameRoundsTenTime = localTimeToServerTime(gameDate_Round10.time)

                    val gameDate_Round11 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.HOUR, 0)
                    gameDate_Round11.add(Calendar.MINUTE, 300)
                    strServerGameRoundsElevenTime = localTimeToServerTime(gameDate_Round11.time)

                    view.updateHostGameSecondRoundTime(strServerGameRoundsSecondTime)
                    view.updateHostGameThirdRoundTime(strServerGameRoundsThirdTime)
                    view.updateHostGameFourRoundTime(strServerGameRoundsFourTime)
                    view.updateHostGameFiveRoundTime(strServerGameRoundsFiveTime)
                    view.updateHostGameSixRoundTime(strServerGameRoundsSixTime)
                    view.updateHostGameSevenRoundTime(strServerGameRoundsSevenTime)
                }
            }
        }
            ,startHour
            ,startMinute
            ,false
        ).show()
    }

    /**
     * Called from pickDate with a fresh calendar for now. The suggested hour comes from
     * Calendar.HOUR (a 12-hour value) unless the picked date is today. In that case the calendar
     * moves 30 minutes ahead and HOUR_OF_DAY is used.
     */
    fun pickTime(context: Context, calendar: Calendar) {
        var startHour = calendar.get(Calendar.HOUR)
        var startMinute = calendar.get(Calendar.MINUTE)

        if (gameDate!!.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            if (gameDate!!.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                if (gameDate!!.get(Calendar.DATE) == calendar.get(Calendar.DATE)) {
                    calendar.add(Calendar.MINUTE, 30)
                    startHour = calendar.get(Calendar.HOUR_OF_DAY)
                    startMinute = calendar.get(Calendar.MINUTE)
                }
            }
        }

        TimePickerDialog(context, object: TimePickerDialog.OnTimeSetListener{
            override fun onTimeSet(_view: TimePicker?, hourOfDay: Int, minute: Int) {
                // gameDate must already exist; pickDate creates it before calling here.
                gameDate!!.set(Calendar.HOUR_OF_DAY, hourOfDay)
                gameDate!!.set(Calendar.MINUTE, minute)
                gameDate!!.set(Calendar.SECOND, 0)

                isDateTimeCorrect = hostGameTimeCheck()

                if (!isDateTimeCorrect) { //今日約過
                    view.resetDateTime()
                    view.showDialog(context.getString(R.string.league_host_game_time),
                            context.resources.getString(R.string.league_host_game_time_error))
                } else {
                    strLocalGameTime = formatCalendar(gameDate!!)
                    strServerGameStartTime = localTimeToServerTime(strTimeToDate(strLocalGameTime))

                    // Round n is start + (n − 1) × 30 minutes, and every round is written as
                    // GMT+8. Starting at 19:00 on a GMT+8 device, round 11 (300 minutes later)
                    // falls at 00:00 the next day.
                    val gameDate_Round1 = gameDate!!.clone() as Calendar
                    gameDate_Round1.add(Calendar.MINUTE, 0)
                    strServerGameRoundsFirstTime = localTimeToServerTime(gameDate_Round1.time)

                    val gameDate_Round2 = gameDate!!.clone() as Calendar
                    gameDate_Round2.add(Calendar.MINUTE, 30)
                    strServerGameRoundsSecondTime = localTimeToServerTime(gameDate_Round2.time)

                    val gameDate_Round3 = gameDate!!.clone() as Calendar
                    gameDate_Round3.add(Calendar.MINUTE, 60)
                    strServerGameRoundsThirdTime = localTimeToServerTime(gameDate_Round3.time)

                    val gameDate_Round4 = gameDate!!.clone() as Calendar
                    gameDate_Round4.add(Calendar.MINUTE, 90)
                    strServerGameRoundsFourTime = localTimeToServerTime(gameDate_Round4.time)

                    val gameDate_Round5 = gameDate!!.clone() as Calendar
                    gameDate_Round5.add(Calendar.MINUTE, 120)
                    strServerGameRoundsFiveTime = localTimeToServerTime(gameDate_Round5.time)

                    val gameDate_Round6 = gameDate!!.clone() as Calendar
                    gameDate_Round6.add(Calendar.MINUTE, 150)
                    strServerGameRoundsSixTime = localTimeToServerTime(gameDate_Round6.time)

                    val gameDate_Round7 = gameDate!!.clone() as Calendar
                    gameDate_Round7.add(Calendar.MINUTE, 180)
                    strServerGameRoundsSevenTime= localTimeToServerTime(gameDate_Round7.time)

                    val gameDate_Round8 = gameDate!!.clone() as Calendar
                    gameDate_Round8.add(Calendar.MINUTE, 210)
                    strServerGameRoundsEightTime= localTimeToServerTime(gameDate_Round8.time)

                    val gameDate_Round9 = gameDate!!.clone() as Calendar
                    gameDate_Round9.add(Calendar.MINUTE, 240)
                    strServerGameRoundsNineTime = localTimeToServerTime(gameDate_Round9.time)

                    val gameDate_Round10 = gameDate!!.clone() as Calendar
                    gameDate_Round10.add(Calendar.MINUTE, 270)
                    strServerGameRoundsTenTime = localTimeToServerTime(gameDate_Round10.time)

                    val gameDate_Round11 = gameDate!!.clone() as Calendar
                    gameDate_Round11.add(Calendar.MINUTE, 300)
                    strServerGameRoundsElevenTime = localTimeToServerTime(gameDate_Round11.time)

                    // The end time is always the start plus one hour, however many rounds are
                    // scheduled.
                    val gameDate_end = gameDate!!.clone() as Calendar
                    gameDate_end.add(Calendar.HOUR_OF_DAY, 1)
                    strServerGameEndTime = localTimeToServerTime(gameDate_end.time)

                    val gameDate_deadline = gameDate!!.clone() as Calendar
                    gameDate_deadline.add(Calendar.HOUR_OF_DAY, 0)
                    // The join deadline equals the start time, converted to GMT+8 like the other
                    // fields.
                    strServerJoinGameDeadline = localTimeToServerTime(gameDate_deadline.time)

                    // The view receives the local start, rounds two to eleven and the deadline.
                    // Round one is not pushed because it equals the start.
                    view.updateHostGameDateTime(strLocalGameTime)
                    view.updateHostGameSecondRoundTime(strServerGameRoundsSecondTime)
                    view.updateHostGameThirdRoundTime(strServerGameRoundsThirdTime)
                    view.updateHostGameFourRoundTime(strServerGameRoundsFourTime)
                    view.updateHostGameFiveRoundTime(strServerGameRoundsFiveTime)
                    view.updateHostGameSixRoundTime(strServerGameRoundsSixTime)
                    view.updateHostGameSevenRoundTime(strServerGameRoundsSevenTime)
                    view.updateHostGameEightRoundTime(strServerGameRoundsEightTime)
                    view.updateHostGameNineRoundTime(strServerGameRoundsNineTime)
                    view.updateHostGameTenRoundTime(strServerGameRoundsTenTime)
                    view.updateHostGameElevenRoundTime(strServerGameRoundsElevenTime)
                    view.updateJoinGameDeadline(strServerJoinGameDeadline)
                }
            }
        }
                ,startHour
                ,startMinute
                ,false
        ).show()
    }

    /**
     * Builds a JSON array of {"t": time, "r": round} objects, with the round number as a string. A
     * doubleGameMode of 8 gives rounds 1 to 7, 16 gives 1 to 9, and 32 gives 1 to 11; any other
     * value leaves the array empty, "[]".
     */
    private fun postRoundTime(_data: GameData): String {
        val one = JSONObject()
        val two = JSONObject()
        val three = JSONObject()
        val four = JSONObject()
        val five = JSONObject()
        val six = JSONObject()
        val seven = JSONObject()
        val eight = JSONObject()
        val nine = JSONObject()
        val ten = JSONObject()
        val eleven = JSONObject()
        val games_data = JSONArray()

        when(_data.doubleGameMode) {
            8 -> {
                one.put("t", _data.params.ServerGameRoundsFirstTime)
                one.put("r", "1")

                two.put("t", _data.params.ServerGameRoundsSecondTime)
                two.put("r", "2")

                three.put("t", _data.params.ServerGameRoundsThirdTime)
                three.put("r", "3")

                four.put("t", _data.params.ServerGameRoundsFourTime)
                four.put("r", "4")

                five.put("t", _data.params.ServerGameRoundsFiveTime)
                five.put("r", "5")

                six.put("t", _data.params.ServerGameRoundsSixTime)
                six.put("r", "6")

                seven.put("t", _data.params.ServerGameRoundsSevenTime)
                seven.put("r", "7")

                games_data.put(one)
                games_data.put(two)
                games_data.put(three)
                games_data.put(four)
                games_data.put(five)
                games_data.put(six)
                games_data.put(seven)
            }
            16 -> {
                one.put("t", _data.params.ServerGameRoundsFirstTime)
                one.put("r", "1")

                two.put("t", _data.params.ServerGameRoundsSecondTime)
                two.put("r", "2")

                three.put("t", _data.params.ServerGameRoundsThirdTime)
                three.put("r", "3")

                four.put("t", _data.params.ServerGameRoundsFourTime)
                four.put("r", "4")

                five.put("t", _data.params.ServerGameRoundsFiveTime)
                five.put("r", "5")

                six.put("t", _data.params.ServerGameRoundsSixTime)
                six.put("r", "6")

                seven.put("t", _data.params.ServerGameRoundsSevenTime)
                seven.put("r", "7")

                eight.put("t", _data.params.ServerGameRoundsEightTime)
                eight.put("r", "8")

                nine.put("t", _data.params.ServerGameRoundsNineTime)
                nine.put("r", "9")

                games_data.put(one)
                games_data.put(two)
                games_data.put(three)
                games_data.put(four)
                games_data.put(five)
                games_data.put(six)
                games_data.put(seven)
                games_data.put(eight)
                games_data.put(nine)
            }
            32 -> {
                one.put("t", _data.params.ServerGameRoundsFirstTime)
                one.put("r", "1")

                two.put("t", _data.params.ServerGameRoundsSecondTime)
                two.put("r", "2")

                three.put("t", _data.params.ServerGameRoundsThirdTime)
                three.put("r", "3")

                four.put("t", _data.params.ServerGameRoundsFourTime)
                four.put("r", "4")

                five.put("t", _data.params.ServerGameRoundsFiveTime)
                five.put("r", "5")

                six.put("t", _data.params.ServerGameRoundsSixTime)
                six.put("r", "6")

                seven.put("t", _data.params.ServerGameRoundsSevenTime)
                seven.put("r", "7")

                eight.put("t", _data.params.ServerGameRoundsEightTime)
                eight.put("r", "8")

                nine.put("t", _data.params.ServerGameRoundsNineTime)
                nine.put("r", "9")

                ten.put("t", _data.params.ServerGameRoundsTenTime)
                ten.put("r", "10")

                eleven.put("t", _data.params.ServerGameRoundsElevenTime)
                eleven.put("r", "11")

                games_data.put(one)
                games_data.put(two)
                games_data.put(three)
                games_data.put(four)
                games_data.put(five)
                games_data.put(six)
                games_data.put(seven)
                games_data.put(eight)
                games_data.put(nine)
                games_data.put(ten)
                games_data.put(eleven)
            }
        }
        return games_data.toString()
    }

    /**
     * Clears form fields back to defaults but keeps the fee lists and the round-time strings;
     * isDateTimeCorrect is cleared so a new time must be picked.
     */
    private fun resetData() {
        isDateTimeCorrect = false
        title = ""
        content = ""
        gameName = ""
        joinPassword = ""
        dartsType = 0
        deviceType = 0
        isGameJoin = 0
        gameDate = null
        strLocalGameTime = ""
        strServerGameStartTime= ""
        strServerGameEndTime = ""
        strServerJoinGameDeadline = ""
        handicap = false
        minLevel = 1
        maxLevel = 28
        burstRanksMax = 0
        burstRanksMin = 0
        // All eleven slots are cleared, not only the rounds in use, so choices left over from a
        // longer game cannot satisfy the next round check.
        val size = gameMode.size
        for (box in 0..size-1) {
            gameMode[box] = 0
        }
    }

    /**
     * The pattern stops at minutes. SimpleDateFormat.parse(String) ignores trailing text, so
     * "…10:30:45" parses as 10:30:00 in the device zone. Unparseable text throws ParseException,
     * which is not caught here.
     */
    private fun strTimeToDate(strTime: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val date = sdf.parse(strTime)
        return date
    }

    private fun strTimeToHour(strTime: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = sdf.parse(strTime)
        return date
    }

    /**
     * Each spinner's item array comes straight from the model. The matching listener below turns
     * the selected position into a field value.
     */
    override fun getBurstRanks(): Array<String> {
        return model.getBurstRanks()
    }

    override fun getBurstRanksMaxItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Stores the raw position. hostGame sends it as a string, and the minimum
                // listener's value is sent negated.
                burstRanksMax = position
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getBurstRanksMinItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                burstRanksMin = position
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getCompetitionSystem(): Array<String> {
        return model.getCompetitionSystem()
    }

    override fun getCompetitionSystemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            @SuppressLint("LongLogTag")
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, _position: Int, id: Long) {
                // The when below overrides the if/else for positions 0 and 1. Position 0 gives
                // competitionSystem 1, position 1 gives 0, and any other position keeps the
                // if/else result of 1. isLeagueVCrownDouble is true only for position 0.
                isLeagueVCrownDouble = _position == 0
                if (!isLeagueVCrownDouble) {
                    competitionSystem = 1
                } else {
                    competitionSystem = 0
                }
                when(_position) {
                    0 -> competitionSystem = 1
                    1 -> competitionSystem = 0
                }
                // The view receives the competitionSystem value that was just computed.
                view.updateHostGame(competitionSystem)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getDartsType(): Array<String> {
        return model.getDartsType()
    }

    override fun getDartsTypeItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when(position) {
                    // Position 0 maps to 1 and position 1 maps to 2. dartsType stays 0 only until
                    // the first selection.
                    0 -> dartsType = 1
                    1 -> dartsType = 2
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getDeviceType(): Array<String> {
        return model.getDeviceType()
    }

    override fun getDeviceTypeItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when(position) {
                    // deviceType equals the spinner position for positions 0 to 2.
                    0 -> deviceType = 0
                    1 -> deviceType = 1
                    2 -> deviceType = 2
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getDoubleJoinGameFeeItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, _position: Int, id: Long) {
                    // The position indexes doubleJoinGameFeeList directly, so the spinner must be
                    // built from that same list, the one passed to updateDoubleJoinGameFeeView.
                    // Otherwise get throws IndexOutOfBoundsException.
                    doubleJoinGameFeePosition = _position
                    doubleJoinGameFee = doubleJoinGameFeeList.get(doubleJoinGameFeePosition)
                    hostGameFee = doubleJoinGameFee
                    view.updateHostGameFee(hostGameFee.toString())
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Opens a date picker limited to today through 30 days ahead (30 × 86400000 ms). After a date
     * is chosen it moves on to pickTime with the same calendar for now.
     */
    override fun pickDate() {
        val calendar: Calendar = Calendar.getInstance()
        val calendar_year: Int = calendar.get(Calendar.YEAR)
        val calendar_month: Int = calendar.get(Calendar.MONTH)
        val calendar_date: Int = calendar.get(Calendar.DATE)

        val datePickerDialog = DatePickerDialog(context, object : DatePickerDialog.OnDateSetListener{
            override fun onDateSet(view: DatePicker?, _year: Int, _month: Int, _date: Int) {
                if (gameDate == null)
                    gameDate = Calendar.getInstance()
                // Only year, month and day change here. The time-of-day fields keep their earlier
                // values until the time picker overwrites them.
                gameDate!!.set(_year, _month, _date)
                pickTime(context, calendar)
            }

        }, calendar_year, calendar_month, calendar_date)

        datePickerDialog.datePicker.minDate  = calendar .timeInMillis
        datePickerDialog.datePicker.maxDate = calendar.timeInMillis + (86400000L*30)
        datePickerDialog.show()
    }

    /**
     * Starts from a fresh calendar for now. If no date was picked, gameDate is created as today,
     * so the round picker suggests now plus 30 minutes.
     */
    fun pickSecondRound() {
        val calendar = Calendar.getInstance()
        if (gameDate == null)
            gameDate = Calendar.getInstance()
        pickRoundTime(context, calendar)
    }

    override fun TimePickerDialog(context: Context, onTimeSetListener: TimePickerDialog.OnTimeSetListener) {
    }

    override fun getHandicap(): Array<String> {
        return model.getHandicap()
    }

    override fun getHandicapItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any position other than 0 turns handicap on.
                handicap = position != 0
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getIsGame(): Array<String> {
        return model.getIsGame()
    }

    override fun getIsGameItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // isJoinGame is true only for position 0. isGameJoin becomes 1 or 2 and is what
                // hostGameDouble sends.
                isJoinGame = position == 0
                when(position) {
                    0 -> isGameJoin = 1
                    1 -> isGameJoin = 2
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getJoinGameFeeItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, _position: Int, id: Long) {
                joinGameFeePosition = _position
                // The position indexes joinGameFeeList, which is the list passed to
                // updateJoinGameFeeView. Choosing a fee also overwrites hostGameFee, the value the
                // points check uses.
                joinGameFee = joinGameFeeList.get(joinGameFeePosition)
                hostGameFee = joinGameFee
                view.updateHostGameFee(hostGameFee.toString())
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getLevelMaxItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                // The maximum level is position + 1. It is rejected when it would fall below
                // minLevel: with minLevel 5, positions 0 to 3 (levels 1 to 4) reset the spinner
                // and position 4 gives 5.
                if (position < minLevel-1) {
                    view.resetSpinnerLevelMax()
                    view.showDialog(context.resources.getString(R.string.league_host_game_level),
                            context.resources.getString(R.string.league_host_game_level_error))
                } else {
                    maxLevel = position+1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getLevelMinItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                // The minimum level is position + 1. It is rejected when it would exceed maxLevel:
                // with maxLevel 10, position 10 (level 11) resets the spinner and position 9 gives
                // 10.
                if (position > maxLevel-1) {
                    view.resetSpinnerLevelMin()
                    view.showDialog(context.resources.getString(R.string.league_host_game_level),
                            context.resources.getString(R.string.league_host_game_level_error))
                } else {
                    minLevel = position+1
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getNumberOfPlayer(): Array<String> {
        return model.getNumberOfPlayer()
    }

    override fun getNumberOfPlayerDouble(): Array<String> {
        return model.getNumberOfPlayerDouble()
    }

    override fun getNumberOfPlayerItemSelectedDoubleListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                // The position indexes doubleGameModeList. The values 8, 16 and 32 read
                // total-round entries 0, 1 and 2, so the server's mode array must list them in
                // that order. Any other value keeps the previous gameRoundTimesDouble.
                doubleGameModePosition = position
                doubleGameMode = doubleGameModeList.get(doubleGameModePosition)
                when(doubleGameMode) {
                    8 -> gameRoundTimesDouble = doubleGameTotalRoundList.get(0)
                    16 -> gameRoundTimesDouble = doubleGameTotalRoundList.get(1)
                    32 -> gameRoundTimesDouble = doubleGameTotalRoundList.get(2)
                }
                view.updateGameModesDouble(gameRoundTimesDouble)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getNumberOfPlayerItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, _position: Int, id: Long) {
                if (parent != null) {
                    // The item text must be an integer, or toInt throws NumberFormatException.
                    // Only a count of 8 sets the round total, to 3.
                    numberOfPlayer = parent.getItemAtPosition(_position).toString().toInt()
                }
                if (numberOfPlayer == 8) {
                    gameRoundTimes = 3
                }
                view.updateGameModes(gameRoundTimes)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getRanksName(): Array<String> {
        return model.getRanksName()
    }

    override fun getRound(rount: Int): Array<String> {
        return model.getRound(rount)
    }

    override fun getRoundDouble(round: Int): Array<String> {
        return model.getRoundDouble(round)
    }

    /**
     * _position is the round slot in gameMode. Positions 1 to 4 store that mode. Position 0 leaves
     * the slot unchanged, so going back to the first item does not clear an earlier choice.
     */
    override fun getRoundItemSelectedListener(_position: Int): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when(position) {
                    1 -> gameMode[_position] = 1
                    2 -> gameMode[_position] = 2
                    3 -> gameMode[_position] = 3
                    4 -> gameMode[_position] = 4
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getSendFriend(): Array<String> {
        return model.getSendFriend()
    }

    override fun getSendFriendSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Any position other than 0 turns sharing with friends on.
                sendFriend = position != 0
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun getVictoryDefeat(): Array<String> {
        return model.getVictoryDefeat()
    }

    override fun getVictoryDefeatItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions 0 to 3 map to 1, 3, 5 and 7.
                when(position) {
                    0 -> victoryDefeat = 1
                    1 -> victoryDefeat = 3
                    2 -> victoryDefeat = 5
                    3 -> victoryDefeat = 7
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The checks run in order and only the first failing one shows a dialog. When all pass, a
     * GameData is built from the fields. It is sent as a single-game request when
     * isLeagueVCrownDouble is true; otherwise hostGameDouble runs its own checks. The round check
     * here uses gameRoundTimes even on the double path.
     */
    override fun hostGame() {
        var title = ""
        var content = ""
        when {
            gameName == "" -> {
                title = context.resources.getString(R.string.league_host_game_name)
                content = context.resources.getString(R.string.league_host_game_name_empty_error)
                view.showDialog(title, content)
            }
            !isDateTimeCorrect -> {
                title = context.resources.getString(R.string.league_host_game_time)
                content = context.resources.getString(R.string.league_host_game_time_empty_error)
                view.showDialog(title, content)
            }
            !isGameModeSet() -> {
                title = context.resources.getString(R.string.league_host_game_mode)
                content = context.resources.getString(R.string.league_host_game_mode_error)
                view.showDialog(title, content)
            }
            !isGetGameFeeSuccess -> {
                title = context.resources.getString(R.string.league_host)
                content = context.resources.getString(R.string.connect_server_failed)
                view.showDialog(title, content)
            }
            !isVCoinEnough() -> {
                title = context.resources.getString(R.string.league_host_game_fee)
                content = context.resources.getString(R.string.nomoney)
                view.showDialog(title, content)
            }
            !checkLevel() -> {
                title = context.resources.getString(R.string.league_host_game_level)
                content = context.resources.getString(R.string.league_join_apply_fail_level_excess)
                view.showDialog(title, content)
            }
            else -> {
                // mGameData is cleared before the build and set only once the build is complete.
                // The response parsers therefore read this request's data, not the previous one's.
                mGameData = null
                val data = GameData()
                data.gameName = gameName
                data.dartsType = dartsType
                data.deviceType = deviceType
                data.gameDate = gameDate
                data.totalNumberOfPlayer = numberOfPlayer
                data.gameRoundTimes = gameRoundTimes
                data.handicap = handicap
                data.minLevel = minLevel
                data.maxLevel = maxLevel
                data.burstRanksMax = burstRanksMax
                data.burstRanksMin = burstRanksMin
                data.joinGameFee = joinGameFee
                data.params.serverDartsType = mLeagueTools.dartsTypeToServerParam(dartsType)
                data.params.localGameStartTime = strLocalGameTime
                data.params.serverGameStartTime = strServerGameStartTime
                data.params.serverGameEndTime = strServerGameEndTime
                data.params.serverApplyDeadline = strServerJoinGameDeadline
                data.params.serverPlayerMode = mLeagueTools.playerModeToString(numberOfPlayer)
                data.params.serverHandicap = mLeagueTools.boolToServerParam(handicap)
                data.params.minLevel = mLeagueTools.levelToString(minLevel)
                data.params.maxLevel = mLeagueTools.levelToString(maxLevel)
                data.params.serverBurstRanksMax = burstRanksMax.toString()
                // The minimum offset is sent with a leading minus, so position 2 becomes "-2".
                data.params.serverBurstRanksMin = "-${burstRanksMin}"
                data.gameMode.clear()
                // The first gameRoundTimes modes are copied three ways: as raw ints, as server
                // parameters and as display strings. getMatchDetail and the success dialog read
                // the last two.
                for (i in 0..data.gameRoundTimes-1) {
                    data.gameMode.add(gameMode[i]) // int
                    data.params.serverGameMode.add(mLeagueTools.gameModeRoundToServerParam(gameMode[i]))
                    data.lang.gameMode.add(mLeagueTools.gameModeRoundToString(gameMode[i])) // String
                }
                data.lang.playerMode = mLeagueTools.playerModeToString(totalNumberOfPlayer)
                data.lang.deviceType = mLeagueTools.deviceTypeToString(deviceType)
                data.lang.dartsType = mLeagueTools.dartsTypeToString(dartsType)
                data.lang.handicap = mLeagueTools.handicapToString(handicap)
                mGameData = data
                if (isLeagueVCrownDouble) {
                    val gameParams = getMatchDetail(data)
                    model.sendHostGameRequest(data, gameParams)
                } else {
                    hostGameDouble()
                }
                return
            }
        }
    }

    /**
     * Returns true only for a code of "0" or "match_id".
     */
    override fun hostGameChange(hostData: GameData):Boolean {
        if(hostData.code=="0" ||hostData.code=="match_id"){
            return true
        }else{
            return false
        }
    }

    /**
     * Runs the same ordered checks as hostGame, but uses the double round count. It then adds the
     * password, rule, double fee, player mode and all eleven round times to the GameData, and
     * sends the detail JSON together with the round-time JSON from postRoundTime.
     */
    override fun hostGameDouble() {
        var title = ""
        var content = ""
        when {
            gameName == "" -> {
                title = context.resources.getString(R.string.league_host_game_name)
                content = context.resources.getString(R.string.league_host_game_name_empty_error)
                view.showDialog(title, content)
            }
            !isDateTimeCorrect -> {
                title = context.resources.getString(R.string.league_host_game_time)
                content = context.resources.getString(R.string.league_host_game_time_empty_error)
                view.showDialog(title, content)
            }
            !isGameModeDoubleSet() -> {
                title = context.resources.getString(R.string.league_host_game_mode)
                content = context.resources.getString(R.string.league_host_game_mode_error)
                view.showDialog(title, content)
            }
            !isGetGameFeeSuccess -> {
                title = context.resources.getString(R.string.league_host)
                content = context.resources.getString(R.string.connect_server_failed)
                view.showDialog(title, content)
            }
            !isVCoinEnough() -> {
                title = context.resources.getString(R.string.league_host_game_fee)
                content = context.resources.getString(R.string.nomoney)
                view.showDialog(title, content)
            }
            !checkLevel() -> {
                title = context.resources.getString(R.string.league_host_game_level)
                content = context.resources.getString(R.string.league_join_apply_fail_level_excess)
                view.showDialog(title, content)
            }
            else -> {
                mGameData = null
                val data = GameData()
                data.gameName = gameName
                data.dartsType = dartsType
                data.deviceType = deviceType
                data.isGameJoin = isGameJoin
                data.gameDate = gameDate
                data.params.password = joinPassword
                data.rule = rule
                data.gameRoundTimesDouble = gameRoundTimesDouble
                data.handicap = handicap
                data.minLevel = minLevel
                data.maxLevel = maxLevel
                data.burstRanksMax = burstRanksMax
                data.burstRanksMin = burstRanksMin
                data.doubleJoinGameFee = doubleJoinGameFee
                data.doubleGameMode = doubleGameMode
                data.params.serverDartsType = mLeagueTools.dartsTypeToServerParam(dartsType)
                data.params.serverDeviceType = mLeagueTools.deviceTypeToServerParam(deviceType)
                data.params.serverPlayerMode = mLeagueTools.playerModeDoubleToString(numberOfPlayer)
                data.params.serverRule = mLeagueTools.serverRuleToString(rule)
                data.params.serverIsGame = mLeagueTools.isGameTypeToString(isGameJoin)
                data.params.localGameStartTime = strLocalGameTime
                data.params.serverGameStartTime = strServerGameStartTime
                data.params.serverGameEndTime = strServerGameEndTime
                data.params.serverApplyDeadline = strServerJoinGameDeadline
                data.params.ServerGameRoundsFirstTime = strServerGameRoundsFirstTime
                data.params.ServerGameRoundsSecondTime = strServerGameRoundsSecondTime
                data.params.ServerGameRoundsThirdTime = strServerGameRoundsThirdTime
                data.params.ServerGameRoundsFourTime = strServerGameRoundsFourTime
                data.params.ServerGameRoundsFiveTime = strServerGameRoundsFiveTime
                data.params.ServerGameRoundsSixTime = strServerGameRoundsSixTime
                data.params.ServerGameRoundsSevenTime = strServerGameRoundsSevenTime
                data.params.ServerGameRoundsEightTime = strServerGameRoundsEightTime
                data.params.ServerGameRoundsNineTime = strServerGameRoundsNineTime
                data.params.ServerGameRoundsTenTime = strServerGameRoundsTenTime
                data.params.ServerGameRoundsElevenTime = strServerGameRoundsElevenTime
                data.params.serverHandicap = mLeagueTools.boolToServerParam(handicap)
                data.params.serverSendFriend = mLeagueTools.serverBoolToBool(sendFriend)
                data.params.minLevel = mLeagueTools.levelToString(minLevel)
                data.params.maxLevel = mLeagueTools.levelToString(maxLevel)
                data.params.serverBurstRanksMax = burstRanksMax.toString()
                data.params.serverBurstRanksMin = "-${burstRanksMin}"
                data.gameMode.clear()
                for (i in 0..data.gameRoundTimesDouble-1) {
                    data.gameMode.add(gameMode[i]) // int
                    data.params.serverGameMode.add(mLeagueTools.gameModeRoundToServerParam(gameMode[i]))
                    data.lang.gameMode.add(mLeagueTools.gameModeRoundToString(gameMode[i])) // String
                }
                data.lang.rule = mLeagueTools.ruleToString(rule)
                data.lang.isGameType = mLeagueTools.isGameTypeToString(isGameJoin)
                data.lang.dartsType = mLeagueTools.deviceTypeToString(deviceType)
                data.lang.dartsType = mLeagueTools.dartsTypeToString(dartsType)
                data.lang.handicap = mLeagueTools.handicapToString(handicap)
                data.lang.sendFriend = mLeagueTools.sendFriendToString(sendFriend)
                mGameData = data
                // postRoundTime reads the round times from data.params, so they must be assigned
                // above before this call.
                val times = postRoundTime(data)
                val gameParams = getMatchDetailDouble(data)
                model.sendHostGameDoubleRequest(data, gameParams, times)
                return
            }
        }
    }

    /**
     * The result arrives through OnGameFeeListener. Until a successful reply sets
     * isGetGameFeeSuccess, both hosting paths stop at the server-failure dialog.
     */
    override fun initGameFee() {
        model.sendGameFeeRequest()
    }

    /**
     * The reply arrives through OnTotalGameModeListener. It fills the double-game mode and fee
     * lists that the double spinner listeners index into.
     */
    override fun initTotalGameMode() {
        model.sendTotalGameModeRequest()
    }

    /**
     * These two methods pass the selection straight to the view without storing it here.
     */
    override fun selectGameType(type: GameType) {
        view.updateGameType(type)
    }

    override fun selectPlayerCount(count: Int) {
        view.updatePlayerCount(count)
    }

    /**
     * An empty name stops hosting at the first check in hostGame and hostGameDouble.
     */
    override fun setGameName(name: String) {
        this.gameName = name
    }

    override fun setJoinPassword(password: String) {
        // The stored value is the entered password itself.
        joinPassword = password
    }

}
