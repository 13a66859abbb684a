/*
 * Drives the join-game screen for KO and double-KO league matches: it asks the model for match
 * lists and join requests, parses each JSON reply itself, and passes the results to the view. The
 * model is created inside the presenter, and every reply comes back through listeners registered
 * in init. Each listener calls a parser that writes into shared fields (success flags, content,
 * the per-type lists) and then reads those fields to decide what the view shows. KO and double-KO
 * entries are merged into one totalData list, and each refresh replaces only its own type's
 * entries. A join attempt stores the chosen GameData in applyGameData before sending, and every
 * join reply path ends by requesting the matching list again.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame

import android.content.Context
import android.util.Log
import net.torbevan.app2.R
import net.torbevan.app2.data.GameData
import net.torbevan.app2.tools.LeagueTools
import net.torbevan.app2.tools.LogUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LeagueJoinGamePresenter(private val view: LeagueJoinGameContract.View, private val context: Context) : LeagueJoinGameContract.Presenter{

    /**
     * Shared by both list parsers and read by both list listeners right after parsing. It is not
     * reset on entry, so a reply whose JSON cannot be parsed at all leaves the value from the
     * previous list parse in place.
     */
    private var isGetMatchListSuccess = false
    /**
     * Set to false at the start of each apply parser and to true only on a success reply, then
     * read by the join listener immediately after.
     */
    private var isApplySuccess = false
    /**
     * Written only by the member list parser; it becomes true once the reply has no error text,
     * before code and msg are checked.
     */
    private var isGetListSuccess = false
    /**
     * Set by applyToJoinGame and applyToJoinGameDouble before the request goes out, and
     * dereferenced with !! when a success reply arrives. Both join kinds share it, so it holds the
     * most recently applied game.
     */
    private var applyGameData : GameData? = null
    /**
     * Holds the KO entries from the latest KO parse. The same instances are appended to totalData,
     * which lets the next KO refresh remove exactly them.
     */
    private var mGameData = ArrayList<GameData>()
    /**
     * Holds the double-KO entries from the latest double-KO parse, used the same way as mGameData
     * for the double-KO part of totalData.
     */
    private var doubleKoData = ArrayList<GameData>()
    private var officialKoGameData = ArrayList<GameData>()
    private var officialDoubleKOGameData = ArrayList<GameData>()
    /**
     * Combined KO and double-KO list. The same ArrayList instance is passed to view.setGameList on
     * every refresh and is modified again by later refreshes.
     */
    private var totalData = ArrayList<GameData>()
    /**
     * Message text for the last join reply, built by applyJsonParser or applyDoubleJsonParser and
     * passed to view.showApplyFailed on failure.
     */
    private var content = ""
    /**
     * Raw JSON text of the member list array from the last member list reply; a local val in
     * memberListJsonParserTest shadows it, hence this.list there.
     */
    private var list = ""
    /**
     * Created by the presenter itself; every reply it produces reaches this class only through the
     * listeners set in init.
     */
    private val model : LeagueJoinGameContract.Model = LeagueJoinGameModel()
    /**
     * Fetched once when the presenter is built; checkLevel and checkVPoint read the user's
     * rank_avg and m_vpoint from it.
     */
    private val mLParams = model.getLetswinParams()
    /**
     * Converts server strings (darts type, times, levels, game modes, device type) into the local
     * values stored in GameData.
     */
    private val mLeagueTools : LeagueTools = LeagueTools(context)

    /**
     * Each listener is registered during construction, so all are attached before any request
     * method of this presenter can be called.
     */
    init {
        model.setOnGetGameListListener(object : LeagueJoinGameModel.OnGetGameListListener {
            // On a transport failure only a dialog is shown, and totalData keeps its previous KO
            // entries.
            override fun onGetGameListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetGameListRequestFailed(), error: $error")
                showDialog(context.resources.getString(R.string.league_personal_join),
                        context.resources.getString(R.string.league_get_game_list_fail))
            }

            override fun onGetGameListRequestSuccess(response: String) {
                // The previous KO entries must be removed before the parser clears mGameData,
                // because after that the old instances can no longer be found. Double-KO entries
                // in totalData are left alone.
                totalData.removeAll(mGameData.toSet())
                matchListJsonParser(response)
                // On failure the old KO entries stay removed from totalData and view.setGameList
                // is not called.
                if (!isGetMatchListSuccess) {
                    showDialog(context.resources.getString(R.string.league_personal_join),
                            context.resources.getString(R.string.league_get_game_list_fail))
                } else {
                    totalData.addAll(mGameData)
                    view.setGameList(totalData)
                }
            }
        }
        )

        // Double-KO counterpart of the KO listener; unlike that one, it updates the view even when
        // parsing reports failure.
        model.setOnGetGameListDoubleKOListener(object : LeagueJoinGameModel.OnGetGameListDoubleListener {
            override fun onGetGameListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetGameListRequestFailed(), error: $error")
                showDialog(context.resources.getString(R.string.league_personal_join),
                        context.resources.getString(R.string.league_get_game_list_fail))
            }

            override fun onGetGameListRequestSuccess(response: String) {
                LogUtil.d("double ko", response)
                // Runs before the parser clears doubleKoData, for the same reason as the KO
                // removal above.
                totalData.removeAll(doubleKoData)
                matchListDoubleKOJsonParser(response)
                if (!isGetMatchListSuccess) {
                    showDialog(context.resources.getString(R.string.league_personal_join),
                            context.resources.getString(R.string.league_get_game_list_fail))
                }
                // The add is skipped only when the flag is true and mGameData, doubleKoData and
                // officialDoubleKOGameData are all empty; in every other case doubleKoData,
                // possibly empty, is appended. Example: with the flag false and doubleKoData
                // empty, the append adds nothing.
                if (!isGetMatchListSuccess || mGameData.size != 0 || doubleKoData.size != 0 || officialDoubleKOGameData.size != 0) {
                    totalData.addAll(doubleKoData)
                }
                // Called on success and failure alike, so after a failed reply the view gets
                // totalData with the KO entries and without the previous double-KO ones.
                view.setGameList(totalData)
            }
        })

        model.setOnJoinGameListener(object : LeagueJoinGameModel.OnJoinGameListener {
            override fun onJoinGameRequestFailed(error: String) {
                // The raw transport error string is shown to the user, then the KO list is
                // requested again.
                onApplyFailed(error)
                Log.e("RequestFailed", "onJoinGameRequestFailed(), error: $error")
            }

            override fun onJoinGameRequestSuccess(response: String) {
                applyJsonParser(response)
                if (isApplySuccess) {
                    // applyGameData was set by applyToJoinGame before the request, so it is
                    // non-null here as long as a join call preceded this reply.
                    onApplySuccess(applyGameData!!)
                } else {
                    // content is set by applyJsonParser to a generic failure message before
                    // parsing, and replaced with a specific one when the server returned a
                    // non-empty error.
                    onApplyFailed(content)
                }
            }
        })
        // Same flow as the KO join listener, but the reply goes to applyDoubleJsonParser and the
        // follow-up refresh is the double-KO list.
        model.setOnJoinGameDoubleListener(object : LeagueJoinGameModel.OnJoinGameDoubleListener {
            override fun onJoinGameRequestFailed(error: String) {
                onApplyFailed(error)
                Log.e("RequestFailed", "onJoinGameRequestFailed(), error: $error")
            }

            override fun onJoinGameRequestSuccess(response: String) {
                // applyDoubleJsonParser clears content before parsing, so only this attempt's
                // message is shown on failure.
                applyDoubleJsonParser(response)
                if (isApplySuccess) {
                    // The success path hands the stored game to onApplySuccessDouble, which then
                    // passes it to initListDouble, so the list request is made with the game just
                    // joined.
                    onApplySuccessDouble(applyGameData!!)
                } else {
                    // content is empty here when the reply's code is neither 0 nor -1, so the
                    // failure is then shown with no text.
                    onApplyFailedDouble(content)
                }
            }
        })
        // Success replies are parsed into this.list and isGetListSuccess; nothing is passed to the
        // view.
        model.setOnGetMemberListTestListener(object: LeagueJoinGameModel.OnGetMemberListTestListener {
            override fun onGetMemberListRequestFailed(error: String) {
                TODO("Not yet implemented")
            }

            override fun onGetMemberListRequestSuccess(response: String) {
                memberListJsonParserTest(response)
            }
        })

    }
    //==========================================================================================================================
    //下面是初始化和函式一般邏輯
    private fun onApplyFailed(error: String) {
        view.showApplyFailed(error)
        // Any KO join outcome, including a transport error, ends by requesting the KO list again,
        // so player counts and statuses are fetched anew.
        initList()
    }

    private fun onApplyFailedDouble(error: String) {
        view.showApplyFailed(error)
        // After a failed double-KO join a new default GameData is passed, whereas success passes
        // the joined game; the model's request receives whichever is given.
        initListDouble(GameData())
    }

    private fun onApplySuccess(mData: GameData) {
        view.showApplySuccess(mData)
        // Success also asks the view to set an alarm notification for the joined match, using the
        // same GameData.
        view.setAlarmNotification(mData)
        initList()
    }

    private fun onApplySuccessDouble(mData: GameData) {
        view.showApplySuccess(mData)
        view.setAlarmNotification(mData)
        initListDouble(mData)
    }

    private fun showDialog(title: String, content: String) {
        view.showDialog(title, content)
    }


    override fun checkCompetition(testData: GameData) : Boolean{
        // True only for the exact lowercase msg "ok"; "OK" or "Ok" give false. The double-KO
        // parser copies the reply's top-level msg into each entry, so every entry of one reply
        // gets the same result.
        return when(testData.msg){
            "ok"-> true
            else -> false
        }
    }

    /**
     * Starts the member list request; its reply is handled by the member list listener set in
     * init.
     */
    override fun initmemberList() {
        model.sendGetMemberListTestRequest()
    }


