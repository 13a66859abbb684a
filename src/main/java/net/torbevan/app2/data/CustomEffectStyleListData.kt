/*
 * Wraps a mutable list of EffectStyle entries under style.
 */
package net.torbevan.app2.data

import java.util.ArrayList

data class CustomEffectStyleListData (
        val style : ArrayList<EffectStyle>,
)
