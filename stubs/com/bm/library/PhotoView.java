// Working replacement for bm's PhotoView (outside library, no registry serves it): an ImageView with simple pinch/double-tap zoom and grow-from/shrink-to animations between it and a thumbnail's Info.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final int ANIMA_DURATION = 300;
    /**
     * This stub only scales and pans: a double tap toggles between 1x and 2.5x, and pinching is
     * capped at 3x; rotation and fling, which the library also handles, do nothing here.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setPivotX(0);
        setPivotY(0);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomAround(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScaleX() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                zoomAround(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() > 1.01f) {
                    setTranslationX(clampTranslation(getTranslationX() - distanceX, getWidth()));
                    setTranslationY(clampTranslation(getTranslationY() - distanceY, getHeight()));
                }
                return true;
            }
        });
    }

    /** Turns zoom gestures on. */
    public void enable() {
        zoomEnabled = true;
    }

    /** focusX/focusY are in this view's own (untransformed) coordinates. */
    private void zoomAround(float newScale, float focusX, float focusY) {
        float scale = getScaleX();
        newScale = Math.max(1f, Math.min(MAX_SCALE, newScale));
        // The point under the focus keeps its place on screen.
        float tx = getTranslationX() + focusX * scale - focusX * newScale;
        float ty = getTranslationY() + focusY * scale - focusY * newScale;
        setScaleX(newScale);
        setScaleY(newScale);
        setTranslationX(clampTranslation(tx, getWidth()));
        setTranslationY(clampTranslation(ty, getHeight()));
    }

    private float clampTranslation(float t, int size) {
        float min = size - size * getScaleX();
        return Math.max(min, Math.min(0f, t));
    }

    private void resetTransform() {
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // The detectors see coordinates without this view's own scale/translation.
        MotionEvent raw = MotionEvent.obtain(event);
        raw.setLocation(event.getRawX() - untransformedLeftInScreen(), event.getRawY() - untransformedTopInScreen());
        scaleDetector.onTouchEvent(raw);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(raw);
        }
        raw.recycle();
        return true;
    }

    private float untransformedLeftInScreen() {
        int[] loc = new int[2];
        View parent = (View) getParent();
        if (parent == null) {
            return getLeft();
        }
        parent.getLocationOnScreen(loc);
        return loc[0] + getLeft();
    }

    private float untransformedTopInScreen() {
        int[] loc = new int[2];
        View parent = (View) getParent();
        if (parent == null) {
            return getTop();
        }
        parent.getLocationOnScreen(loc);
        return loc[1] + getTop();
    }

    /** Bounds of this view (without zoom) in window coordinates. */
    private RectF baseRect() {
        int[] loc = new int[2];
        View parent = getParent() instanceof View ? (View) getParent() : null;
        if (parent != null) {
            parent.getLocationInWindow(loc);
        }
        float left = loc[0] + getLeft();
        float top = loc[1] + getTop();
        return new RectF(left, top, left + getWidth(), top + getHeight());
    }

    /** Where any ImageView (e.g. a thumbnail) sits in its window. */
    public static Info getImageViewInfo(ImageView imageView) {
        int[] loc = new int[2];
        imageView.getLocationInWindow(loc);
        return new Info(new RectF(loc[0], loc[1], loc[0] + imageView.getWidth(), loc[1] + imageView.getHeight()));
    }

    /** Grows this view from the place described by info to its own bounds. */
    public void animaFrom(final Info info) {
        resetTransform();
        if (info == null) {
            return;
        }
        // Waits for a layout pass, since the view has often just been made visible.
        post(new Runnable() {
            @Override
            public void run() {
                if (getWidth() == 0 || getHeight() == 0) {
                    return;
                }
                RectF self = baseRect();
                setScaleX(info.mRect.width() / getWidth());
                setScaleY(info.mRect.height() / getHeight());
                setTranslationX(info.mRect.left - self.left);
                setTranslationY(info.mRect.top - self.top);
                animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f)
                        .setDuration(ANIMA_DURATION).setListener(null).start();
            }
        });
    }

    /** Shrinks this view to the place described by info, then runs completeCallBack and restores the view. */
    public void animaTo(Info info, final Runnable completeCallBack) {
        animate().cancel();
        if (info == null || getWidth() == 0 || getHeight() == 0) {
            resetTransform();
            if (completeCallBack != null) {
                completeCallBack.run();
            }
            return;
        }
        RectF self = baseRect();
        animate().scaleX(info.mRect.width() / getWidth())
                .scaleY(info.mRect.height() / getHeight())
                .translationX(info.mRect.left - self.left)
                .translationY(info.mRect.top - self.top)
                .setDuration(ANIMA_DURATION)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        if (completeCallBack != null) {
                            completeCallBack.run();
                        }
                        resetTransform();
                    }
                }).start();
    }
}
