package net.torbevan.app2.customUI.components

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import net.torbevan.app2.R
import net.torbevan.app2.data.LetswinParams
import net.torbevan.app2.databinding.RelativeLayoutVCoinBinding

/**
 * Fills a screen's rlVCoins area with the V-coin bar (layout relative_layout_v_coin) and keeps its
 * two balances up to date. If the area already holds the bar's views they are used as they are;
 * otherwise the layout is inflated into it, so callers can look up ivRecharge and rlVCoinsCharge
 * right after construction. It starts with the user's known V-coin balance. Updates are posted to
 * the UI thread, so they may be called from any thread.
 */
class VCoinRelativeLayout(private val activity: Activity?, layout: RelativeLayout) {
    /**
     * If tvVCoins is already present, the bar is part of the screen's layout, so binding to it
     * avoids inflating a second copy.
     */
    private val binding = if (layout.findViewById<View>(R.id.tvVCoins) != null) {
        RelativeLayoutVCoinBinding.bind(layout)
    } else {
        RelativeLayoutVCoinBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    init {
        // When no user is known, the layout's own text stays.
        LetswinParams.getInstance().m_user?.let { binding.tvVCoins.text = it.m_vpoint.toString() }
    }

    fun updateVCoins(point: String) {
        runOnUi { binding.tvVCoins.text = point }
    }

    fun updateVPoints(point: String) {
        runOnUi { binding.tvVPoints.text = point }
    }

    private fun runOnUi(action: () -> Unit) {
        // Without an activity, the update is posted through the root view, which also runs it on
        // the UI thread.
        if (activity != null) activity.runOnUiThread { action() } else binding.root.post { action() }
    }
}
