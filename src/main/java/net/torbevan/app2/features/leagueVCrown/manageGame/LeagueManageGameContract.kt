/*
 * Defines the view, presenter and model roles of the game-management screen. Each model request
 * reports to the listener given through its matching setter, which must be set before that request
 * is sent.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame

interface LeagueManageGameContract {
    interface View {
        fun setMemberList(start_list: String, end_list: String, list: String)
        fun showDialog(title: String, content: String)
    }

    interface Presenter {
        fun initList()
    }

    interface Model {
        fun setOnGetMemberListListener(listener: LeagueManageGameModel.OnGetMemberListListener)
        fun setOnGetMemberListTestListener(listener: LeagueManageGameModel.OnGetMemberListTestListener)
        fun sendGetMemberListRequest()
        fun sendGetMemberListTestRequest()
    }
}
