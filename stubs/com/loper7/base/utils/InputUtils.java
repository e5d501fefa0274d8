// Working replacement for the loper7 base library's InputUtils (outside library, no registry serves it): repeated-tap guard, mobile-number check, money input.
package com.loper7.base.utils;

import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputUtils {

    /**
     * Taps closer together than this count as one.
     */
    private static final long QUICK_CLICK_MS = 500;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    private static long lastClick = -1;

    /**
     * True when called again less than 500 ms after the last accepted call (the tap should be
     * ignored); false otherwise, and then this call becomes the last accepted one.
     */
    public static synchronized boolean isQuickClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick >= 0 && now - lastClick < QUICK_CLICK_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }

    /**
     * Forgets the last tap; called when a new Application starts (see AppContext).
     */
    static synchronized void reset() {
        lastClick = -1;
    }

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Limits {@code editText} to an amount: digits with at most one '.' and two decimals.
     */
    public static void onlyInputMoney(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                return MONEY.matcher(result).matches() ? null : "";
            }
        }});
    }
}
