/*
 * Supplies the choice lists for the league host-game screen and sends four server requests:
 * hosting a knockout game, hosting a double knockout game, fetching the application fee list and
 * fetching the match modes. The array getters build fresh arrays on each call, partly from string
 * resources of the given context. Each request is queued with enqueue and answers through a
 * MyCallBack, whose handlers each call one success or failure method on the listener for that
 * request. Those listeners are lateinit fields, so the matching setter must run before a request's
 * response arrives.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.LeagueConstant
import net.torbevan.app2.tools.network.MyCallBack
import retrofit2.Response

/**
 * The constructor context serves only the choice arrays; the network callbacks read their no-data
 * message through mContext instead.
 */
class VCrownHostGameModel(private val context: Context) : BaseModel(), VCrownHostGameContract.Model {


    /**
     * Returns mLParams as it is at the time of the read; every request below takes the user token
     * from mLParams.m_user.m_token.
     */
    override val letswinParams: LetswinParams get() {
        return mLParams
    }

    /**
     * Nine rank values from "0" to "8", kept as strings; a new array is made on each read, so
     * changes to one copy do not reach the next.
     */
    override val burstRanks: Array<String> get() {
        return arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8")
    }

    /**
     * Hands back LeagueConstant.LEVEL_NAME_ARRAY directly; no copy is made here, so a caller that
     * writes into the result writes into that array.
     */
    override val ranksName: Array<String> get() {
        return LeagueConstant.LEVEL_NAME_ARRAY
    }

    /**
     * Index 0 holds the localized yes text and index 1 the no text; the strings are looked up
     * again on each read, so they follow the current resources of the context.
     */
    override val sendFriend: Array<String> get() {
        return arrayOf(
            context.resources.getString(R.string.yes),
            context.resources.getString(R.string.no)
        )
    }

