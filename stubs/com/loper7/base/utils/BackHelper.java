// Working replacement for the loper7 base library's BackHelper (outside library, no registry serves it): starts and leaves activities for one Activity.
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Navigation helper bound to one Activity; one made for a fragment starts forward(Intent, int)
 * through the fragment, so the result comes back to the fragment's onActivityResult.
 */
public class BackHelper {

    private final Activity activity;
    private Fragment fragment;

    public BackHelper(Activity activity) {
        this.activity = activity;
    }

    public BackHelper(Fragment fragment) {
        this(fragment.getActivity());
        this.fragment = fragment;
    }

    public void forward(Class<?> cls) {
        forward(new Intent(activity, cls));
    }

    public void forward(Class<?> cls, int requestCode) {
        forward(new Intent(activity, cls), requestCode);
    }

    public void forward(Intent intent) {
        activity.startActivity(intent);
        executeForwardAnim(activity);
    }

    public void forward(Intent intent, int requestCode) {
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);
        executeForwardAnim(activity);
    }

    /**
     * Starts {@code cls} and finishes the current activity.
     */
    public void forwardAndFinish(Class<?> cls) {
        forwardAndFinish(new Intent(activity, cls));
    }

    public void forwardAndFinish(Intent intent) {
        activity.startActivity(intent);
        executeForwardAnim(activity);
        activity.finish();
    }

    /**
     * Leaves the current activity.
     */
    public void backward() {
        activity.finish();
        executeBackwardAnim(activity);
    }

    /**
     * Brings back {@code cls} as a fresh instance, closing every activity above it
     * (FLAG_ACTIVITY_CLEAR_TOP without SINGLE_TOP, so the old instance is recreated), then
     * finishes the current activity.
     */
    public void backwardAndFinish(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        executeBackwardAnim(activity);
    }

    /**
     * Transition for opening a screen (a plain fade).
     */
    public static void executeForwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void executeBackwardAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
