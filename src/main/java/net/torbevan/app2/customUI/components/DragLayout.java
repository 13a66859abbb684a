/*
 * Horizontal pager whose three pages are each one screen wide, snapping to a whole page when a
 * drag ends. A release more than a third of the screen past the current page moves one page that
 * way; anything less snaps back. Each page move goes through ToPage, which scrolls smoothly and
 * reports the new index to the AdsBanner passed to setBanner. While a finger is down it asks the
 * activity's wrapper scroll view not to intercept, so horizontal drags reach the pager.
 */
package net.torbevan.app2.customUI.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.torbevan.app2.R;
import net.torbevan.app2.data.LetswinParams;

/**
 * A HorizontalView. Imitate one dimension RecycleView (scrollX) used by AdsBanner
 * 
 */
public class DragLayout extends HorizontalScrollView {
    private int m_currentpage = 0;

    private AdsBanner mBanner;
    private final int m_totalpage = 3; // page count is fixed at 3
    /**
     * Each page is the full screen width from the shared params; a third of it is the drag needed
     * to turn a page.
     */
    private final int m_screenwidth = LetswinParams.getInstance().getScreenWidth();
    private final int m_rollpagewidth = m_screenwidth / 3;

    /**
     * Child widths are forced only until the first layout that reports a change.
     */
    private boolean m_once = true;

    private final HorizontalScrollView wrapLayout;

    /**
     * Initialize constructor
     *
     * @param context hosting Activity, used to find the outer wrapper
     * @param attrs   layout attributes of DragLayout
     */
    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The context must be an Activity; the wrapper is looked up in its window and may be null,
        // which onInterceptTouchEvent checks.
        wrapLayout = (HorizontalScrollView) ((Activity) context).findViewById(R.id.wrapper);
    }

    private void TurnLeft() {
        if (m_currentpage > 0) {
            this.ToPage(m_currentpage - 1);
        }
    }

    private void TurnRight() {
        if (m_currentpage < m_totalpage - 1) {
            this.ToPage(m_currentpage + 1);
        }
    }

    private void setWrapperScrollAble(boolean scrollable) {
        wrapLayout.requestDisallowInterceptTouchEvent(!scrollable);
    }

    public int GetCurrentPage() {
        return m_currentpage;
    }

    public int GetTotalPage() {
        return m_totalpage;
    }

    /**
     * initialize or navigate to the special "page" index
     *
     * @param index the index of DragLayouts' child
     */
    public void ToPage(int index) {
        // Accepts only 0 to 2; the banner is told after every accepted move, so mBanner must be
        // set first.
        if (index > -1 && index < m_totalpage && (m_currentpage != index || m_currentpage * index != this.getScrollX())) {
            m_currentpage = index;
            this.smoothScrollTo(m_screenwidth * index, 0);
            mBanner.onPageChanged(index);
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {


        if (wrapLayout != null) {
            // DOWN stops the outer wrapper from taking the gesture, and UP lets it intercept
            // again.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                setWrapperScrollAble(false);
                return super.onInterceptTouchEvent(ev);
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                setWrapperScrollAble(true);
            }
        }

        return super.onInterceptTouchEvent(ev);
    }


    /**
     * @see android.view.ViewGroup#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            m_once = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (m_once == true) {
            // Child 0 must be a LinearLayout with at least three children; each is set to one
            // screen width, so a scroll offset of width times index shows that page.
            LinearLayout container = (LinearLayout) getChildAt(0);
            for (int i = 0; i < m_totalpage; i++) {
                container.getChildAt(i).getLayoutParams().width = m_screenwidth;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: a width of 1080 gives a 360 threshold. On page 0, scrollX 400 gives
                // delta 400 and turns right to scroll 1080, while scrollX 200 snaps back to 0; a
                // delta below -360 turns left.
                int delta = (getScrollX() - m_currentpage * m_screenwidth);
                if (delta > 0) {
                    if (delta > m_rollpagewidth) {
                        TurnRight();
                    } else {
                        ToPage(m_currentpage);
                    }
                } else {
                    if (delta > -m_rollpagewidth) {
                        ToPage(m_currentpage);
                    } else {
                        TurnLeft();
                    }
                }
                break;
            default:
                super.onTouchEvent(ev);
                break;
        }
        // Always consumed; UP and CANCEL skip super, so the scroll view's own fling never runs and
        // only the snap applies.
        return true;
    }

    public void setBanner(AdsBanner banner) {
        mBanner = banner;
    }
}
