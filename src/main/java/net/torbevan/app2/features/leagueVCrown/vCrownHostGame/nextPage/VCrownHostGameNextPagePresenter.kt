/*
 * Collects the settings for hosting a league game and turns them into a server request. Spinner
 * listeners and select calls fill fields on this presenter, and earlier-page input such as name,
 * type, player count, times and fee is read from HostGameStore. hostGame builds a GameData record
 * and a JSON match description, then sends it through VCrownHostGameModel as either a knockout or
 * a double-knockout request, depending on the stored game type. The round count follows from
 * player count and game type, and a select method must fill the per-round mode list before
 * hostGame accepts the request. The model's success callbacks parse the reply into a dialog title
 * and content and show them. On success they also blank the sent record and return the page.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.AdapterView

import net.torbevan.app2.R
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DartType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DeviceType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameModeType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.HostGameStore
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.VCrownHostGameContract
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.VCrownHostGameModel
import net.torbevan.app2.tools.LeagueTools
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Presenter that holds selection state between the view's callbacks and the request it finally
 * sends. Fields are initialised in the init block rather than at declaration. The model listeners
 * registered there are the only path by which server replies reach the view.
 */
class VCrownHostGameNextPagePresenter(_view: VCrownHostGameNextPageContract.View, _context: Context) : VCrownHostGameNextPageContract.Presenter {

    private val context = _context

    private val view: VCrownHostGameNextPageContract.View

    private val model: VCrownHostGameContract.Model

    /**
     * Numeric value of the chosen DartType; it stays 0 until selectDartType runs.
     */
    private var dartType: Int

    /**
     * Numeric value of the chosen DeviceType. The value -1 means none has been chosen yet, and
     * while it holds hostGame refuses with an alert.
     */
    private var deviceType: Int

    /**
     * Number of rounds in the match: 3 for an 8-player knockout, or 7, 9 or 11 for an 8-, 16- or
     * 32-player double knockout. It is set as a side effect of the
     * get...NumberOfPlayerItemSelected calls and is the loop bound over gameModeType and gameMode.
     */
    private var gameRoundTimes: Int

    private val mLeagueTools: LeagueTools

    /**
     * Raw spinner position chosen for the upper burst offset; it is sent as its decimal string.
     */
    private var burstRanksMax: Int

    /**
     * Lower burst offset, sent with a leading minus sign, so 3 becomes -3.
     */
    private var burstRanksMin: Int

    /**
     * True when the first entry of the send-friend spinner is picked.
     */
    private var sendFriend: Boolean

    /**
     * Parameters taken from the model; the host's id, nickname and rank_avg are read from its
     * m_user.
     */
    private var mLParams: LetswinParams

    /**
     * One slot per possible round, up to the 11 rounds of a 32-player double knockout.
     * isGameModeSet inspects only the first gameRoundTimes slots.
     */
    private var gameMode = IntArray(11)

    /**
     * Mode name per round (501, 701, cricket or random), filled by the select methods. hostGame
     * refuses while the list is empty. The JSON builders index it up to gameRoundTimes - 1, so it
     * must hold at least that many entries.
     */
    private var gameModeType = ArrayList<String>()

    /**
     * Level bounds as 1-based numbers, matching spinner position + 1; together they default to the
     * full range 1 to 28.
     */
    private var minLevel: Int

    private var maxLevel: Int

    /**
     * Dialog text written by the reply parsers and by their JSON error path, then shown by the
     * model listeners. A reply that hits none of the parser branches leaves the previous text in
     * place.
     */
    private var title: String

    private var content: String

    /**
     * Record built by hostGame or hostGameDouble for the request in flight. The reply parsers
     * dereference it with !!, so it must be set before a response is parsed.
     */
    private var mGameData: GameData? = null

    /**
     * Raised when a reply carries a non-negative id; nothing in this class sets it back to false.
     */
    private var isHostGameSuccess: Boolean

