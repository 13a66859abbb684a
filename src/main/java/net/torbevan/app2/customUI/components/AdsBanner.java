/*
 * Shows three advert pictures in a DragLayout pager with three dot buttons, and turns the pages by
 * itself. A Timer fires after 3 s and then every 6 s, posting MSG_UPDATE to a handler that moves
 * to the next page, wrapping from the last to the first, but only while m_isshowads is true. Every
 * page change, whether from a dot, a swipe or the timer, comes back through onPageChanged, which
 * drops the Timer and queues one delayed update, so from then on that chain of handler messages
 * alone keeps the rotation going. Detaching stops both.
 */
package net.torbevan.app2.customUI.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import net.torbevan.app2.R;

/**
 * A Extension of Picture presentations.  swap-over-display for banner advertisement 
 *
 */
public class AdsBanner extends LinearLayout implements View.OnClickListener {
    // init view
    private final ImageView m_btn0, m_btn1, m_btn2;
    private final ImageView m_pic0, m_pic1, m_pic2;
    private final FrameLayout m_content;
    private final DragLayout m_adspic;

    // message
    private static final int MSG_UPDATE = 9527;
    // main_handler
    public boolean m_isshowads = false;
    private final Handler m_handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == MSG_UPDATE) {
                if (m_isshowads) {
                    // Example: on page 2 of 3 it goes back to 0, otherwise it moves one page on;
                    // the onPageChanged this triggers queues the next update.
                    if (m_adspic.GetCurrentPage() == m_adspic.GetTotalPage() - 1) {
                        // go to home_page
                        m_adspic.ToPage(0);
                    } else {
                        // go to next_page
                        m_adspic.ToPage(m_adspic.GetCurrentPage() + 1);
                    }
                }
            }
        }

        ;
    };
    private Timer m_timer;
    private TimerTask m_timertask;

    public AdsBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The inflated content fills the banner; it must hold the pager under ads_container, and
        // setBanner must run before any ToPage.
        m_content = (FrameLayout) View.inflate(context, R.layout.adspic, null);
        this.addView(m_content);
        m_content.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        m_content.getLayoutParams().height = LayoutParams.MATCH_PARENT;
        m_adspic = (DragLayout) this.findViewById(R.id.ads_container);
        m_adspic.setBanner(this);
        m_btn0 = (ImageView) this.findViewById(R.id.ads_btn0);
        m_btn1 = (ImageView) this.findViewById(R.id.ads_btn1);
        m_btn2 = (ImageView) this.findViewById(R.id.ads_btn2);
        m_pic0 = (ImageView) this.findViewById(R.id.ads_ad0);
        m_pic1 = (ImageView) this.findViewById(R.id.ads_ad1);
        m_pic2 = (ImageView) this.findViewById(R.id.ads_ad2);

        m_btn0.setClickable(true);
        m_btn1.setClickable(true);
        m_btn2.setClickable(true);

        m_btn0.setOnClickListener(this);
        m_btn1.setOnClickListener(this);
        m_btn2.setOnClickListener(this);

        m_timertask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread, so it only posts to the handler and does not touch
                // views.
                m_handler.sendMessage(m_handler.obtainMessage(MSG_UPDATE));
            }
        };
        m_timer = new Timer();
        // First tick after 3000 ms, then every 6000 ms until cancelled.
        m_timer.schedule(m_timertask, 3000, 6000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts rotation after a reattach: detaching clears m_timer, so a 3 s delayed message
        // takes over. On first attach the timer is still live and nothing is queued.
        if (m_timer == null) {
            m_handler.removeMessages(MSG_UPDATE);
            m_handler.sendMessageDelayed(m_handler.obtainMessage(MSG_UPDATE), 3000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer and any queued update are both dropped, so nothing moves the pager after the
        // view leaves the window.
        if (m_timertask != null) {
            m_timertask.cancel();
            m_timertask = null;
        }
        if (m_timer != null) {
            m_timer.cancel();
            m_timer = null;
        }
        m_handler.removeMessages(MSG_UPDATE);
        super.onDetachedFromWindow();
    }



    public void SetAdsPicBitmap(int nindex, Bitmap bitmap) {
        // Indexes other than 0 to 2 are ignored.
        switch (nindex) {
            case 0:
                m_pic0.setImageBitmap(bitmap);
                break;
            case 1:
                m_pic1.setImageBitmap(bitmap);
                break;
            case 2:
                m_pic2.setImageBitmap(bitmap);
                break;
        }

    }

    public void SetAdsPicResources(int index, int imgid) {
        switch (index) {
            case 0:
                m_pic0.setImageResource(imgid);
                break;
            case 1:
                m_pic1.setImageResource(imgid);
                break;
            case 2:
                m_pic2.setImageResource(imgid);
                break;
        }
    }



    // Navigate to the special "page" index
    public void ToPage(int index) {
        // Out-of-range indexes are ignored here, and DragLayout checks the range again.
        if (index > -1 && index < 3) {
            m_adspic.ToPage(index);
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v == m_btn0)
            m_adspic.ToPage(0);
        else if (v == m_btn1)
            m_adspic.ToPage(1);
        else if (v == m_btn2)
            m_adspic.ToPage(2);

    }

    /**
     * Called by DragLayout after each accepted move. Example: tapping dot 1 cancels the timer,
     * clears queued updates, queues one for 3 s later and shows point2 on dot 1 and point1 on the
     * other two.
     */
    public void onPageChanged(int index) {
        if (m_timertask != null) {
            m_timertask.cancel();
            m_timertask = null;
        }
        if (m_timer != null) {
            m_timer.cancel();
            m_timer = null;
        }

        m_handler.removeMessages(MSG_UPDATE);
        m_handler.sendMessageDelayed(m_handler.obtainMessage(MSG_UPDATE), 3000);

        switch (index) {
            case 0:
                m_btn0.setImageResource(R.drawable.point2);
                m_btn1.setImageResource(R.drawable.point1);
                m_btn2.setImageResource(R.drawable.point1);
                break;
            case 1:
                m_btn0.setImageResource(R.drawable.point1);
                m_btn1.setImageResource(R.drawable.point2);
                m_btn2.setImageResource(R.drawable.point1);
                break;
            case 2:
                m_btn0.setImageResource(R.drawable.point1);
                m_btn1.setImageResource(R.drawable.point1);
                m_btn2.setImageResource(R.drawable.point2);
                break;
        }
    }
}
