/*
 * Callback for VCoin updates: an error, a point string, or recharged and gifted values.
 */
package net.torbevan.app2.interfaces

interface IVCoin {
    fun onVCoinUpdateFailed(error: String)
    fun onVCoinUpdateSuccess(point: String)
    fun onVCoinRechargedAndGiftedUpdateSuccess(recharged: String, gifted: String)
}
