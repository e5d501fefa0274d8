package com.dw.chopstickshealth.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image picker ({@link ImageSelectorActivity}) for a result. The picker answers
 * RESULT_OK with the extra "result" (ArrayList&lt;String&gt; of file paths, at least one), or
 * RESULT_CANCELED when the user backs out.
 */
public class ImageSelectorTool {

    /**
     * Request code of the calls that take none.
     */
    public static final int REQUEST_CODE = 1024;
    /**
     * Result extra: ArrayList&lt;String&gt; of the chosen files' paths.
     */
    public static final String EXTRA_RESULT = "result";
    /**
     * Picker extra: the most images the user may tick.
     */
    public static final String EXTRA_MAX_COUNT = "max_count";

    /**
     * One image, answered with request code 1024.
     */
    public static void openSingle(Activity activity) {
        open(activity, 1, REQUEST_CODE);
    }

    /**
     * One image, answered with {@code requestCode}. The picker has no crop step: aspectX:aspectY
     * is the shape the caller wants, and the original file is returned.
     */
    public static void openSingle(Activity activity, int aspectX, int aspectY, int requestCode) {
        open(activity, 1, requestCode);
    }

    /**
     * Up to {@code count} images, answered with request code 1024. A count below 1 opens
     * nothing (there is no room left).
     */
    public static void openMultiple(Activity activity, int count) {
        if (count < 1) {
            return;
        }
        open(activity, count, REQUEST_CODE);
    }

    private static void open(Activity activity, int max, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, max);
        activity.startActivityForResult(intent, requestCode);
    }
}
