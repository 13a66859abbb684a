/*
 * Holds one ranking row, with every value stored as a string.
 */
package net.torbevan.app2.data

class RankData @JvmOverloads constructor(
    var mRank: String,
    var mNickName: String,
    var mRegion: String,
    var mScore: String,
    var mLogo:String? = null)
