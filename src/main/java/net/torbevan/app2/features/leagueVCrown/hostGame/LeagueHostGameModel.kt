/*
 * Builds the option lists for a league host-game form and sends the form's four network requests.
 * The option getters each build a fresh string array, mostly from localized resources, so a picker
 * can show them and the caller can map a chosen index back to a value. The send methods queue
 * calls on networkManager.services using the token in mLParams and return at once. Each result
 * arrives later through a MyCallBack and goes to the one listener stored for that request kind.
 * Because those listener fields are lateinit, the matching setter must run before its send method,
 * or the first callback throws UninitializedPropertyAccessException.
 */
package net.torbevan.app2.features.leagueVCrown.hostGame

import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.LeagueConstant
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

/**
 * The constructor context supplies every localized label; the callbacks read failure text through
 * mContext instead.
 */
class LeagueHostGameModel(private val context: Context) : BaseModel(), LeagueHostGameContract.Model {


    /**
     * Holds one listener per request kind; each setter overwrites the previous one, so only the
     * last listener set hears the results.
     */
    private lateinit var mOnHostGameListener: OnHostGameListener
    private lateinit var mOnHostGameDoubleListener: OnHostGameDoubleListener
    private lateinit var mOnGameFeeListener: OnGameFeeListener
    private lateinit var mOnTotalGameModeListener: OnTotalGameModeListener

    /**
     * Returns LeagueConstant.LEVEL_NAME_ARRAY itself, so callers see whatever that constant holds.
     */
    override fun getRanksName(): Array<String> {
        return LeagueConstant.LEVEL_NAME_ARRAY
    }

    /**
     * Single competition offers only 8 players, so index 0 is the only valid choice.
     */
    override fun getNumberOfPlayer(): Array<String> {
        return arrayOf("8")
    }

    /**
     * Index order is 0 -> 8, 1 -> 16, 2 -> 32 players.
     */
    override fun getNumberOfPlayerDouble(): Array<String> {
        return arrayOf("8","16","32")
    }

    /**
     * Nine entries, "0" to "8", so a picker index equals the number it shows.
     */
    override fun getBurstRanks(): Array<String> {
        return arrayOf("0","1","2","3","4","5","6","7","8")
    }

