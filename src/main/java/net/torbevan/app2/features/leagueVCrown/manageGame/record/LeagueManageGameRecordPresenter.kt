/*
 * Turns one server JSON response into the game list shown on the record screen. initList passes
 * the same JSON string to two parsers. endListJsonParser reads finished matches from "end_list"
 * into mGameData, and startListDoubleJsonParser reads double knockout matches from "list" into
 * mDoubleKoGameData. Each parser maps raw fields to a GameData through LeagueTools, keeping raw
 * server strings in params and display text in lang. initList then joins both lists in totalData,
 * finished matches first, and passes it to the view.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.record

import android.content.Context

import net.torbevan.app2.data.GameData
import net.torbevan.app2.tools.LeagueTools
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONObject

class LeagueManageGameRecordPresenter(_view: LeagueManageGameRecordContract.View, _context: Context) : LeagueManageGameRecordContract.Presenter {

    private val view: LeagueManageGameRecordContract.View
    private val model: LeagueManageGameRecordContract.Model
    private val context: Context

    private val mLeagueTools: LeagueTools
    private var content: String = ""

    /**
     * Finished matches from the last parsed "end_list". endListJsonParser clears and refills it.
     */
    private val mGameData = ArrayList<GameData>()

    // 追加ko
    private val mDoubleKoGameData = ArrayList<GameData>()
    /**
     * The one list instance handed to view.setGameList. It is cleared and refilled on every
     * initList call rather than replaced.
     */
    private val totalData = ArrayList<GameData>()
    private var isGetListSuccess: Boolean = false

    init {
        view = _view
        context = _context
        model = LeagueManageGameRecordModel()

        mLeagueTools = LeagueTools(_context)
    }

    /**
     * Any exception, such as a missing key, a wrong JSON type for an as cast or a null date, jumps
     * to the single catch. Parsing then stops at the failing entry, and the entries before it stay
     * in mGameData. If "end_list" is absent, the list is not cleared and keeps its earlier
     * entries.
     */
    private fun endListJsonParser(json: String) {
        try {
            val mJson = JSONObject(json)

            if (mJson.has("end_list")) {
                mGameData.clear()

                val jsonArr = mJson["end_list"] as JSONArray
                val size = jsonArr.length()

                for (i in 0 until size) {
                    // Each element is parsed again from its string form, so every element of
                    // end_list must be a JSON object.
                    val item = JSONObject(jsonArr[i].toString())
                    // The as casts need exact JSON types: match_id, player_count and
                    // is_let_rating_score must be integers, and the text fields must be strings.
                    // Anything else throws ClassCastException.
                    val matchId = item["match_id"] as Int
                    val name = item["name"] as String
                    val targetType = item["target_type"] as String

                    val matchDetail = JSONObject(item["match_detail"].toString())
                    val games = ArrayList<String>()
                    val jsonGames = matchDetail["games"] as JSONArray
                    val sizeJsonGames = jsonGames.length()
                    for (j in 0 until sizeJsonGames) {
                        games.add(jsonGames[j].toString())
                    }
                    val winner = matchDetail["winner"] as String
                    val players = ArrayList<String>()
                    val jsonPlayers = matchDetail["players"] as JSONArray
                    val jsonPlayersSize = jsonPlayers.length()
                    for (j in 0 until jsonPlayersSize) {
                        players.add(jsonPlayers[j].toString())
                    }
                    val playerCount = matchDetail["player_count"] as Int
                    val ratingLimitMax = matchDetail["rating_limit_max"] as String
                    val ratingLimitMin = matchDetail["rating_limit_min"] as String
                    val isHandicap = matchDetail["is_let_rating_score"] as Int
                    val ratingLimitOffsetMax = matchDetail["rating_limit_offset_max"] as String
                    val ratingLimitOffsetMin = matchDetail["rating_limit_offset_min"] as String

                    val startTime = item["start_time"] as String
                    val applyDeadline = item["apply_deadline"] as String

                    val isWinner = item["is_winner"] as String

                    val gameData = GameData()

                    // key info
                    gameData.matchId = matchId
                    gameData.gameName = name
                    gameData.dartsType = mLeagueTools.serverDartsTypeToInt(targetType)
                    gameData.gameDate = mLeagueTools.serverTimeToLocalTime(startTime)
                    gameData.totalNumberOfPlayer = playerCount
                    // The round count comes from the player count, not from the length of games.
                    // It decides how many games entries the loop further down reads.
                    gameData.gameRoundTimes = mLeagueTools.getGameRoundTimes(gameData.totalNumberOfPlayer)
                    gameData.handicap = mLeagueTools.serverIntToBool(isHandicap)
                    gameData.minLevel = mLeagueTools.serverMinLevelToInt(ratingLimitMin)
                    gameData.maxLevel = mLeagueTools.serverMaxLevelToInt(ratingLimitMax)
                    gameData.burstRanksMax = mLeagueTools.getNumberFromString(ratingLimitOffsetMax)
                    gameData.burstRanksMin = mLeagueTools.getNumberFromString(ratingLimitOffsetMin)

                    // counted from the players list
                    gameData.currentNumberOfPlayer = players.size

                    // 終了試合であるので申込は常にfalse
                    gameData.canApply = false

                    gameData.winner = winner

                    gameData.players = players

                    // winner
                    gameData.isWinner = mLeagueTools.serverStringToBool(isWinner)

                    // params
                    gameData.params.serverDartsType = targetType
                    // gameDate!! throws if serverTimeToLocalTime returned null, and the catch then
                    // ends the whole parse.
                    gameData.params.localGameStartTime = mLeagueTools.formatCalendar(gameData.gameDate!!)
                    gameData.params.serverGameStartTime = startTime
                    gameData.params.serverGameEndTime = mLeagueTools.getStrServerGameEndTime(gameData.gameDate!!)
                    gameData.params.serverApplyDeadline = applyDeadline
                    gameData.params.serverHandicap = isHandicap
                    gameData.params.minLevel = ratingLimitMin
                    gameData.params.maxLevel = ratingLimitMax
                    gameData.params.serverBurstRanksMax = ratingLimitOffsetMax
                    gameData.params.serverBurstRanksMin = ratingLimitOffsetMin

                    // Reads games[0] to games[gameRoundTimes - 1], adding one entry per round to
                    // gameMode, params.serverGameMode and lang.gameMode in step. If the server
                    // sends fewer games than rounds, for example 3 rounds and 2 games, the index
                    // throws. This match and every later one are then not added.
                    for (z in 0 until gameData.gameRoundTimes) {
                        gameData.gameMode.add(mLeagueTools.serverGameModeToInt(games[z]))
                        (gameData.params.serverGameMode as ArrayList<String>).add(games[z])
                        gameData.lang.gameMode.add(mLeagueTools.serverGameModeToString(games[z]))
                    }

                    // lang data
                    gameData.lang.dartsType = mLeagueTools.serverDartsTypeToString(targetType)
                    gameData.lang.handicap = mLeagueTools.boolToString(gameData.handicap)

                    mGameData.add(gameData)
                }
            }
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    private fun showDialog(title: String, content: String) {
        view.showDialog(title, content)
    }

    override fun initList(json: String) {
        // Both parsers read the same json string, so a single response supplies both "end_list"
        // and "list".
        endListJsonParser(json)
        startListDoubleJsonParser(json)
        // totalData is rebuilt on each call, so a second call does not list the same games twice.
        totalData.clear()
        totalData.addAll(mGameData)
        totalData.addAll(mDoubleKoGameData)
        // Example: 3 finished matches plus 2 list entries, one with status -1, give a 4-item list
        // with the 3 finished matches first.
        view.setGameList(totalData)
    }

    override fun initListDoubleKo(json: String) {

    }

    /**
     * This list is cleared before any check, unlike in endListJsonParser. An error response or a
     * missing "list" therefore leaves no double knockout games.
     */
    private fun startListDoubleJsonParser(json: String) {
        mDoubleKoGameData.clear()
        val jsonArr: JSONArray
        val size: Int
        try {
            val mJson = JSONObject(json)

            // A non-empty "error" string means the response carries no list to read. An error
            // value that is not a string throws and is caught below.
            val error = if (mJson.has("error")) mJson["error"] as String else ""
            if (error != "") {
                return
            }

            if (!mJson.has("list")) {
                return
            }

            // getString returns the value as text, which is then parsed again. "list" is read the
            // same way whether it is a JSON array or a string holding one.
            jsonArr = JSONArray(mJson.getString("list"))
            size = jsonArr.length()
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
            return
        }

        for (i in 0 until size) {
            // Each entry has its own try, so a bad entry is skipped and the loop moves on to the
            // next one.
            try {
                val gameData = GameData()
                val item = JSONObject(jsonArr[i].toString())
                val id = item["id"] as Int
                val name = item["name"] as String
                val matchDetail = JSONObject(item["match_detail"].toString())
                val ratingLimitMax: String = matchDetail["rating_limit_max"] as String
                val jsonGames = matchDetail["games"] as JSONArray
                val ratingLimitMin: String = matchDetail["rating_limit_min"] as String
                val ratingLimitOffsetMax: String = matchDetail["rating_limit_offset_max"] as String
                val ratingLimitOffsetMin: String = matchDetail["rating_limit_offset_min"] as String
                // Here "players" is a count of entrants, while in end_list it is an array.
                // player_mode supplies the total capacity.
                val currentPlayerNum: Int = item["players"] as Int
                val totalPlayerNum: Int = item["player_mode"] as Int

                val startTime = item["start_time"] as String
                val applyDeadline = item["apply_deadline"] as String
                val registrationFee: Int = item["registration_fee"] as Int

                val targetType = item["target_type"] as String
                val deviceType = item["device_type"] as String
                val statusNum = item["status"] as Int

                val games = ArrayList<String>()
                val gamesSize = jsonGames.length()
                for (j in 0 until gamesSize) {
                    games.add(jsonGames[j].toString())
                }

                gameData.statusDoubleKo = statusNum
                gameData.matchId = id
                gameData.gameName = name
                gameData.dartsType = mLeagueTools.serverDartsTypeToInt(targetType)
                gameData.deviceType = mLeagueTools.serverDeviceTypeToInt(deviceType)
                gameData.gameDate = mLeagueTools.serverTimeToLocalTime(startTime)
                gameData.totalNumberOfPlayer = totalPlayerNum
                // The double knockout round count uses a separate LeagueTools rule from the
                // getGameRoundTimes call used for finished matches.
                gameData.gameRoundTimes = mLeagueTools.getGameRoundTimesDouble(gameData.totalNumberOfPlayer)
                gameData.maxLevel = mLeagueTools.serverMaxLevelToInt(ratingLimitMax)
                gameData.minLevel = mLeagueTools.serverMinLevelToInt(ratingLimitMin)
                gameData.burstRanksMax = mLeagueTools.getNumberFromString(ratingLimitOffsetMax)
                gameData.burstRanksMin = mLeagueTools.getNumberFromString(ratingLimitOffsetMin)
                gameData.currentNumberOfPlayer = currentPlayerNum

                // params
                gameData.params.serverDartsType = targetType
                gameData.params.localGameStartTime = mLeagueTools.formatCalendar(gameData.gameDate!!)
                gameData.params.serverGameStartTime = startTime
                // The end time goes into localGameEndTime here, while the finished-match parser
                // puts the same helper's result into serverGameEndTime.
                gameData.params.localGameEndTime = mLeagueTools.getStrServerGameEndTime(gameData.gameDate!!)
                gameData.params.serverApplyDeadline = applyDeadline
                // Levels are stored after parsing and conversion back through levelToString.
                // Finished matches keep the raw rating_limit strings instead.
                gameData.params.minLevel = mLeagueTools.levelToString(gameData.minLevel)
                gameData.params.maxLevel = mLeagueTools.levelToString(gameData.maxLevel)
                gameData.params.serverBurstRanksMax = ratingLimitOffsetMax
                gameData.params.serverBurstRanksMin = ratingLimitOffsetMin

                gameData.lang.deviceType = mLeagueTools.serverDeviceTypeToString(deviceType)
                gameData.lang.dartsType = mLeagueTools.serverDartsTypeToString(targetType)
                gameData.lang.handicap = mLeagueTools.handicapToString(gameData.handicap)

                for (k in 0 until gameData.gameRoundTimes) {
                    gameData.gameMode.add(mLeagueTools.serverGameModeToInt(games[k]))
                    (gameData.params.serverGameMode as ArrayList<String>).add(games[k])
                    gameData.lang.gameMode.add(mLeagueTools.serverGameModeToString(games[k]))
                }

                // status 0 and -1 are not listed
                if (statusNum == 0 || statusNum == -1) {
                    // The entry is fully built before this check, so a skipped status still has to
                    // pass every cast and lookup above.
                    continue
                } else {
                    mDoubleKoGameData.add(gameData)
                }
            } catch (er: Exception) {
                // If logging itself throws, the second log runs and return ends the loop. Only the
                // entries already added are kept.
                try {
                    LogUtil.e("ERROR", er.message)
                } catch (er2: Exception) {
                    LogUtil.e("ERROR", er2.message)
                    return
                }
            }
        }
    }

}
