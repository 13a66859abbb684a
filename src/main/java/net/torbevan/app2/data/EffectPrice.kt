/*
 * Pairs a read-only integer price with a read-only integer time.
 */
package net.torbevan.app2.data

class EffectPrice (
    val price : Int,
    val time : Int
)
