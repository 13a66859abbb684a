/*
 * Gives a view press feedback by playing a down animation on touch-down and an up animation on
 * release or cancel, both loaded through the anchor view's context.
 */
package net.torbevan.app2.features.leagueVCrown.hostGame

import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils

import net.torbevan.app2.R

class TouchFeedbackListener (val anchor: View): View.OnTouchListener{

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    anchor.context,
                    R.anim.view_touch_action_down
                )
            )
        }
        // ACTION_CANCEL is included so the view still plays the release animation when the gesture
        // is taken away mid-press.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            view.startAnimation(
                AnimationUtils.loadAnimation(
                    anchor.context,
                    R.anim.view_touch_action_up
                )
            )
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the animation starts.
        return false
    }
}
