package net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage

import android.widget.AdapterView

import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DartType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DeviceType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameModeType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType

/**
 * Contract between the host-game second page and its presenter. The View reports user actions, and
 * the Presenter supplies the data for the spinners and rounds.
 */
interface VCrownHostGameNextPageContract {
    interface Presenter {
        /**
         * Returns round labels for the KO layout; getRoundDouble does the same for the double
         * layout. Both take the same count argument.
         */
        fun getRound(count: Int): Array<String>
        fun getRoundDouble(count: Int): Array<String>
        val gameName: String
        val playerCount: Int
        val gameType: Int
        val dartType: Int
        val deviceType: Int
        /**
         * All times are passed as preformatted strings. Local and server versions of the start
         * time are kept apart.
         */
        val postRoundTime: String
        val localStartTime: String
        val serverStartTime: String
        val serverGameRoundFirstTime: String
        val serverGameRoundSecondTime: String
        val serverGameRoundThirdTime: String
        /**
         * There are eleven per-round server times, plus one end time.
         */
        val serverGameRoundFourTime: String
        val serverGameRoundFiveTime: String
        val serverGameRoundSixTime: String
        val serverGameRoundSevenTime: String
        val serverGameRoundEightTime: String
        val serverGameRoundNineTime: String
        val serverGameRoundTenTime: String
        val serverGameRoundElevenTime: String
        val serverGameEndTime: String
        val burstRanksMaxItemSelectedListener: AdapterView.OnItemSelectedListener
        /**
         * The spinner source arrays allow null entries, so adapters built from them must cope with
         * null items.
         */
        val burstRanks: Array<String?>
        val levelMinItemSelectedListener: AdapterView.OnItemSelectedListener
        val levelMaxItemSelectedListener: AdapterView.OnItemSelectedListener
        val levelName: Array<String?>
        val sendFriendSelectedListener: AdapterView.OnItemSelectedListener
        val sendFriend: Array<String?>
        /**
         * The selected player-count indexes for KO and double games are kept separately, one for
         * each mode.
         */
        val koNumberOfPlayerItemSelected: Int
        val doubleKoNumberOfPlayerItemSelected: Int
        val serverDeadLine: String
        fun hostGame()
        fun hostGameDouble()
        fun selectAll701Game(): ArrayList<String?>
        fun select701CricketGame(): ArrayList<String?>
        fun selectAll501Game(): ArrayList<String?>
        fun selectAllCricketGame(): ArrayList<String?>
        fun select501CricketGame(): ArrayList<String?>
        fun selectAllRandomGame(): ArrayList<String?>
        fun selectInitView()
        fun selectDartType(type: DartType)
        fun selectDeviceType(type: DeviceType)
        fun selectBurstDirection()
        fun selectGameModeDirection()
        fun selectItemBackGroundColor(gameType: GameType)
        fun selectGameModeBackGroundColor(gameModeType: GameModeType)

        /**
         * Returns the join fee currently chosen for the hosted game.
         */
        fun getJoinFee() :Int
    }

    interface View {
        fun updateGameModeType(currentGameMode: GameModeType)
        fun updateItemBackGround(backGroundColor: Int)
        fun updateDartType(dartType: DartType)
        fun updateDeviceType(deviceType: DeviceType)
        fun returnPage()
        fun showGameDirectionDlg(title: String, content: String)
        fun showGameAlertDlg(title: String, content: String)
        fun showDialog(title: String, content: String)
        fun initRefreshView()
        fun updateKoGameRound(currentSeat: Int)
        fun updateDoubleGameRound(currentSeat: Int)
        fun resetSpinnerLevelMin()
        fun resetSpinnerLevelMax()
    }
}
