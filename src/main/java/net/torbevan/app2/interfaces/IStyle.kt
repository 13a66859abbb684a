/*
 * Callback for loading effect styles: an error string, or the EffectStyle list.
 */
package net.torbevan.app2.interfaces

import net.torbevan.app2.data.EffectStyle

interface IStyle {
    fun onGetStyleFailed(error: String)
    fun onGetStyleSuccess(data: ArrayList<EffectStyle>)
}
