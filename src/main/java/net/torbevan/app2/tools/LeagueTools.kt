/*
 * Converts league settings between the app's integer codes, the strings exchanged with the server,
 * and localized labels read from the Context's resources. It also converts times between the
 * device and a fixed GMT+8 server clock. Each converter is a standalone when or if chain with a
 * fallback, so unknown input maps to a default instead of failing. Paired methods share codes, so
 * a value survives a round trip.
 */
package net.torbevan.app2.tools

import android.content.Context

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import net.torbevan.app2.R
import net.torbevan.app2.features.leagueVCrown.LeagueConstant

class LeagueTools(_context: Context) {
    private val context = _context

    /**
     * Codes are 1 random, 2 "501" and 3 "701". Any other value, 4 included, shows the cricket
     * label.
     */
    fun gameModeRoundToString(mode : Int) : String {
        return when (mode) {
            1 -> context.resources.getString(R.string.league_host_game_mode_random)
            2 -> "501"
            3 -> "701"
            else -> context.resources.getString(R.string.league_host_game_mode_cricket)
        }
    }

    fun gameModeRoundToServerParam(mode : Int) : String {
        return when (mode) {
            1 -> "random"
            2 -> "501"
            3 -> "701"
            else -> "cricket"
        }
    }

    fun serverGameModeToString(mode : String) : String {
        return when (mode) {
            "501"    -> "501"
            "701"    -> "701"
            "cricket" -> context.resources.getString(R.string.league_host_game_mode_cricket)
            "random" -> context.resources.getString(R.string.league_host_game_mode_random)
            else -> context.resources.getString(R.string.league_host_game_mode_random)
        }
    }

    /**
     * Inverse of gameModeRoundToServerParam: "cricket" gives 4, which that method maps back to
     * "cricket". An unknown string falls back to 1, random.
     */
    fun serverGameModeToInt(mode : String) : Int {
        return when (mode) {
            "501"    -> 2
            "701"    -> 3
            "cricket" -> 4
            "random" -> 1
            else -> 1
        }
    }

    /**
     * Returns the eight-player label whatever numberOfPlayer holds.
     */
    fun playerModeToString(numberOfPlayer : Int) : String {
        return context.resources.getString(R.string.league_host_game_player_mode_eight)
    }

    fun playerModeDoubleToString(mode : Int) : String {
        return when (mode) {
            8  -> context.resources.getString(R.string.league_host_game_player_mode_eight)
            16 -> context.resources.getString(R.string.league_host_game_player_mode_sixteen)
            else -> context.resources.getString(R.string.league_host_game_player_mode_thirsty_two)
        }
    }

    /**
     * Code 1 is "soft" and anything else "hard". This matches serverDartsTypeToInt, which reads
     * unknown strings as 2.
     */
    fun dartsTypeToServerParam(type : Int) : String {
        return when (type) {
            1 -> "soft"
            2 -> "hard"
            else -> "hard"
        }
    }

    fun serverDartsTypeToString(type : String) : String {
        return when (type) {
            "soft"  -> context.resources.getString(R.string.league_host_softip_darts)
            else    -> context.resources.getString(R.string.league_host_steeltip_darts)
        }
    }

    fun serverDartsTypeToInt(type : String) : Int {
        return when (type) {
            "soft"  -> 1
            "hard"  -> 2
            else    -> 2
        }
    }

    fun dartsTypeToString(type : Int) : String {
        return when (type) {
            1 -> context.resources.getString(R.string.league_host_softip_darts)
            2 -> context.resources.getString(R.string.league_host_steeltip_darts)
            else -> context.resources.getString(R.string.league_host_steeltip_darts)
        }
    }

    /**
     * Codes are 0 "mix", 1 "com", and 2 or any other value "home". serverDeviceTypeToInt gives 2
     * back for "home" and for unrecognized strings.
     */
    fun deviceTypeToServerParam(type : Int) : String {
        return when (type) {
            0     -> "mix"
            1     -> "com"
            else  -> "home"
        }
    }

