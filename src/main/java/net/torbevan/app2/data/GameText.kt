/*
 * Holds game setup values as strings, except the integer isGameType; all fields default to empty
 * or zero.
 */
package net.torbevan.app2.data

import java.util.ArrayList

data class GameText(
   var playerMode: String = "",
   var isGameType: Int = 0,
   var deviceType: String = "",
   var gameType: String = "",
   var dartsType: String = "",
   var gameMode: ArrayList<String> = arrayListOf(),
   var handicap: String = "",
   var rule: String = "",
   var sendFriend: String = ""
)
