/*
 * Groups the View, Presenter and Model roles of the V-team setup screen. FragmentVTeam implements
 * View, calls selection methods on its presenter, and is restyled through the update methods.
 */
package net.torbevan.app2.features.vTeam

import android.widget.AdapterView

interface VTeamContract {
    interface View {
        fun showGameAlertDlg(title: String, content: String)
        fun updateGameMode(mode: GameMode)
        fun updateGameType(type: GameType)
        /**
         * count is a raw team count such as 3, not an index; the view highlights the option whose
         * TeamCount.value equals it.
         */
        fun updateTeamCount(count: Int)
        fun updatePlayerCount()
    }

    interface Presenter {
        fun getPlayerCountSelectedListener(): AdapterView.OnItemSelectedListener
        fun getNumberOfPlayer(): Array<String>
        fun selectGameMode(mode: GameMode)
        fun selectGameType(type: GameType)
        fun selectTeamCount(count: Int)
        fun selectPlayerCount()
        fun printInfo()
    }

    interface Model {
        fun getGameType(): Array<String>
        fun getTeamCount(): Array<Int>
        fun getPlayerCount(): Array<String>
    }
}