//==========================================================================================================================


    override fun initList() {
        // 初始化游戏列表
        model.sendGetKOGameListRequest()
    }

    /**
     * getData is forwarded unchanged to the model's double-KO list request.
     */
    override fun initListDouble(getData: GameData)  {
    model.sendGetDoubleKOGameListRequest(getData)
    }

    override fun applyToJoinGame(mData: GameData) {
        // Stored before sending, so the success listener can hand the same object to the view.
        applyGameData = mData
        model.sendJoinGameRequest(mData)
    }

    override fun applyToJoinGameDouble(mData: GameData) {
        applyGameData = mData
        model.sendJoinGameDoubleRequest(mData)
    }

    /**
     * Accepts only params.isGame equal to 0 or 1; any other value, for example 2 or -1, gives
     * false.
     */
    override fun checkDoubleIsGame(testData: GameData) : Boolean {
        return testData.params.isGame == 0 || testData.params.isGame == 1
    }



    override fun checkLevel(mData : GameData) : Boolean   {
        // Inclusive range check on the user's average rank. Example: rank_avg "R12.5" becomes
        // 12.5, which passes for minLevel 10 and maxLevel 15, and also when either bound is
        // exactly 12.5.
        return (getFloatNumberFromString(mLParams.m_user.rank_avg) >= mData.minLevel
                && getFloatNumberFromString(mLParams.m_user.rank_avg) <= mData.maxLevel )
    }

    override fun checkVPoint(vpoint: Int) : Boolean {
        // Passes when the user's m_vpoint is at least vpoint, so an equal balance is enough: 50
        // against 50 gives true, and 49 gives false.
        return (mLParams.m_user.m_vpoint >= vpoint)
    }

    /**
     * Every character except digits and '.' is stripped before parsing. Example: "Lv.3" becomes
     * ".3", which parses as 0.3.
     */
    private fun getFloatNumberFromString(string: String): Float {
        // Gives NaN if nothing numeric remains, for example an empty string, or if more than one
        // '.' remains, so the level check fails.
        return string.replace("[^0-9.]".toRegex(), "").toFloatOrNull() ?: Float.NaN
    }
    /**
     * Status "0", "1", "-1" or "-2" always blocks applying; any other status allows it unless the
     * counts are exactly equal. Example: status "2" with 7 of 8 players gives true, and with 8 of
     * 8 gives false.
     */
    private fun canApplyGame(gameData: GameData): Boolean {
        val isNumberOfPlayerAvailable = gameData.currentNumberOfPlayer != gameData.totalNumberOfPlayer
        return when (gameData.status) {
            "0", "1", "-1", "-2" -> false
            else -> isNumberOfPlayerAvailable
        }
    }
    /**
     * Count-only variant used for double-KO entries, whose numeric status is not considered here:
     * 7 of 8 gives true, 8 of 8 gives false.
     */
    private fun canApplyGameTest(gameData: GameData): Boolean {
        val isNumberOfPlayerAvailable = gameData.currentNumberOfPlayer != gameData.totalNumberOfPlayer
        return isNumberOfPlayerAvailable
    }


    //KO 比賽列表的JSON解析器
    private fun matchListJsonParser(json: String?) {
        // Both lists are cleared before the reply is examined, so on any failure mGameData ends up
        // empty.
        officialKoGameData.clear()
        mGameData.clear()
        try {
            val jsonObject = JSONObject(json)
            // A missing error key counts as success. A non-String error value throws
            // ClassCastException, which the outer handler catches, leaving the flag unchanged.
            val error = if (jsonObject.has("error")) jsonObject["error"] as String else ""
            if (error == "") {
                // Set before any entry is read, so a reply with no list key, or with only
                // malformed entries, still counts as success with an empty list.
                isGetMatchListSuccess = true
                if(jsonObject.has("list")){
                    val gameList = jsonObject["list"] as JSONArray
                    if(gameList.toString() != ""){
                        for(i in 0 until gameList.length()){
                            // Each entry has its own try, so a missing key, a wrong type or a
                            // too-short string drops just that entry and the rest are still
                            // listed.
                            try {
                                val mData = GameData()
                                val mBackList = JSONObject(gameList[i].toString())
                                // 報名費為 null 時以 0 計
                                val applicationFee = if (mBackList["application_fee"].equals(null)) 0 else mBackList["application_fee"] as Int
                                val status = mBackList["status"] as String
                                val isOwnerId = mBackList["is_owner_id"] as String
                                val matchID = mBackList["match_id"] as Int
                                val name = mBackList["name"] as String
                                val target = mBackList["target_type"] as String
                                val startTime = mBackList["start_time"] as String
                                val applyDeadline = mBackList["apply_deadline"] as String
                                // A JSON null is stored as JSONObject.NULL, whose equals(null)
                                // returns true, so a null count becomes 0. A missing count key
                                // instead throws and drops the entry.
                                val players = if (mBackList["count"].equals(null)) 0 else mBackList["count"] as Int
                                // match_detail is turned into text and parsed again, so it must be
                                // a JSON object or a string holding one.
                                val  game_detail = JSONObject(mBackList["match_detail"].toString())
                                val playerCount = game_detail["player_count"] as Int
                                val  owner  = mBackList["owner"] as String
                                val rating_limit_max = game_detail["rating_limit_max"] as String
                                val rating_limit_min = game_detail["rating_limit_min"] as String
                                val rating_limit_offset_max = game_detail["rating_limit_offset_max"] as String
                                val rating_limit_offset_min = game_detail["rating_limit_offset_min"] as String
                                val isOfficial = mBackList["is_official"] as Boolean
                                val games = game_detail["games"] as JSONArray

                                if(isOfficial){
                                    // Official entries must carry an official_reward object;
                                    // otherwise the lookup or cast throws and the entry is
                                    // dropped. The winner part inside it is optional.
                                    val officialReward = game_detail.get("official_reward") as JSONObject
                                    if(officialReward.has("winner")){
                                        val winner = officialReward.get("winner") as JSONObject
                                        val winner_url = winner.get("url") as String
                                        val winner_name = winner.get("name") as String
                                        val winner_type = winner.get("type") as String
                                        val winner_index = winner.get("index") as String
                                        val winner_duration = winner.get("duration") as Int
                                        mData.officialRewardWinnerName = winner_name
                                        mData.officialRewardWinnerType = winner_type
                                        mData.officialRewardWinnerRating = "winner"
                                        // Characters 4 through 6, a three-character slice, pick
                                        // the index kind, so index needs at least 7 characters.
                                        // bak keeps bak, dbg and hit become bak, vid becomes
                                        // video, and any other slice leaves
                                        // officialRewardWinnerIndex at its initial value.
                                        when (winner_index.substring(4..6)) {
                                            "bak" ->  mData.officialRewardWinnerIndex = winner_index.substring(4..6)
                                            "dbg" ->  mData.officialRewardWinnerIndex = "bak"
                                            "hit" ->  mData.officialRewardWinnerIndex = "bak"
                                            "vid" -> mData.officialRewardWinnerIndex =  "video"
                                        }
                                        mData.officialRewardWinnerDuration = winner_duration
                                        mData.officialRewardWinnerUrl = winner_url
                                        Log.d("INDEX", "${mData.officialRewardWinnerIndex}")
                                    }
                                }

                                val pArrayList = ArrayList<String>()
                                for (i in 0 until games.length()) {
                                    // games entries are kept in their string form, and each one is
                                    // indexed by position further down.
                                    pArrayList.add(games[i].toString())
                                }

                                mData.joinGameFee = applicationFee
                                mData.status = status
                                mData.isOwner = mLeagueTools.serverStringToBool(isOwnerId)
                                mData.matchId = matchID
                                mData.gameName = name
                                mData.owner = owner
                                //遊戲項目 Int
                                mData.dartsType = mLeagueTools.serverDartsTypeToInt(target)
                                //開賽時間 Calendar
                                mData.gameDate = mLeagueTools.serverTimeToLocalTime(startTime)
                                mData.totalNumberOfPlayer = playerCount
                                // The number of rounds is derived from the player count by
                                // LeagueTools, and it decides how many games entries are consumed
                                // below.
                                mData.gameRoundTimes = mLeagueTools.getGameRoundTimes(mData.totalNumberOfPlayer)
                                //選手平均等級
                                mData.maxLevel = mLeagueTools.serverMaxLevelToInt(rating_limit_max)
                                mData.minLevel = mLeagueTools.serverMinLevelToInt(rating_limit_min)
                                mData.burstRanksMax = mLeagueTools.getNumberFromString(rating_limit_offset_max)
                                mData.burstRanksMin = mLeagueTools.getNumberFromString(rating_limit_offset_min)
                                //比賽選手數
                                mData.currentNumberOfPlayer = players
                                //選手是否可以報名
                                mData.canApply = canApplyGame(mData)

                                //原生遊戲設定
                                mData.params.serverDartsType = target
                                // gameDate comes from serverTimeToLocalTime just above; a null
                                // result would make !! throw here and drop the entry.
                                mData.params.localGameStartTime = mLeagueTools.formatCalendar(mData.gameDate!!)
                                mData.params.serverGameStartTime = startTime
                                mData.params.localGameEndTime = mLeagueTools.getStrServerGameEndTime(mData.gameDate!!)
                                //報名截止
                                mData.params.serverApplyDeadline = applyDeadline
                                //最高最低等級
                                mData.params.minLevel = mLeagueTools.levelToString(mData.minLevel)
                                mData.params.maxLevel = mLeagueTools.levelToString(mData.maxLevel)
                                //連莊最高最低
                                mData.params.serverBurstRanksMax = rating_limit_offset_max
                                mData.params.serverBurstRanksMin = rating_limit_offset_min
                                mData.params.serverIsOwnner = isOwnerId
                                //寫入官方狀態 BOOL
                                mData.officialState = isOfficial

                                // games must hold at least gameRoundTimes entries; a shorter array
                                // makes pArrayList[i] throw IndexOutOfBoundsException and the
                                // entry is dropped. Extra entries are ignored.
                                for(i in 0 until mData.gameRoundTimes){
                                    mData.gameMode.add(mLeagueTools.serverGameModeToInt(pArrayList[i]))
                                    mData.params.serverGameMode.add(pArrayList[i])
                                    mData.lang.gameMode.add(mLeagueTools.serverGameModeToString(pArrayList[i]))
                                }
                                //寫入多語系資料
                                mData.lang.dartsType = mLeagueTools.serverDartsTypeToString(target)
                                // handicap is not read from the reply, so this label is built from
                                // GameData's initial handicap value.
                                mData.lang.handicap = mLeagueTools.handicapToString(mData.handicap)

                                // 狀態 -2、-1 的比賽不列入
                                if (mData.status != "-2" && mData.status != "-1") {
                                    // Status 0 and 1 entries are still listed, but canApplyGame
                                    // has already marked them as not applicable.
                                    mGameData.add(mData)
                                }
                            } catch (e: Exception) {
                                LogUtil.e("ERROR", e.message)
                            }
                        }
                    }
                }
            } else {
                // mGameData was cleared on entry, so this always evaluates to false when the reply
                // carries an error.
                isGetMatchListSuccess = mGameData.size > 0

                // token_error is only logged; no other error text gets special handling.
                when (error) {
                    "token_error" -> {
                        Log.e("LEAGUE_JOIN", "Error: $error")
                    }
                }
            }
        } catch (e: JSONException) {
            // Reached when the reply is not a JSON object; isGetMatchListSuccess keeps whatever
            // value it had, while mGameData is already empty.
            LogUtil.e("JSON ERROR", e.message)
        } catch (e: java.lang.Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    //比賽列表的JSON解析器
    private fun matchListDoubleKOJsonParser(json: String?) {
        // Only doubleKoData is cleared; mGameData is left for the KO refresh to manage.
        doubleKoData.clear()
        try {
            val jsonObject = JSONObject(json)
            val error = if (jsonObject.has("error")) jsonObject["error"] as String else ""
            if (error == "") {
                // Set before code, data and count are checked, so a reply with no error but a
                // non-zero code or a missing count is treated as success with an empty list.
                isGetMatchListSuccess = true
                // code must be a String, and "0" is the only value that leads to entries being
                // read.
                val code = jsonObject["code"] as String
                if(code == "0" ){
                    val msg = jsonObject["msg"] as String
                    // data is parsed from its text form, so it may be an object or a string
                    // holding one; the envelope's msg is kept for every entry.
                    val data = jsonObject["data"].toString()
                    val obj = JSONObject(data)
                    // The count key gates everything below. Once it is present, count_page, page
                    // and server_time must also be present with the right types, or the outer
                    // handler ends the parse with no entries.
                    if (obj.has("count")){
                        val count = obj["count"] as Int
                        val page_num = obj["count_page"] as Int
                        val page = obj["page"] as Int
                        val serverTime = obj["server_time"] as String

                        if(obj.has("list")){
                            // getString returns the list value as text, so both a JSON array and a
                            // string containing one are accepted.
                            val gameList = JSONArray(obj.getString("list"))

                            for(i in 0 until gameList.length()){
                                try {
                                    val mData = GameData()
                                    val mBackList = JSONObject(gameList[i].toString())
                                    val matchID = mBackList["id"] as Int
                                    val name = mBackList["name"] as String
                                    val  game_detail = JSONObject(mBackList["match_detail"].toString())
                                    val  owner  = mBackList["nickname"] as String
                                    val rating_limit_max = game_detail["rating_limit_max"] as String
                                    val games = game_detail["games"] as JSONArray
                                    val rating_limit_min = game_detail["rating_limit_min"] as String
                                    val rating_limit_offset_max = game_detail["rating_limit_offset_max"] as String
                                    val rating_limit_offset_min = game_detail["rating_limit_offset_min"] as String
                                    // For double-KO entries, players is the current player count
                                    // and player_mode is the total, and canApplyGameTest compares
                                    // the two.
                                    val players = mBackList["players"] as Int
                                    val playerMode = mBackList["player_mode"] as Int
                                    val startTime = mBackList["start_time"] as String
                                    val applyDeadline = mBackList["apply_deadline"] as String
                                    val joinGameFee = mBackList["registration_fee"] as Int
                                    val target = mBackList["target_type"] as String
                                    val deviceType = mBackList["device_type"] as String
                                    // Status here is an Int, unlike the String status of KO
                                    // entries, and it is not copied into mData.
                                    var status = mBackList["status"] as Int
                                    val isOfficial = mBackList["is_official"] as Boolean

                                    val pArrayList = ArrayList<String>()
                                    for (i in 0 until games.length()) {
                                        pArrayList.add(games[i].toString())
                                    }


                                    // Envelope values (msg, code, page data, server time) are
                                    // copied into every entry, so all entries of one reply carry
                                    // identical copies.
                                    mData.msg = msg
                                    mData.code = code
                                    mData.joinGameFee = joinGameFee
                                    mData.page = page
                                    mData.page_num = page_num
                                    mData.count = count
                                    mData.serverTime = serverTime

                                    mData.owner = owner
                                    mData.matchId = matchID
                                    mData.gameName = name
                                    //遊戲項目 Int
                                    mData.dartsType = mLeagueTools.serverDartsTypeToInt(target)
                                    //裝置 Int
                                    mData.deviceType = mLeagueTools.serverDeviceTypeToInt(deviceType)
                                    //開賽時間 Calendar
                                    val fmtGameStartTime = startTime
                                    mData.gameDate = mLeagueTools.serverTimeToLocalTime(fmtGameStartTime)
                                    //總賽數
                                    mData.totalNumberOfPlayer = playerMode
                                    //遊戲模式 Int
                                    mData.gameRoundTimes = mLeagueTools.getGameRoundTimesDouble(mData.totalNumberOfPlayer)
                                    //選手平均等級
                                    mData.maxLevel = mLeagueTools.serverMaxLevelToInt(rating_limit_max)
                                    mData.minLevel = mLeagueTools.serverMinLevelToInt(rating_limit_min)
                                    mData.burstRanksMax = mLeagueTools.getNumberFromString(rating_limit_offset_max)
                                    mData.burstRanksMin = mLeagueTools.getNumberFromString(rating_limit_offset_min)
                                    //比賽選手數
                                    mData.currentNumberOfPlayer = players
                                    //選手是否可以報名
                                    mData.canApply = canApplyGameTest(mData)
                                    //寫入官方狀態 BOOL
                                    mData.officialState = isOfficial

                                    //原生遊戲設定
                                    mData.params.serverDartsType = target
                                    mData.params.localGameStartTime = mLeagueTools.formatCalendar(mData.gameDate!!)
                                    mData.params.serverGameStartTime = startTime
                                    mData.params.localGameEndTime = mLeagueTools.getStrServerGameEndTime(mData.gameDate!!)
                                    // Because msg comes from the envelope, isVCrown is the same
                                    // for every entry of one reply.
                                    mData.isVCrown = checkCompetition(mData)

                                    //報名截止
                                    mData.params.serverApplyDeadline = applyDeadline
                                    //最高最低等級
                                    mData.params.minLevel = mLeagueTools.levelToString(mData.minLevel)
                                    mData.params.maxLevel = mLeagueTools.levelToString(mData.maxLevel)
                                    //連莊最高最低
                                    mData.params.serverBurstRanksMax = rating_limit_offset_max
                                    mData.params.serverBurstRanksMin = rating_limit_offset_min
                                    //寫入多語系資料
                                    mData.lang.deviceType = mLeagueTools.serverDeviceTypeToString(deviceType)
                                    mData.lang.dartsType = mLeagueTools.serverDartsTypeToString(target)
                                    mData.lang.handicap = mLeagueTools.handicapToString(mData.handicap)

                                    for(i in 0 until mData.gameRoundTimes){
                                        mData.gameMode.add(mLeagueTools.serverGameModeToInt(pArrayList[i]))
                                        mData.params.serverGameMode.add(pArrayList[i])
                                        mData.lang.gameMode.add(mLeagueTools.serverGameModeToString(pArrayList[i]))
                                    }

                                    // 狀態 3、2、4、1、-1 的比賽不讀取官方獎勵
                                    if(!(status == 3 || status == 2 || status == 4 || status == 1 || status == -1) && isOfficial){
                                        // Reached for official matches whose status is none of 3,
                                        // 2, 4, 1 or -1, for example 0 or -2. Such entries must
                                        // then have an official_reward object or they are dropped.
                                        // Each of third, second and winner is optional.
                                        val officialReward = game_detail.get("official_reward") as JSONObject
                                        // 官方獎勵
                                        if(officialReward.has("third")){
                                            val third = officialReward.get("third") as JSONObject
                                            val third_url = third.get("url") as String
                                            val third_name = third.get("name") as String
                                            val third_type = third.get("type") as String
                                            val third_index = third.get("index") as String
                                            val third_duration = third.get("duration") as Int
                                            mData.officialRewardThirdName = third_name
                                            mData.officialRewardThirdType = third_type
                                            mData.officialRewardThirdRating = "third"

                                            // Same slice rule as the winner index, but dbg is not
                                            // mapped here, so a dbg slice leaves
                                            // officialRewardThirdIndex at its initial value.
                                            when (third_index.substring(4..6)) {
                                                "bak" ->  mData.officialRewardThirdIndex = third_index.substring(4..6)
                                                "hit" ->  mData.officialRewardThirdIndex = "bak"
                                                "vid" ->  mData.officialRewardThirdIndex = "video"
                                            }
                                            Log.d("Index",mData.officialRewardThirdIndex.toString())
                                            mData.officialRewardThirdUrl = third_url
                                            mData.officialRewardThirdDuration = third_duration
                                        }
                                        if(officialReward.has("second")){
                                            val second = officialReward.get("second") as JSONObject
                                            val second_url = second.get("url") as String
                                            val second_name = second.get("name") as String
                                            val second_type = second.get("type") as String
                                            val second_index = second.get("index") as String
                                            val second_duration = second.get("duration") as Int
                                            mData.officialRewardSecondName = second_name
                                            mData.officialRewardSecondType = second_type
                                            mData.officialRewardSecondRating = "second"
                                            // In the second-place mapping dbg becomes video, while
                                            // both winner mappings turn dbg into bak.
                                            when (second_index.substring(4..6)) {
                                                "bak" -> mData.officialRewardSecondIndex = second_index.substring(4..6)
                                                "dbg" -> mData.officialRewardSecondIndex = "video"
                                                "hit" -> mData.officialRewardSecondIndex = "bak"
                                                "vid" -> mData.officialRewardSecondIndex = "video"
                                            }
                                            mData.officialRewardSecondDuration = second_duration
                                            mData.officialRewardSecondUrl = second_url
                                        }
                                        if(officialReward.has("winner")){
                                            val winner = officialReward.get("winner") as JSONObject
                                            val winner_url = winner.get("url") as String
                                            val winner_name = winner.get("name") as String
                                            val winner_type = winner.get("type") as String
                                            val winner_index = winner.get("index") as String
                                            val winner_duration = winner.get("duration") as Int
                                            mData.officialRewardWinnerName = winner_name
                                            mData.officialRewardWinnerType = winner_type
                                            mData.officialRewardWinnerRating = "winner"
                                            // Same mapping as the winner index in the KO parser.
                                            when (winner_index.substring(4..6)) {
                                                "bak" ->  mData.officialRewardWinnerIndex = winner_index.substring(4..6)
                                                "dbg" ->  mData.officialRewardWinnerIndex = "bak"
                                                "hit" ->  mData.officialRewardWinnerIndex = "bak"
                                                "vid" -> mData.officialRewardWinnerIndex =  "video"
                                            }
                                            mData.officialRewardWinnerDuration = winner_duration
                                            mData.officialRewardWinnerUrl = winner_url
                                            Log.d("INDEX",winner_index)
                                        }
                                    }

                                    // Every successfully parsed entry is added whatever its
                                    // status, unlike the KO parser, which leaves out -1 and -2.
                                    doubleKoData.add(mData)
                                } catch (e: Exception) {
                                    LogUtil.e("ERROR", e.message)
                                }
                            }
                        }

                    }
                }
            } else {
                // doubleKoData was cleared on entry, so this is always false when the reply
                // carries an error.
                isGetMatchListSuccess = doubleKoData.size > 0

                when (error) {
                    "token_error" -> {
                        Log.e("LEAGUE_JOIN", "Error: $error")
                    }
                }
            }
        } catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)
        } catch (e: java.lang.Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    //報名的JSON解析器
    private fun applyJsonParser(json: String?) {
        // Reset first, so a reply that throws before the error check is reported as a failure with
        // the generic message.
        isApplySuccess = false
        content = context.resources.getString(R.string.league_match_failed) + "\n" +
                context.resources.getString(R.string.league_match_error)
        try {
            val jsonObject = JSONObject(json)
            // Unlike the list parsers, a missing "error" key throws, and the attempt is then
            // reported as failed.
            val error = jsonObject["error"] as String
            // Only an empty error string counts as success.
            if (error == "") {
                isApplySuccess = true
            } else {
                // applyDoubleJsonParser()不可混用
                isApplySuccess = false
                // content is rebuilt here from the failure header and the specific error.
                content = context.resources.getString(R.string.league_match_failed) + "\n"
                // Example: "status_error:1" yields the failure header, a line break and the
                // already-submitted text; status_error:0 and status_error:1 share that text.
                when (error) {
                    "status_error:0", "status_error:1" -> {
                        content += context.resources.getString(R.string.league_status_error_submitted)
                    }
                    "status_error:-1" -> {
                        content += context.resources.getString(R.string.league_status_error_rejected)
                    }
                    "status_error:-2" -> {
                        content += context.resources.getString(R.string.league_status_error_blocked)
                    }
                    "delete_or_end" -> {
                        content += context.resources.getString(R.string.league_delete_or_end)
                    }
                    "count_error" -> {
                        content += context.resources.getString(R.string.league_count_error)
                    }
                    "apply_deadline_error" -> {
                        content += context.resources.getString(R.string.league_apply_deadline_error)
                    }
                    else -> {
                        // Unknown errors produce the same text as the generic default set at the
                        // start, so an unrecognised error and an unparsable reply look alike to
                        // the user.
                        content += context.resources.getString(R.string.league_match_error)
                    }
                }
            }
        } catch (e: JSONException) {
            LogUtil.e("JSON ERROR", e.message)
        } catch (e: java.lang.Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }
    /**
     * Parses the member list reply, storing the result in this.list and isGetListSuccess.
     */
    private fun memberListJsonParserTest(json: String?) {
        try {
            val jsonObject = JSONObject(json)
            // As in the list parsers, a missing error key is taken as no error.
            val error = if (jsonObject.has("error")) jsonObject["error"] as String else ""
            if (error == "") {
                // Set to true before code and msg are checked, so a non-zero code or a msg other
                // than "ok" still leaves it true while this.list is not updated.
                isGetListSuccess = true
                var code = jsonObject["code"] as String
                if(code == "0" ){
                    var msg = jsonObject["msg"] as String
                    if( msg == "ok"){
                        val data = jsonObject["data"] as JSONObject
                        // data["list"] is read before the has check, so a reply without list
                        // throws here and is caught, leaving this.list unchanged. Whenever this
                        // line succeeds, the check below is true.
                        val list = data["list"] as JSONArray
                        if(data.has("list")){
                            // this.list is needed because the local list declared above shadows
                            // the field.
                            this.list = data.getString("list").toString()
                            val list = JSONObject()
                            list.put("list", data["list"] as JSONArray)
                        }
                    }
                }
            } else {
                // Any non-empty error text marks the member list as not received.
                isGetListSuccess = false
            }
        } catch (e: java.lang.Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }
    /**
     * Parses a double-KO join reply by its code and msg fields, leaving the result in
     * isApplySuccess and content.
     */
    private fun applyDoubleJsonParser(json: String?) {
        isApplySuccess = false
        content = ""
        try {
            val jsonObject = JSONObject(json)
            // "code" and "msg" must both be Strings; otherwise the attempt is reported as
            // failed.
            val code = jsonObject["code"] as String
            val msg = jsonObject["msg"] as String

            // Only codes "0" and "-1" are handled; any other code leaves isApplySuccess false and
            // content empty.
            when(code){
                "0"-> {
                    // Only the exact case "Ok" adds the success text; other codes leave
                    // isApplySuccess false.
                    isApplySuccess = true
                    when (msg) {
                        "Ok"-> {
                            content += context.resources.getString(R.string.league_join_apply_success)

                        }

                    }
                }
                "-1"-> {

                    isApplySuccess = false
                    // Example: code "-1" with msg "Already signed up!" adds the already-submitted
                    // text, while an empty msg maps to the sign-up limit text.
                    when (msg) {
                        ""-> {
                            content += context.resources.getString(R.string.league_sign_up_limit)
                        }
                        "Password required!"-> {
                            // Both password messages, required and wrong, map to the same
                            // delete-or-end text.
                            content += context.resources.getString(R.string.league_delete_or_end)
                        }
                        "Password error!"-> {
                            content += context.resources.getString(R.string.league_delete_or_end)
                        }
                        "Maximum number of people"-> {
                            content += context.resources.getString(R.string.leaague_Maximum_number_of_people)
                        }
                        "Already signed up!"-> {
                            content += context.resources.getString(R.string.league_status_error_submitted)

                        }
                        "apply_deadline It has ended" -> {
                            content += context.resources.getString(R.string.league_apply_deadline_error)
                        }
                        else -> {
                            // Any other msg under code -1 falls back to the generic match error
                            // text.
                            content += context.resources.getString(R.string.league_match_error)
                        }

                    }

                }
            }
        } catch (e: JSONException) {
            // content keeps whatever was added before the exception, which is nothing when code or
            // msg could not be read.
            LogUtil.e("JSON ERROR", e.message)
        } catch (e: java.lang.Exception) {
            LogUtil.e("ERROR", e.message)
        }

    }
}
