/*
 * Two play modes for a V-team game, with integer codes 0 and 1.
 */
package net.torbevan.app2.features.vTeam

enum class GameMode(val value: Int) {
    VS_MODE(0),
    WITH_MODE(1),
}
