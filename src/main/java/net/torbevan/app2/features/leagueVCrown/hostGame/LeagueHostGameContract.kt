/*
 * Defines the contract for the screen that hosts a league game, split into a View that only
 * displays, a Model that supplies data and sends requests, and a Presenter that sits between them.
 * The Model's requests come in pairs: each send...Request has a matching set...Listener that takes
 * a callback type nested in LeagueHostGameModel. The Presenter repeats the Model's option-array
 * getters so the screen can fill its spinners without touching the Model. The Presenter also hands
 * out one AdapterView.OnItemSelectedListener per spinner, so each user choice goes back through
 * the Presenter.
 */
package net.torbevan.app2.features.leagueVCrown.hostGame

import android.app.TimePickerDialog
import android.content.Context
import android.widget.AdapterView

import java.util.ArrayList

import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.features.leagueVCrown.vCrownHostGame.GameType

interface LeagueHostGameContract {

    /**
     * Implemented by the screen; every update method takes a ready-made value (mostly a String),
     * so the View only shows it and does no formatting or fee arithmetic of its own.
     */
    interface View {
        fun showDialog(title: String, content: String)
        fun resetView()
        fun resetDateTime()
        fun updateGameType(type: GameType)
        fun updatePlayerCount(count: Int)
        fun setAlarmNotification(mData: GameData)
        fun updateHostGame(isLeagueVcrown: Int)
        fun resetSpinnerLevelMin()
        fun resetSpinnerLevelMax()
        fun updateGameAward(message: String)
        fun updateJoinGameDeadline(message: String)
        fun updateHostGameDateTime(message: String)
        /**
         * There is one setter for each round from the first to the eleventh; showing a twelfth
         * round needs a new method here and in every View implementation.
         */
        fun updateHostGameFirstRoundTime(message: String)
        fun updateHostGameSecondRoundTime(message: String)
        fun updateHostGameThirdRoundTime(message: String)
        fun updateHostGameFourRoundTime(message: String)
        fun updateHostGameFiveRoundTime(message: String)
        fun updateHostGameSixRoundTime(message: String)
        fun updateHostGameSevenRoundTime(message: String)
        fun updateHostGameEightRoundTime(message: String)
        fun updateHostGameNineRoundTime(message: String)
        fun updateHostGameTenRoundTime(message: String)
        fun updateHostGameElevenRoundTime(message: String)
        fun updateGameModes(rounds: Int)
        /**
         * The fee choices arrive as a list of Ints for the join-fee spinner; the spinner label
         * text is left to the View.
         */
        fun updateJoinGameFeeView(joinGameFee :ArrayList<Int> )
        fun updateHostGameFee(hostGameFee: String)
        fun updateSystemFee(systemFee: String)
        fun updateShareFee(shareFee: String)
        fun updateWinnerRatio(winnerRatioAward: String)
        fun updateSecondRatio(secondRatioAward: String)
        fun updateThirdRatio(thirdRatioAward:String)

        /**
         * These mirror updateGameModes and updateJoinGameFeeView for the Double form of the game,
         * so that form keeps its own round count and fee list.
         */
        fun updateGameModesDouble(rounds: Int)
        fun updateDoubleJoinGameFeeView(doubleJoinGameFee :ArrayList<Int> )
    }

    /**
     * Data side of the screen; the send methods return nothing, so any result can only come back
     * through the listener registered with the paired set method.
     */
    interface Model {
        fun sendTotalGameModeRequest()
        fun setTotalGameModeListener(listener: LeagueHostGameModel.OnTotalGameModeListener)
        fun sendGameFeeRequest()
        fun setOnGameFeeListener(listener: LeagueHostGameModel.OnGameFeeListener)
        fun setOnHostGameListener(listener: LeagueHostGameModel.OnHostGameListener)
        fun sendHostGameRequest(hostData: GameData, match_detail: String)
        fun setOnHostGameDoubleListener(listener: LeagueHostGameModel.OnHostGameDoubleListener)
        /**
         * Unlike sendHostGameRequest, the Double request also carries the round times as a
         * separate String next to its match detail.
         */
        fun sendHostGameDoubleRequest(hostData: GameData, match_detailDouble: String, rounds_time :String)

