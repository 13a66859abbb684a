/*
 * Callback for a lottery list: failure, or an array of prize messages.
 */
package net.torbevan.app2.interfaces

interface ILotteryList {
    fun onGetListFailed()
    fun onGetListSuccess(strPrizeMsgArray: Array<String?>)
}
