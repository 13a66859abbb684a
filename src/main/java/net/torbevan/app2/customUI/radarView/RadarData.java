package net.torbevan.app2.customUI.radarView;

import android.graphics.Color;

import net.torbevan.app2.customUI.radarView.util.RandomColor;

import java.util.List;

/**
 * One polygon of a RadarView: a value per vertex (null counts as 0) and how to draw it.
 */
public class RadarData {
    /**
     * Shared by all instances, so each new RadarData takes the next random colour unless setColor
     * replaces it.
     */
    private static final RandomColor sColors = new RandomColor();

    /**
     * The caller's list is kept, not copied, so later changes to it appear on the next redraw.
     */
    final List<Float> mValues;
    int mColor = sColors.randomColor();
    float mLineWidth = 2f;
    boolean mValueTextEnable = false;
    int mValueTextColor = Color.WHITE;

    public RadarData(List<Float> values) {
        mValues = values;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** Outline width in px. */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    /** Whether each value is written at its point. */
    public void setValueTextEnable(boolean enable) {
        mValueTextEnable = enable;
    }

    public void setVauleTextColor(int color) {
        mValueTextColor = color;
    }
}