    fun serverDeviceTypeToString(type : String) : String {
        return when (type) {
            "mix"   -> context.resources.getString(R.string.league_host_game_device_type_mix)
            "com"   -> context.resources.getString(R.string.league_host_game_device_type_com)
            else    -> context.resources.getString(R.string.league_host_game_device_type_home)
        }
    }

    fun serverDeviceTypeToInt(type : String) : Int {
        return when (type) {
            "mix"   -> 0
            "com"   -> 1
            else    -> 2
        }
    }

    fun deviceTypeToString(type : Int) : String {
        return when (type) {
            0     -> context.resources.getString(R.string.league_host_game_device_type_mix)
            1     -> context.resources.getString(R.string.league_host_game_device_type_com)
            else  -> context.resources.getString(R.string.league_host_game_device_type_home)
        }
    }


    fun ruleToString(rule : Int) : String {
        return when (rule) {
            1 -> context.resources.getString(R.string.league_host_game_rule_one_war_one_win)
            3 -> context.resources.getString(R.string.league_host_game_rule_three_war_two_win)
            5 -> context.resources.getString(R.string.league_host_game_rule_five_war_three_win)
            else -> context.resources.getString(R.string.league_host_game_rule_seven_war_four_win)
        }
    }

    /**
     * Normalizes a rule to 1, 3, 5 or 7: those pass through, and anything else, such as 2, becomes
     * 7.
     */
    fun serverRuleToString(rule : Int) : Int {
        return when (rule) {
            1 -> 1
            3 -> 3
            5 -> 5
            else -> 7
        }
    }

    /**
     * Level is 1-based, so level 3 reads index 2. A level past the end of LEVEL_NAME_ARRAY yields
     * the error string.
     */
    fun levelToString(level : Int) : String {
        if (level-1 < LeagueConstant.LEVEL_NAME_ARRAY.size) {
            return LeagueConstant.LEVEL_NAME_ARRAY[level-1]
        }
        return context.resources.getString(R.string.error)
    }

    fun handicapToString(handicap : Boolean) : String {
        return when (handicap) {
            true  -> context.resources.getString(R.string.yes)
            false -> context.resources.getString(R.string.no)
        }
    }

    fun sendFriendToString(sendFriend : Boolean) : String {
        return when (sendFriend) {
            true  -> context.resources.getString(R.string.yes)
            false -> context.resources.getString(R.string.no)
        }
    }

    /**
     * 1 maps to 1, and 0 or any other value maps to 2. isGameTypeToString applies the identical
     * mapping.
     */
    fun isGameToServerParam(type : Int): Int {
        return when (type) {
            0  -> 2
            1  -> 1
            else -> 2
        }
    }

    fun isGameTypeToString(type : Int): Int {
        return when (type) {
            0  -> 2
            1  -> 1
            else -> 2
        }
    }

