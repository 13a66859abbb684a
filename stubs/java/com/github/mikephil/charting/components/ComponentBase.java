// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Shared settings of the chart parts: shown or hidden, text size and text colour. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        // Stored unclamped; the library clamps to 6-24 dp.
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
