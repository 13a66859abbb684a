/*
 * Pairs a card number with a lock flag, plus nine mutable string fields that start empty and whose
 * names match the nine companion constants.
 */
package net.torbevan.app2.data

class UserCard() {
    /**
     * Delegates to the empty primary constructor, so the property initializers run first and these
     * assignments then overwrite their defaults.
     */
    constructor(cardno: String, islocked: Boolean) : this() {
        m_CardNo = cardno
        m_isLock = islocked
    }

    var m_CardNo: String = ""
    var m_isLock: Boolean = false

    companion object {
        /*支持的游戏名称*/
        const val TON_80 = "fx_.txt.ton"
        const val BULL = "fx_.txt.bul"
        const val DBULL = "fx_.txt.dbl"
        const val HAT_TRICK = "fx_.txt.htk"
        const val HIGH_TON = "fx_.txt.htn"
        const val LOW_TON = "fx_.txt.ltn"
        const val WHITE_HORSE = "fx_.txt.whs"
        const val _3_IN_THE_BLACK = "fx_.txt.bak"
        const val _3_IN_A_BED = "fx_.txt.bed"
    }

    var mBull: String = ""
    var mDoubleBull: String = ""
    var mLowTon: String = ""
    var mHatTrick: String = ""
    var mHighTon: String = ""
    var mTon80: String = ""
    var mWhiteHorse: String = ""
    var mThreeInTheBlack: String = ""
    var mThreeInABed: String = ""

}
