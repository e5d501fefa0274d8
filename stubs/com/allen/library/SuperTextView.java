// Working replacement for allen's SuperTextView (outside library, no registry serves it): a row with a left text, a right text and an optional right icon; XML gives the left text by android:text, the right text by android:hint.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SuperTextView extends RelativeLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Key for {@link #getViewId(int)}: the right text. */
    private static final int rightTextViewId = 4;

    private final ImageView rightIconIV;
    private final TextView leftTV;
    private final TextView rightTV;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(15);

        leftTV = newText(15, 0xFF373737);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        leftLp.addRule(CENTER_VERTICAL);
        leftLp.leftMargin = padding;
        addView(leftTV, leftLp);

        rightIconIV = new ImageView(context);
        rightIconIV.setId(View.generateViewId());
        LayoutParams rightIconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconLp.addRule(ALIGN_PARENT_RIGHT);
        rightIconLp.addRule(CENTER_VERTICAL);
        rightIconLp.rightMargin = padding;
        addView(rightIconIV, rightIconLp);

        rightTV = newText(14, 0xFF999999);
        rightTV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        LayoutParams rightLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLp.addRule(LEFT_OF, rightIconIV.getId());
        rightLp.addRule(RIGHT_OF, leftTV.getId());
        rightLp.addRule(CENTER_VERTICAL);
        rightLp.leftMargin = padding;
        rightLp.rightMargin = dp(10);
        addView(rightTV, rightLp);

        leftTV.setText(readString(attrs, "text"));
        rightTV.setText(readString(attrs, "hint"));
        setRightIcon(null);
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

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTV.setText(text);
        return this;
    }

    /** A null drawable hides the icon. */
    public SuperTextView setRightIcon(Drawable drawable) {
        rightIconIV.setImageDrawable(drawable);
        rightIconIV.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    /** The id of an inner view; callers ask for key 4, the right text (other keys give NO_ID). */
    public int getViewId(int key) {
        return key == rightTextViewId ? rightTV.getId() : NO_ID;
    }
}
