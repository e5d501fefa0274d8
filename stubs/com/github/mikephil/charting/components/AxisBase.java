// Working replacement for MPAndroidChart's AxisBase (outside library here; written from its documented API): range, labels, grid, axis line of an axis.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

    private static final int LABEL_COUNT = 6;

    protected boolean mDrawGridLines = true;
    protected DashPathEffect mGridDashPathEffect;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    /** Smallest step between labels; 0 until setGranularity. */
    protected float mGranularity;
    protected IAxisValueFormatter mAxisValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The lowest value the axis shows (the custom one, or the one computed from the data at the last draw). */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The highest value the axis shows (the custom one, or the one computed from the data at the last draw). */
    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Used by the chart to store the range it computed from the data. */
    public void setComputedRange(float min, float max) {
        if (!mCustomAxisMin) {
            mAxisMinimum = min;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = max;
        }
    }

    /** Smallest step between labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /** Label values from min to max (the chart draws these). */
    public float[] computeLabelValues(float min, float max) {
        float range = Math.abs(max - min);
        if (range == 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            return new float[]{min};
        }
        double interval = range / LABEL_COUNT;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double sig = interval / magnitude;
        if (sig > 5) {
            interval = Math.floor(10 * magnitude);
        } else if (sig > 2) {
            interval = 5 * magnitude;
        } else if (sig > 1) {
            interval = 2 * magnitude;
        } else {
            interval = magnitude;
        }
        if (interval < mGranularity) {
            interval = mGranularity;
        }
        double first = Math.ceil(min / interval) * interval;
        List<Float> list = new ArrayList<>();
        for (double v = first; v <= max + interval * 1e-4 && list.size() < 100; v += interval) {
            list.add((float) v);
        }
        float[] values = new float[list.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = list.get(i);
        }
        return values;
    }

    /** The label text for value; labelStep is the spacing between labels. */
    public String getFormattedLabel(float value, float labelStep) {
        if (mAxisValueFormatter != null) {
            return mAxisValueFormatter.getFormattedValue(value, this);
        }
        int decimals = labelStep <= 0 || labelStep >= 1 ? 0 : (int) Math.ceil(-Math.log10(labelStep));
        if (decimals == 0 && Math.abs(value - Math.round(value)) > 1e-4) {
            decimals = 1;
        }
        return Utils.formatNumber(value, decimals);
    }
}