    fun formatCalendar(calendar: Calendar) : String {
        // Calendar.MONTH is zero-based, so month index 0 prints as 01. Fields are padded to two
        // digits, and the Calendar's own time zone is used, not GMT+8.
        return String.format("%d-%02d-%02d %02d:%02d:%02d",calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH),calendar.get(Calendar.HOUR_OF_DAY),calendar.get(Calendar.MINUTE),calendar.get(Calendar.SECOND))
    }

    fun serverBoolToBool(bool : Boolean) : Boolean {
        return bool
    }

    fun boolToServerParam(bool : Boolean) : Int {
        return if(bool) { 1 } else { 0 }
    }

    /**
     * Only 1 reads as true, so 2 is false. Likewise serverStringToBool accepts only "1", so "true"
     * is false.
     */
    fun serverIntToBool(bool : Int): Boolean {
        return bool == 1
    }

    fun serverStringToBool(bool : String): Boolean {
        return bool == "1"
    }

    fun boolToString(bool : Boolean) : String {
        return when (bool) {
            true  -> context.resources.getString(R.string.yes)
            false -> context.resources.getString(R.string.no)
        }
    }

    /**
     * Bracket size 8 gives 7, 16 gives 9, 32 gives 11, and any other size 4.
     */
    fun getGameRoundTimesDouble(numberOfPlayer : Int) : Int {

        if (numberOfPlayer == 8) {
            return 7
        }
        if (numberOfPlayer == 16) {
            return 9
        }
        if (numberOfPlayer == 32) {
            return 11
        }

        return 4
    }

    /**
     * Unlike getGameRoundTimesDouble, this also handles 4 players (2). Otherwise 8 gives 3, 16
     * gives 9, 32 gives 10, and any other size 4.
     */
    fun getGameRoundTimes(numberOfPlayer : Int) : Int {

        if (numberOfPlayer == 8) {
            return 3
        }
        if (numberOfPlayer == 16) {
            return 9
        }
        if (numberOfPlayer == 32) {
            return 10
        }
        if (numberOfPlayer == 4) {
            return 2
        }

        return 4
    }

    fun localTimeToServerTime(date : Date): String {
        // A new formatter pinned to GMT+8 prints the server's wall-clock time whatever the device
        // zone. An instant that is 10:00 at GMT is sent as 18:00.
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        serverDateFormat.timeZone = TimeZone.getTimeZone("GMT+8:00")

        return serverDateFormat.format(date)
    }

    fun getStrServerGameEndTime(gameStart : Calendar) : String {
        // Cloning leaves the caller's start Calendar unchanged. The end is one hour later, so a
        // 20:00 start yields 21:00.
        val gameEnd = gameStart.clone() as Calendar
        gameEnd.add(Calendar.HOUR_OF_DAY,1)

        return localTimeToServerTime(gameEnd.time)
    }

    @Throws(ParseException::class)
    fun serverTimeToLocalTime(serverTime : String) : Calendar {

        // The text is read as GMT+8 wall-clock time, so "18:00:00" becomes 10:00 on a GMT device.
        // Text not matching the pattern throws ParseException.
        val serverDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        serverDateFormat.timeZone = TimeZone.getTimeZone("GMT+8:00")
        calendar.time = serverDateFormat.parse(serverTime)

        return calendar
    }

    fun getNumberFromString(string: String) : Int {
        // Everything except digits and dots is stripped, so "Level 12" gives 12 and a string
        // without digits gives 0. A leftover dot, as in "1.5", makes toInt throw
        // NumberFormatException.
        val formatString = string.replace("[^0-9.]".toRegex(),"")

        if (formatString == "") {
            return 0
        }

        return formatString.toInt()
    }

    /**
     * 0 gives "DOUBLE KO", and any other value gives "KO". The String overload shows the KO label
     * only for exactly "KO" and the double-KO label for anything else.
     */
    fun serverGameTypeToString(type : Int) : String {
        return when(type) {
            0    -> "DOUBLE KO"
            else -> "KO"
        }
    }

    fun serverGameTypeToString(gameType: String): String {
        return when(gameType) {
            "KO"    -> context.resources.getString(R.string.vcrown_host_game_ko_name)
            else -> context.resources.getString(R.string.vcrown_host_game_double_ko_name)
        }

    }

    /**
     * Same digit extraction as getNumberFromString, but a string without digits gives 1.
     * serverMaxLevelToInt gives 28 instead.
     */
    fun serverMinLevelToInt(level : String) : Int {
        val formatString = level.replace("[^0-9.]".toRegex(),"")

        if (formatString == "") {
            return 1
        }

        return formatString.toInt()
    }

    fun serverMaxLevelToInt(level : String) : Int {
        val formatString = level.replace("[^0-9.]".toRegex(),"")

        if (formatString == "") {
            return 28
        }

        return formatString.toInt()
    }
}
