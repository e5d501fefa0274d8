// Working replacement for lib_zxing's ZXingLibrary (outside library, no registry serves it): the scanner screens here size themselves by their layouts, so the display setup has nothing to record.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