        fun getLetswinParams(): LetswinParams

        /**
         * Each getter returns the option labels for one spinner; getRound and getRoundDouble take
         * the round index, so their options can differ per round.
         */
        fun getNumberOfPlayer():  Array<String>
        fun getNumberOfPlayerDouble():  Array<String>
        fun getIsGame() : Array<String>
        fun getBurstRanks() : Array<String>
        fun getDeviceType() : Array<String>
        fun getDartsType(): Array<String>
        fun getRound(round: Int): Array<String>
        fun getRoundDouble(round: Int): Array<String>
        fun getSendFriend(): Array<String>
        fun getCompetitionSystem(): Array<String>
        fun getRanksName(): Array<String>
        fun getVictoryDefeat(): Array<String>
        fun getHandicap(): Array<String>
    }

    /**
     * Mediates between View and Model; the View forwards user actions here and fills its spinners
     * from the getters below.
     */
    interface Presenter {
        fun hostGame()
        fun hostGameDouble()
        /**
         * This is the only action here that returns a result, a Boolean about the given GameData,
         * so the caller can act on it directly.
         */
        fun hostGameChange(hostData: GameData): Boolean
        fun selectGameType(type: GameType)
        fun selectPlayerCount(count: Int)
        fun setGameName(name: String)
        fun pickDate()
        /**
         * This is a Presenter method that shares its name with the Android dialog class; it takes
         * the Context and the callback that receives the chosen time.
         */
        fun TimePickerDialog(context: Context, onTimeSetListener: TimePickerDialog.OnTimeSetListener)
        fun setJoinPassword(password: String)

        /**
         * These have the same names and signatures as the Model getters, so the screen reads
         * spinner options through the Presenter alone.
         */
        fun getNumberOfPlayer():  Array<String>
        fun getNumberOfPlayerDouble():  Array<String>
        fun getIsGame() : Array<String>
        fun getBurstRanks() : Array<String>
        fun getDeviceType() : Array<String>
        fun getDartsType() : Array<String>
        fun getRound(round: Int): Array<String>
        fun getRoundDouble(round: Int): Array<String>
        fun getSendFriend(): Array<String>
        fun getCompetitionSystem(): Array<String>
        fun getRanksName(): Array<String>
        fun getVictoryDefeat(): Array<String>
        fun getHandicap(): Array<String>

        /**
         * These take no arguments and return nothing, so whatever they load can only reach the
         * screen through View calls.
         */
        fun initTotalGameMode()
        fun initGameFee()


        /**
         * Each factory returns the listener the View attaches to one spinner;
         * getRoundItemSelectedListener takes the round index, giving each round spinner its own
         * listener.
         */
        fun getNumberOfPlayerItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getNumberOfPlayerItemSelectedDoubleListener(): AdapterView.OnItemSelectedListener

        fun getJoinGameFeeItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getDoubleJoinGameFeeItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getIsGameItemSelectedListener(): AdapterView.OnItemSelectedListener
        /**
         * The burst-ranks and level selections each have separate max and min listeners, matching
         * the View's resetSpinnerLevelMin and resetSpinnerLevelMax.
         */
        fun getBurstRanksMaxItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getBurstRanksMinItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getDeviceTypeItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getDartsTypeItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getRoundItemSelectedListener( round :Int): AdapterView.OnItemSelectedListener
        fun getSendFriendSelectedListener(): AdapterView.OnItemSelectedListener
        fun getCompetitionSystemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getLevelMaxItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getLevelMinItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getVictoryDefeatItemSelectedListener(): AdapterView.OnItemSelectedListener
        fun getHandicapItemSelectedListener(): AdapterView.OnItemSelectedListener
    }

}
