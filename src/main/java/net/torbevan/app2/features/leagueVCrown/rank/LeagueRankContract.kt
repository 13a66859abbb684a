/*
 * Defines the model, view and presenter roles of the league rank screen. The model requests the
 * rank list and reports to a listener. The view shows a dialog or the ranking results.
 */
package net.torbevan.app2.features.leagueVCrown.rank

import java.util.ArrayList

import net.torbevan.app2.data.LeagueRankData

interface LeagueRankContract {
    interface Model {
        fun sendGetRankListRequest()
        fun setOnGetRankListListener(listener: LeagueRankModel.OnGetRankListListener)
    }

    interface View {
        fun showDialog(title: String, content: String)
        fun setRankList(selfRankData: LeagueRankData, mRankData: ArrayList<LeagueRankData> )
    }

    interface Presenter {
        fun initList()
    }
}
