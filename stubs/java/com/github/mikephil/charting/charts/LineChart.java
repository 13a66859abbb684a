// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): not the real library; only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A plain line chart: each data set is drawn as a polyline scaled into the view, with left-axis
 * grid lines and x labels from the x axis formatter. A tap selects the nearest point and tells the
 * OnChartValueSelectedListener, as highlightValue does. No zooming, panning or animation.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LineData data;
    private Highlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    private float extraBottomOffset;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Only stored: the touch handling below never scales. MPAndroidChart enables scaling on both
     * axes by default and follows this flag.
     */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * Also only stored; in MPAndroidChart, turning this on makes pinch gestures zoom both axes
     * together.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Extra space below the chart, in dp. */
    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Sets (or, with null, clears) the data and drops any selection. */
    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Selects the entry of data set dataSetIndex whose x is nearest to x and tells the listener;
     * with no such entry (or a negative index) the selection is cleared and onNothingSelected is
     * called.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Entry entry = nearestByX(x, dataSetIndex);
        highlightValue(entry == null ? null : new Highlight(entry.getX(), entry.getY(), dataSetIndex), true);
    }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null ? null : nearestByX(h.getX(), h.getDataSetIndex());
        highlighted = entry == null ? null : h;
        invalidate();
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, h);
            }
        }
    }

    private Entry nearestByX(float x, int dataSetIndex) {
        if (data == null) {
            return null;
        }
        ILineDataSet set = data.getDataSetByIndex(dataSetIndex);
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    // ---- layout of the plotting area ----

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float left() {
        // Room for left-axis labels is fixed at three text sizes. MPAndroidChart instead measures
        // the widest left-axis label to size this offset.
        return getPaddingLeft() + dp(8) + (axisLeft.isEnabled() ? dp(axisLeft.getTextSize()) * 3 : 0);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(8) - (axisRight.isEnabled() ? dp(axisRight.getTextSize()) * 3 : 0);
    }

    private float top() {
        float t = getPaddingTop() + dp(8);
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP) {
            t += dp(xAxis.getTextSize()) + dp(4);
        }
        return t;
    }

    private float bottom() {
        float b = getHeight() - getPaddingBottom() - dp(8) - dp(extraBottomOffset);
        if (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            b -= dp(xAxis.getTextSize()) + dp(4);
        }
        return b;
    }

    private float xMin() {
        return xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - 0.5f;
    }

    private float xMax() {
        float max = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + 0.5f;
        return max <= xMin() ? xMin() + 1f : max;
    }

    private float yMin() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
    }

    private float yMax() {
        float max = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
        return max <= yMin() ? yMin() + 1f : max;
    }

    private float px(float x) {
        return left() + (x - xMin()) / (xMax() - xMin()) * (right() - left());
    }

    private float py(float y) {
        return bottom() - (y - yMin()) / (yMax() - yMin()) * (bottom() - top());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (right() <= left() || bottom() <= top()) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left(), top(), right(), bottom(), paint);
        }
        drawLeftAxis(canvas);
        drawXAxis(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        if (highlighted != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.rgb(255, 187, 115));
            float hx = px(highlighted.getX());
            float hy = py(highlighted.getY());
            canvas.drawLine(hx, top(), hx, bottom(), paint);
            canvas.drawLine(left(), hy, right(), hy, paint);
        }
    }

    private void drawLeftAxis(Canvas canvas) {
        if (!axisLeft.isEnabled()) {
            return;
        }
        int steps = 5;
        paint.setTextSize(dp(axisLeft.getTextSize()));
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= steps; i++) {
            // Gives six evenly spaced values from yMin to yMax, e.g. 0 to 7 gives 0, 1.4, 2.8,
            // 4.2, 5.6, 7. MPAndroidChart rounds the interval to a readable step instead.
            float value = yMin() + (yMax() - yMin()) * i / steps;
            float y = py(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(left(), y, right(), y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(value, axisLeft),
                    left() - dp(4), y + dp(axisLeft.getTextSize()) / 3f, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = atBottom ? bottom() : top();
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(xAxis.getGridColor());
            canvas.drawLine(left(), lineY, right(), lineY, paint);
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        // Never more labels than fit at roughly 48dp each.
        int maxLabels = Math.max(1, (int) ((right() - left()) / dp(48)));
        while ((xMax() - xMin()) / step > maxLabels) {
            step *= 2;
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(xMin() / step) * step; x <= xMax(); x += step) {
            float sx = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(0.5f));
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(sx, top(), sx, bottom(), paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            float textY = atBottom ? bottom() + dp(4) + dp(xAxis.getTextSize()) : top() - dp(4);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), sx, textY, paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int n = set.getEntryCount();
        if (n == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), bottom());
            fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom());
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float cx = px(e.getX());
            float cy = py(e.getY());
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(cx, cy, dp(4), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, dp(2), paint);
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                // Values are printed with Float.toString, e.g. 3.0. MPAndroidChart formats each
                // value through the data set's value formatter.
                canvas.drawText(Float.toString(e.getY()), cx, cy - dp(6), paint);
            }
        }
    }

    // ---- selection by tap ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectNearest(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void selectNearest(float touchX, float touchY) {
        Entry best = null;
        int bestSet = -1;
        float bestDist = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dist = (float) Math.hypot(px(e.getX()) - touchX, py(e.getY()) - touchY);
                if (dist < bestDist) {
                    best = e;
                    bestSet = s;
                    bestDist = dist;
                }
            }
        }
        // A tap further than 48dp from every point clears the selection, while MPAndroidChart's
        // default maximum highlight distance is 500dp.
        if (best != null && bestDist <= dp(48)) {
            highlightValue(new Highlight(best.getX(), best.getY(), bestSet), true);
        } else {
            highlightValue(null, true);
        }
    }
}
