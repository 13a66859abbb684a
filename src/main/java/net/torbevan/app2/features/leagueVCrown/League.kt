/*
 * Holds the single title text of one league menu entry.
 */
package net.torbevan.app2.features.leagueVCrown

data class League(
    val title : String,
)
