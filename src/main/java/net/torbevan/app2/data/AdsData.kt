/*
 * Holds one ad entry as Gson reads it from JSON, with every field, order included, kept as a
 * string.
 */
package net.torbevan.app2.data

import com.google.gson.annotations.SerializedName

data class AdsData(
   @SerializedName("img_url") // json 항목명 표시
   val img_url: String,
   @SerializedName("img_click_url")
   val img_click_url: String,
   @SerializedName("lang")
   val lang: String,
   @SerializedName("order")
   val order: String
)
