package net.torbevan.app2.features.leagueVCrown.manageGame.coming

import net.torbevan.app2.data.GameData

/**
 * Coming-games contract: the presenter parses the lists and sends cancel (owner) or quit (player)
 * requests; the view shows the list and result dialogs.
 */
interface LeagueManageGameComingContract {
    interface View {
        fun setGameList(mGameData: ArrayList<GameData>)
        fun showDialog(title: String, content: String)
    }
    interface Presenter {
        /**
         * cancelGame is used for the game's owner, quitGame for any other player.
         */
        fun cancelGame(mData: GameData)
        fun quitGame(mData: GameData)
        /**
         * initList takes the "DATA" argument JSON and initDoubleList the "DOUBLE_KO" one; initList
         * answers at once through View.setGameList.
         */
        fun initList(json: String)
        fun initDoubleList(json: String)
    }
    interface Model {
        fun setOnCancelGameListener(listener: LeagueManageGameComingModel.OnCancelGameListener)
        fun setOnQuitGameListener(listener: LeagueManageGameComingModel.OnQuitGameListener)
        fun sendCancelGameRequest(mData: GameData)
        fun sendQuitGameRequest(mData: GameData)
    }
}
