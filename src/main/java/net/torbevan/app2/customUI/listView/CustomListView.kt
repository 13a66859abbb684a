package net.torbevan.app2.customUI.listView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView

class CustomListView : ListView {
    private var mPosition: Int = 0 // List item position under the touch-down point

    private var mXPosition: Int = 0 // X coordinate of the touch-down point
    private var mYPosition: Int = 0 // Y coordinate of the touch-down point

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // The down position is kept so that a release over a different row is not treated
                // as a click on the row first touched.
                mPosition = pointToPosition(ev.x.toInt(), ev.y.toInt())
                mXPosition = ev.x.toInt()
                mYPosition = ev.y.toInt()
            }
            // Every move is consumed before reaching ListView, so this list never scrolls by
            // dragging.
            MotionEvent.ACTION_MOVE -> return true
            MotionEvent.ACTION_UP -> {
                // Releasing over another row, or outside all rows, clears the pressed state and
                // swallows the up event so no item click fires.
                if (pointToPosition(ev.x.toInt(), ev.y.toInt()) != mPosition) {
                    isPressed = false
                    invalidate()
                    return true
                }
                // The up is dispatched here and its result returned, so the list receives it only
                // once.
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
