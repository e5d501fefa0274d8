// Working replacement for MPAndroidChart's LineChart (outside library here; written from its documented API): draws the data's lines, circles, values, axes, grid, limit lines, legend and description, and selects the nearest entry on a tap.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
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

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LineChart extends View {

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDoubleTapToZoom = true;
    private boolean mHighlightPerTap = true;
    private boolean mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = Utils.convertDpToPixel(1f);
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private float mVisibleXRangeMaximum;
    private float mViewXStart = Float.NaN;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    /** Plot area and the x window shown, as of the last calculate(). */
    private final RectF mContent = new RectF();
    private float mWinMin;
    private float mWinMax;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private final int mTouchSlop;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    // ------------------------------------------------------------------ setup

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mViewXStart = Float.NaN;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public LineData getLineData() {
        return mData;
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

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description == null ? new Description() : description;
        invalidate();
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

    /** With a visible x range set (setVisibleXRangeMaximum), dragging scrolls the window. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** Zooming is not rebuilt; the flags are only kept. */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderWidth = Utils.convertDpToPixel(width);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /** Extra space around the plot, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = Utils.convertDpToPixel(left);
        mExtraTop = Utils.convertDpToPixel(top);
        mExtraRight = Utils.convertDpToPixel(right);
        mExtraBottom = Utils.convertDpToPixel(bottom);
    }

    public void setExtraLeftOffset(float offset) {
        mExtraLeft = Utils.convertDpToPixel(offset);
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = Utils.convertDpToPixel(offset);
    }

    public void setExtraRightOffset(float offset) {
        mExtraRight = Utils.convertDpToPixel(offset);
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = Utils.convertDpToPixel(offset);
    }

    /** At most this much of the x axis is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Moves the shown x window so that it starts at xValue. */
    public void moveViewToX(float xValue) {
        mViewXStart = xValue;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void animateX(int durationMillis) {
        animatePhase(durationMillis, true, false);
    }

    public void animateY(int durationMillis) {
        animatePhase(durationMillis, false, true);
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(Math.max(durationMillisX, durationMillisY), true, true);
    }

    private void animatePhase(int durationMillis, final boolean x, final boolean y) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(0, durationMillis));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    // ------------------------------------------------------------------ selection

    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    /** Selects h (null clears) without calling the listener. */
    public void highlightValue(Highlight h) {
        highlightValue(h, false);
    }

    public void highlightValue(float x, int dataSetIndex) {
        Entry e = null;
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (set.getEntryForIndex(i).getX() == x) {
                    e = set.getEntryForIndex(i);
                    break;
                }
            }
        }
        highlightValue(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), false);
    }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = h == null ? null : getEntryForHighlight(h);
        mHighlight = e == null ? null : h;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, mHighlight);
            }
        }
        invalidate();
    }

    /** Clears (null or empty) or sets the selection, without calling the listener. */
    public void highlightValues(Highlight[] highs) {
        highlightValue(highs == null || highs.length == 0 ? null : highs[0], false);
    }

    public Entry getEntryForHighlight(Highlight h) {
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(h.getDataSetIndex());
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
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || !calculate()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isVisible() || !set.isHighlightEnabled()) {
                continue;
            }
            YAxis axis = getAxis(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(toPixelX(e.getX()) - x);
                float dy = Math.abs(toPixelY(e.getY(), axis) - y);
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
                mLastX = x;
                mDragging = false;
                if (canScroll() && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop)) {
                    mDragging = true;
                }
                if (mDragging && mDragEnabled && canScroll() && mContent.width() > 0) {
                    mViewXStart = mWinMin - (x - mLastX) / mContent.width() * (mWinMax - mWinMin);
                    invalidate();
                }
                mLastX = x;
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

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void performTap(float x, float y) {
        if (!mHighlightPerTap || mData == null) {
            return;
        }
        Highlight h = getHighlightByTouchPoint(x, y);
        if (h == null || h.equalTo(mHighlight)) {
            highlightValue(null, true);
        } else {
            highlightValue(h, true);
        }
    }

    private boolean canScroll() {
        return mVisibleXRangeMaximum > 0 && mData != null
                && mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum() > mVisibleXRangeMaximum;
    }

    // ------------------------------------------------------------------ layout of the plot

    private boolean hasData() {
        return mData != null && mData.getEntryCount() > 0;
    }

    /** Computes axis ranges, the x window and the plot rectangle; false when there is nothing to plot. */
    private boolean calculate() {
        if (!hasData() || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // x range
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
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
        if (mVisibleXRangeMaximum > 0 && axisMax - axisMin > mVisibleXRangeMaximum) {
            float start = Float.isNaN(mViewXStart) ? axisMin : mViewXStart;
            start = Math.max(axisMin, Math.min(axisMax - mVisibleXRangeMaximum, start));
            mViewXStart = start;
            mWinMin = start;
            mWinMax = start + mVisibleXRangeMaximum;
        }
        // y ranges
        calcYRange(mAxisLeft, null);
        calcYRange(mAxisRight, mAxisLeft);

        // plot rectangle
        float minOffset = Utils.convertDpToPixel(10f);
        float left = mExtraLeft + minOffset;
        float right = mExtraRight + minOffset;
        float top = mExtraTop + minOffset;
        float bottom = mExtraBottom + minOffset;
        left += yLabelSpace(mAxisLeft);
        right += yLabelSpace(mAxisRight);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = xLabelHeight() + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        if (mLegend.isEnabled()) {
            mTextPaint.setTextSize(mLegend.getTextSize());
            bottom += Math.max(mLegend.getFormSize(), textHeight()) + mLegend.getYOffset();
        }
        mContent.set(left, top, getWidth() - right, getHeight() - bottom);
        return mContent.width() > 0 && mContent.height() > 0;
    }

    private void calcYRange(YAxis axis, YAxis fallback) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.isVisible() && set.getEntryCount() > 0 && set.getAxisDependency() == axis.getAxisDependency()) {
                min = Math.min(min, set.getYMin());
                max = Math.max(max, set.getYMax());
            }
        }
        if (min > max) {
            if (fallback != null) {
                axis.setComputedRange(fallback.getAxisMinimum(), fallback.getAxisMaximum());
                return;
            }
            min = 0f;
            max = 1f;
        }
        if (min == max) {
            min -= 1f;
            max += 1f;
        }
        float range = max - min;
        float bottom = min - range / 100f * axis.getSpaceBottom();
        float top = max + range / 100f * axis.getSpaceTop();
        axis.setComputedRange(bottom, top);
        if (axis.getAxisMaximum() <= axis.getAxisMinimum()) {
            axis.setComputedRange(axis.getAxisMinimum(), axis.getAxisMinimum() + 1f);
        }
    }

    private float yLabelSpace(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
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

    private float xLabelHeight() {
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float h = textHeight();
        float angle = mXAxis.getLabelRotationAngle();
        if (angle != 0f) {
            float[] values = mXAxis.computeLabelValues(mWinMin, mWinMax);
            float step = values.length > 1 ? values[1] - values[0] : 0f;
            float w = 0f;
            for (float v : values) {
                w = Math.max(w, mTextPaint.measureText(mXAxis.getFormattedLabel(v, step)));
            }
            double rad = Math.toRadians(angle);
            h = (float) (Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
        }
        return h;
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
                mTextPaint.setColor(mNoDataTextColor);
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
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }
        drawXGridAndLabels(canvas);
        drawYGridAndLabels(canvas, mAxisLeft);
        drawYGridAndLabels(canvas, mAxisRight);
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);

        canvas.save();
        canvas.clipRect(mContent.left - Utils.convertDpToPixel(6f), mContent.top - Utils.convertDpToPixel(6f),
                mContent.right + Utils.convertDpToPixel(6f), mContent.bottom + Utils.convertDpToPixel(6f));
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.isVisible() && set.getEntryCount() > 0) {
                drawDataSet(canvas, set);
            }
        }
        drawHighlight(canvas);
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setPathEffect(null);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRect(mContent, mPaint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawXGridAndLabels(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float[] values = mXAxis.computeLabelValues(mWinMin, mWinMax);
        float step = values.length > 1 ? values[1] - values[0] : 0f;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        if (mXAxis.isDrawGridLinesEnabled()) {
            strokePaint(mXAxis.getGridColor(), gridWidth(mXAxis));
            mPaint.setPathEffect(gridEffect(mXAxis));
            for (float v : values) {
                float px = toPixelX(v);
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            strokePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth());
            if (pos != XAxis.XAxisPosition.TOP && pos != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
        if (!mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float angle = mXAxis.getLabelRotationAngle();
        for (int i = 0; i < values.length; i++) {
            String label = mXAxis.getFormattedLabel(values[i], step);
            float px = toPixelX(values[i]);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                px = Math.max(half, Math.min(getWidth() - half, px));
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, mContent.bottom + mXAxis.getYOffset() - fm.ascent, angle);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                drawXLabel(canvas, label, px, mContent.bottom - mXAxis.getYOffset() - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawXLabel(canvas, label, px, mContent.top - mXAxis.getYOffset() - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                drawXLabel(canvas, label, px, mContent.top + mXAxis.getYOffset() - fm.ascent, angle);
            }
        }
    }

    private void drawXLabel(Canvas canvas, String label, float x, float y, float angle) {
        if (angle == 0f) {
            canvas.drawText(label, x, y, mTextPaint);
            return;
        }
        canvas.save();
        canvas.rotate(angle, x, y);
        canvas.drawText(label, x, y, mTextPaint);
        canvas.restore();
    }

    private void drawYGridAndLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float[] values = axis.computeLabelValues(axis.getAxisMinimum(), axis.getAxisMaximum());
        float step = values.length > 1 ? values[1] - values[0] : 0f;
        if (axis.isDrawGridLinesEnabled()) {
            strokePaint(axis.getGridColor(), gridWidth(axis));
            mPaint.setPathEffect(gridEffect(axis));
            for (float v : values) {
                float py = toPixelY(v, axis);
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
            mPaint.setPathEffect(null);
        }
        if (axis.isDrawAxisLineEnabled()) {
            strokePaint(axis.getAxisLineColor(), axis.getAxisLineWidth());
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
        if (!axis.isDrawLabelsEnabled()) {
            return;
        }
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(5f) + axis.getXOffset();
        float x = left ? mContent.left - gap : mContent.right + gap;
        for (float v : values) {
            float py = toPixelY(v, axis) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(axis.getFormattedLabel(v, step), x, py, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float py = toPixelY(line.getLimit(), axis);
            strokePaint(line.getLineColor(), line.getLineWidth());
            mPaint.setPathEffect(line.getDashPathEffect());
            mPath.reset();
            mPath.moveTo(mContent.left, py);
            mPath.lineTo(mContent.right, py);
            canvas.drawPath(mPath, mPaint);
            mPaint.setPathEffect(null);
            if (line.getLabel() != null && line.getLabel().length() > 0) {
                mTextPaint.setTextSize(line.getTextSize());
                mTextPaint.setColor(line.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), mContent.right - line.getXOffset(),
                        py - line.getLineWidth() - line.getYOffset(), mTextPaint);
            }
        }
    }

    private List<Entry> sortedEntries(ILineDataSet set) {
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
        int count = Math.max(1, (int) Math.ceil(entries.size() * mPhaseX));
        return entries.subList(0, Math.min(count, entries.size()));
    }

    private float phasedPixelY(float y, YAxis axis) {
        float min = axis.getAxisMinimum();
        return toPixelY(min + (y - min) * mPhaseY, axis);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        YAxis axis = getAxis(set.getAxisDependency());
        List<Entry> entries = sortedEntries(set);
        int n = entries.size();
        float[] xs = new float[n];
        float[] ys = new float[n];
        for (int i = 0; i < n; i++) {
            xs[i] = toPixelX(entries.get(i).getX());
            ys[i] = phasedPixelY(entries.get(i).getY(), axis);
        }
        mPath.reset();
        mPath.moveTo(xs[0], ys[0]);
        LineDataSet.Mode mode = set.getMode();
        for (int i = 1; i < n; i++) {
            if (mode == LineDataSet.Mode.STEPPED) {
                mPath.lineTo(xs[i], ys[i - 1]);
                mPath.lineTo(xs[i], ys[i]);
            } else if (mode == LineDataSet.Mode.CUBIC_BEZIER || mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (xs[i - 1] + xs[i]) / 2f;
                mPath.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
            } else {
                mPath.lineTo(xs[i], ys[i]);
            }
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
        if (set.isDrawCirclesEnabled() || n == 1) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < n; i++) {
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius(), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(xs[i], ys[i], set.getCircleHoleRadius(), mPaint);
                }
            }
        }
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            for (int i = 0; i < n; i++) {
                float y = entries.get(i).getY();
                String text = Utils.formatNumber(y, Math.abs(y - Math.round(y)) < 1e-4 ? 0 : 1);
                canvas.drawText(text, xs[i], ys[i] - lift, mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = getEntryForHighlight(mHighlight);
        if (set == null || e == null || !set.isHighlightEnabled()) {
            return;
        }
        float px = toPixelX(e.getX());
        float py = phasedPixelY(e.getY(), getAxis(set.getAxisDependency()));
        strokePaint(set.getHighLightColor(), set.getHighlightLineWidth());
        if (set.isVerticalHighlightIndicatorEnabled()) {
            canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
        }
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) {
            return;
        }
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float form = mLegend.getFormSize();
        float lineHeight = Math.max(form, fm.descent - fm.ascent);
        float centerY = getHeight() - mExtraBottom - Utils.convertDpToPixel(10f) / 2f - lineHeight / 2f;
        float x = mContent.left;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set.getLabel() == null) {
                continue;
            }
            mPaint.setColor(set.getColor());
            mPaint.setPathEffect(null);
            switch (mLegend.getForm()) {
                case CIRCLE:
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + form / 2f, centerY, form / 2f, mPaint);
                    break;
                case LINE:
                    strokePaint(set.getColor(), Utils.convertDpToPixel(3f));
                    canvas.drawLine(x, centerY, x + form, centerY, mPaint);
                    break;
                case EMPTY:
                    break;
                default:
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, mPaint);
                    break;
            }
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
        float x;
        float y;
        if (mDescription.hasCustomPosition()) {
            x = mDescription.getPosX();
            y = mDescription.getPosY();
        } else {
            x = mContent.right - mDescription.getXOffset();
            y = mContent.bottom - mDescription.getYOffset();
        }
        canvas.drawText(mDescription.getText(), x, y, mTextPaint);
    }

    private void strokePaint(int color, float width) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
        mPaint.setPathEffect(null);
    }

    private static float gridWidth(AxisBase axis) {
        return axis.getGridLineWidth();
    }

    private static android.graphics.PathEffect gridEffect(AxisBase axis) {
        return axis.getGridDashPathEffect();
    }
}
