// Working replacement for the loper7 base library's AppContext (outside library, no registry serves it): the Application base class that calls init() and keeps a static instance.
package com.loper7.base.utils;

import android.app.Application;

/**
 * Application base: onCreate stores the instance (see {@link #getAppContext()}), clears the
 * static state of AppManager and InputUtils (matters when several applications start in one JVM,
 * as in tests) and then calls {@link #init()}, which subclasses override.
 */
public class AppContext extends Application {

    private static AppContext appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // A new process starts with no open activities and no earlier taps.
        AppManager.reset();
        InputUtils.reset();
        init();
    }

    /**
     * Called from onCreate, after the instance is stored.
     */
    protected void init() {
    }

    /**
     * The running application, or null before its onCreate.
     */
    public static AppContext getAppContext() {
        return appContext;
    }
}