    /**
     * Entry 0 is the label for the given round and entries 1 to 4 are the same mode choices for
     * every round. Only 0 and 1 have their own labels; any other value, including negatives, falls
     * to the round-three label, so getRound(5) starts with that label.
     */
    override fun getRound(round:Int):Array<String> {
        return when (round) {
            0 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round1),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            1 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round2),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            else -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round3),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
        }
    }

    /**
     * Index 0 is no and 1 is yes, the reverse of getIsGame.
     */
    override fun getHandicap(): Array<String> {
        return arrayOf(context.resources.getString(R.string.no),
            context.resources.getString(R.string.yes))
    }

    /**
     * Three device choices in the order mix, com, home; the chosen index is the position in this
     * array.
     */
    override fun getDeviceType(): Array<String> {
        return arrayOf(context.resources.getString(R.string.league_host_game_device_type_mix),
            context.resources.getString(R.string.league_host_game_device_type_com),
            context.resources.getString(R.string.league_host_game_device_type_home))
    }


    /**
     * Same no/yes order as getHandicap, index 0 meaning no.
     */
    override fun getSendFriend(): Array<String> {
        return arrayOf(
            context.resources.getString(R.string.no),
            context.resources.getString(R.string.yes))
    }

    /**
     * Best-of rules in rising length: one game, three, five, seven. The index is the position
     * here.
     */
    override fun getVictoryDefeat(): Array<String> {
        return arrayOf(
            context.resources.getString(R.string.league_host_game_rule_one_war_one_win),
            context.resources.getString(R.string.league_host_game_rule_three_war_two_win),
            context.resources.getString(R.string.league_host_game_rule_five_war_three_win),
            context.resources.getString(R.string.league_host_game_rule_seven_war_four_win)
        )
    }

    /**
     * Index 0 is soft tip and 1 is steel tip.
     */
    override fun getDartsType(): Array<String> {
        return arrayOf(
            context.resources.getString(R.string.league_host_softip_darts),
            context.resources.getString(R.string.league_host_steeltip_darts))
    }

    /**
     * Maps round 0 to 10 onto the round-one to round-eleven labels. Entries 1 to 4 are the same
     * mode choices as in getRound.
     */
    override fun getRoundDouble(round: Int): Array<String> {
        return when (round) {
            0 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round1),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            1 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round2),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            2 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round3),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            3 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round4),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            4 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round5),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            5 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round6),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            6 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round7),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            7 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round8),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            8 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round9),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            9 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round10),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            10 -> {
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round11),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
            else -> {
                // Any round outside 0 to 10 gets the round-three label, not a higher one; for
                // example getRoundDouble(11) and getRoundDouble(-1) both start with it.
                arrayOf(
                    context.resources.getString(R.string.league_host_game_mode_round3),
                    context.resources.getString(R.string.league_host_game_mode_random),
                    "501",
                    "701",
                    context.resources.getString(R.string.league_host_game_mode_cricket)
                )
            }
        }
    }

    /**
     * Index 0 is single competition and 1 is double, which decides whether the single or the
     * double host request is used.
     */
    override fun getCompetitionSystem(): Array<String> {
        return arrayOf(
            context.resources.getString(R.string.league_host_single_competition),
            context.resources.getString(R.string.league_host_double_competition))
    }

    /**
     * Hands out the same mLParams instance the requests read their token from, so changes made
     * through it affect later requests.
     */
    override fun getLetswinParams(): LetswinParams {
        return mLParams
    }

    /**
     * Index 0 is yes and 1 is no, the reverse order of getHandicap and getSendFriend.
     */
    override fun getIsGame(): Array<String> {
        return arrayOf(
            context.resources.getString(R.string.league_host_game_join_game_yes),
            context.resources.getString(R.string.league_host_game_join_game_no))
    }

    /**
     * Asks for the fee list with the action name "application_fee_list". The call is queued and
     * returns at once; the raw body text goes to mOnGameFeeListener unparsed, so the listener must
     * parse it.
     */
    override fun sendGameFeeRequest() {
        networkManager.services
            .apiLeagueHostGameFee(
                mLParams.m_user.m_token,
                "application_fee_list"
            )
            .enqueue(object :MyCallBack<String> {
                override fun handleResponse200(response: Response<String>) {
                    // Passes the body as one string; turning it into fee values is left to the
                    // listener.
                    val data = response.body().toString()
                    mOnGameFeeListener.onGameFeeRequestSuccess(data)
                }

                override fun handleResponseNull() {
                    // The empty-response case is the only one with a localized message; the other
                    // failure cases send fixed English text.
                    mOnGameFeeListener.onGameFeeRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnGameFeeListener.onGameFeeRequestFailed("unknown error")
                }

                override fun handleResponseNot200(response: Response<String>) {
                    mOnGameFeeListener.onGameFeeRequestFailed("network operation failed")
                }

                override fun handleConnectFailure() {
                    mOnGameFeeListener.onGameFeeRequestFailed("connection failed")
                }
            })
    }

    /**
     * Sends a double-competition host request with the action "add_match". Arguments go by
     * position, so their order must match apiLeagueHostGameDoubleKo's parameter order exactly.
     * Time, deadline, darts type, device type and send-friend values come already formatted from
     * hostData.params.
     */
    override fun sendHostGameDoubleRequest(
        hostData: GameData,
        match_detailTest: String,
        rounds_time: String
    ) {
        // doubleGameMode and doubleJoinGameFee are sent as their toString text. rounds_time is
        // passed through unchanged.
        networkManager.services
            .apiLeagueHostGameDoubleKo(
                mLParams.m_user.m_token,
                "add_match",
                hostData.gameName,
                match_detailTest,
                hostData.params.serverGameStartTime,
                hostData.params.serverApplyDeadline,
                hostData.params.serverDartsType,
                hostData.params.password,
                hostData.doubleGameMode.toString(),
                hostData.doubleJoinGameFee.toString(),
                "2",
                hostData.params.serverDeviceType,
                rounds_time,
                "1",
                hostData.params.serverSendFriend
            )
            .enqueue(object :MyCallBack<String> {
                // On success the raw body goes to mOnHostGameDoubleListener, never to the
                // single-competition listener.
                override fun handleResponse200(response: Response<String>) {
                    val data = response.body().toString()
                    mOnHostGameDoubleListener.onHostGameRequestSuccess(data)
                }

                override fun handleResponseNull() {
                    mOnHostGameDoubleListener.onHostGameRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                // Each failure branch sends its own fixed message, so the listener can tell the
                // cases apart by text.
                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnHostGameDoubleListener.onHostGameRequestFailed("unknown error")
                }

                override fun handleResponseNot200(response: Response<String>) {
                    mOnHostGameDoubleListener.onHostGameRequestFailed("network operation failed")
                }

                override fun handleConnectFailure() {
                    mOnHostGameDoubleListener.onHostGameRequestFailed("connection failed")
                }
            })
    }

    /**
     * Sends a single-competition host request. Unlike the double request, "add_match" comes near
     * the end of the argument list, and approval and fee come from need_approval and joinGameFee.
     * Arguments go by position, so their order must match apiLeagueHostGame's parameter order.
     */
    override fun sendHostGameRequest(hostData: GameData, match_detail: String) {
        networkManager.services
            .apiLeagueHostGame(
                mLParams.m_user.m_token,
                hostData.gameName,
                hostData.params.serverDartsType,
                hostData.need_approval.toString(),
                hostData.params.serverGameStartTime,
                hostData.params.serverApplyDeadline,
                match_detail,
                hostData.joinGameFee.toString(),
                "add_match",
                hostData.params.serverSendFriend
            )
            .enqueue(object :MyCallBack<String> {
                // The raw body is handed on unparsed; reading the created match from it is up to
                // mOnHostGameListener.
                override fun handleResponse200(response: Response<String>) {
                    val data = response.body().toString()
                    mOnHostGameListener.onHostGameRequestSuccess(data)
                }

                override fun handleResponseNull() {
                    mOnHostGameListener.onHostGameRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnHostGameListener.onHostGameRequestFailed("unknown error")
                }

                // Failure messages match those of the double request, so a shared handler sees the
                // same texts.
                override fun handleResponseNot200(response: Response<String>) {
                    mOnHostGameListener.onHostGameRequestFailed("network operation failed")
                }

                override fun handleConnectFailure() {
                    mOnHostGameListener.onHostGameRequestFailed("connection failed")
                }
            })
    }

    /**
     * Fetches the available match modes. Here the action "get_match_mode" comes before the token,
     * the reverse of the other requests, to match apiLeagueTotalGameMode's parameter order.
     */
    override fun sendTotalGameModeRequest() {
        networkManager.services
            .apiLeagueTotalGameMode(
                "get_match_mode",
                mLParams.m_user.m_token
            )
            .enqueue(object :MyCallBack<String> {
                // The raw mode list text goes to mOnTotalGameModeListener for parsing.
                override fun handleResponse200(response: Response<String>) {
                    val data = response.body().toString()
                    mOnTotalGameModeListener.onTotalGameModeRequestSuccess(data)
                }

                override fun handleResponseNull() {
                    mOnTotalGameModeListener.onTotalGameModeRequestFailed(mContext.getString(R.string.pop_nodata))
                }

                override fun handleResponseNotSuccess(response: Response<String>) {
                    mOnTotalGameModeListener.onTotalGameModeRequestFailed("unknown error")
                }

                override fun handleResponseNot200(response: Response<String>) {
                    mOnTotalGameModeListener.onTotalGameModeRequestFailed("network operation failed")
                }

                // A connection failure here reports "unknown error", the same text as the
                // not-success branch. The listener therefore can't tell these two cases apart by
                // message.
                override fun handleConnectFailure() {
                    mOnTotalGameModeListener.onTotalGameModeRequestFailed("unknown error")
                }
            })
    }

    /**
     * Must run before sendTotalGameModeRequest, because the callback reads the lateinit field
     * without checking it.
     */
    override fun setTotalGameModeListener(listener: OnTotalGameModeListener) {
        mOnTotalGameModeListener = listener
    }

    /**
     * Must run before sendGameFeeRequest, for the same lateinit reason.
     */
    override fun setOnGameFeeListener(listener: OnGameFeeListener) {
        mOnGameFeeListener = listener
    }

    /**
     * Must run before sendHostGameDoubleRequest; calling it again swaps which object gets later
     * results.
     */
    override fun setOnHostGameDoubleListener(listener: OnHostGameDoubleListener) {
        mOnHostGameDoubleListener = listener
    }

    /**
     * Must run before sendHostGameRequest; calling it again swaps which object gets later results.
     */
    override fun setOnHostGameListener(listener: OnHostGameListener) {
        mOnHostGameListener = listener
    }

    /**
     * Gets the outcome of sendHostGameRequest. On success the argument is the raw body; on failure
     * it is a message.
     */
    interface OnHostGameListener {
        fun onHostGameRequestSuccess(response: String)
        fun onHostGameRequestFailed(error: String)
    }

    /**
     * Has the same methods as OnHostGameListener. One class implementing both gets a single method
     * for each name, so it can't tell which request answered.
     */
    interface OnHostGameDoubleListener {
        fun onHostGameRequestSuccess(response: String)
        fun onHostGameRequestFailed(error: String)
    }

    /**
     * Gets the raw fee-list body, or a failure message from sendGameFeeRequest.
     */
    interface OnGameFeeListener {
        fun onGameFeeRequestSuccess(response: String)
        fun onGameFeeRequestFailed(error: String)
    }

    /**
     * Gets the raw match-mode body, or a failure message from sendTotalGameModeRequest.
     */
    interface OnTotalGameModeListener {
        fun onTotalGameModeRequestSuccess(response: String)
        fun onTotalGameModeRequestFailed(error: String)
    }
}
