// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0 API): not the real library; only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text; this app only switches it off. */
public class Description extends ComponentBase {
}
