/*
 * Maps two wallet point totals from JSON keys through Gson serialized names.
 */
package net.torbevan.app2.data

import com.google.gson.annotations.SerializedName

class VWallet(
    @SerializedName("recharge_vpoint")
    val rechargedVpoint:Int,
    @SerializedName("vpoint")
    val totalVpoint: Int
) {
    /**
     * Recomputed on each call: total 150 with 100 recharged gives 50.
     */
    fun giftedVpoint() = totalVpoint - rechargedVpoint
}