    /**
     * Sets defaults and registers one listener per request kind with the model. Each success
     * handler runs the same sequence: parse the reply into title and content, show that dialog
     * whatever the outcome, then, only on success, blank the sent GameData, refresh the view and
     * leave the page.
     */
    init {
        model = VCrownHostGameModel(_context)
        mLParams = model.letswinParams
        view = _view
        dartType = 0
        burstRanksMax = 0
        burstRanksMin = 0
        sendFriend = false
        gameRoundTimes = 0
        minLevel = 1
        maxLevel = 28
        title = ""
        content = ""
        deviceType = -1
        mLeagueTools = LeagueTools(_context)
        isHostGameSuccess = false

        model.setOnHostGameListener(object : VCrownHostGameModel.OnKoHostGameListener {
            override fun onKoHostGameRequestSuccess(response: String) {
                // Parsing must come first, because the dialog below reads the title and content
                // that the parser writes.
                hostGameJsonParser(response)

                view.showGameDirectionDlg(title, content)

                if (isHostGameSuccess) {
                    val gameData = mGameData
                    val gameData1: GameData? = mGameData

                    // resetData runs after the summary has already been built into content, so
                    // clearing the record does not change the text the user sees.
                    if (gameData1 != null) {
                        resetData(gameData1)
                    }

                    view.initRefreshView()
                    view.returnPage()
                }
            }

            override fun onKoHostGameRequestFailed(error: String) {
            }
        })

        model.setOnDoubleKoHostGameListener(object : VCrownHostGameModel.OnDoubleKoHostGameListener {
            override fun onDoubleKoHostGameRequestSuccess(response: String) {
                // Same flow as the knockout listener, but it uses the parser for the
                // double-knockout reply shape, which carries code, msg and data.id.
                hostGameDoubleJsonParser(response)

                view.showGameDirectionDlg(title, content)

                if (isHostGameSuccess) {
                    val gameData = mGameData
                    val gameData1: GameData? = mGameData

                    if (gameData1 != null) {
                        resetData(gameData1)
                    }

                    view.initRefreshView()
                    view.returnPage()
                }
            }

            override fun onDoubleKoHostGameRequestFailed(error: String) {
            }
        })
    }

    /**
     * Tests the host's own average rank against the chosen bounds, both inclusive. With minLevel 5
     * and maxLevel 10, an average of 10.0 passes and 10.5 fails. An unparsable average gives NaN,
     * for which both comparisons are false.
     */
    private fun checkLevel(): Boolean {
        val avg = mLParams.m_user.rank_avg
        val userAvg: Float

        userAvg = getFloatNumberFromString(avg)

        return minLevel <= userAvg && userAvg <= maxLevel
    }

    // Strips everything except digits and dots before parsing
    private fun getFloatNumberFromString(string: String): Float {
        // For example, "Rt12.5" becomes 12.5. A string with no number left after stripping, or
        // with two dots, gives NaN, so the level check fails.
        return string.replace("[^0-9.]".toRegex(), "").toFloatOrNull() ?: Float.NaN
    }

    /**
     * Builds the knockout match description as a JSON string. Rating limits and burst offsets come
     * from the already formatted params strings, the owner is the host nickname, winner is empty,
     * and player_mode holds only the host id. The games array holds the first gameRoundTimes
     * modes; with gameRoundTimes 3 and modes 501, cricket, 501 it becomes ["501","cricket","501"].
     */
    private fun getMatchDetail(gameData: GameData): String {
        val gameDataObject = JSONObject()
        val playerModeJsonArray = JSONArray()
        val gameModeJsonArray = JSONArray()

        gameDataObject.put("game_type", gameData.gameTypeKo)
        gameDataObject.put("player_count", gameData.totalNumberOfPlayer)
        gameDataObject.put("rating_limit_max", gameData.params.maxLevel)
        gameDataObject.put("rating_limit_min", gameData.params.minLevel)
        gameDataObject.put("is_let_rating_score", gameData.params.serverHandicap)
        gameDataObject.put("rating_limit_offset_max", gameData.params.serverBurstRanksMax)
        gameDataObject.put("rating_limit_offset_min", gameData.params.serverBurstRanksMin)
        gameDataObject.put("owner", mLParams.m_user.m_nickname)
        gameDataObject.put("device_type", gameData.params.serverDeviceType)
        gameDataObject.put("winner", "")
        playerModeJsonArray.put(mLParams.m_user.m_id)
        gameDataObject.put("player_mode", playerModeJsonArray)

        var i: Int = 0
        while (i < gameRoundTimes) {
            gameModeJsonArray.put(gameModeType[i])
            i++
        }

        gameDataObject.put("games", gameModeJsonArray)

        return gameDataObject.toString()
    }

    /**
     * Double-knockout variant of the match description. It adds elimination_system from
     * params.system and leaves out player count, device type and winner. Its players array is one
     * flat list holding the host's id, rank_avg and nickname, in that order.
     */
    private fun getMatchDetailDouble(gameData: GameData): String {
        val gameDataObject = JSONObject()
        val playerModeJsonArray = JSONArray()
        val gameModeJsonArray = JSONArray()

        gameDataObject.put("game_type", gameData.gameTypeDoubleKo)
        gameDataObject.put("rating_limit_max", gameData.params.maxLevel)
        gameDataObject.put("rating_limit_min", gameData.params.minLevel)
        gameDataObject.put("elimination_system", gameData.params.system)
        gameDataObject.put("rating_limit_offset_max", gameData.params.serverBurstRanksMax)
        gameDataObject.put("rating_limit_offset_min", gameData.params.serverBurstRanksMin)
        gameDataObject.put("owner", mLParams.m_user.m_nickname)
        playerModeJsonArray.put(mLParams.m_user.m_id)
        playerModeJsonArray.put(mLParams.m_user.rank_avg)
        playerModeJsonArray.put(mLParams.m_user.m_nickname)
        gameDataObject.put("players", playerModeJsonArray)

        var i: Int = 0
        while (i < gameRoundTimes) {
            gameModeJsonArray.put(gameModeType[i])
            i++
        }

        gameDataObject.put("games", gameModeJsonArray)

        return gameDataObject.toString()
    }

