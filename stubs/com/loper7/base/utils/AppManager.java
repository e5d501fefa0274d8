// Working replacement for the loper7 base library's AppManager (outside library, no registry serves it): the stack of open activities, closing by class, and double-back exit.
package com.loper7.base.utils;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity registers itself in onCreate and removes itself in
 * onDestroy).
 */
public class AppManager {

    /**
     * A second back press within this time exits.
     */
    private static final long EXIT_INTERVAL_MS = 2000;

    private static AppManager instance;

    private final List<Activity> activityStack = new ArrayList<>();
    private long lastBackPress = -1;

    private AppManager() {
    }

    /**
     * Forgets all state; called when a new Application starts (see AppContext).
     */
    static synchronized void reset() {
        instance = null;
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes every open activity of class {@code cls}.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes every open activity.
     */
    public void finishAllActivity() {
        List<Activity> all = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * For back presses on the main screen: the first press shows a toast, a second one within 2
     * seconds finishes all activities.
     */
    public void doubleClickExit(Context context) {
        long now = SystemClock.elapsedRealtime();
        if (lastBackPress >= 0 && now - lastBackPress < EXIT_INTERVAL_MS) {
            lastBackPress = -1;
            finishAllActivity();
        } else {
            lastBackPress = now;
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
