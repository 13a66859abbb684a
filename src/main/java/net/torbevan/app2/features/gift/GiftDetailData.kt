/*
 * Holds one gift record read by Gson, whose @SerializedName keys differ from the Kotlin names, for
 * example prize_level_id into price. The body properties default to empty strings and are filled
 * in separately.
 */
package net.torbevan.app2.features.gift

import com.google.gson.annotations.SerializedName

data class GiftDetailData(
    @SerializedName("image") val itemPic: String,
    @SerializedName("create_time") val date: String,
    @SerializedName("prize_level_id") val price: String,
    @SerializedName("status") val status: String,
    @SerializedName("prize") val itemName: String,
    @SerializedName("id") val id: String,
    @SerializedName("uuid") val uuid: String
) {
    /**
     * Declared outside the constructor, so these are left out of equals, hashCode, toString and
     * copy.
     */
    var listImgPath = ""
    var cash_shop_list = ""
    var logo_path = ""
    var qr_code = ""
    var account = ""
    var nation = ""
    var lottery_shop = ""
    var company = ""
    var p_remark = ""
    var r_remark = ""
    var apply_time = ""
    var machine = ""
    var lottery_no = ""
    var cash_method_id = ""
    var cash_method = ""
    var address = ""
    var detail_prize = ""
    var detail_prize_no = ""
    var cash_shop = ""
    var detail_image = ""
    var detail_uuid = ""
    var nation_list = ""
    var image_path = ""
    var qr_path = ""
}
