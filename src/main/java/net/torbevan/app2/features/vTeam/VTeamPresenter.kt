/*
 * Keeps the choices made on the team game setup screen and reports each one back to the view. Game
 * type is set by selectGameType, team count by selectTeamCount, and player count by the spinner
 * listener from getPlayerCountSelectedListener. All three live in fields of this presenter.
 * printInfo reads them together, so it shows whatever was selected last, or the initial values for
 * anything not yet chosen.
 */
package net.torbevan.app2.features.vTeam

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener

class VTeamPresenter(private val view: VTeamContract.View, private val context: Context) : VTeamContract.Presenter {

    private val model : VTeamContract.Model = VTeamModel(context)

    /**
     * A single space until a game type is chosen, and printInfo shows it as is.
     */
    private var gameType  = " "
    private var teamCount = 0
    private var numberOfPlayer = 0

    fun getGameType() : Array<String> {
        return model.getGameType()
    }
    fun getTeamCount() : Array<Int> {
        return model.getTeamCount()
    }
    override fun getNumberOfPlayer() : Array<String> {
       return model.getPlayerCount()
    }
    /**
     * Each branch fetches the whole array again through the model. A value outside 1 to 12 leaves
     * gameType unchanged, but the view is still told about the type.
     */
    override fun selectGameType(type: GameType) {
        when(type.value) {
            1 -> {
                gameType = getGameType()[0]
            }
            2 -> {
                gameType = getGameType()[1]
            }
            3 -> {
                gameType = getGameType()[2]
            }
            4 -> {
                gameType = getGameType()[3]
            }
            5 -> {
                gameType = getGameType()[4]
            }
            6 -> {
                gameType = getGameType()[5]
            }
            7 -> {
                gameType = getGameType()[6]
            }
            8 -> {
                gameType = getGameType()[7]
            }
            9 -> {
                gameType = getGameType()[8]
            }
            10 -> {
                gameType = getGameType()[9]
            }
            11 -> {
                gameType = getGameType()[10]
            }
            12 -> {
                gameType = getGameType()[11]
            }

            else -> {}
        }
        view.updateGameType(type)
    }
    override fun selectTeamCount(count: Int) {
        teamCount = count
        view.updateTeamCount(count)
    }
    /**
     * The mode goes to the view only, because no field keeps it, so printInfo never includes it.
     */
    override fun selectGameMode(mode: GameMode) {
        view.updateGameMode(mode)
    }

    override fun selectPlayerCount() {
        TODO("Not yet implemented")
    }

    override fun printInfo() {
        // The three parts are joined with no separator between them.
        val message = "遊戲類型： $gameType" + "隊伍: $teamCount" + "玩家數: $numberOfPlayer"
        view.showGameAlertDlg("Test", message)
    }

    /**
     * Each call returns a new listener, but every one of them writes to the same numberOfPlayer
     * field.
     */
    override fun getPlayerCountSelectedListener() : OnItemSelectedListener {

        return object : OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Maps positions 0 to 16 to the counts 4 to 20, counting upward, as getPlayerCount
                // lists them. A position outside 0 to 16
                // leaves numberOfPlayer unchanged.
                numberOfPlayer = when(position) {
                    0-> 4
                    1-> 5
                    2-> 6
                    3-> 7
                    4-> 8
                    5-> 9
                    6-> 10
                    7-> 11
                    8-> 12
                    9-> 13
                    10-> 14
                    11-> 15
                    12-> 16
                    13->17
                    14->18
                    15->19
                    16->20
                    else -> return
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
