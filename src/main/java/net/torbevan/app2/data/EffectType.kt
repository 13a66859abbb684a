/*
 * Holds a type string and a value as a plain class, so equality is by identity.
 */
package net.torbevan.app2.data

class EffectType (
    val type : String,
    val value : String
)
