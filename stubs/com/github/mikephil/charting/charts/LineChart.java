// Working replacement for MPAndroidChart's LineChart (outside library here; written from its documented API): draws the data's lines, circles, values, axes, grid, legend and description, and selects the nearest entry on a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Extends View, whereas the library's charts are ViewGroups, so code that adds child views to the
 * chart or casts it to ViewGroup does not work with this stub.
 */
public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private String mNoDataText = "No chart data available.";

    /** Plot area and the x range shown, as of the last calculate(). */
    private final RectF mContent = new RectF();
    private float mWinMin;
    private float mWinMax;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private final int mTouchSlop;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    // ------------------------------------------------------------------ setup

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** The whole x range is always shown, so a drag has nothing to scroll; it only never counts as a tap. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Zooming is not rebuilt: the chart never scales (callers only turn it off). */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // ------------------------------------------------------------------ selection

    /** Selects h (null clears) and tells the listener. */
    private void highlightValue(Highlight h) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        mHighlight = e == null ? null : h;
        if (mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    private Entry getEntryForHighlight(Highlight h) {
        LineDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry sameX = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) {
                if (e.getY() == h.getY()) {
                    return e;
                }
                if (sameX == null) {
                    sameX = e;
                }
            }
        }
        return sameX;
    }

    /** The entry nearest to a touch point (closest in x, then in y), or null when none is near. */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !calculate()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(toPixelX(e.getX()) - x);
                float dy = Math.abs(toPixelY(e.getY(), mAxisLeft) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        float maxDistance = Utils.convertDpToPixel(500f);
        if (best == null || Math.hypot(bestDx, bestDy) > maxDistance) {
            return null;
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performTap(x, event.getY());
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void performTap(float x, float y) {
        if (mData == null) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            highlightValue(null);
        } else {
            highlightValue(h);
        }
    }

    // ------------------------------------------------------------------ layout of the plot

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Computes axis ranges and the plot rectangle; false when there is nothing to plot. */
    private boolean calculate() {
        if (!hasData() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // x range
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        mXAxis.setComputedRange(xMin, xMax);
        float axisMin = mXAxis.getAxisMinimum();
        float axisMax = mXAxis.getAxisMaximum();
        if (axisMax <= axisMin) {
            axisMax = axisMin + 1f;
        }
        mWinMin = axisMin;
        mWinMax = axisMax;
        // y ranges (all data sets belong to the left axis; the right one shows the same range)
        calcYRange(mAxisLeft);
        mAxisRight.setComputedRange(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());

        // plot rectangle
        float minOffset = Utils.convertDpToPixel(10f);
        float left = minOffset;
        float right = minOffset;
        float top = minOffset;
        float bottom = minOffset;
        left += yLabelSpace(mAxisLeft);
        right += yLabelSpace(mAxisRight);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(mXAxis.getTextSize());
            bottom += textHeight() + mXAxis.getYOffset();
        }
        if (mLegend.isEnabled()) {
            mTextPaint.setTextSize(mLegend.getTextSize());
            bottom += Math.max(mLegend.getFormSize(), textHeight()) + mLegend.getYOffset();
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
        return mContent.width() > 0 && mContent.height() > 0;
    }

    /** 10% of the data range stays free above and below it (unless a minimum/maximum is set). */
    private void calcYRange(YAxis axis) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        float range = max - min;
        float bottom = min - range / 100f * 10f;
        float top = max + range / 100f * 10f;
        axis.setComputedRange(bottom, top);
        if (axis.getAxisMaximum() <= axis.getAxisMinimum()) {
            axis.setComputedRange(axis.getAxisMinimum(), axis.getAxisMinimum() + 1f);
        }
    }

    private float yLabelSpace(YAxis axis) {
        if (!axis.isEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(axis.getTextSize());
        float[] values = axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum());
        float step = values.length > 1 ? values[1] - values[0] : 0f;
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v, step)));
        }
        return width + Utils.convertDpToPixel(5f) + axis.getXOffset();
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float toPixelX(float x) {
        return mContent.left + (x - mWinMin) / (mWinMax - mWinMin) * mContent.width();
    }

    private float toPixelY(float y, YAxis axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        return mContent.bottom - (y - min) / (max - min) * mContent.height();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(Color.rgb(247, 189, 51));
                mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        if (!calculate()) {
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawXGridAndLabels(canvas);
        drawYGridAndLabels(canvas, mAxisLeft);
        drawYGridAndLabels(canvas, mAxisRight);

        canvas.save();
        canvas.clipRect(mContent.left - Utils.convertDpToPixel(6f), mContent.top - Utils.convertDpToPixel(6f),
                mContent.right + Utils.convertDpToPixel(6f), mContent.bottom + Utils.convertDpToPixel(6f));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawHighlight(canvas);
        canvas.restore();

        drawLegend(canvas);
        drawDescription(canvas);
    }

    /** Grid and axis lines are grey and 1dp wide; the x labels go below the plot. */
    private void drawXGridAndLabels(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = mXAxis.computeLabelValues(mWinMin, mWinMax);
        float step = values.length > 1 ? values[1] - values[0] : 0f;
        if (mXAxis.isDrawGridLinesEnabled()) {
            // Grid and axis lines always use a fixed grey at 1dp here; the library takes each
            // axis's own grid and axis-line colour and width, which only default to grey and 1dp.
            strokePaint(Color.GRAY, Utils.convertDpToPixel(1f));
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : values) {
                float px = toPixelX(v);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        strokePaint(Color.GRAY, Utils.convertDpToPixel(1f));
        canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getFormattedLabel(values[i], step);
            float px = toPixelX(values[i]);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                px = Math.max(half, Math.min(getWidth() - half, px));
            }
            // X labels always go below the plot here; the library places them by the XAxis
            // position, which defaults to the top.
            canvas.drawText(label, px, mContent.bottom + mXAxis.getYOffset() - fm.ascent, mTextPaint);
        }
    }

    private void drawYGridAndLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum());
        float step = values.length > 1 ? values[1] - values[0] : 0f;
        if (axis.isDrawGridLinesEnabled()) {
            strokePaint(Color.GRAY, Utils.convertDpToPixel(1f));
            mPaint.setPathEffect(axis.getGridDashPathEffect());
            for (float v : values) {
                float py = toPixelY(v, axis);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        strokePaint(Color.GRAY, Utils.convertDpToPixel(1f));
        float x = left ? mContent.left : mContent.right;
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(5f) + axis.getXOffset();
        x = left ? mContent.left - gap : mContent.right + gap;
        for (float v : values) {
            float py = toPixelY(v, axis) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axis.getFormattedLabel(v, step), x, py, mTextPaint);
        }
    }

    private List<Entry> sortedEntries(LineDataSet set) {
        // Entries are sorted by x on a copy, so unsorted data still draws left to right; the
        // library does not sort and expects each data set's entries already in ascending x.
        List<Entry> entries = new ArrayList<>(set.getEntryCount());
        for (int i = 0; i < set.getEntryCount(); i++) {
            entries.add(set.getEntryForIndex(i));
        }
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
        return entries;
    }

    /** Straight segments, optional fill, circles (white 2dp holes when enabled) and the values above them in black. */
    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = sortedEntries(set);
        int n = entries.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = toPixelX(entries.get(i).getX());
            ys[i] = toPixelY(entries.get(i).getY(), mAxisLeft);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        // Segments are always straight; the library follows the data set's mode, which can also
        // draw cubic or stepped lines.
        for (int i = 1; i < n; i++) {
            mPath.lineTo(xs[i], ys[i]);
        }
        if (set.isDrawFilledEnabled() && n > 1) {
            Path fill = new Path(mPath);
            fill.lineTo(xs[n - 1], mContent.bottom);
            fill.lineTo(xs[0], mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        if (n > 1) {
            strokePaint(set.getColor(), set.getLineWidth());
            canvas.drawPath(mPath, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        float holeRadius = Utils.convertDpToPixel(2f);
        // Circles are always drawn, and any hole is a fixed 2dp white dot; the library skips
        // circles when the data set turns them off, and takes the hole's radius and colour from
        // the data set.
        for (int i = 0; i < n; i++) {
            mPaint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), mPaint);
            if (set.isDrawCircleHoleEnabled() && holeRadius < set.getCircleRadius()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], holeRadius, mPaint);
            }
        }
        mTextPaint.setTextSize(set.getValueTextSize());
        // Values are always drawn in black with 0 or 1 decimals; the library skips them when the
        // data set's draw-values flag is off, colours them with the set's value text colour, and
        // formats them with its value formatter.
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float lift = set.getCircleRadius() + Utils.convertDpToPixel(4f);
        for (int i = 0; i < n; i++) {
            float y = entries.get(i).getY();
            String text = Utils.formatNumber(y, Math.abs(y - Math.round(y)) < 1e-4 ? 0 : 1);
            canvas.drawText(text, xs[i], ys[i] - lift, mTextPaint);
        }
    }

    /** A 0.5dp vertical line through the selected entry, plus a horizontal one when the set wants it. */
    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        LineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = getEntryForHighlight(mHighlight);
        if (set == null || e == null) {
            return;
        }
        float px = toPixelX(e.getX());
        float py = toPixelY(e.getY(), mAxisLeft);
        // The highlight width is a fixed 0.5dp and the vertical line is always drawn; the library
        // takes the width from the data set and can turn the vertical indicator off.
        strokePaint(set.getHighLightColor(), Utils.convertDpToPixel(0.5f));
        canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float form = mLegend.getFormSize();
        float lineHeight = Math.max(form, fm.descent - fm.ascent);
        float centerY = getHeight() - Utils.convertDpToPixel(10f) / 2f - lineHeight / 2f;
        float x = mContent.left;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getLabel() == null) {
                continue;
            }
            // Each legend entry's form is a 3dp line in one row; the library's default form is a
            // filled square, and its legend can wrap entries.
            strokePaint(set.getColor(), Utils.convertDpToPixel(3f));
            canvas.drawLine(x, centerY, x + form, centerY, mPaint);
            x += form + Utils.convertDpToPixel(5f);
            canvas.drawText(set.getLabel(), x, centerY - (fm.ascent + fm.descent) / 2f, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + Utils.convertDpToPixel(10f);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null || mDescription.getText().length() == 0) {
            return;
        }
        mTextPaint.setTextSize(mDescription.getTextSize());
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        float x = mContent.right - mDescription.getXOffset();
        float y = mContent.bottom - mDescription.getYOffset();
        canvas.drawText(mDescription.getText(), x, y, mTextPaint);
    }

    private void strokePaint(int color, float width) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(null);
    }
}
