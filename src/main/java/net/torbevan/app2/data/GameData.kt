package net.torbevan.app2.data

import java.util.ArrayList
import java.util.Calendar

/**
 * Holds one game's settings, state and listing fields, and every field has a default so an
 * instance can be built empty and filled in later. Because it is a data class, equals, hashCode
 * and copy cover every constructor field, including the lists and the nested params, rankData and
 * lang objects. copy is shallow: gameMode, gameModeType and players stay shared with the original,
 * so changing a list through one instance changes both. All fields are var, so the hashCode
 * changes when any field changes, and an instance used as a hash key can no longer be found after
 * such a change. matchId stays -1 until a match id is set. For a qualifier it holds the id of its
 * main match, and for a main match it holds that match's own id. The level range defaults to 1
 * through 28.
 */
data class GameData(
    var gameType: String = "",
    var gameTypeKo: String = "KO",
    var gameTypeDoubleKo: String = "DOUBLE KO",
    var matchName: Int = 0,
    var code: String = "",
    var msg: String = "",
    var password: String = "",
    var gameName: String = "",
    var dartsType: Int = 1, // 1: plastic, 2: steel
    var deviceType: Int = 1, // 1: compact, 2: Narrow
    var playerMode: Int = 8, // 2,4,6,8
    var RuleVictoryDefeat: Int = 1, //1:10Knockout, 2:Championship, 3:King of darts
    var isGameJoin: Int = 1, // 1: published, 0: unpublished
    var need_approval : Int = 0,
    var rule: Int = 1,// 1,2,3,4
    var gameDate: Calendar? = null,
    var totalNumberOfPlayer: Int = 0,
    var gameRoundTimes: Int = 0,
    var gameRoundTimesDouble: Int = 0,
    var gameMode: ArrayList<Int> = ArrayList(),
    var gameModeType: ArrayList<String> = ArrayList(),
    var handicap: Boolean = false,
    var minLevel: Int = 1,
    var maxLevel: Int = 28,
    var burstRanksMax: Int = 0,
    var burstRanksMin: Int = 0,

    /* 예선 경기일 경우, matchId에 해당 예선경기의 본선경기 id가 들어감
    본선 경기일 경우, 해당 id 값이 들어감 */
    var matchId: Int = -1,
    var joinGameFee : Int = 0,
    var system : Int = 2,/* 1 : Battle, 2 : Royale */
    var doubleJoinGameFee: Int = 0,
    var doubleGameMode: Int = 0,
    var officialState: Boolean = false,          // 공식경기 여부
    var officialRewardThirdRating: String = "",     // 공식경기 3위 상품 레이팅
    var officialRewardThirdUrl: String = "",        // 공식경기 3위 상품 URL
    var officialRewardThirdName: String = "",       // 공식경기 3위 상품 이름
    var officialRewardThirdType: String = "",       // 공식경기 3위 상품 타입
    var officialRewardThirdIndex: String = "",      // 공식경기 3위 상품 index
    var officialRewardThirdDuration: Int = 0,       // 공식경기 3위 상품 duration

    var officialRewardSecondRating: String = "",     // 공식경기 2위 상품 레이팅
    var officialRewardSecondUrl: String = "",        // 공식경기 2위 상품 URL
    var officialRewardSecondName: String = "",       // 공식경기 2위 상품 이름
    var officialRewardSecondType: String = "",       // 공식경기 2위 상품 타입
    var officialRewardSecondIndex: String = "",      // 공식경기 2위 상품 index
    var officialRewardSecondDuration: Int = 0,       // 공식경기 2위 상품 duration

    var officialRewardWinnerRating: String = "",     // 공식경기 우승 상품 레이팅
    var officialRewardWinnerUrl: String = "",        // 공식경기 우승 상품 URL
    var officialRewardWinnerName: String = "",       // 공식경기 우승 상품 이름
    var officialRewardWinnerType: String = "",       // 공식경기 우승 상품 타입
    var officialRewardWinnerIndex: String = "",      // 공식경기 우승 상품 index
    var officialRewardWinnerDuration: Int = 0,       // 공식경기 우승 상품 duration
    var status: String = "",
    var statusDoubleKo: Int = 0,
    var isOwner: Boolean = false,
    var owner: String? = null,
    var currentNumberOfPlayer: Int = 0,
    var rounds_time_r: String = "",
    var rounds_time_t: String = "",
    var canApply: Boolean = true,
    var isVCrown: Boolean = true,
    var winner: String = "",
    var players: ArrayList<String> = ArrayList(),
    var type: Int = 1,
    var page: Int = 1,
    var page_num: Int = 10,
    var serverTime: String = "",
    var count: Int = 0,

    var nickname: String = "",
    var rank: Int = 0,
    var player_mode: Int = 0,
    var isWinner: Boolean = false,

    var params: ServerParams = ServerParams(),

    // rank
    var rankData: LeagueRankData = LeagueRankData(),
    var lang: GameText = GameText()
) {
}
