/*
 * Holds the twelve text fields of one scan reply, filled in this order by the model; absent JSON
 * fields arrive as "".
 */
package net.torbevan.app2.activity.retailer

data class RetailerScanData(
    val record_id: String,
    val lottery_no: String,
    val machine: String,
    val create_time: String,
    val company: String,
    val prize_no: String,
    val prize: String,
    val cash_method: String,
    val account: String,
    val apply_time: String,
    val lottery_shop: String,
    val address: String
)
