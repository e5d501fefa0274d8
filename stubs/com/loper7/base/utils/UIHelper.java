// Working replacement for the loper7 base library's UIHelper (outside library, no registry serves it): short toasts.
package com.loper7.base.utils;

import android.content.Context;
import android.widget.Toast;

public class UIHelper {

    public static void toastMessage(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
