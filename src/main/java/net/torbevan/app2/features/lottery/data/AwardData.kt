/*
 * Holds one award result that Gson fills from JSON fields with the same names. Every field is a
 * String.
 */
package net.torbevan.app2.features.lottery.data

import com.google.gson.annotations.SerializedName

data class AwardData(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("prize")
    val prize: String,
    @SerializedName("multiple")
    val multiple: String,
    @SerializedName("vpoint")
    val vpoint: String,
    @SerializedName("error")
    val error: String
) {
    /**
     * Because this is declared in the body, it is left out of equals, hashCode, toString and copy.
     */
    var iType: Int = 0
}
