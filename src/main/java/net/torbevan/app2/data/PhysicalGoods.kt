/*
 * Describes one item on sale, with its name, whole-number price, type and URL.
 */
package net.torbevan.app2.data

class PhysicalGoods (
    val i18n_index: String,
    val name: String,
    val price: Int,
    val type: String,
    val url: String
)
