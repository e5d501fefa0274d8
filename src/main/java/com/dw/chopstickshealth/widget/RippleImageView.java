package com.dw.chopstickshealth.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * An ImageView whose image sits in the middle of rings that spread out and fade (a "searching"
 * pulse), as on the device search page. The image is drawn at its own size in the centre; the rings
 * start at the image's edge and grow to the view's edge.
 * <p>
 * XML: {@code android:color} is the ring colour (default #1FB89A).
 */
public class RippleImageView extends AppCompatImageView {

    private static final int[] ATTRS = {android.R.attr.color};
    /**
     * Rings on screen at once, evenly spaced in time.
     */
    private static final int RING_COUNT = 3;
    /**
     * Time one ring takes to grow from the image's edge to the view's edge.
     */
    private static final long RING_DURATION = 3000L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator waveAnimator;
    /**
     * 0..1/RING_COUNT: how far the newest ring has grown; each older ring is 1/RING_COUNT further out.
     */
    private float phase;

    public RippleImageView(Context context) {
        this(context, null);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.parseColor("#1FB89A");
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            color = a.getColor(0, color);
            a.recycle();
        }
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(color);
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    /**
     * Starts the spreading rings (repeats until {@link #stopWaveAnimation()} or the view leaves
     * the window).
     */
    public void startWaveAnimation() {
        if (waveAnimator != null && waveAnimator.isRunning()) {
            return;
        }
        waveAnimator = ValueAnimator.ofFloat(0f, 1f);
        waveAnimator.setDuration(RING_DURATION / RING_COUNT);
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue() / RING_COUNT;
                invalidate();
            }
        });
        waveAnimator.start();
    }

    /**
     * Stops the rings; the image stays.
     */
    public void stopWaveAnimation() {
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
        phase = 0f;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopWaveAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (waveAnimator != null) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float maxRadius = Math.min(cx, cy);
            float minRadius = 0f;
            if (getDrawable() != null) {
                minRadius = Math.min(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()) / 2f;
                if (minRadius < 0 || minRadius > maxRadius) {
                    minRadius = maxRadius / 3f;
                }
            }
            int baseAlpha = Color.alpha(ringPaint.getColor());
            for (int i = 0; i < RING_COUNT; i++) {
                float fraction = phase + (float) i / RING_COUNT;
                float radius = minRadius + (maxRadius - minRadius) * fraction;
                ringPaint.setAlpha((int) (baseAlpha * (1f - fraction) * 0.6f));
                canvas.drawCircle(cx, cy, radius, ringPaint);
            }
            ringPaint.setAlpha(baseAlpha);
        }
        super.onDraw(canvas);
    }
}
