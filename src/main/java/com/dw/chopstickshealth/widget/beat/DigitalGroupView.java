package com.dw.chopstickshealth.widget.beat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of large figures showing one reading (temperature, heart rate, SpO2, blood pressure).
 * {@link #setFigureCount(int)} sets how many figures the row has (default 3); a number with fewer
 * figures keeps the row's width with blank leading figures (" 80"), one with more is shown whole. Until
 * {@link #setDigits(int)} is called every figure shows "-".
 * <p>
 * XML: {@code android:textSize} (default 48sp), {@code android:textColor} (default #FF7043).
 */
public class DigitalGroupView extends View {

    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int figureCount = 3;
    /**
     * The shown reading; -1 while none has been set.
     */
    private int digits = -1;
    /**
     * Space between two figures, in px.
     */
    private final float gap;

    public DigitalGroupView(Context context) {
        this(context, null);
    }

    public DigitalGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DigitalGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, getResources().getDisplayMetrics());
        int textColor = Color.parseColor("#FF7043");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextAlign(Paint.Align.CENTER);
        gap = textSize / 8f;
    }

    /**
     * How many figures the row shows.
     */
    public void setFigureCount(int count) {
        if (count < 1) {
            count = 1;
        }
        if (count != figureCount) {
            figureCount = count;
            requestLayout();
            invalidate();
        }
    }

    /**
     * Shows {@code value} (negative values show as "-").
     */
    public void setDigits(int value) {
        int old = digits;
        digits = value < 0 ? -1 : value;
        setContentDescription(digits < 0 ? null : String.valueOf(digits));
        if (shownText(old).length() != shownText(digits).length()) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * The text the row shows for reading {@code value}.
     */
    private String shownText(int value) {
        StringBuilder sb = new StringBuilder();
        if (value < 0) {
            for (int i = 0; i < figureCount; i++) {
                sb.append('-');
            }
            return sb.toString();
        }
        String number = String.valueOf(value);
        for (int i = number.length(); i < figureCount; i++) {
            sb.append(' ');
        }
        return sb.append(number).toString();
    }

    private float figureWidth() {
        return paint.measureText("8");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = shownText(digits).length();
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = (int) Math.ceil(count * figureWidth() + (count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = shownText(digits);
        int count = text.length();
        float figure = figureWidth();
        float total = count * figure + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + (contentWidth - total) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float baseline = getPaddingTop() + (contentHeight - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        for (int i = 0; i < count; i++) {
            float cx = left + i * (figure + gap) + figure / 2f;
            canvas.drawText(text, i, i + 1, cx, baseline, paint);
        }
    }
}
