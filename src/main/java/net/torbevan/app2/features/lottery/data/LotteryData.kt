/*
 * Holds one lottery entry that Gson maps from JSON. Every value, including rate, multiple and the
 * price bounds, is a String, so callers must parse any numbers themselves.
 */
package net.torbevan.app2.features.lottery.data

import com.google.gson.annotations.SerializedName

data class LotteryData(
    @SerializedName("id")
    val id: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("multiple")
    val multiple: String,
    @SerializedName("rate")
    val rate: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("price_min")
    val price_min: String,
    @SerializedName("price_max")
    val price_max: String,
    @SerializedName("name")
    val name: String
)
