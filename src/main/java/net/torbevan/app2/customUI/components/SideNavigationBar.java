package net.torbevan.app2.customUI.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import net.torbevan.app2.R;
import net.torbevan.app2.interfaces.CustomEventRecver;

/**
 * Vertical index bar for the friend list. The entries follow the friends' sort characters (see
 * FriendData.SetSortStr): "↑" for the top of the list, "①" for names starting with a digit, A to Z,
 * then "#". Touching or dragging over an entry highlights it and reports
 * onEvent(getId(), 1, entry) each time the touched entry changes.
 */
public class SideNavigationBar extends View {
    /**
     * GetIndex returns positions in this array, and these positions act as sort keys, so the order
     * matters. The bar's height is split equally among these 29 entries. Each entry is one char
     * long because GetIndex compares only charAt(0).
     */
    public static final String[] m_selectchars = {"\u2191", "\u2460", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            "#"};

    private final Paint m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CustomEventRecver m_recver;
    private int m_selected = -1;
    private final Drawable m_background;

    public SideNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Kept so that ResetShow can put back the layout's background after ACTION_DOWN sets the
        // hover colour.
        m_background = getBackground();
        m_paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Position of a sort character in m_selectchars. Characters not in the bar sort after all of
     * them.
     */
    public static int GetIndex(char c) {
        for (int i = 0; i < m_selectchars.length; i++) {
            if (m_selectchars[i].charAt(0) == c)
                return i;
        }
        return m_selectchars.length;
    }

    public void SetEventRecver(CustomEventRecver recver) {
        m_recver = recver;
    }

    /** Clears the highlight, restores the background from the layout and redraws. */
    public void ResetShow() {
        m_selected = -1;
        setBackground(m_background);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 580 px tall bar gives 20 px cells. The text size is 80% of the cell height or
        // of the width, whichever is smaller.
        float cell = (float) getHeight() / m_selectchars.length;
        m_paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.8f));
        int normal = ContextCompat.getColor(getContext(), R.color.sidebar_text_gray);
        int selected = ContextCompat.getColor(getContext(), R.color.white);
        // ascent is negative, so subtracting this midpoint centres each glyph vertically on its
        // cell.
        float centreOffset = (m_paint.descent() + m_paint.ascent()) / 2;
        for (int i = 0; i < m_selectchars.length; i++) {
            m_paint.setColor(i == m_selected ? selected : normal);
            canvas.drawText(m_selectchars[i], getWidth() / 2f, cell * (i + 0.5f) - centreOffset, m_paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ResetShow();
            return true;
        }
        int index = (int) (event.getY() / getHeight() * m_selectchars.length);
        // The clamp keeps a drag above or below the bar on the first or last entry.
        index = Math.max(0, Math.min(m_selectchars.length - 1, index));
        if (action == MotionEvent.ACTION_DOWN)
            setBackgroundResource(R.color.sidebar_wrapper_hovered);
        // Only changes are reported, so a drag within one cell fires the event once.
        if (index != m_selected) {
            m_selected = index;
            invalidate();
            if (m_recver != null)
                m_recver.onEvent(getId(), 1, m_selectchars[index]);
        }
        return true;
    }
}
