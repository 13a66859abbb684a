package net.torbevan.app2.tools;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Screen-percentage scaler: sizes are given as a percent (0-100) of the screen width or height.
 * Text sizes are a percent of the screen width, in pixels.
 */
public class UIDefine {
    /**
     * Screen size is read once, so a later rotation or display change is not seen.
     */
    private static UIDefine instance;

    private final int screenWidth;
    private final int screenHeight;
    private final float scaleDensity;

    private UIDefine(DisplayMetrics dm) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // This is DisplayMetrics.density, so the user's font scale is not in it.
        scaleDensity = dm.density;
    }

    /**
     * Built once from the first context; a context not yet attached (an activity under
     * construction) falls back to the system display metrics.
     */
    public static synchronized UIDefine getInstance(Context context) {
        if (instance == null) {
            DisplayMetrics dm;
            try {
                dm = context.getResources().getDisplayMetrics();
            } catch (RuntimeException e) {
                dm = Resources.getSystem().getDisplayMetrics();
            }
            instance = new UIDefine(dm);
        }
        return instance;
    }

    public int getLayoutWidth(double percent) {
        // Truncates: a 1080 px width at 33.3 gives 359.
        return (int) (screenWidth * percent / 100.0);
    }

    public int getLayoutHeight(double percent) {
        return (int) (screenHeight * percent / 100.0);
    }

    /**
     * Width-based, so text keeps the same share of the width on every screen.
     */
    public int getTextSize(double percent) {
        return getLayoutWidth(percent);
    }

    public void setTextSize(double percent, TextView textView) {
        // Set in pixels, so the user's font scale setting does not change it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(percent));
    }

    public float getScaleDensity() {
        return scaleDensity;
    }

    public int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform defines no such dimen.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
