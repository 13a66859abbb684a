/*
 * Holds the host's game setup in one process-wide mutable object, so every caller reads and writes
 * the same values. Times are kept as strings and start empty, and joinFee starts at -1. gameType
 * holds the raw integer code, and outside code changes it only through setGameType.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

/**
 * 방장 게임 데이터 저장소
 */
object HostGameStore {
    var gameName = ""
    var gameType = 0
        private set
    var hostGameFee = ""
    /**
     * The JVM setter is named setJoinGameFee, so Java callers use that name rather than
     * setJoinFee.
     */
    @set:JvmName("setJoinGameFee")
    var joinFee = -1
    var playerCount = 0


    @get:JvmName("getIsVCoinEnough")
    @set:JvmName("setIsVCoinEnough")
    var isVCoinEnough = false

    @set:JvmName("setStrLocalStartTime")
    var localStartTime = ""
    @set:JvmName("setStrServerStartTime")
    var serverStartTime = ""
    @set:JvmName("setStrServerDeadLine")
    var serverDeadLine = ""
    var postRoundTime = ""

    var serverGameRoundFirstTime = ""
    var serverGameRoundSecondTime = ""
    var serverGameRoundThirdTime = ""
    var serverGameRoundFourTime = ""
    var serverGameRoundFiveTime = ""
    var serverGameRoundSixTime = ""
    var serverGameRoundSevenTime = ""
    var serverGameRoundEightTime = ""
    var serverGameRoundNineTime = ""
    var serverGameRoundTenTime = ""
    var serverGameRoundElevenTime = ""
    @set:JvmName("setStrServerGameEndTime")
    var serverGameEndTime = ""

    fun setGameType(type: GameType) {
        this.gameType = type.value
    }
}