    /**
     * Reads a double-knockout reply. A code of -1 selects a failure message by msg, and unknown
     * messages fall back to the match-name-exists text. Separately, a data object with an id
     * stores that id as matchName and builds either the success summary or a failure line. A
     * missing code key makes the lookup throw JSONException, which is handled by the same catch as
     * a malformed body.
     */
    private fun hostGameDoubleJsonParser(json: String) {
        try {
            val hostGame = JSONObject(json)

            val error = hostGame["code"] as String

            // JSONObject(json) has already thrown on an empty body, so this test only applies to
            // text that parsed.
            if (json != "") {
                if (hostGame.has("code")) {
                    if (error == "-1") {
                        val e = hostGame["msg"] as String
                        if (e != "") {
                            title = context.resources.getString(R.string.league_host_game_fail)
                            content = when (e) {
                                "start_time_error" -> context.resources.getString(R.string.league_host_game_time_error)
                                "count_error" -> context.resources.getString(R.string.league_count_error)
                                "vpoint_error" -> context.resources.getString(R.string.nomoney)
                                "params_error" -> context.resources.getString(R.string.league_join_apply_fail_params_error)
                                "match name existence！" -> context.resources.getString(R.string.league_host_game_match_id_existence)
                                else -> context.resources.getString(R.string.league_host_game_match_id_existence)
                            }
                        }
                    }
                }

                // opt returns null when data is missing, and the safe cast also yields null when
                // data is not an object. In either case a failure reply keeps the message chosen
                // above.
                val data = hostGame.opt("data") as? JSONObject

                if (data != null && data.has("id")) {
                    // The cast requires id to arrive as a JSON integer.
                    val id = data["id"] as Int

                    mGameData!!.matchName = id

                    if (id>=0) {
                        isHostGameSuccess = true
                        title = context.resources.getString(R.string.league_host_game_success)
                        // The summary has the game name, then the start-time line, then the modes
                        // joined by slashes, then the level range as the min and max params
                        // strings joined by ~. For modes 501, cricket, 501 the mode line reads
                        // 501/cricket/501.
                        content = "${mGameData!!.gameName}\n${context.resources.getString(R.string.league_host_game_time)} : ${mGameData!!.params.localGameStartTime}\n"

                        // The last mode ends with a newline instead of a slash, so the level line
                        // starts on its own row. The loop bound is gameRoundTimesDouble from the
                        // record, not the presenter field.
                        for (i in 0 until mGameData!!.gameRoundTimesDouble) {
                            if (i != mGameData!!.gameRoundTimesDouble - 1) {
                                content += "${mGameData!!.gameModeType[i]}/"
                            } else {
                                content += "${mGameData!!.gameModeType[i]}\n"
                            }
                        }

                        content += "${context.resources.getString(R.string.league_host_game_level_limit)} : ${mGameData!!.params.minLevel} ~ ${mGameData!!.params.maxLevel}"
                    }else{
                        title = context.resources.getString(R.string.league_host_game_fail)
                        // The failure text is the stored matchName with a fixed suffix appended.
                        content = "${mGameData!!.matchName}重複"
                    }
                }
            }
        } catch (e: JSONException) {
            // Any JSON error replaces the dialog text with the generic error title and the
            // exception message.
            title = context.resources.getString(R.string.error)
            content = e.message.toString()

            LogUtil.e("JSON ERROR", e.message)
        }
    }

