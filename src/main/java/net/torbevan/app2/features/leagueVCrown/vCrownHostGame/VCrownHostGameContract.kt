/*
 * Defines the model, view and presenter roles for the host-game screen. The presenter takes the
 * user's choices, such as game type, player count and join fee, and asks the model for data. The
 * model sends the game-mode, fee and host-game requests, and its results come back through the
 * VCrownHostGameModel listener types passed to the set...Listener methods. The view only takes
 * display updates and dialog requests.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.adapter.VCrownJoinFeeAdapter

interface VCrownHostGameContract {
    interface Model {
        val sendFriend: Array<String>
        val ranksName: Array<String>
        val burstRanks: Array<String>
        val letswinParams: LetswinParams

        fun getRound(round: Int): Array<String>
        fun getRoundDouble(round: Int): Array<String>
        fun setOnDoubleKoHostGameListener(listener: VCrownHostGameModel.OnDoubleKoHostGameListener)
        fun setOnHostGameListener(listener: VCrownHostGameModel.OnKoHostGameListener)
        fun setTotalGameModeListener(listener: VCrownHostGameModel.OnTotalGameModeListener)
        fun sendTotalGameModeRequest()
        fun setOnGameFeeListener(listener: VCrownHostGameModel.OnGameFeeListener)
        fun sendGameFeeRequest()
        fun sendKoHostGameRequest(hostData: GameData, match_detail: String)
        /**
         * Unlike the KO request, this one also carries a round_time string.
         */
        fun sendDoubleKoHostGameRequest(
            hostData: GameData,
            match_detail: String,
            round_time: String
        )
    }

    interface View {
        fun updateGameAward(award: String)
        fun updateHostGameFee(fee: String)
        fun updateHostGameDateTime(dateTime: String)
        fun updatePlayerCount(playerCount: Int)
        /**
         * All three ratio strings arrive in one call.
         */
        fun updateRatio(ratioOne: String, ratioTwo: String, ratioThree: String)
        /**
         * The view gets the whole list of fee rows at once, and selectJoinFeeValue later hands a
         * single row back.
         */
        fun updateJoinGameFeeValue(fees: List<VCrownJoinFeeAdapter.JoinFeeList>)
        fun updateShareFee(shareFee: String)
        fun updateDoubleShareFee(doubleShareFee: String)
        fun updateSystemFee(systemFee: String)
        fun updateDoubleKoSystemFee(systemFee: String)
        fun showDialog(name: String, playerName: String)
        fun showGameAlertDlg(title: String, message: String)
        fun showGameDirectionDlg(title: String, message: String)
        fun resetDateTime()
        fun initView()
        /**
         * Takes the enum, while HostGameStore keeps only its integer code.
         */
        fun updateGameType(gameType: GameType)
    }

    interface Presenter {
        fun initView()
        fun initTotalGameMode()
        fun selectGameType(gameType: GameType)
        fun setGameName(message: String)
        fun selectGameNameAlert()
        fun selectJoinFeeAlert()
        fun selectDateAlert()
        fun pickDate()
        fun initGameFee()
        fun selectPlayerCount(value: Int)
        fun selectJoinFeeValue(joinGameFee: VCrownJoinFeeAdapter.JoinFeeList)
        fun selectGameTypeDirection()
        fun selectHostFeeDirection()
        fun selectGameJoinFeeDirection()
        fun selectProfitDirection()
        fun selectGameKoPrizeDirection()
        fun selectGameDoubleKoPrizeDirection()
        fun selectVCoinEnough()
    }
}
