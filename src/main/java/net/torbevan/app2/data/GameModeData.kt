/*
 * Mutable game mode settings; every field defaults to zero or an empty list, so a no-argument
 * instance is valid.
 */
package net.torbevan.app2.data

import java.util.ArrayList

data class GameModeData(
    var doubleJoinGameFee: Int = 0,
    var doubleSystemFee: Double = 0.0,
    var gameMode: ArrayList<Int> = arrayListOf(),
    var totalRounds: Int = 0,
    var baseTime: Int = 0,
    var rule: Int = 0,
    var winnerRatio: Double = 0.0,
    var secondRatio: Double = 0.0,
    var thirdRatio: Double = 0.0,
    var shareFee: Double = 0.0
)
