/*
 * Pairs each dart kind with its integer code, SOFT 1 and STEEL 2.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

enum class DartType(val value: Int) {
    SOFT(1),
    STEEL(2)
}
