/*
 * Holds a style string and its value, compared by content.
 */
package net.torbevan.app2.data

data class EffectStyle (
    val style : String,
    val value : String,
)
