// Working replacement for MPAndroidChart's Legend (outside library here; written from its documented API): one coloured form plus label per data set, below the chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Legend extends ComponentBase {

    /** LINE is the only form callers choose; the chart draws a short line before each label. */
    public enum LegendForm {
        LINE
    }

    private final float mFormSize = Utils.convertDpToPixel(8f);

    public void setForm(LegendForm shape) {
    }

    public float getFormSize() {
        return mFormSize;
    }
}
