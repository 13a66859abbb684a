/*
 * Team counts of two, three and four; updateTeamCount matches its argument against these values.
 */
package net.torbevan.app2.features.vTeam

enum class TeamCount(val value: Int) {
    FOUR(4),
    THREE(3),
    TWO(2),
}
