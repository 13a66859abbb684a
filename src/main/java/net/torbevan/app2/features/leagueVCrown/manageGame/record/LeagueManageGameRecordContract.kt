package net.torbevan.app2.features.leagueVCrown.manageGame.record

import net.torbevan.app2.data.GameData

/**
 * Defines the View and Presenter calls between the record screen and its presenter; Model declares
 * no members.
 */
interface LeagueManageGameRecordContract {
    interface View {
        fun setGameList(mGameData: ArrayList<GameData>)
        fun showDialog(title: String?, content: String)
    }
    interface Presenter {
        fun initList(json: String)
        fun initListDoubleKo(json: String)
    }
    interface Model
}
