/*
 * Declares the presenter and view roles for the page that sets up a hosted league game. The View
 * forwards user choices to Presenter methods such as selectDartType, selectDeviceType and the
 * spinner listeners. The Presenter pushes results back through View callbacks like updateDartType,
 * updateItemBackGround and showDialog. Presenter also exposes the values gathered for a game:
 * name, player count, types, local and server start times, per-round server times, deadline and
 * join fee.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame.nextPage

import android.widget.AdapterView

import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DartType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.DeviceType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameModeType
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType

interface VCrownHostGameNextPageContract {
    interface Presenter {
        /**
         * getRound and getRoundDouble each build a string array from a count, one for the single
         * variant and one for the double variant. The View's updateKoGameRound and
         * updateDoubleGameRound follow the same split.
         */
        fun getRound(count: Int): Array<String>
        fun getRoundDouble(count: Int): Array<String>
        fun getGameName(): String
        fun getPlayerCount(): Int
        /**
         * Game, dart and device type come back as Int here, while the select methods below take
         * the GameType, DartType and DeviceType enums.
         */
        fun getGameType(): Int
        fun getDartType(): Int
        fun getDeviceType(): Int
        fun getPostRoundTime(): String
        fun getLocalStartTime(): String
        fun getServerStartTime(): String
        /**
         * There is one getter per round, first through eleventh, and then the end time, all as
         * strings.
         */
        fun getServerGameRoundFirstTime(): String
        fun getServerGameRoundSecondTime(): String
        fun getServerGameRoundThirdTime(): String
        fun getServerGameRoundFourTime(): String
        fun getServerGameRoundFiveTime(): String
        fun getServerGameRoundSixTime(): String
        fun getServerGameRoundSevenTime(): String
        fun getServerGameRoundEightTime(): String
        fun getServerGameRoundNineTime(): String
        fun getServerGameRoundTenTime(): String
        fun getServerGameRoundElevenTime(): String
        fun getServerGameEndTime(): String
        /**
         * Each spinner listener handed out here is paired with a getter that supplies that
         * spinner's string entries, so selection handling stays in the presenter.
         */
        fun getBurstRanksMaxItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getBurstRanks(): Array<String>
        fun getLevelMinItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getLevelMaxItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getLevelName(): Array<String>
        fun getSendFriendSelectedListener(): AdapterView.OnItemSelectedListener
        fun getSendFriend(): Array<String>
        fun getKoNumberOfPlayerItemSelected(): Int
        fun getDoubleKoNumberOfPlayerItemSelected(): Int
        fun getServerDeadLine(): String
        fun hostGame()
        fun hostGameDouble()
        fun selectAll701Game(): ArrayList<String>
        fun select701CricketGame(): ArrayList<String>
        fun selectAll501Game(): ArrayList<String>
        fun selectAllCricketGame(): ArrayList<String>
        fun select501CricketGame(): ArrayList<String>
        fun selectAllRandomGame(): ArrayList<String>
        fun selectInitView()
        fun selectDartType(type: DartType)
        fun selectDeviceType(type: DeviceType)
        fun selectBurstDirection()
        fun selectGameModeDirection()
        fun selectItemBackGroundColor(gameType: GameType)
        fun selectGameModeBackGroundColor(gameModeType: GameModeType)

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
