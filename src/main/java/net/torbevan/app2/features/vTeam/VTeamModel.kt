/*
 * Supplies the option lists for a team game setup screen: six numeric score targets followed by
 * six named games read from string resources, player counts from 4 to 20 as strings, and team
 * counts of 2, 3 or 4.
 */
package net.torbevan.app2.features.vTeam

import android.content.Context
import net.torbevan.app2.R
import net.torbevan.app2.base.BaseModel

class VTeamModel(private val context: Context) : BaseModel(), VTeamContract.Model {

    /**
     * Order matters, because the presenter's selectGameType maps values 1 to 12 onto positions 0
     * to 11 of this array, so value 7 picks the game_count_up string.
     */
    override fun getGameType(): Array<String> {
        return arrayOf("301", "501", "701", "901", "1101", "1501",
            context.resources.getString(R.string.game_count_up),
            context.resources.getString(R.string.game_cricket),
            context.resources.getString(R.string.game_big_bull),
            context.resources.getString(R.string.game_fight_seven),
            context.resources.getString(R.string.game_super_bartender),
            context.resources.getString(R.string.game_sniper)
        ) }

    override fun getPlayerCount(): Array<String> {
        // The list runs from 4 up to 20, so position 0 is "4", as the presenter's listener maps it.
        return arrayOf("4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20") }

    override fun getTeamCount(): Array<Int>  {
        return arrayOf(2,3,4) }
}
