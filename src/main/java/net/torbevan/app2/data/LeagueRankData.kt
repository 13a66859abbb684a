package net.torbevan.app2.data

/**
 * Every field has a default, so an instance can be built with no arguments and filled in later.
 * Rates are held as strings, not computed here, so winRate and waiverRate are not kept in step
 * with the win, total and waiver counts.
 */
data class LeagueRankData(
    var rank :String = "",    //排名
    var order :Int = 0,    //編號
    var memberId :Int = 0,    //參賽id
    var groupMatchTotal :Int = 0,    //小組賽總場次
    var groupMatchWin :Int = 0,    //小組賽勝場
    var groupMatchWinRate :String = "",    //小組賽勝率
    var matchTotal :Int = 0,    //總場次
    var matchWin :Int = 0,    //勝場
    var matchWinRate :String = "",    //勝率
    var matchWaiver :Int = 0,    //棄局場數
    var matchWaiverRate :String = "",    //棄局率
    var createTime :String = "",    //參加時間
    var updateTime :String = "",    //更新時間
    var isLocked :Boolean = false,    //鎖定狀態(true:鎖定, false:未鎖定)
    var nickname :String = "",    //暱稱
    var account :String = "",    //帳號
    var region :String = "",    //國家區域
    var logo :String = "",    // logo
    var strWinRate :String = "",    //勝率文字
    var strWaiverRate :String = "",    //棄局率文字
    var headShotUrl :String = "",    // 頭像網址
)
