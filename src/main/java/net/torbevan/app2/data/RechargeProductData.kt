/*
 * Holds one recharge product as mutable strings with empty defaults, plus an integer status
 * starting at zero.
 */
package net.torbevan.app2.data

data class RechargeProductData(
    var vPointValue:String="",
    var currencyDollars: String="",
    var vPointName: String="",
    var vPointPrice: String="",
    var productId: String="",
    var productOrder: String="",
    var status:Int = 0,
    var account:String="",
)
