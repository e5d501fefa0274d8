package com.dw.chopstickshealth.widget.beat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A heartbeat trace (three beats across the width). At rest the whole trace is drawn;
 * {@link #startAnim()} redraws it from left to right with a dot at its head and, when the sweep
 * ends, calls the listener's {@link HeartBeatAnimImpl#onAnimFinished()}.
 * <p>
 * XML: {@code android:color} is the line colour (default #FF7043).
 */
public class HeartbeatView extends View {

    /**
     * Told when a sweep started by {@link #startAnim()} has ended.
     */
    public interface HeartBeatAnimImpl {
        void onAnimFinished();
    }

    private static final int[] ATTRS = {android.R.attr.color};
    private static final int BEATS = 3;
    private static final long SWEEP_DURATION = 2400L;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private HeartBeatAnimImpl heartBeatAnimListener;
    private ValueAnimator sweepAnimator;
    /**
     * 0..1: how much of the trace is drawn; 1 at rest.
     */
    private float progress = 1f;

    public HeartbeatView(Context context) {
        this(context, null);
    }

    public HeartbeatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartbeatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.parseColor("#FF7043");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            color = a.getColor(0, color);
            a.recycle();
        }
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(color);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(color);
    }

    public void setHeartBeatAnimListener(HeartBeatAnimImpl listener) {
        this.heartBeatAnimListener = listener;
    }

    /**
     * Redraws the trace from the left; a sweep already running starts over.
     */
    public void startAnim() {
        if (sweepAnimator != null) {
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
        }
        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.setDuration(SWEEP_DURATION);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                sweepAnimator = null;
                progress = 1f;
                invalidate();
                if (heartBeatAnimListener != null) {
                    heartBeatAnimListener.onAnimFinished();
                }
            }
        });
        progress = 0f;
        sweepAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sweepAnimator != null) {
            // The owner's views may already be released, so the listener is not called here.
            sweepAnimator.removeAllListeners();
            sweepAnimator.cancel();
            sweepAnimator = null;
            progress = 1f;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Height of the trace at t (0..1 within one beat), -1..1, upwards positive.
     */
    private static float beat(float t) {
        if (t >= 0.10f && t < 0.22f) {          // P wave
            return 0.15f * (float) Math.sin((t - 0.10f) / 0.12f * Math.PI);
        } else if (t >= 0.30f && t < 0.34f) {   // Q
            return -0.15f * (t - 0.30f) / 0.04f;
        } else if (t >= 0.34f && t < 0.40f) {   // up to R
            return -0.15f + 1.15f * (t - 0.34f) / 0.06f;
        } else if (t >= 0.40f && t < 0.46f) {   // down to S
            return 1f - 1.35f * (t - 0.40f) / 0.06f;
        } else if (t >= 0.46f && t < 0.50f) {   // back to the line
            return -0.35f + 0.35f * (t - 0.46f) / 0.04f;
        } else if (t >= 0.60f && t < 0.78f) {   // T wave
            return 0.25f * (float) Math.sin((t - 0.60f) / 0.18f * Math.PI);
        }
        return 0f;
    }

    private float traceY(float x, float width, float midY, float amplitude) {
        float beatWidth = width / BEATS;
        float t = (x % beatWidth) / beatWidth;
        return midY - beat(t) * amplitude;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float midY = getPaddingTop() + height * 0.6f;
        float amplitude = height * 0.5f;
        float end = width * progress;
        float step = Math.max(1f, getResources().getDisplayMetrics().density);

        path.reset();
        path.moveTo(left, traceY(0, width, midY, amplitude));
        for (float x = step; x < end; x += step) {
            path.lineTo(left + x, traceY(x, width, midY, amplitude));
        }
        path.lineTo(left + end, traceY(Math.min(end, width - 0.01f), width, midY, amplitude));
        canvas.drawPath(path, linePaint);

        if (sweepAnimator != null) {
            float radius = linePaint.getStrokeWidth() * 2;
            canvas.drawCircle(left + end, traceY(Math.min(end, width - 0.01f), width, midY, amplitude), radius, dotPaint);
        }
    }
}
