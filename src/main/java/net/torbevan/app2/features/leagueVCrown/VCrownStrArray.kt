/*
 * Holds one title string, the same shape as League.
 */
package net.torbevan.app2.features.leagueVCrown

data class VCrownStrArray(
    val title : String,
)
