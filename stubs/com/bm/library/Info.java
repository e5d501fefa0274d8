// Working replacement for bm's PhotoView Info (outside library, no registry serves it): where a view sits in its window, used to grow/shrink a PhotoView from/to it.
package com.bm.library;

import android.graphics.RectF;

public class Info {

    final RectF mRect = new RectF();

    Info(RectF rect) {
        mRect.set(rect);
    }
}
