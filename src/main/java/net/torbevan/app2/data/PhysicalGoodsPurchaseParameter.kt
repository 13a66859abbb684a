/*
 * Carries one purchase order: the item id, delivery details, a remark and the quantity.
 */
package net.torbevan.app2.data

data class PhysicalGoodsPurchaseParameter(
    val id: String,
    val address: String,
    val consignee: String,
    val telephone: String,
    val member_remark : String,
    val count: Int
)
