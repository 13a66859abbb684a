/*
 * The spin follows the dialog's visibility: onStart starts an endless rotation and onStop clears
 * it, so each showing starts a fresh one.
 */
package net.torbevan.app2.customUI.dialog

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import net.torbevan.app2.R
import net.torbevan.app2.databinding.CustomprocessBinding

/**
 * Busy indicator: layout customprocess with its image spinning while the dialog is on screen.
 */
class CustomProsessDlg(context: Context?) : Dialog(context!!, R.style.vAlertDlg) {
    private val binding = CustomprocessBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Pivots at half the image's own width and height, so it turns about its centre; linear
        // timing keeps one even turn per second across repeats.
        val rotate = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = 1000
        rotate.repeatCount = Animation.INFINITE
        rotate.interpolator = LinearInterpolator()
        binding.cImageViewRolling.startAnimation(rotate)
    }

    override fun onStop() {
        binding.cImageViewRolling.clearAnimation()
        super.onStop()
    }
}
