/*
 * Most setters store a field and invalidate, and onDraw rebuilds the whole chart from those fields
 * each time, sharing one Paint and one Path: it sizes the web, draws rings, spokes and labels,
 * then either the empty hint or each data polygon. addData drives one animator whose progress
 * scales all polygons, and a drag rewrites the rotate angle that angleOf applies to every vertex.
 */
package net.torbevan.app2.customUI.radarView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Radar (spider) chart. The web has `layer` rings (polygons, or circles in web mode 2) with one
 * spoke per vertex, starting at the top and going clockwise, turned by the rotate angle in
 * radians. Each RadarData is drawn as a filled polygon scaled to maxValue (or to its largest value
 * when maxValue is not positive). With no positive value the empty hint is written in the middle.
 * Sizes are in px.
 */
public class RadarView extends View {
    public static final int WEB_MODE_POLYGON = 1;
    public static final int WEB_MODE_CIRCLE = 2;

    private int mLayer = 5;
    private int mWebMode = WEB_MODE_POLYGON;
    private List<Integer> mLayerColor = new ArrayList<>();
    private int mLayerLineColor = Color.GRAY;
    private int mVertexLineColor = Color.GRAY;
    private List<String> mVertexText = new ArrayList<>();
    private int mVertexTextColor = Color.BLACK;
    private float mVertexTextSize;
    private float mVertexTextOffset;
    /**
     * Defaults to 0, which draws no icons and reserves no room for them in the radius.
     */
    private float mVertexIconSize;
    private List<Bitmap> mVertexIconBitmap;
    private float mMaxValue;
    private float mRotateAngle;
    private boolean mRotationEnable = true;
    /**
     * Touch angle from the previous event, so a move turns the chart only by the change since
     * then.
     */
    private float mLastTouchAngle;
    private String mEmptyHint = "";
    private boolean mDrawText = true;
    private int mAnimDuration;
    private float mAnimProgress = 1f;
    private ValueAnimator mAnimator;
    private final List<RadarData> mRadarData = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVertexTextSize = dp2px(12f);
        mVertexTextOffset = dp2px(8f);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float dp2px(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public void setEmptyHint(String hint) { mEmptyHint = hint; invalidate(); }
    /**
     * Clamping at 1 keeps at least one ring and a finite ring step in onDraw.
     */
    public void setLayer(int layer) { mLayer = Math.max(1, layer); invalidate(); }
    /** WEB_MODE_POLYGON or WEB_MODE_CIRCLE. */
    public void setWebMode(int mode) { mWebMode = mode; invalidate(); }
    /** Whether a drag turns the chart. */
    public void setRotationEnable(boolean enable) { mRotationEnable = enable; }
    /** Fill colour per ring, innermost first; rings without a colour are not filled. */
    public void setLayerColor(List<Integer> colors) { mLayerColor = colors != null ? colors : new ArrayList<Integer>(); invalidate(); }
    public void setLayerLineColor(int color) { mLayerLineColor = color; invalidate(); }
    public void setVertexLineColor(int color) { mVertexLineColor = color; invalidate(); }
    public List<String> getVertexText() { return mVertexText; }
    public void setVertexText(List<String> texts) { mVertexText = texts != null ? texts : new ArrayList<String>(); invalidate(); }
    public void setVertexTextColor(int color) { mVertexTextColor = color; invalidate(); }
    public void setVertexTextSize(float size) { mVertexTextSize = size; invalidate(); }
    /** Gap between the outer ring and the vertex texts. */
    public void setVertexTextOffset(float offset) { mVertexTextOffset = offset; invalidate(); }
    public void setVertexIconSize(float size) { mVertexIconSize = size; invalidate(); }
    /** One icon per vertex, drawn above its text; null for none. */
    public void setVertexIconBitmap(List<Bitmap> icons) { mVertexIconBitmap = icons; invalidate(); }
    public void setMaxValue(float max) { mMaxValue = max; invalidate(); }
    public void setRotateAngle(float radians) { mRotateAngle = radians; invalidate(); }

    /**
     * Shows or hides the values written at the data points. addData turns them back on once its
     * data is fully drawn.
     */
    public void setDrawText(boolean draw) { mDrawText = draw; invalidate(); }

    /** Makes each later addData grow its data from the centre over this many milliseconds. */
    public void animeValue(int duration) { mAnimDuration = duration; }

    /**
     * Cancelling stops a running growth from redrawing; progress returns to 1 so nothing stays
     * half scaled.
     */
    public void clearRadarData() {
        if (mAnimator != null) mAnimator.cancel();
        mRadarData.clear();
        mAnimProgress = 1f;
        invalidate();
    }

    /**
     * Progress is shared by all polygons, so with a duration set each call regrows every data set
     * from the centre, not just the new one. Cancelling a running animator also fires its end
     * listener, turning value texts back on. Without a duration, progress jumps to 1 at once.
     */
    public void addData(RadarData data) {
        mRadarData.add(data);
        if (mAnimator != null) mAnimator.cancel();
        if (mAnimDuration <= 0) {
            mAnimProgress = 1f;
            mDrawText = true;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mAnimDuration);
        mAnimator.addUpdateListener(a -> { mAnimProgress = (float) a.getAnimatedValue(); invalidate(); });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) { mDrawText = true; invalidate(); }
        });
        mAnimator.start();
    }

    /**
     * Missing or null entries read as 0: for values [3, null], index 1 and index 5 both give 0.
     */
    private static float valueAt(RadarData data, int i) {
        Float v = i < data.mValues.size() ? data.mValues.get(i) : null;
        return v != null ? v : 0f;
    }

    /**
     * Subtracting π/2 puts vertex 0 at the top; as y grows downward, rising angles go clockwise.
     * With 4 vertices and no rotation, vertex 1 is at 0 rad, on the right.
     */
    private float angleOf(int i, int count) {
        return (float) (mRotateAngle - Math.PI / 2 + 2 * Math.PI * i / count);
    }

    /**
     * Builds a closed outline in the shared mPath, one radius per vertex; the next call resets it,
     * so callers draw before building another.
     */
    private void addPolygon(float cx, float cy, float[] radii, int count) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float a = angleOf(i, count);
            float x = cx + radii[i] * (float) Math.cos(a), y = cy + radii[i] * (float) Math.sin(a);
            if (i == 0) mPath.moveTo(x, y); else mPath.lineTo(x, y);
        }
        mPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float half = Math.min(cx, cy);
        // Leaves room for label offset, text and icon, but never less than half the available
        // radius: in a 400 by 300 view with 40 px of label room, half is 150 and the radius 110.
        float radius = Math.max(half / 2, half - mVertexTextOffset - mVertexTextSize - mVertexIconSize);
        // Spokes follow whichever is longer: the label list or the longest data list.
        int count = mVertexText.size();
        float largest = 0;
        for (RadarData d : mRadarData) {
            count = Math.max(count, d.mValues.size());
            for (int i = 0; i < d.mValues.size(); i++) largest = Math.max(largest, valueAt(d, i));
        }
        float max = mMaxValue > 0 ? mMaxValue : largest;
        // Only a positive value counts as data; returning early without it also keeps the data
        // loop from dividing by a zero max.
        boolean hasData = largest > 0;
        float[] radii = new float[Math.max(count, 1)];

        // web: rings from the outside in, so inner fills lie on top
        if (count >= 3 || (mWebMode == WEB_MODE_CIRCLE && count > 0)) {
            // A polygon web needs three or more vertices, a circle web only one. With radius 110
            // and 5 layers, ring radii are 110, 88, 66, 44 and 22.
            for (int k = mLayer; k >= 1; k--) {
                float r = radius * k / mLayer;
                Arrays.fill(radii, r);
                if (mWebMode != WEB_MODE_CIRCLE) addPolygon(cx, cy, radii, count);
                // Because inner rings repaint the middle afterwards, colour k-1 stays visible only
                // in the band between ring k-1 and ring k.
                if (k - 1 < mLayerColor.size()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(mLayerColor.get(k - 1));
                    if (mWebMode == WEB_MODE_CIRCLE) canvas.drawCircle(cx, cy, r, mPaint); else canvas.drawPath(mPath, mPaint);
                }
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1f);
                mPaint.setColor(mLayerLineColor);
                if (mWebMode == WEB_MODE_CIRCLE) canvas.drawCircle(cx, cy, r, mPaint); else canvas.drawPath(mPath, mPaint);
            }
        }

        // spokes, icons and vertex texts
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mVertexTextSize);
        // Half of descent plus ascent is negative; subtracting it from a y centres the glyphs on
        // that y.
        float textMid = (mPaint.descent() + mPaint.ascent()) / 2;
        for (int i = 0; i < count; i++) {
            float cos = (float) Math.cos(angleOf(i, count)), sin = (float) Math.sin(angleOf(i, count));
            mPaint.setColor(mVertexLineColor);
            mPaint.setStrokeWidth(1f);
            canvas.drawLine(cx, cy, cx + radius * cos, cy + radius * sin, mPaint);
            float tx = cx + (radius + mVertexTextOffset) * cos, ty = cy + (radius + mVertexTextOffset) * sin;
            if (mVertexIconBitmap != null && i < mVertexIconBitmap.size() && mVertexIconSize > 0) {
                float s = mVertexIconSize / 2;
                // A square of mVertexIconSize, centred horizontally on the label anchor with its
                // bottom edge at the anchor.
                canvas.drawBitmap(mVertexIconBitmap.get(i), null, new RectF(tx - s, ty - 2 * s, tx + s, ty), mPaint);
            }
            if (i < mVertexText.size() && mVertexText.get(i) != null) {
                // pushed outward by half its width so side labels clear the web
                String text = mVertexText.get(i);
                mPaint.setColor(mVertexTextColor);
                // Shift is cos times half the width: a 40 px label on the right spoke moves 20 px
                // right, while one on the top spoke stays centred.
                canvas.drawText(text, tx + cos * mPaint.measureText(text) / 2, ty - textMid, mPaint);
            }
        }

        // With no data only the web, spokes and labels are drawn, plus the hint if set.
        if (!hasData) {
            if (mEmptyHint != null && !mEmptyHint.isEmpty()) {
                mPaint.setColor(mVertexTextColor);
                canvas.drawText(mEmptyHint, cx, cy - textMid, mPaint);
            }
            return;
        }

        // data polygons
        for (RadarData d : mRadarData) {
            // Value over max, capped at the outer ring, times growth progress: value 5 of max 10
            // on radius 110 at progress 0.5 gives 27.5.
            for (int i = 0; i < count; i++) radii[i] = Math.min(valueAt(d, i) / max, 1f) * radius * mAnimProgress;
            addPolygon(cx, cy, radii, count);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(d.mColor);
            // Fill uses a third of the colour's alpha, so an opaque colour fills at 85; the
            // outline below restores full alpha.
            mPaint.setAlpha(Color.alpha(d.mColor) / 3);
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(d.mLineWidth);
            mPaint.setColor(d.mColor);
            canvas.drawPath(mPath, mPaint);
            // Values are written only when both the view's flag and this data set's flag are on.
            if (!mDrawText || !d.mValueTextEnable) continue;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(d.mValueTextColor);
            for (int i = 0; i < count; i++) {
                float v = valueAt(d, i), a = angleOf(i, count);
                // Whole numbers print without decimals and others with one: 7.0 shows as 7, 3.14
                // as 3.1.
                String text = v == (int) v ? String.valueOf((int) v) : String.format(Locale.US, "%.1f", v);
                canvas.drawText(text, cx + radii[i] * (float) Math.cos(a), cy + radii[i] * (float) Math.sin(a) - textMid, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRotationEnable) return super.onTouchEvent(event);
        // Finger angle around the centre in screen coordinates, the same frame angleOf uses.
        float a = (float) Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Only moves turn the chart. A jump across atan2's ±π seam changes the sum by about
            // 2π, which leaves every cos and sin, and so the drawing, the same.
            mRotateAngle += a - mLastTouchAngle;
            invalidate();
        }
        // Recorded on every event, so a new press sets the start angle and the chart does not
        // jump.
        mLastTouchAngle = a;
        return true;
    }
}
