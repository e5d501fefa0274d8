// Working replacement for the loper7 base library's TitleBar (outside library, no registry serves it): a title bar built in code with a back arrow, a centred title and an optional menu text.
package com.loper7.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: back arrow on the left, title in the centre, menu text on the right.
 * <p>
 * XML (framework attributes only): {@code android:text} is the title, {@code android:textColor}
 * its colour, {@code android:hint} the menu text (the menu is shown when it is given; hidden
 * otherwise). Without {@code android:background} the bar is white. With wrap_content height the bar
 * is 48dp high.
 * <p>
 * The back arrow finishes the hosting Activity, unless an {@link OnBackListener} is set; then only
 * the listener runs.
 */
public class TitleBar extends RelativeLayout {

    public interface OnMenuListener {
        void onMenuClick();
    }

    public interface OnBackListener {
        void onBackClick();
    }

    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.text, android.R.attr.hint};

    private ImageView backView;
    private TextView nameView;
    private TextView menuView;
    private OnMenuListener onMenuListener;
    private OnBackListener onBackListener;

    public TitleBar(Context context) {
        super(context);
        init(null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();
        CharSequence title = null;
        CharSequence menu = null;
        ColorStateList titleColor = null;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            titleColor = a.getColorStateList(0);
            title = a.getText(1);
            menu = a.getText(2);
            a.recycle();
        }
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setMinimumHeight(dp(48));

        backView = new ImageView(context);
        backView.setImageDrawable(new BackArrowDrawable(Color.parseColor("#333333"), dp(2)));
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setPadding(dp(14), dp(14), dp(14), dp(14));
        backView.setContentDescription("返回");
        LayoutParams backParams = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackListener != null) {
                    onBackListener.onBackClick();
                    return;
                }
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });

        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        nameView.setTextColor(titleColor != null ? titleColor : ColorStateList.valueOf(Color.parseColor("#333333")));
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER);
        nameView.setText(title);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(CENTER_IN_PARENT);
        nameParams.leftMargin = dp(64);
        nameParams.rightMargin = dp(64);
        addView(nameView, nameParams);

        menuView = new TextView(context);
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        menuView.setTextColor(Color.parseColor("#333333"));
        menuView.setGravity(Gravity.CENTER);
        menuView.setPadding(dp(14), 0, dp(14), 0);
        menuView.setText(menu);
        menuView.setVisibility(TextUtils.isEmpty(menu) ? GONE : VISIBLE);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuParams.addRule(ALIGN_PARENT_RIGHT);
        menuParams.addRule(CENTER_VERTICAL);
        addView(menuView, menuParams);
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onMenuListener != null) {
                    onMenuListener.onMenuClick();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setNameText(String text) {
        nameView.setText(text);
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public void setMenuVisible(int visibility) {
        menuView.setVisibility(visibility);
    }

    public void setMenuText(String text) {
        menuView.setText(text);
    }

    /**
     * @param colorRes a colour resource id
     */
    public void setMenuColor(int colorRes) {
        menuView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setOnMenuListener(OnMenuListener listener) {
        this.onMenuListener = listener;
    }

    /**
     * Replaces the default back action (finishing the Activity) with {@code listener}.
     */
    public void setOnBackListener(OnBackListener listener) {
        this.onBackListener = listener;
    }

    /**
     * A "<" chevron.
     */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrowDrawable(int color, int strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            size = strokeWidth * 10;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w * 0.7f, b.top + h * 0.15f);
            path.lineTo(b.left + w * 0.3f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.7f, b.top + h * 0.85f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
