package net.torbevan.app2.customUI.scrollView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView

class CustomScrollView : ScrollView {

    private var slop: Int = 0
    private var mLastXIntercept: Int = 0
    private var mLastYIntercept: Int = 0

    constructor(context: Context) : super(context) {
        setSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setSlop(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setSlop(context)
    }

    private fun setSlop(context: Context) {
        /**
         * Returns the touch slop distance in pixels.
         * This is the distance in pixels beyond which most moves are to be considered deliberate.
         * This is not the distance in pixels into which a touch at rest on the screen is permitted to drift.
         */
        val configuration = ViewConfiguration.get(context)
        // Read by the intercept logic; a move is only intercepted once it goes beyond this distance.
        slop = configuration.scaledTouchSlop
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        var intercepted = false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action and MotionEvent.ACTION_MASK) {
            // Down is never intercepted, but the scroll view must still see it to set up its own
            // drag tracking.
            MotionEvent.ACTION_DOWN -> super.onInterceptTouchEvent(ev)

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the down point, so small drifts below the touch slop
                // are not intercepted.
                val deltaX = x - mLastXIntercept
                val deltaY = y - mLastYIntercept
                // Intercept when the move is mostly vertical and beyond the touch slop
                intercepted = Math.abs(deltaX) < Math.abs(deltaY) && Math.abs(deltaY) > slop
            }

            MotionEvent.ACTION_UP -> super.onInterceptTouchEvent(ev)
            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }

        // The down coordinates are saved so every move is measured from where the touch began.
        if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            mLastXIntercept = x
            mLastYIntercept = y
        }
        return intercepted
    }


}
