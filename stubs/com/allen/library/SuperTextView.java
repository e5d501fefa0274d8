// Working replacement for allen's SuperTextView (outside library, no registry serves it): a row with left/center/right texts and optional left/right icons; XML gives the left text by android:text, the right text by android:hint, icons by android:drawableLeft/drawableRight.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Keys for {@link #getViewId(int)}. */
    public static final int leftIconId = 0;
    public static final int leftTextViewId = 1;
    public static final int centerTextViewId = 2;
    public static final int rightIconId = 3;
    public static final int rightTextViewId = 4;

    /** Row click callback; override what is needed. */
    public static class OnSuperTextViewClickListener {
        public void onSuperTextViewClick() {
        }
    }

    private final ImageView leftIconIV;
    private final ImageView rightIconIV;
    private final TextView leftTV;
    private final TextView centerTV;
    private final TextView rightTV;
    private OnSuperTextViewClickListener clickListener;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = dp(15);

        leftIconIV = new ImageView(context);
        leftIconIV.setId(View.generateViewId());
        LayoutParams leftIconLp = new LayoutParams(-2, -2);
        leftIconLp.addRule(ALIGN_PARENT_LEFT);
        leftIconLp.addRule(CENTER_VERTICAL);
        leftIconLp.leftMargin = padding;
        addView(leftIconIV, leftIconLp);

        leftTV = newText(15, 0xFF373737);
        LayoutParams leftLp = new LayoutParams(-2, -2);
        leftLp.addRule(RIGHT_OF, leftIconIV.getId());
        leftLp.addRule(CENTER_VERTICAL);
        leftLp.leftMargin = padding;
        addView(leftTV, leftLp);

        centerTV = newText(15, 0xFF373737);
        LayoutParams centerLp = new LayoutParams(-2, -2);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(centerTV, centerLp);

        rightIconIV = new ImageView(context);
        rightIconIV.setId(View.generateViewId());
        LayoutParams rightIconLp = new LayoutParams(-2, -2);
        rightIconLp.addRule(ALIGN_PARENT_RIGHT);
        rightIconLp.addRule(CENTER_VERTICAL);
        rightIconLp.rightMargin = padding;
        addView(rightIconIV, rightIconLp);

        rightTV = newText(14, 0xFF999999);
        rightTV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams rightLp = new LayoutParams(-2, -2);
        rightLp.addRule(LEFT_OF, rightIconIV.getId());
        rightLp.addRule(RIGHT_OF, leftTV.getId());
        rightLp.addRule(CENTER_VERTICAL);
        rightLp.leftMargin = padding;
        rightLp.rightMargin = dp(10);
        addView(rightTV, rightLp);

        if (attrs != null) {
            leftTV.setText(readString(attrs, "text"));
            rightTV.setText(readString(attrs, "hint"));
            setLeftIcon(readDrawable(attrs, "drawableLeft", "drawableStart"));
            setRightIcon(readDrawable(attrs, "drawableRight", "drawableEnd"));
        } else {
            setLeftIcon(null);
            setRightIcon(null);
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSuperTextViewClick();
                }
            }
        });
    }

    private TextView newText(int sp, int color) {
        TextView tv = new TextView(getContext());
        tv.setId(View.generateViewId());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setEllipsize(android.text.TextUtils.TruncateAt.END);
        return tv;
    }

    private String readString(AttributeSet attrs, String name) {
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (resId != 0) {
            return getContext().getString(resId);
        }
        return attrs.getAttributeValue(ANDROID_NS, name);
    }

    private Drawable readDrawable(AttributeSet attrs, String name, String altName) {
        int resId = attrs.getAttributeResourceValue(ANDROID_NS, name, 0);
        if (resId == 0) {
            resId = attrs.getAttributeResourceValue(ANDROID_NS, altName, 0);
        }
        return resId != 0 ? ContextCompat.getDrawable(getContext(), resId) : null;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftTV.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftTV.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerTV.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTV.setText(text);
        return this;
    }

    public String getRightString() {
        return rightTV.getText().toString();
    }

    /** A null drawable hides the icon. */
    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIconIV.setImageDrawable(drawable);
        leftIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /** A null drawable hides the icon. */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconIV.setImageDrawable(drawable);
        rightIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /** The id of one of the inner views; key is one of leftIconId .. rightTextViewId (4 = right text). */
    public int getViewId(int key) {
        switch (key) {
            case leftIconId:
                return leftIconIV.getId();
            case leftTextViewId:
                return leftTV.getId();
            case centerTextViewId:
                return centerTV.getId();
            case rightIconId:
                return rightIconIV.getId();
            case rightTextViewId:
                return rightTV.getId();
            default:
                return NO_ID;
        }
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        this.clickListener = listener;
        return this;
    }
}
