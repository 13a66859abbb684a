/*
 * Holds a flat, mutable bundle of game and server settings as one Kotlin data class with no logic
 * of its own. Every property is a var with a default, so callers can create an empty instance and
 * fill fields one at a time. The generated equals, hashCode, toString and copy cover every
 * constructor property.
 */
package net.torbevan.app2.data

/**
 * copy() is shallow, so a copied instance shares the same serverGameMode list with its source, and
 * mutating that list through either one changes both.
 */
data class ServerParams(
    var serverIsGame: Int = 1,
    var serverPlayerMode: String = "",
    var serverDeviceType: String = "",
    var serverDartsType: String = "",
    var serverRule: Int = 1,

    var localGameStartTime: String = "",
    var serverGameStartTime: String = "",

    var ServerGameRoundsFirstTime: String = "",
    var ServerGameRoundsSecondTime: String = "",
    var ServerGameRoundsThirdTime: String = "",
    var ServerGameRoundsFourTime: String = "",
    var ServerGameRoundsFiveTime: String = "",
    var ServerGameRoundsSixTime: String = "",
    var ServerGameRoundsSevenTime: String = "",
    var ServerGameRoundsEightTime: String = "",
    var ServerGameRoundsNineTime: String = "",
    var ServerGameRoundsTenTime: String = "",
    var ServerGameRoundsElevenTime: String = "",
    var localGameEndTime: String = "",
    var serverGameEndTime: String = "",

    var serverApplyDeadline: String = "",

    var serverGameMode: ArrayList<String> = arrayListOf(),
    var serverHandicap: Int = 0,
    var serverSendFriend:Boolean = false,
    var minLevel:String = "",
    var maxLevel:String = "",
    var system:String = " ",
    var serverBurstRanksMin:String = "",
    var serverBurstRanksMax:String = "",
    var deviceType:String = "",

    var isGame: Int = 1,

    var password: String = "",
    var timeName: String = "",
    var roundName: String = "",
    var competition: Int = 0,


    var serverIsOwnner: String = ""


)//end of data class
