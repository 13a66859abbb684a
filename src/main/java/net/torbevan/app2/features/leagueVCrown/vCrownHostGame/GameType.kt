/*
 * Pairs each game type with its integer code, KO 1 and DOUBLE_KO 2.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

enum class GameType(val value: Int) {
    KO(1),
    DOUBLE_KO(2),
}
