/*
 * Holds the integer and string codes the league screens use for player counts, match formats, game
 * modes, device and dart types, elimination types, yes/no flags and player levels. All are
 * compile-time constants on a companion object except the level name array. Several groups encode
 * the same idea with different numbers, so each value must be read together with the group it came
 * from.
 */
package net.torbevan.app2.features.leagueVCrown

class LeagueConstant {
    companion object {
        /**
         * Player counts run from 4 through 20, and each constant's value equals its suffix.
         */
        const val PLAYER_COUNT4 = 4
        const val PLAYER_COUNT5 = 5
        const val PLAYER_COUNT6 = 6
        const val PLAYER_COUNT7 = 7
        const val PLAYER_COUNT8 = 8
        const val PLAYER_COUNT9 = 9
        const val PLAYER_COUNT10 = 10
        const val PLAYER_COUNT11 = 11
        const val PLAYER_COUNT12 = 12
        const val PLAYER_COUNT13 = 13
        const val PLAYER_COUNT14 = 14
        const val PLAYER_COUNT15 = 15
        const val PLAYER_COUNT16 = 16
        const val PLAYER_COUNT17 = 17
        const val PLAYER_COUNT18 = 18
        const val PLAYER_COUNT19 = 19
        const val PLAYER_COUNT20 = 20

        /**
         * Here yes is 1 and no is 2, so 0 means neither. ISGAMEJOIN uses the same encoding, but
         * JOIN_GAME uses 0 for yes and 1 for no.
         */
        const val INT_ISGAME_YES = 1
        const val INT_ISGAME_NO = 2

        /**
         * Each format's value is its total number of games; for example, THREE_WAR_TWO_WIN is 3
         * and needs 2 wins. INT_RULE_ONE to INT_RULE_SEVEN carry the same four values.
         */
        const val ONE_WAR_ONE_WIN = 1//一局一胜
        const val THREE_WAR_TWO_WIN = 3//三局两胜
        const val FIVE_WAR_THREE_WIN = 5//五局三胜
        const val SEVEN_WAR_FOUR_WIN = 7//七局四胜
        /**
         * ROUND_TIMES_DOUBLE_7 and ROUND_TIMES_7 are both 7, as are DOUBLE_9 with ROUND_TIMES_9
         * and DOUBLE_10 with ROUND_TIMES_10, so code that reads only the number cannot tell them
         * apart.
         */
        const val ROUND_TIMES_DOUBLE_7 = 7
        const val ROUND_TIMES_1 = 1
        const val ROUND_TIMES_2 = 2
        const val ROUND_TIMES_3 = 3
        const val ROUND_TIMES_4 = 4
        const val ROUND_TIMES_5 = 5
        const val ROUND_TIMES_6 = 6
        const val ROUND_TIMES_7 = 7

        const val ROUND_TIMES_DOUBLE_9 = 9
        const val ROUND_TIMES_8 = 8
        const val ROUND_TIMES_9 = 9
        const val DOUBLE_PLAYERS_8 = 8//bracket 八强


        const val ROUND_TIMES_DOUBLE_10 = 10
        const val ROUND_TIMES_10 = 10

        const val ROUND_TIMES_11 = 11
        /**
         * Game mode codes are random 1, 501 2, 701 3 and cricket 4, each paired with a
         * STR_GAMEMODE string below.
         */
        const val GAMEMODE_701 = 3
        const val GAMEMODE_CRICKET = 4


        const val GAMEMODE_RANDOM = 1
        const val GAMEMODE_501 = 2
        const val DEVICE_MIX = 0
        const val DEVICE_COM = 1
        const val DEVICE_HOME = 2
        const val VIEW_PASSWORD = 0
        const val SOFTIP_DARTS = 1
        const val STEELTIP_DARTS = 2
        const val GAME_MODE_COUNT = 6
        /**
         * Single elimination is 1 and double elimination is 0, the reverse of the yes/no order
         * used by ISGAMEJOIN.
         */
        const val SINGLE_ELIMINATION = 1
        const val DOUBLE_ELIMINATION = 0
        const val ISGAMEJOIN_YES = 1
        const val ISGAMEJOIN_NO = 2
        const val JOIN_GAME_YES = 0
        const val JOIN_GAME_NO = 1
        const val BOOLEAN_SENDFRIEND_YES = true
        const val BOOLEAN_SENDFRIEND_NO = false
        const val PLAYERS_2 = 2
        const val PLAYERS_4 = 4
        const val PLAYERS_8 = 8
        const val PLAYERS_16 = 16
        const val PLAYERS_32 = 32

        const val INT_RULE_ONE = 1
        const val INT_RULE_THREE = 3
        const val INT_RULE_FIVE = 5
        const val INT_RULE_SEVEN = 7
        const val MIN_LEVEL = 1
        const val MAX_LEVEL = 28


        /**
         * Holds 28 names, one per level from MIN_LEVEL to MAX_LEVEL. Each name ends in its level
         * number, so level n sits at index n - 1; for example, level 1 is index 0, "N1".
         */
        val LEVEL_NAME_ARRAY=
            arrayOf("N1","E2","W3","C4","C5","CC6","CC7","CCC8","CCC9","B10","B11","BB12","BB13","BBB14","BBB15","A16","A17","A18","AA19","AA20","AA21","AAA22","AAA23","AAA24","S25","S26","SS27","SSS28")

        const val STR_MIX_DEVICE = "mix"
        const val STR_COM_DEVICE = "com"

        const val STR_HOME_DEVICE = "home"
        const val STR_SOFTIP_DARTS = "soft"
        const val STR_STEELTIP_DARTS = "hard"
        const val STR_GAMEMODE_501 = "501"
        const val STR_GAMEMODE_701 = "701"
        const val STR_GAMEMODE_RANDOM = "random"
        const val STR_GAMEMODE_CRICKET = "cricket"
        const val STR_KO_TYPE = "KO"
        const val STR_DOUBLE_KO = "DOUBLE KO"
        /**
         * The handicap flag is kept as the strings "1" for true and "0" for false, not as an Int
         * or a Boolean.
         */
        const val STR_SERVER_HANDICAP_TRUE = "1"
        const val STR_SERVER_HANDICAP_FALSE = "0"
    }
}
