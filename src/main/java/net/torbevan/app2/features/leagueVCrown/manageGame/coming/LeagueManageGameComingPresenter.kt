/*
 * Backs the screen of upcoming league games: it turns JSON lists into GameData entries, shows them
 * through the view, and handles cancel and quit replies. initList parses a normal start list into
 * mGameData, and initDoubleList parses a double KO list into mDoubleKoGameData. Each then appends
 * its result to totalData, which is the list the view is given. cancelGame and quitGame first
 * store the chosen game, then let the model send the request. The model's callbacks pass the reply
 * to a parser that shows a dialog and, on success, removes that stored game from mGameData and
 * totalData.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.coming

import android.content.Context
import android.util.Log
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData
import net.torbevan.app2.tools.LeagueTools
import net.torbevan.app2.tools.LogUtil
import org.json.JSONArray
import org.json.JSONObject

class LeagueManageGameComingPresenter(_view: LeagueManageGameComingContract.View, _context: Context) : LeagueManageGameComingContract.Presenter {

    private val view = _view
    private val model = LeagueManageGameComingModel()
    private val context = _context
    private val mLeagueTools = LeagueTools(context)
    /**
     * Holds the message for the last cancel or quit dialog. Both parsers share it, and each reply
     * overwrites it.
     */
    private var content: String = ""
    private val mGameData = ArrayList<GameData>()
    private val mDoubleKoGameData = ArrayList<GameData>()
    /**
     * Only the two init methods add to this list; it is never cleared here. Each init call appends
     * to whatever earlier calls put in it, and this same list is passed to the view every time.
     */
    private val totalData = ArrayList<GameData>()
    /**
     * Set just before a request goes out and read when the reply arrives, to know which entry to
     * remove. Only one pending game is tracked, so a second cancel sent before the first reply
     * replaces it.
     */
    private var currentCancelGameData : GameData? = null
    private var currentQuitGameData: GameData? = null

    /**
     * Both failure callbacks only log the error: no dialog is shown and no list changes.
     */
    init {
        model.setOnCancelGameListener(object : LeagueManageGameComingModel.OnCancelGameListener {
            override fun onCancelGameRequestSuccess(response: String) {
                cancelGameJsonParser(response)
            }
            override fun onCancelGameRequestFailed(error: String){
                Log.e("RequestFailed", "onCancelGameRequestFailed(), error: ${error}")
            }
        })
        model.setOnQuitGameListener(object : LeagueManageGameComingModel.OnQuitGameListener {
            override fun onQuitGameRequestSuccess(response: String) {
                quitGameJsonParser(response)
            }
            override fun onQuitGameRequestFailed(error: String) {
                Log.e("RequestFailed", "onQuitGameRequestFailed(), error: ${error}")
            }
        })
    }

    /**
     * The game must be stored before the request is sent, because the success callback reads it to
     * remove the entry.
     */
    override fun cancelGame(mData: GameData){
        currentCancelGameData = mData
        model.sendCancelGameRequest(mData)
    }

    override fun quitGame(mData: GameData) {
        currentQuitGameData = mData
        model.sendQuitGameRequest(mData)
    }

    /**
     * Parsing fills mDoubleKoGameData first, so the append sees this response's double KO games
     * and none from an earlier call.
     */
    override fun initDoubleList(json: String) {
        startListDoubleJsonParser(json)
        totalData.addAll(mDoubleKoGameData)
        view.setGameList(totalData)
    }

    /**
     * If the JSON has no start_list, mGameData is not cleared, so whatever it held before is
     * appended to totalData again.
     */
    override fun initList(json: String){
        startListJsonParser(json)
        totalData.addAll(mGameData)
        view.setGameList(totalData)
    }

    private fun cancelGameJsonParser(json: String) {
        try {
            val jobj = JSONObject(json)
            // A dialog appears only when the reply has an "error" key, and an empty string there
            // means success. A reply without the key changes nothing and shows nothing.
            if (jobj.has("error")) {
                // A non-string error value makes this cast throw. The catch below then logs it and
                // no dialog is shown.
                val error = jobj["error"] as String
                when(error){
                    "edit_error" -> content = context.getString(R.string.league_cancel_fail)
                    "delete_match_count" -> content = context.getString(R.string.league_cancel_count_fail)
                    "" -> {
                        content = context.getString(R.string.league_manage_game_cancel_success)
                        if (currentCancelGameData != null) {
                            // Removal uses GameData equality, on both mGameData and totalData,
                            // and the list is reset to totalData so double KO entries stay.
                            mGameData.remove(currentCancelGameData!!)
                            totalData.remove(currentCancelGameData!!)
                            view.setGameList(totalData)
                        }
                    }
                    else -> content = error
                }
                // Reached for every error value. An unknown code is shown to the user exactly as
                // the server sent it.
                view.showDialog(context.getString(R.string.league_game_manager), content)
            }
        } catch (ex: Exception) {
            Log.e("ERROR", ex.message as String)
        }
    }

    /**
     * Uses the same convention as the cancel parser: an empty "error" means success, three codes
     * map to failure strings, and any other code is shown raw.
     */
    private fun quitGameJsonParser(json: String) {
        try {
            val jobj = JSONObject(json)
            if (jobj.has("error")) {
                val error = jobj["error"] as String
                when(error){
                    "group_match_error" -> content = context.getString(R.string.league_quit_fail)
                    "owner_is_member" -> content = context.getString(R.string.league_quit_fail_owner_is_member)
                    "apply_deadline_error" -> content = context.getString(R.string.league_quit_fail_deadline_exceeded)
                    "" -> {
                        content = context.getString(R.string.league_manage_game_quit_success)
                        // Like cancel, success removes the game only from mGameData and totalData,
                        // never from mDoubleKoGameData.
                        if (currentQuitGameData != null) {
                            mGameData.remove(currentQuitGameData!!)
                            totalData.remove(currentQuitGameData!!)
                            view.setGameList(totalData)
                        }
                    }
                    else -> content = error
                }
                view.showDialog(context.getString(R.string.league_game_manager), content)
            }

        } catch (ex: Exception) {
            Log.e("ERROR", ex.message as String)
        }
    }

    /**
     * The list is cleared before anything else, so a reply that carries an error, lacks "list" or
     * fails to parse leaves it empty, not stale.
     */
    private fun startListDoubleJsonParser(raw: String) {
        mDoubleKoGameData.clear()

        try {
            val jsonObject = JSONObject(raw)

            var strError = ""
            if (jsonObject.has("error"))
                strError = jsonObject["error"] as String

            // Any non-empty error aborts before the list is read. A missing "error" key counts as
            // no error.
            if (strError != "") return

            if (!jsonObject.has("list")) return

            // Reading "list" as a string and parsing it again works whether the server sends a
            // JSON array or a string that holds one.
            val jArray = JSONArray(jsonObject.getString("list"))

            for (index in 0 until jArray.length()) {
                // Each item is parsed in its own try. A bad item is logged and skipped while the
                // rest of the list is still parsed.
                try {
                    parseDoubleItem(jArray.get(index).toString())
                } catch (e2: Exception) {
                    LogUtil.e("ERROR", e2.message)
                }
            }

        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }

    }

    /**
     * Builds one GameData from one double KO item and adds it only at the very end. Any exception
     * thrown before that, such as a failed cast or a missing key, means nothing is added.
     */
    private fun parseDoubleItem(raw: String) {
        val gameData = GameData()
        var rawItem: JSONObject
        var tempRawObj: JSONObject
        var matchId = 0
        var currentNumberOfPlayer = 0
        var gameName = ""
        var minLevel = ""
        var maxLevel = ""
        var serverDevice = ""
        var serverDartsType = ""
        var matchStatus = 0

        rawItem = JSONObject(raw)
        // org.json yields Int for small whole numbers. A value stored as Long or String makes
        // these casts throw, and the item is skipped.
        matchId = rawItem["id"] as Int
        gameName = rawItem["name"] as String

        tempRawObj = JSONObject(rawItem["match_detail"].toString())

        maxLevel = tempRawObj["rating_limit_max"] as String
        val serverGameMode = tempRawObj["games"] as JSONArray
        minLevel = tempRawObj["rating_limit_min"] as String
        val burstRanksMax = tempRawObj["rating_limit_offset_max"] as String
        val burstRanksMin = tempRawObj["rating_limit_offset_min"] as String

        // "players" gives the current number of players, while "player_mode" below becomes
        // totalNumberOfPlayer, which sets the round count.
        currentNumberOfPlayer = rawItem["players"] as Int

        val serverPlayerMode = rawItem["player_mode"] as Int
        val localGameStartTime = rawItem["start_time"] as String

        val serverApplyDeadline = rawItem["apply_deadline"] as String
        val entryFee = rawItem["registration_fee"] as Int

        serverDartsType = rawItem["target_type"] as String
        serverDevice = rawItem["device_type"] as String
        matchStatus = rawItem["status"] as Int

        val temp = ArrayList<String>()

        val size = serverGameMode.length()
        for (i in 0 until size) {
            temp.add(serverGameMode.get(i).toString())
        }

        gameData.statusDoubleKo = matchStatus
        gameData.matchId = matchId
        gameData.gameName = gameName
        gameData.dartsType = mLeagueTools.serverDartsTypeToInt(serverDartsType)
        gameData.deviceType = mLeagueTools.serverDeviceTypeToInt(serverDevice)
        gameData.gameDate = mLeagueTools.serverTimeToLocalTime(localGameStartTime)
        gameData.totalNumberOfPlayer = serverPlayerMode
        // The round count comes from totalNumberOfPlayer through the double variant of the helper,
        // not the one the normal list uses.
        gameData.gameRoundTimes = mLeagueTools.getGameRoundTimesDouble(gameData.totalNumberOfPlayer)
        gameData.maxLevel = mLeagueTools.serverMaxLevelToInt(maxLevel)
        gameData.minLevel = mLeagueTools.serverMinLevelToInt(minLevel)
        gameData.burstRanksMax = mLeagueTools.getNumberFromString(burstRanksMax)
        gameData.burstRanksMin = mLeagueTools.getNumberFromString(burstRanksMin)
        gameData.currentNumberOfPlayer = currentNumberOfPlayer

        gameData.params.serverDartsType = serverDartsType
        gameData.params.localGameStartTime = mLeagueTools.formatCalendar(gameData.gameDate!!)
        gameData.params.serverGameStartTime = localGameStartTime
        gameData.params.localGameEndTime = mLeagueTools.getStrServerGameEndTime(gameData.gameDate!!)
        gameData.params.serverApplyDeadline = serverApplyDeadline
        gameData.params.minLevel = mLeagueTools.levelToString(gameData.minLevel)
        gameData.params.maxLevel = mLeagueTools.levelToString(gameData.maxLevel)
        gameData.params.serverBurstRanksMax = burstRanksMax
        gameData.params.serverBurstRanksMin = burstRanksMin

        gameData.lang.deviceType = mLeagueTools.serverDeviceTypeToString(serverDevice)
        gameData.lang.dartsType = mLeagueTools.serverDartsTypeToString(serverDartsType)
        // handicap is not read from a double item, so this string is derived from whatever value
        // GameData already holds.
        gameData.lang.handicap = mLeagueTools.handicapToString(gameData.handicap)

        // The loop runs gameRoundTimes times over the server's game list. Extra games are ignored,
        // and a shorter list throws, for example 2 games with 3 rounds fails at temp[2], which
        // skips the item.
        for (i in 0 until gameData.gameRoundTimes) {
            gameData.gameMode.add(mLeagueTools.serverGameModeToInt(temp[i]))
            (gameData.params.serverGameMode as ArrayList<String>).add(temp[i])
            gameData.lang.gameMode.add(mLeagueTools.serverGameModeToString(temp[i]))
        }

        // The status filter keeps only statuses other than 0, 2 and -1: status 1 is kept, while
        // status 2 is dropped even though the entry was fully built.
        if ((matchStatus != 0) && (matchStatus != 2) && (matchStatus != -1)) {
            mDoubleKoGameData.add(gameData)
        }
    }

    /**
     * Unlike the double parser, this one has no error check, and a single try wraps the whole
     * loop. The first bad item stops the parse, and the items before it stay in mGameData.
     */
    private fun startListJsonParser(json: String) {
        try {
            val jObj = JSONObject(json)

            // mGameData is cleared only when start_list exists. start_list is cast straight to a
            // JSONArray, so a string value throws here.
            if (jObj.has("start_list")) {
                mGameData.clear()
                val jArray = jObj["start_list"] as JSONArray
                for (i in 0 until jArray.length()) {

                    // 每筆資料
                    val rawObj = JSONObject(jArray[i].toString())
                    val matchId = rawObj["match_id"] as Int
                    val matchName = rawObj["name"] as String

                    val serverTargetType = rawObj["target_type"] as String

                    // 取得 match detail 內容
                    val tObj = JSONObject(rawObj["match_detail"].toString())
                    val tmp = ArrayList<String>()
                    val serverGameMode = tObj["games"] as JSONArray
                    val size = serverGameMode.length()
                    for (j in 0 until size) {
                        tmp.add(serverGameMode[j].toString())
                    }

                    val serverWinner = tObj["winner"] as String

                    // Each entry of the player_mode array is kept as a string. The array becomes
                    // the players list, and its size is the current player count.
                    val currentNumberOfPlayer = ArrayList<String>()
                    val jPlayerArray = tObj["player_mode"] as JSONArray
                    for (j in 0 until jPlayerArray.length()) {
                        currentNumberOfPlayer.add(jPlayerArray[j].toString())
                    }

                    val totalNumberOfPlayer = tObj["player_count"] as Int
                    val serverMaxLevel = tObj["rating_limit_max"] as String
                    val serverMinLevel = tObj["rating_limit_min"] as String
                    val serverLetRatingScore = tObj["is_let_rating_score"] as Int
                    val serverBurstRanksMax = tObj["rating_limit_offset_max"] as String
                    val serverBurstRanksMin = tObj["rating_limit_offset_min"] as String

                    // 取得 Game Start Time
                    val localGameStartTime = rawObj["start_time"] as String

                    // 取得 Game Apply Deadline
                    val serverApplyDeadline = rawObj["apply_deadline"] as String

                    val isOwnerId = rawObj["is_owner_id"] as String

                    val responseData = GameData()
                    responseData.matchId = matchId
                    responseData.gameName = matchName
                    responseData.dartsType = mLeagueTools.serverDartsTypeToInt(serverTargetType)
                    responseData.gameDate = mLeagueTools.serverTimeToLocalTime(localGameStartTime)
                    responseData.totalNumberOfPlayer = totalNumberOfPlayer
                    // Rounds come from player_count through the normal helper, and they bound the
                    // game mode loop below in the same way as in the double parser.
                    responseData.gameRoundTimes = mLeagueTools.getGameRoundTimes(responseData.totalNumberOfPlayer)
                    responseData.handicap = mLeagueTools.serverIntToBool(serverLetRatingScore)
                    responseData.minLevel = mLeagueTools.serverMinLevelToInt(serverMinLevel)
                    responseData.maxLevel = mLeagueTools.serverMaxLevelToInt(serverMaxLevel)
                    responseData.burstRanksMax = mLeagueTools.getNumberFromString(serverBurstRanksMax)
                    responseData.burstRanksMin = mLeagueTools.getNumberFromString(serverBurstRanksMin)
                    responseData.currentNumberOfPlayer = currentNumberOfPlayer.size
                    // Games from this list are always marked as not open for applying.
                    responseData.canApply = false
                    responseData.winner = serverWinner
                    responseData.players = currentNumberOfPlayer
                    responseData.isOwner = mLeagueTools.serverStringToBool(isOwnerId)

                    responseData.params.serverDartsType = serverTargetType
                    responseData.params.localGameStartTime = mLeagueTools.formatCalendar(responseData.gameDate!!)
                    responseData.params.serverGameStartTime = localGameStartTime
                    responseData.params.serverGameEndTime = mLeagueTools.getStrServerGameEndTime(responseData.gameDate!!)
                    responseData.params.serverApplyDeadline = serverApplyDeadline
                    responseData.params.serverHandicap = serverLetRatingScore
                    // Here params keep the raw server level strings, whereas the double parser
                    // stores levelToString of the converted levels.
                    responseData.params.minLevel = serverMinLevel
                    responseData.params.maxLevel = serverMaxLevel
                    responseData.params.serverBurstRanksMax = serverBurstRanksMax
                    responseData.params.serverBurstRanksMin = serverBurstRanksMin

                    // If games has fewer entries than gameRoundTimes, tmp[j] throws. Per the catch
                    // below, that ends the whole remaining list, not only this entry.
                    for (j in 0 until responseData.gameRoundTimes) {
                        responseData.gameMode.add(mLeagueTools.serverGameModeToInt(tmp[j]))

                        (responseData.params.serverGameMode as ArrayList<String>).add(tmp[j])

                        responseData.lang.gameMode.add(mLeagueTools.serverGameModeToString(tmp[j]))
                    }

                    responseData.lang.dartsType = mLeagueTools.serverDartsTypeToString(serverTargetType)
                    responseData.lang.handicap = mLeagueTools.boolToString(responseData.handicap)

                    // Entries are added in server order, and totalData gets them in that order
                    // when initList appends mGameData.
                    mGameData.add(responseData)
                }

            }
        } catch (ex: Exception) {
            LogUtil.e("ERROR", ex.message)
        }

    }
}
