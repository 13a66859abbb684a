/*
 * Draws a semicircular gauge: a scaled calibration bitmap, a gradient arc whose sweep follows a
 * percent, a marker bitmap turned to the arc's tip, and several text labels. onDraw takes the
 * square side m_iLength from the smaller of width and height, then calls drawOutAcr first because
 * it moves the canvas origin to the gauge centre, 50 px below the view centre. The arc, marker and
 * text methods all draw relative to that origin. Each setter stores its value and calls invalidate
 * to schedule a redraw.
 */
package net.torbevan.app2.customUI.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import net.torbevan.app2.R;

public class PanelView extends View {

    /**
     * Android angles run clockwise from 3 o'clock, so starting at 180 and sweeping up to 180 more
     * traces the upper half from left to right.
     */
    private final static int START_ARC = 180;
    private final static int DURING_ARC = 180;

    private final Context mContext;
    private final PanelViewAttr panelViewattr;

    private int m_iLength;

    private RectF rectF1, rectF2;

    private Paint paintOuter_Arc, paintInerArc_tranform, paint_text,paint_centerPoint_Pointer;

    private Bitmap mBitmap; //圖片
    private String mText = ""; // 中央文字
    private String mStrRating = "";
    private String mStrEndRating = "";
    private int mPercent;  //百分比
    /**
     * The chain reaches the three-argument constructor, which already runs init, so init runs once
     * per constructor on the way back.
     */
    public PanelView(Context context) {
        this(context,null);
        init(context);
    }
    public PanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }
    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        panelViewattr = new PanelViewAttr(context,attrs,defStyleAttr);
        init(context);
    }
    private void drawerText(Canvas canvas) {

        // With a height of 300 the large centre text is 100 px, and the smaller labels use a
        // quarter or a third of that.
        int nText_size = getHeight() /3 ;

        // Integer division comes first: a side of 300 gives 3 * 4 = 12, but 250 gives only 8.
        int nIndex = (m_iLength / 100) * 4;

        paint_text.setTextSize(nText_size);
        paint_text.setColor(Color.parseColor("#F0B16E"));
        float StartText = paint_text.measureText(mText);
        // Subtracting half the measured width centres each label on the origin's x.
        canvas.drawText(mText, 0 - StartText / 2, nText_size/4, paint_text);

        paint_text.setTextSize(nText_size/4);
        paint_text.setColor(Color.parseColor("#FFBF75"));
        float StartText_score = paint_text.measureText(mText);
        // Starting at -m_iLength / 2 places this copy under the arc's left end.
        canvas.drawText(mText, 0 - m_iLength / 2 - StartText_score / 2, nIndex + (nText_size / 3), paint_text);

        paint_text.setTextSize(nText_size/3);
        paint_text.setColor(Color.parseColor("#EDBD74"));
        float StartText_8_0 = paint_text.measureText(mStrRating);
        canvas.drawText(mStrRating, 0 - StartText_8_0 / 2, (int) (nText_size / 1.5), paint_text);

        paint_text.setTextSize(nText_size/4);
        paint_text.setColor(Color.parseColor("#FFFFFF"));
        float StartText_use = paint_text.measureText("Average Rating");
        canvas.drawText("Average Rating", 0 - StartText_use / 2 + StartText_use /200, getHeight() /3, paint_text);

        paint_text.setTextSize(nText_size/4);
        paint_text.setColor(Color.parseColor("#C4894F"));
        float StartText_use_use = paint_text.measureText(mStrEndRating);
        // Mirrors the left label under the arc's right end at +m_iLength / 2.
        canvas.drawText(mStrEndRating, 0 + m_iLength /2 - StartText_use_use /2, nIndex + (nText_size / 3), paint_text);

    }

    private void drawScale(Canvas canvas, float progressAngle) {

        // A progress of 0.5 gives 90 degrees, which puts the marker at the top of the arc.
        float currentAngle = DURING_ARC * progressAngle;
        /*** draw the Mark ***/
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.level_light_ball2);

        // The width is used for both sides, so the marker is always square.
        mBitmap = Bitmap.createScaledBitmap(mBitmap,mBitmap.getWidth()/2,mBitmap.getWidth()/2,false);

        // The marker is drawn at the arc's left end, and rotating about the origin carries it
        // clockwise to the arc's tip.
        canvas.rotate(currentAngle, 0, 0);
        canvas.drawBitmap(mBitmap, 0 - m_iLength / 2 - mBitmap.getWidth() / 4 - m_iLength / 100, 0 - mBitmap.getWidth() / 2, paintOuter_Arc);
        // Undoing the rotation keeps the text drawn next upright.
        canvas.rotate(-currentAngle, 0, 0);
    }

    private void drawInArc(Canvas canvas, float progressAngle) {
        // The inner arc is inset from the square: a side of 300 gives an inset of 17, so the
        // bounds run from -133 to 133.
        int nIndex = m_iLength / 17;

        // Built on the first draw only and reused by later draws.
        if (rectF2 == null) {
            rectF2 = new RectF(0-m_iLength /2 +nIndex, 0-m_iLength /2 +nIndex, 0+m_iLength /2 -nIndex, 0+m_iLength /2 -nIndex);
        }

        LinearGradient linearGradient = new LinearGradient(0-m_iLength /2 -nIndex, 0-m_iLength /4, 0+m_iLength /2, 0-m_iLength /4,
                Color.parseColor("#FFEDBB74"),Color.parseColor("#FFFAF0CC"),Shader.TileMode.MIRROR);

        paintInerArc_tranform.setShader(linearGradient);
        // A side of 300 gives a stroke 40 px wide.
        paintInerArc_tranform.setStrokeWidth((int) (m_iLength /7.5));

        canvas.drawArc(rectF2, START_ARC, DURING_ARC * progressAngle, false, paintInerArc_tranform);
    }

    private void drawOutAcr(Canvas canvas) {
        int bitmap_width = 0;

        canvas.translate(getWidth() / 2, getHeight() / 2 + 50);
        // A side of 300 gives a margin of 20 (20.68 truncated).
        bitmap_width = (int) (m_iLength /14.5);
        paintOuter_Arc.setStrokeWidth(m_iLength / 100);
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.level_calibration);
        // For a side of 300 the bitmap becomes 340 x 170. Its top-left corner sits at (-170,
        // -170), so its bottom edge lies on the arc's baseline y = 0.
        mBitmap = Bitmap.createScaledBitmap(mBitmap, m_iLength + bitmap_width * 2, m_iLength / 2 + bitmap_width, false);
        canvas.drawBitmap(mBitmap, 0 - m_iLength / 2 - bitmap_width, 0 - m_iLength / 2 - bitmap_width, paintOuter_Arc);
    }

    private void init(final Context context) {
        mText = panelViewattr.getmText();
        // Hardware layers are only requested on API 14 and later.
        if( Build.VERSION.SDK_INT >= 14){
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        paintOuter_Arc = new Paint();
        paintOuter_Arc.setAntiAlias(true);
        paintOuter_Arc.setColor(Color.WHITE);
        paintOuter_Arc.setStyle(Paint.Style.STROKE);
        paintOuter_Arc.setStrokeWidth(3);

        paintInerArc_tranform = new Paint();
        paintInerArc_tranform.setAntiAlias(true);
        paintInerArc_tranform.setStyle(Paint.Style.STROKE);

        paint_centerPoint_Pointer = new Paint();
        paint_centerPoint_Pointer.setAntiAlias(true);
        paint_centerPoint_Pointer.setStyle(Paint.Style.FILL);

        paint_text = new Paint();
        paint_text.setAntiAlias(true);
        paint_text.setStrokeWidth(1);
        paint_text.setStyle(Paint.Style.FILL);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Scales 0–100 to 0–1, so 75 becomes 0.75. The value is not clamped, so values outside
        // 0–100 give a sweep outside the semicircle.
        float percent = (mPercent) / (float)100;

        // The smaller side keeps the gauge inside the view in both orientations.
        m_iLength = (getWidth() > getHeight()) ? getHeight() : getWidth();

        drawOutAcr(canvas);
        drawInArc(canvas, percent);
        drawScale(canvas, percent);
        drawerText(canvas);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = startMeasure(widthMeasureSpec);
        heightMeasureSpec = startMeasure(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
    private int startMeasure(int defaultSize) {
        int specSize = MeasureSpec.getSize(defaultSize);
        int specMode = MeasureSpec.getMode(defaultSize);

        // AT_MOST and UNSPECIFIED both fall to the 300 dp default, which ignores any upper limit
        // from the parent.
        if (specMode == MeasureSpec.EXACTLY) {
            // Follow the given size.
            return specSize;
        } else {
            return PxUtils.INSTANCE.dpToPx(300, mContext);
        }
    }

    public void setEndRating(String strEndRating) {
        mStrEndRating = strEndRating;
        invalidate();
    }
    public void setPercent(int percent) {
        mPercent = percent;
        invalidate();
    }
    public void setRating(String strRating) {
        mStrRating = strRating;
        invalidate();
    }
    public void setText(String text) {
        mText = text;
        invalidate();
    }
}
