package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

/**
 * Here 0 means unset, unlike DeviceType, where -1 means unset.
 */
enum class GameModeType(val value: Int) {

    // 미지정
    NOTHING(0),

    // 크리켓 501
    CRICKET501(1),

    // 크리켓 701
    CRICKET701(2),

    // 올501
    ALL501(3),

    // 올701
    ALL701(4),

    // 올 크리켓
    ALL_CRICKET(5),

    // 올 랜덤
    ALL_RANDOM(6),
}
