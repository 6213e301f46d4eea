// Stands in for MPAndroidChart's AxisBase: whether an axis draws labels, how many, and how they read.
package com.github.mikephil.charting.components;

import java.util.Locale;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean drawLabels = true;
    private int labelCount = 6;
    private IAxisValueFormatter valueFormatter;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** Between 2 and 25 labels, as the library allows. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter's label, or the value with as many decimals as the step between labels needs. */
    public String getFormattedLabel(float value, float step) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        int decimals = step > 0 ? Math.max(0, (int) Math.ceil(-Math.log10(step))) : 2;
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
