/*
 * Turns axis values into text labels by cutting the float down to an index into labels. For
 * example, 1.7 shows labels[1], and an index out of range shows an empty label.
 */
package net.torbevan.app2.features.rating

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

internal class LineChartAxisFormatter(private val labels: ArrayList<String>) : IAxisValueFormatter {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val index = value.toInt()
        return if (index >= 0 && index < labels.size) {
            labels[index]
        } else {
            ""
        }
    }
}
