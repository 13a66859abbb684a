/*
 * Wraps a fixed-size, read-only array of EffectPrice entries.
 */
package net.torbevan.app2.data

class EffectPriceList (
    val list : Array<EffectPrice>
)
