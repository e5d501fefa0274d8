// Working replacement for the loper7 base library's HUtil (outside library, no registry serves it): text helpers, compound drawables, ID-number masking and dialing.
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class HUtil {

    /**
     * The view's text, trimmed; "" for a null view or text.
     */
    public static String ValueOf(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    /**
     * Puts drawable {@code drawableRes} beside the text.
     *
     * @param direction 0 left, 1 top, 2 right, 3 bottom
     * @param padding   gap between drawable and text, in dp
     */
    public static void setTextViewDrawable(Context context, TextView textView, int drawableRes, int direction,
                                           int padding) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        Drawable left = null, top = null, right = null, bottom = null;
        switch (direction) {
            case 1:
                top = drawable;
                break;
            case 2:
                right = drawable;
                break;
            case 3:
                bottom = drawable;
                break;
            default:
                left = drawable;
                break;
        }
        textView.setCompoundDrawables(left, top, right, bottom);
        textView.setCompoundDrawablePadding(DisplayUtil.dip2px(context, padding));
    }

    /**
     * Masks an ID number for display: numbers longer than 10 characters keep their first 6 and
     * last 4 characters and show '*' in between; shorter ones are returned unchanged; null gives "".
     */
    public static String idCardFormat(String idCard) {
        if (idCard == null) {
            return "";
        }
        String s = idCard.trim();
        if (s.length() <= 10) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, 6));
        for (int i = 6; i < s.length() - 4; i++) {
            sb.append('*');
        }
        sb.append(s.substring(s.length() - 4));
        return sb.toString();
    }

    /**
     * Opens the dialer with {@code phone} filled in (ACTION_DIAL, no permission needed).
     */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
