/*
 * Wraps one drawable resource id, matched by index with a League title.
 */
package net.torbevan.app2.features.leagueVCrown

data class VCrownDrawable(val drawable: Int)
