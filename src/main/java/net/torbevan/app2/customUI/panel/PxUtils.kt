/*
 * Rounds dp times display density to the nearest px: 3 dp at density 1.5 gives 5.
 */
package net.torbevan.app2.customUI.panel

import android.content.Context

/**
 * Unit conversion for PanelView.
 */
object PxUtils {
    fun dpToPx(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
