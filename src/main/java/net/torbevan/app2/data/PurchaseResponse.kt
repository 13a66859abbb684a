/*
 * Reports the result of a purchase as a status code plus optional info text.
 */
package net.torbevan.app2.data

data class PurchaseResponse(
    val info: String?,
    val status: Int
)
