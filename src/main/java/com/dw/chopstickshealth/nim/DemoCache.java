/*
 * Holds static state for the IM layer: the app context, the current account and a default
 * notification config built on first request. setContext must run first, since the preference
 * classes open their files through getContext and the config takes its small icon from the
 * context.
 */
package com.dw.chopstickshealth.nim;

import android.content.Context;

import com.dw.chopstickshealth.ui.MainActivity;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信：应用级缓存（上下文、当前云信账号、默认通知栏配置）
 */
public class DemoCache {

    private static Context context;
    private static String account;
    private static StatusBarNotificationConfig notificationConfig;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /**
     * The default status-bar config: a tap opens MainActivity, the app icon is the small icon,
     * with ring and vibration.
     */
    public static synchronized StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            StatusBarNotificationConfig config = new StatusBarNotificationConfig();
            config.notificationEntrance = MainActivity.class;
            // Without a context the small icon stays at its default, and because the config is
            // cached it is never filled in later.
            if (context != null)
                config.notificationSmallIconId = context.getApplicationInfo().icon;
            config.ring = true;
            config.vibrate = true;
            notificationConfig = config;
        }
        return notificationConfig;
    }
}
