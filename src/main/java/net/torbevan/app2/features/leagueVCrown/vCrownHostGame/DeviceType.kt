package net.torbevan.app2.features.leagueVCrown.vCrownHostGame

/**
 * NOTHING uses -1 because 0 is already taken by MIX.
 */
enum class DeviceType(val value: Int) {

    // -1 미지정
    NOTHING(-1),

    // 0 외부기기와의 경기
    MIX(0),

    // 1 컴퓨터와의 경기
    COM(1),

    // 2 홈기기와의 경기
    HOME(2),
}