    /**
     * Reads a knockout reply, which uses a top-level error string and match_id rather than
     * code/msg and data.id. A non-empty error picks a failure message, with unknown errors falling
     * back to the generic host-failure text. A match_id is stored on the record and, if it is
     * non-negative, leads to the same summary layout as the double parser.
     */
    private fun hostGameJsonParser(json: String) {
        try {
            val hostGame = JSONObject(json)

            if (hostGame.has("error")) {
                val error = hostGame["error"] as String
                if (error != "") {
                    title = context.resources.getString(R.string.league_host_game_fail)
                    content = when (error) {
                        "start_time_error" -> context.resources.getString(R.string.league_host_game_time_error)
                        "count_error" -> context.resources.getString(R.string.league_count_error)
                        "vpoint_error" -> context.resources.getString(R.string.nomoney)
                        "params_error" -> context.resources.getString(R.string.league_join_apply_fail_params_error)
                        else -> context.resources.getString(R.string.league_host_game_fail)
                    }
                }
            }

            if (hostGame.has("match_id")) {
                // The cast requires match_id to arrive as a JSON integer.
                val id = hostGame["match_id"] as Int

                mGameData!!.matchId = id

                if (id >= 0) {
                    isHostGameSuccess = true
                    title = context.resources.getString(R.string.league_host_game_success)
                    content = "${mGameData!!.gameName}\n${context.resources.getString(R.string.league_host_game_time)} : ${mGameData!!.params.localGameStartTime}\n"

                    // The loop bound here is gameRoundTimes from the record, which hostGame set
                    // from the knockout round count.
                    for (i in 0 until mGameData!!.gameRoundTimes) {
                        if (i != mGameData!!.gameRoundTimes - 1) {
                            content += "${mGameData!!.gameModeType[i]}/"
                        } else {
                            content += "${mGameData!!.gameModeType[i]}\n"
                        }
                    }

                    content += "${context.resources.getString(R.string.league_host_game_level_limit)} : ${mGameData!!.params.minLevel} ~ ${mGameData!!.params.maxLevel}"
                }
            } else {
                // With no match_id the title becomes the generic error, while content keeps
                // whatever the error branch or an earlier reply left. An error reply therefore
                // shows its specific message under the generic title.
                title = context.resources.getString(R.string.error)
            }
        } catch (e: JSONException) {
            title = context.resources.getString(R.string.error)
            content = e.message.toString()

            LogUtil.e("JSON ERROR", e.message)
        }
    }

    /**
     * Returns true only when none of the first gameRoundTimes slots of gameMode is 0. With
     * gameRoundTimes 0 the loop does not run and the result is true.
     */
    private fun isGameModeSet(): Boolean {
        var count: Int = 0
        var i: Int = 0
        while (i < gameRoundTimes) {
            if (gameMode[i] == 0) count++
            i++
        }

        return if (count == 0) true else false
    }

    /**
     * Serialises the per-round start times from HostGameStore as an array of objects with keys t
     * and r, where r is the round number as a string. 8 players give rounds 1 to 7, 16 give 1 to 9
     * and 32 give 1 to 11, which matches the double-knockout round counts. Any other count yields
     * an empty array.
     */
    private fun postRoundTime(gameData: GameData): String {
        val first = JSONObject()
        val second = JSONObject()
        val third = JSONObject()
        val fourth = JSONObject()
        val fifth = JSONObject()
        val sixth = JSONObject()
        val seventh = JSONObject()
        val eighth = JSONObject()
        val ninth = JSONObject()
        val tenth = JSONObject()
        val eleventh = JSONObject()
        val jsonArray = JSONArray()

        when (getPlayerCount()) {
            8 -> {
                first.put("t", getServerGameRoundFirstTime())
                first.put("r", "1")
                second.put("t", getServerGameRoundSecondTime())
                second.put("r", "2")
                third.put("t", getServerGameRoundThirdTime())
                third.put("r", "3")
                fourth.put("t", getServerGameRoundFourTime())
                fourth.put("r", "4")
                fifth.put("t", getServerGameRoundFiveTime())
                fifth.put("r", "5")
                sixth.put("t", getServerGameRoundSixTime())
                sixth.put("r", "6")
                seventh.put("t", getServerGameRoundSevenTime())
                seventh.put("r", "7")

                jsonArray.put(first)
                jsonArray.put(second)
                jsonArray.put(third)
                jsonArray.put(fourth)
                jsonArray.put(fifth)
                jsonArray.put(sixth)
                jsonArray.put(seventh)
            }
            16 -> {
                first.put("t", getServerGameRoundFirstTime())
                first.put("r", "1")
                second.put("t", getServerGameRoundSecondTime())
                second.put("r", "2")
                third.put("t", getServerGameRoundThirdTime())
                third.put("r", "3")
                fourth.put("t", getServerGameRoundFourTime())
                fourth.put("r", "4")
                fifth.put("t", getServerGameRoundFiveTime())
                fifth.put("r", "5")
                sixth.put("t", getServerGameRoundSixTime())
                sixth.put("r", "6")
                seventh.put("t", getServerGameRoundSevenTime())
                seventh.put("r", "7")
                eighth.put("t", getServerGameRoundEightTime())
                eighth.put("r", "8")
                ninth.put("t", getServerGameRoundNineTime())
                ninth.put("r", "9")

                jsonArray.put(first)
                jsonArray.put(second)
                jsonArray.put(third)
                jsonArray.put(fourth)
                jsonArray.put(fifth)
                jsonArray.put(sixth)
                jsonArray.put(seventh)
                jsonArray.put(eighth)
                jsonArray.put(ninth)
            }
            32 -> {
                first.put("t", getServerGameRoundFirstTime())
                first.put("r", "1")
                second.put("t", getServerGameRoundSecondTime())
                second.put("r", "2")
                third.put("t", getServerGameRoundThirdTime())
                third.put("r", "3")
                fourth.put("t", getServerGameRoundFourTime())
                fourth.put("r", "4")
                fifth.put("t", getServerGameRoundFiveTime())
                fifth.put("r", "5")
                sixth.put("t", getServerGameRoundSixTime())
                sixth.put("r", "6")
                seventh.put("t", getServerGameRoundSevenTime())
                seventh.put("r", "7")
                eighth.put("t", getServerGameRoundEightTime())
                eighth.put("r", "8")
                ninth.put("t", getServerGameRoundNineTime())
                ninth.put("r", "9")
                tenth.put("t", getServerGameRoundTenTime())
                tenth.put("r", "10")
                eleventh.put("t", getServerGameRoundElevenTime())
                eleventh.put("r", "11")

                jsonArray.put(first)
                jsonArray.put(second)
                jsonArray.put(third)
                jsonArray.put(fourth)
                jsonArray.put(fifth)
                jsonArray.put(sixth)
                jsonArray.put(seventh)
                jsonArray.put(eighth)
                jsonArray.put(ninth)
                jsonArray.put(tenth)
                jsonArray.put(eleventh)
            }
        }

        // The array is stored before returning, so getPostRoundTime reflects the last request
        // built.
        HostGameStore.postRoundTime = jsonArray.toString()

        return jsonArray.toString()
    }

