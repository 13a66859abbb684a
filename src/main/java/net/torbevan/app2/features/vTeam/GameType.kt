/*
 * Twelve selectable game types with values 1 to 12; FragmentVTeam gives each its own button.
 */
package net.torbevan.app2.features.vTeam

enum class GameType(val value: Int) {
    GAME301(1),
    GAME501(2),
    GAME701(3),
    GAME901(4),
    GAME1101(5),
    GAME1501(6),
    GAME_COUNT_UP(7),
    GAME_CRICKET(8),
    GAME_BIG_BULL(9),
    GAME_FIGHTING_SEVEN(10),
    GAME_SUPER_BARTENDER(11),
    GAME_SNIPER(12),
}