    /**
     * Element 0 is a round label chosen by round, and elements 1 to 4 are the same in every
     * branch: the random label, "501", "701" and the cricket label. Only 0 and 1 get their own
     * labels; any other value, including negatives, falls to the else branch, so round 7 yields
     * the round3 array.
     */
    override fun getRound(round: Int): Array<String> {
        return when (round) {
            0 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round1),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            1 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round2),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            else -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round3),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
        }
    }

    /**
     * Works like getRound but covers eleven rounds: values 0 through 10 pick the round1 to round11
     * labels in order, so 4 gives round5. Anything outside that range, such as 11 or -1, falls to
     * the else branch and returns the round3 label rather than a label for the last round.
     */
    override fun getRoundDouble(round: Int): Array<String> {
        return when (round) {
            0 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round1),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            1 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round2),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            2 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round3),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            3 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round4),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            4 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round5),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            5 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round6),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            6 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round7),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            7 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round8),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            8 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round9),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            9 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round10),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            10 -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round11),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
            else -> arrayOf(
                context.resources.getString(R.string.league_host_game_mode_round3),
                context.resources.getString(R.string.league_host_game_mode_random),
                "501",
                "701",
                context.resources.getString(R.string.league_host_game_mode_cricket)
            )
        }
    }


    /**
     * Posts the knockout host form with action "add_match" and the fixed "soft" value. The game
     * name comes from HostGameStore.gameName rather than from hostData, while need_approval and
     * joinGameFee are sent as their toString text. The call returns at once; the result reaches
     * mOnKoHostGameListener later through the callback.
     */
    override fun sendKoHostGameRequest(hostData: GameData, match_detail: String) {
        // send add host game info to server
        this.networkManager.services.apiLeagueHostGame(
            mLParams.m_user.m_token,
            HostGameStore.gameName,
            "soft",
            hostData.need_approval.toString(),
            hostData.params.serverGameStartTime,
            hostData.params.serverApplyDeadline,
            match_detail,
            hostData.joinGameFee.toString(),
            "add_match",
            hostData.params.serverSendFriend,
        ).enqueue(object : MyCallBack<String?> {
            override fun handleResponse200(response: Response<String?>) {
                // Kotlin's toString on a nullable body gives the text "null" instead of throwing,
                // so this line does not throw when the body is missing.
                val result = response.body().toString()
                mOnKoHostGameListener.onKoHostGameRequestSuccess(result)

            }

            // Non-success and non-200 responses get different fixed English messages, while a
            // connection failure reuses "unknown error", so by text alone the listener cannot tell
            // it apart from a non-success response.
            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnKoHostGameListener.onKoHostGameRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnKoHostGameListener.onKoHostGameRequestFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnKoHostGameListener.onKoHostGameRequestFailed("unknown error")
            }

            // This is the only outcome reported with a localized message, read from mContext
            // rather than the constructor context.
            override fun handleResponseNull() {
                mOnKoHostGameListener.onKoHostGameRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })

    }

    /**
     * Posts the double knockout form, taking the game name, password, player count and
     * doubleJoinGameFee from hostData, passing round_time as given and filling two slots with the
     * fixed "2" and "1". The argument order differs from sendKoHostGameRequest, so each value must
     * stay in the position apiLeagueHostGameDoubleKo expects.
     */
    override fun sendDoubleKoHostGameRequest(
        hostData: GameData,
        match_detail: String,
        round_time: String
    ) {
        // send add host game info to server
        this.networkManager.services.apiLeagueHostGameDoubleKo(
            mLParams.m_user.m_token,
            "add_match",
            hostData.gameName,
            match_detail,
            hostData.params.serverGameStartTime,
            hostData.params.serverApplyDeadline,
            "soft",
            hostData.params.password,
            hostData.totalNumberOfPlayer.toString(),
            hostData.doubleJoinGameFee.toString(),
            "2",
            hostData.params.serverDeviceType,
            round_time,
            "1",
            hostData.params.serverSendFriend
        ).enqueue(object : MyCallBack<String?> {
            // Same outcome mapping as the knockout request, but reported to
            // mOnDoubleKoHostGameListener, which setOnDoubleKoHostGameListener must have set
            // beforehand or this line throws UninitializedPropertyAccessException.
            override fun handleResponse200(response: Response<String?>) {
                val result = response.body().toString()
                mOnDoubleKoHostGameListener.onDoubleKoHostGameRequestSuccess(result)
            }

            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnDoubleKoHostGameListener.onDoubleKoHostGameRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnDoubleKoHostGameListener.onDoubleKoHostGameRequestFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnDoubleKoHostGameListener.onDoubleKoHostGameRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnDoubleKoHostGameListener.onDoubleKoHostGameRequestFailed(mContext.getString(R.string.pop_nodata))
            }
        })
    }

    /**
     * Asks for "application_fee_list" with only the token; the raw response text goes to
     * mOnGameFeeListener unparsed, so reading the fee values is left to the listener.
     */
    override fun sendGameFeeRequest() {
        this.networkManager.services.apiLeagueHostGameFee(
            mLParams.m_user.m_token,
            "application_fee_list"
        ).enqueue(object : MyCallBack<String?> {
            override fun handleResponse200(response: Response<String?>) {
                val result = response.body().toString()
                mOnGameFeeListener.onGameFeeRequestSuccess(result)
            }

            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnGameFeeListener.onGameFeeRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnGameFeeListener.onGameFeeRequestFailed("network operation failed")
            }

            // Unlike the other three requests, a connection failure here is reported as
            // "connection failed" rather than "unknown error".
            override fun handleConnectFailure() {
                mOnGameFeeListener.onGameFeeRequestFailed("connection failed")

            }

            override fun handleResponseNull() {
                mOnGameFeeListener.onGameFeeRequestFailed(mContext.getString(R.string.pop_nodata))
            }

        })
    }

    /**
     * Fetches "get_match_mode"; here the action string comes before the token, the reverse of the
     * fee request, and the reply text goes unparsed to mOnTotalGameModeListener.
     */
    override fun sendTotalGameModeRequest() {
        this.networkManager.services.apiLeagueTotalGameMode(
            "get_match_mode",
            mLParams.m_user.m_token
        ).enqueue(object : MyCallBack<String?> {
            override fun handleResponse200(response: Response<String?>) {
                val result = response.body().toString()
                mOnTotalGameModeListener.onTotalGameModeRequestSuccess(result)
            }

            override fun handleResponseNotSuccess(response: Response<String?>) {
                mOnTotalGameModeListener.onTotalGameModeRequestFailed("unknown error")
            }

            override fun handleResponseNot200(response: Response<String?>) {
                mOnTotalGameModeListener.onTotalGameModeRequestFailed("network operation failed")
            }

            override fun handleConnectFailure() {
                mOnTotalGameModeListener.onTotalGameModeRequestFailed("unknown error")
            }

            override fun handleResponseNull() {
                mOnTotalGameModeListener.onTotalGameModeRequestFailed(mContext.getString(R.string.pop_nodata))
            }

        })
    }

    // region listeners
    interface OnKoHostGameListener {
        /**
         * Success receives the response body as text; failure receives one of the messages chosen
         * in the callback handlers above.
         */
        fun onKoHostGameRequestSuccess(response: String)
        fun onKoHostGameRequestFailed(error: String)
    }

    interface OnDoubleKoHostGameListener {
        fun onDoubleKoHostGameRequestSuccess(response: String)
        fun onDoubleKoHostGameRequestFailed(error: String)
    }

    interface OnGameFeeListener {
        fun onGameFeeRequestSuccess(response: String)
        fun onGameFeeRequestFailed(error: String)
    }

    interface OnTotalGameModeListener {
        fun onTotalGameModeRequestSuccess(response: String)
        fun onTotalGameModeRequestFailed(error: String)
    }

    /**
     * Declared lateinit without defaults: reading one before its setter has run throws
     * UninitializedPropertyAccessException inside the callback of the matching request. Each
     * setter replaces the previous listener, so only the last one set gets results.
     */
    private lateinit var mOnKoHostGameListener: OnKoHostGameListener
    private lateinit var mOnDoubleKoHostGameListener: OnDoubleKoHostGameListener
    private lateinit var mOnGameFeeListener: OnGameFeeListener
    private lateinit var mOnTotalGameModeListener: OnTotalGameModeListener

    /**
     * Despite its name, this setter feeds the knockout listener that sendKoHostGameRequest reports
     * to.
     */
    override fun setOnHostGameListener(listener: OnKoHostGameListener) {
        mOnKoHostGameListener = listener
    }

    override fun setOnDoubleKoHostGameListener(listener: OnDoubleKoHostGameListener) {
        mOnDoubleKoHostGameListener = listener
    }

    override fun setOnGameFeeListener(listener: OnGameFeeListener) {
        mOnGameFeeListener = listener
    }

    /**
     * Must be called before sendTotalGameModeRequest gets a response, since every handler of that
     * request reads this field.
     */
    override fun setTotalGameModeListener(listener: OnTotalGameModeListener) {
        mOnTotalGameModeListener = listener
    }

    // endregion
}
