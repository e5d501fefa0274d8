// Working replacement for the loper7 base library's DisplayUtil (outside library, no registry serves it): dp to px.
package com.loper7.base.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