    /**
     * Blanks the sent record once the host request has succeeded: its names, type strings, counts,
     * levels, burst values, fee and server parameter strings, plus its gameMode list.
     */
    private fun resetData(gameData: GameData) {
        gameData.gameMode.clear()
        gameData.gameName = ""
        gameData.gameTypeDoubleKo = ""
        gameData.gameTypeKo = ""
        gameData.gameName = ""
        gameData.dartsType = 0
        gameData.deviceType = 0
        gameData.totalNumberOfPlayer = 0
        gameData.gameRoundTimesDouble = 0
        gameData.minLevel = 0
        gameData.maxLevel = 0
        gameData.burstRanksMax = 0
        gameData.burstRanksMin = 0
        gameData.doubleJoinGameFee = 0
        gameData.params.serverDartsType = ""
        gameData.params.serverDeviceType = ""
        gameData.params.serverPlayerMode = ""
        gameData.params.localGameStartTime = ""
        gameData.params.serverGameStartTime = ""
        gameData.params.serverGameEndTime = ""
        gameData.params.serverApplyDeadline = ""
        gameData.params.minLevel = ""
        gameData.params.maxLevel = ""
        gameData.params.serverBurstRanksMax = ""
        gameData.params.serverBurstRanksMin = ""
    }

    override fun getBurstRanks(): Array<String> {
        return model.burstRanks
    }

    /**
     * Stores the raw zero-based spinner position, so the first entry means an upper offset of 0.
     */
    override fun getBurstRanksMaxItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                burstRanksMax = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun getDartType(): Int {
        return dartType
    }

    override fun getDeviceType(): Int {
        return deviceType
    }

    /**
     * Maps player count to double-knockout rounds (8 to 7, 16 to 9, 32 to 11) and stores the
     * result in gameRoundTimes. Any other count leaves the previous value in place and returns it.
     */
    override fun getDoubleKoNumberOfPlayerItemSelected(): Int {
        when (getPlayerCount()) {
            8 -> gameRoundTimes = 7
            16 -> gameRoundTimes = 9
            32 -> gameRoundTimes = 11
        }
        return gameRoundTimes
    }

    override fun getGameName(): String {
        return HostGameStore.gameName
    }

    override fun getGameType(): Int {
        return HostGameStore.gameType
    }

    override fun getJoinFee(): Int {
        return HostGameStore.joinFee
    }

    /**
     * Only an 8-player knockout sets a count, 3 rounds. For other counts the method returns
     * whatever gameRoundTimes already held, which may be 0 or a double-knockout value from an
     * earlier call.
     */
    override fun getKoNumberOfPlayerItemSelected(): Int {
        if (getPlayerCount() == 8) gameRoundTimes = 3
        return gameRoundTimes
    }

