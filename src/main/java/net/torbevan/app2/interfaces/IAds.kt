/*
 * Callback for loading ads: an error string, or two string lists.
 */
package net.torbevan.app2.interfaces

interface IAds {
    fun onGetAdsFailed(error: String)
    fun onGetAdsSuccess(data: ArrayList<String>, arrayUrl: ArrayList<String>)
}
