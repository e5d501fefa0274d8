// Working replacement for MPAndroidChart's ComponentBase (outside library here; written from its documented API): enabled flag, offsets, a fixed 10dp text size (read in pixels) and black text.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }

    /** Size in pixels. */
    public float getTextSize() {
        return mTextSize;
    }

    public int getTextColor() {
        return Color.BLACK;
    }
}