    /**
     * Spinner positions are zero-based, so position p means level p + 1. A maximum below the
     * current minimum is rejected. For example, with minLevel 5, position 3 (level 4) satisfies 3
     * < 4, so the spinner is reset and an alert is shown while maxLevel stays unchanged.
     */
    override fun getLevelMaxItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                if (position < minLevel - 1) {
                    view.resetSpinnerLevelMax()
                    view.showGameAlertDlg(context.resources.getString(R.string.league_host_game_level), context.resources.getString(R.string.league_host_game_level_error))
                } else {
                    maxLevel = position + 1
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Mirror check for the minimum. With maxLevel 10, position 10 (level 11) satisfies 10 > 9 and
     * is rejected. Position 9 sets minLevel to 10, equal to the maximum, which is allowed.
     */
    override fun getLevelMinItemSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, _view: View?, position: Int, id: Long) {
                if (position > maxLevel - 1) {
                    view.resetSpinnerLevelMin()
                    view.showGameAlertDlg(context.resources.getString(R.string.league_host_game_level), context.resources.getString(R.string.league_host_game_level_error))
                } else {
                    minLevel = position + 1
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun getLevelName(): Array<String> {
        return model.ranksName
    }

    override fun getLocalStartTime(): String {
        return HostGameStore.localStartTime
    }

    override fun getPlayerCount(): Int {
        return HostGameStore.playerCount
    }

    override fun getPostRoundTime(): String {
        return HostGameStore.postRoundTime
    }

    override fun getRound(rount: Int): Array<String> {
        return model.getRound(rount)
    }

    override fun getRoundDouble(rount: Int): Array<String> {
        return model.getRoundDouble(rount)
    }

    override fun getSendFriend(): Array<String> {
        return model.sendFriend
    }

    /**
     * Position 0 maps to true and every other position to false. LeagueTools converts the flag
     * when a request is built.
     */
    override fun getSendFriendSelectedListener(): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                sendFriend = position == 0
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun getServerDeadLine(): String {
        return HostGameStore.serverDeadLine
    }

    override fun getServerGameEndTime(): String {
        return HostGameStore.serverGameEndTime
    }

    /**
     * The round-time getters only read HostGameStore; postRoundTime calls them in round order.
     */
    override fun getServerGameRoundEightTime(): String {
        return HostGameStore.serverGameRoundEightTime
    }

    override fun getServerGameRoundElevenTime(): String {
        return HostGameStore.serverGameRoundElevenTime
    }

    override fun getServerGameRoundFirstTime(): String {
        return HostGameStore.serverGameRoundFirstTime
    }

    override fun getServerGameRoundFiveTime(): String {
        return HostGameStore.serverGameRoundFiveTime
    }

    override fun getServerGameRoundFourTime(): String {
        return HostGameStore.serverGameRoundFourTime
    }

    override fun getServerGameRoundNineTime(): String {
        return HostGameStore.serverGameRoundNineTime
    }

    override fun getServerGameRoundSecondTime(): String {
        return HostGameStore.serverGameRoundSecondTime
    }

    override fun getServerGameRoundSevenTime(): String {
        return HostGameStore.serverGameRoundSevenTime
    }

    override fun getServerGameRoundSixTime(): String {
        return HostGameStore.serverGameRoundSixTime
    }

    override fun getServerGameRoundTenTime(): String {
        return HostGameStore.serverGameRoundTenTime
    }

    override fun getServerGameRoundThirdTime(): String {
        return HostGameStore.serverGameRoundThirdTime
    }

    override fun getServerStartTime(): String {
        return HostGameStore.serverStartTime
    }

    /**
     * Validates in a fixed order: a mode list must exist, a device type must be chosen, and the
     * host's own level must fit the bounds; each failure shows its own alert. If all pass, it
     * builds a fresh GameData from the fields and HostGameStore. For game type 1 it sends a
     * knockout request with getMatchDetail; any other type is handed to hostGameDouble, which
     * builds its own record.
     */
    override fun hostGame() {
        if (gameModeType.isEmpty()) {
            view.showGameAlertDlg(context.resources.getString(R.string.league_host_game_mode), context.resources.getString(R.string.league_host_game_mode_error))
        } else if (deviceType == -1) {
            view.showGameAlertDlg(context.resources.getString(R.string.league_host_device_type), context.resources.getString(R.string.league_host_device_type))
        } else if (checkLevel()) {
            // Cleared first and replaced with the new record before any request is sent; the
            // parsers read whichever record is stored when the reply arrives.
            mGameData = null

            val data = GameData()

            data.gameTypeKo = getGameType().toString()
            data.gameName = getGameName()
            data.dartsType = getDartType()
            Log.d("DartsType:",getDartType().toString())
            data.deviceType = getDeviceType()
            Log.d("DeviceType:",getDeviceType().toString())
            data.totalNumberOfPlayer = getPlayerCount()
            // This call also sets gameRoundTimes to 3 for 8 players, and getMatchDetail then uses
            // it as the length of games.
            data.gameRoundTimes = getKoNumberOfPlayerItemSelected()
            Log.d("GameRoundTime:",getKoNumberOfPlayerItemSelected().toString())
            data.minLevel = minLevel
            data.maxLevel = maxLevel
            data.burstRanksMax = burstRanksMax
            data.burstRanksMin = burstRanksMin
            data.joinGameFee = getJoinFee()
            data.params.serverDartsType = mLeagueTools.dartsTypeToServerParam(getDartType())
            data.params.localGameStartTime = getLocalStartTime()
            data.params.serverGameStartTime = getServerStartTime()
            data.params.serverGameEndTime = getServerGameEndTime()
            data.params.serverApplyDeadline = getServerDeadLine()
            data.params.serverPlayerMode = mLeagueTools.playerModeToString(getPlayerCount())
            data.params.minLevel = mLeagueTools.levelToString(minLevel)
            data.params.maxLevel = mLeagueTools.levelToString(maxLevel)
            data.params.serverBurstRanksMax = burstRanksMax.toString()
            // The lower offset gains a minus sign, so burstRanksMin 2 is sent as -2.
            data.params.serverBurstRanksMin = "-" + burstRanksMin
            data.params.serverSendFriend = mLeagueTools.serverBoolToBool(sendFriend)

            data.gameMode.clear()
            data.gameModeType = gameModeType

            data.lang.playerMode = mLeagueTools.playerModeToString(getPlayerCount())
            data.params.serverDeviceType = mLeagueTools.deviceTypeToServerParam(deviceType)
            data.lang.dartsType = mLeagueTools.dartsTypeToString(getDartType())

            mGameData = data

            // Only type 1 is sent as a knockout. The else path repeats the level check inside
            // hostGameDouble and replaces this record with a new one.
            if (getGameType() == 1) {
                val matchDetail = getMatchDetail(data)
                model.sendKoHostGameRequest(data, matchDetail)
            } else {
                hostGameDouble()
            }

        } else {
            view.showGameAlertDlg(context.resources.getString(R.string.league_host_game_level), context.resources.getString(R.string.league_join_apply_fail_level_excess))
        }
    }

    /**
     * Builds the double-knockout record, using playerModeDoubleToString and the double round
     * count, and sends it with the round-time array and the getMatchDetailDouble output. When it
     * is reached other than through hostGame, the empty-mode and device checks of hostGame do not
     * run. A level failure here is shown in the direction dialog rather than the alert dialog.
     */
    override fun hostGameDouble() {
        if (checkLevel()) {
            mGameData = null

            val data = GameData()

            data.gameName = getGameName()
            data.gameTypeDoubleKo = getGameType().toString()
            data.dartsType = getDartType()
            data.deviceType = getDeviceType()
            data.totalNumberOfPlayer = getPlayerCount()
            // Sets gameRoundTimes to 7, 9 or 11 before getMatchDetailDouble reads it as the length
            // of games.
            data.gameRoundTimesDouble = getDoubleKoNumberOfPlayerItemSelected()
            data.minLevel = minLevel
            data.maxLevel = maxLevel
            data.burstRanksMax = burstRanksMax
            data.burstRanksMin = burstRanksMin
            data.doubleJoinGameFee = getJoinFee()
            data.params.serverDartsType = mLeagueTools.dartsTypeToServerParam(getDartType())
            data.params.serverDeviceType = mLeagueTools.deviceTypeToServerParam(deviceType)
            data.params.serverPlayerMode = mLeagueTools.playerModeDoubleToString(getPlayerCount())
            data.params.localGameStartTime = getLocalStartTime()
            data.params.serverGameStartTime = getServerStartTime()
            data.params.serverGameEndTime = getServerGameEndTime()
            data.params.serverApplyDeadline = getServerDeadLine()
            data.params.minLevel = mLeagueTools.levelToString(minLevel)
            data.params.maxLevel = mLeagueTools.levelToString(maxLevel)
            data.params.serverSendFriend = mLeagueTools.serverBoolToBool(sendFriend)
            data.params.serverBurstRanksMax = burstRanksMax.toString()
            data.params.serverBurstRanksMin = "-" + burstRanksMin

            data.gameMode.clear()
            data.gameModeType = gameModeType

            data.lang.deviceType = mLeagueTools.deviceTypeToString(getDeviceType())
            data.lang.dartsType = mLeagueTools.dartsTypeToString(getDartType())

            mGameData = data

            // Both payloads are built from HostGameStore and the fields as they stand now;
            // postRoundTime also refreshes the stored copy of the round times.
            val roundTime = postRoundTime(data)
            val matchDetail = getMatchDetailDouble(data)

            model.sendDoubleKoHostGameRequest(data, matchDetail, roundTime)
        } else {
            view.showGameDirectionDlg(context.resources.getString(R.string.league_host_game_level), context.resources.getString(R.string.league_join_apply_fail_level_excess))
        }
    }

    /**
     * Fills gameModeType with 501 and cricket alternating, starting and ending on 501. The list
     * length follows the round count: 3 for an 8-player knockout, or 7, 9 or 11 for a double
     * knockout. The round-count calls set gameRoundTimes as a side effect. For a knockout with
     * another player count, or any other game type, the previous list is left unchanged and
     * returned.
     */
    override fun select501CricketGame(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("501", "cricket", "501")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("501", "cricket", "501", "cricket", "501", "cricket", "501")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("501", "cricket", "501", "cricket", "501", "cricket", "501", "cricket", "501")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("501", "cricket", "501", "cricket", "501", "cricket", "501", "cricket", "501", "cricket", "501")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    /**
     * Same pattern as the 501 version with 701 in the odd positions, so 7 rounds read 701,
     * cricket, 701, cricket, 701, cricket, 701.
     */
    override fun select701CricketGame(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("701", "cricket", "701")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("701", "cricket", "701", "cricket", "701", "cricket", "701")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("701", "cricket", "701", "cricket", "701", "cricket", "701", "cricket", "701")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("701", "cricket", "701", "cricket", "701", "cricket", "701", "cricket", "701", "cricket", "701")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    /**
     * Every round is 501; the length follows the same 3, 7, 9 or 11 rule and the same fallback as
     * the mixed selections.
     */
    override fun selectAll501Game(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("501", "501", "501")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("501", "501", "501", "501", "501", "501", "501")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("501", "501", "501", "501", "501", "501", "501", "501", "501")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("501", "501", "501", "501", "501", "501", "501", "501", "501", "501", "501")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    /**
     * Every round is 701, with the same length rule and fallback.
     */
    override fun selectAll701Game(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("701", "701", "701")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("701", "701", "701", "701", "701", "701", "701")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("701", "701", "701", "701", "701", "701", "701", "701", "701")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("701", "701", "701", "701", "701", "701", "701", "701", "701", "701", "701")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    /**
     * Every round is cricket, with the same length rule and fallback.
     */
    override fun selectAllCricketGame(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("cricket", "cricket", "cricket")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket", "cricket")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    /**
     * Every round carries the mode name random, with the same length rule and fallback.
     */
    override fun selectAllRandomGame(): ArrayList<String> {
        when (getGameType()) {
            1 -> {
                if (getKoNumberOfPlayerItemSelected() == 3) {
                    val modeArray = arrayListOf("random", "random", "random")
                    gameModeType = modeArray
                }
            }
            2 -> when (getDoubleKoNumberOfPlayerItemSelected()) {
                7 -> {
                    val modeArray = arrayListOf("random", "random", "random", "random", "random", "random", "random")
                    gameModeType = modeArray
                }
                9 -> {
                    val modeArray = arrayListOf("random", "random", "random", "random", "random", "random", "random", "random", "random")
                    gameModeType = modeArray
                }
                11 -> {
                    val modeArray = arrayListOf("random", "random", "random", "random", "random", "random", "random", "random", "random", "random", "random")
                    gameModeType = modeArray
                }
            }
        }

        return gameModeType
    }

    override fun selectBurstDirection() {
        view.showGameDirectionDlg(context.getString(R.string.vcrown_host_game_burst_direction_title), context.getString(R.string.vcrown_host_game_burst_direction_content))
    }

    /**
     * Stores the enum's numeric value for the next request; hostGame converts it with LeagueTools
     * for the server and display fields.
     */
    override fun selectDartType(type: DartType) {
        dartType = type.value
        Log.d("HostGameJoinFee", type.value.toString())
        view.updateDartType(type)
    }

    /**
     * Choosing any device replaces the -1 sentinel, which lets hostGame pass its device check.
     */
    override fun selectDeviceType(type: DeviceType) {
        deviceType = type.value
        view.updateDeviceType(type)
    }

    /**
     * Only updates the view; the mode list itself changes through the select methods.
     */
    override fun selectGameModeBackGroundColor(type: GameModeType) {
        view.updateGameModeType(type)
    }

    override fun selectGameModeDirection() {
        view.showGameDirectionDlg(context.getString(R.string.vcrown_host_game_mode_direction_title), context.getString(R.string.vcrown_host_game_mode_direction_content))
    }

    /**
     * Any game type other than 1 shows the double-knockout round layout. Both branches pass the
     * player count from HostGameStore.
     */
    fun selectGameRound() {
        if (getGameType() != 1) {
            view.updateDoubleGameRound(HostGameStore.playerCount)
        }else {
            view.updateKoGameRound(HostGameStore.playerCount)
        }
    }

    override fun selectInitView() {
        view.initRefreshView()
    }

    /**
     * Forwards the enum's numeric value to the view.
     */
    override fun selectItemBackGroundColor(type: GameType) {
        view.updateItemBackGround(type.value)
    }
}
