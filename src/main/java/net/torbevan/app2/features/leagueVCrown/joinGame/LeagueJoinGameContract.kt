/*
 * Declares three roles for the join-game screen. The View shows the game list, apply results,
 * dialogs and alarm setup. The Presenter loads lists, submits single and double join requests and
 * runs Boolean eligibility checks. The Model sends the requests and exposes LetswinParams. Each
 * Model send method has a matching setter for a listener type declared on LeagueJoinGameModel.
 */
package net.torbevan.app2.features.leagueVCrown.joinGame

import java.util.ArrayList
import net.torbevan.app2.data.GameData
import net.torbevan.app2.data.LetswinParams

interface LeagueJoinGameContract {
    interface View {
        fun setAlarmNotification(mData: GameData)
        fun showApplySuccess(mData: GameData)
        fun showApplyFailed(error: String)
        fun showDialog(title: String, content: String)
        fun setGameList(mGameData: ArrayList<GameData>)
    }

    interface Presenter {
        fun initList()
        fun initmemberList()
        /**
         * Unlike initList, the double-game list load takes a GameData, as does the Model's
         * sendGetDoubleKOGameListRequest.
         */
        fun initListDouble(getData :GameData)
        fun applyToJoinGame(mData: GameData)
        fun applyToJoinGameDouble(mData: GameData)
        fun checkVPoint(vpoint:Int): Boolean
        fun checkCompetition(testData: GameData): Boolean
        fun checkDoubleIsGame(testData: GameData): Boolean
        fun checkLevel(mData: GameData): Boolean
    }

    /**
     * Every request method returns Unit, so results can only come back through the listeners set
     * by the matching setter methods.
     */
    interface Model {
        fun getLetswinParams(): LetswinParams
        fun setOnGetMemberListTestListener(listener:LeagueJoinGameModel.OnGetMemberListTestListener)
        fun sendGetMemberListTestRequest()
        fun sendGetKOGameListRequest()
        fun sendGetDoubleKOGameListRequest(getData:GameData)
        fun setOnGetGameListListener(listener: LeagueJoinGameModel.OnGetGameListListener)
        fun setOnGetGameListDoubleKOListener(listener:LeagueJoinGameModel.OnGetGameListDoubleListener)
        fun sendJoinGameRequest(mData: GameData)
        fun setOnJoinGameListener(listener: LeagueJoinGameModel.OnJoinGameListener)
        fun sendJoinGameDoubleRequest(mData:GameData)
        fun setOnJoinGameDoubleListener(listener:LeagueJoinGameModel.OnJoinGameDoubleListener)
    }
}
