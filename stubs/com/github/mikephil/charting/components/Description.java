// Working replacement for MPAndroidChart's Description (outside library here; written from its documented API): the small text drawn in the chart's lower right corner.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {

    private String text = "Description Label";
    private boolean customPosition;
    private float posX;
    private float posY;

    public Description() {
        mTextSize = Utils.convertDpToPixel(8f);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /** Pixel position of the text's right end baseline within the chart view. */
    public void setPosition(float x, float y) {
        customPosition = true;
        posX = x;
        posY = y;
    }

    public boolean hasCustomPosition() {
        return customPosition;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }
}
