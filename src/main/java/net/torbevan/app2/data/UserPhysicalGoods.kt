/*
 * Carries one physical goods order with its delivery details; only express and member_remark
 * accept null, and every field must be given at construction.
 */
package net.torbevan.app2.data

data class UserPhysicalGoods (
    val address: String,
    val consignee: String,
    val count: Int,
    val create_time: String,
    val express: List<Express>?,
    val i18n_index: String,
    val member_remark: String?,

    val name: String,
    val price: Int,
    val status: Int,
    val telephone: String,
    val total_price: Int,
    val type: String,
    val url: String
)
