/*
 * Stores IM notification settings in the private SharedPreferences file nim_user_preferences: an
 * alert toggle and the fields of a StatusBarNotificationConfig. setStatusConfig writes every
 * stored field plus a saved flag. getStatusConfig returns null until that flag exists, then
 * rebuilds a config from the stored values, copying the entrance activity and small icon from
 * DemoCache's default. Both need DemoCache's context set first.
 */
package com.dw.chopstickshealth.nim.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dw.chopstickshealth.nim.DemoCache;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信通知设置（消息提醒开关、通知栏配置），保存在 SharedPreferences
 */
public class UserPreferences {

    private static final String KEY_NOTIFICATION_TOGGLE = "notification_toggle";
    /**
     * Marks that setStatusConfig has run at least once; it tells a saved config apart from one
     * never stored, because each field key has its own read default.
     */
    private static final String KEY_STATUS_SAVED = "status_config_saved";
    private static final String KEY_RING = "status_ring";
    private static final String KEY_VIBRATE = "status_vibrate";
    private static final String KEY_SOUND = "status_sound";
    /**
     * The three LED keys hold ints; -1 is what they read as when the key is absent.
     */
    private static final String KEY_LED_ARGB = "status_led_argb";
    private static final String KEY_LED_ON = "status_led_on";
    private static final String KEY_LED_OFF = "status_led_off";
    private static final String KEY_HIDE_CONTENT = "status_hide_content";
    private static final String KEY_DOWN_TIME_TOGGLE = "status_down_time_toggle";
    private static final String KEY_DOWN_TIME_BEGIN = "status_down_time_begin";
    private static final String KEY_DOWN_TIME_END = "status_down_time_end";
    private static final String KEY_TITLE_ONLY_APP_NAME = "status_title_only_app_name";

    /** On unless turned off. */
    public static boolean getNotificationToggle() {
        return getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * The saved config, or null when none was saved yet. The entrance activity and small icon are
     * not stored; they are taken from the default config.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        SharedPreferences sp = getSharedPreferences();
        // A missing flag gives null, and NimSDKOptionConfig then falls back to DemoCache's default
        // config.
        if (!sp.getBoolean(KEY_STATUS_SAVED, false))
            return null;
        // Calling this also builds and caches DemoCache's default if it did not exist yet.
        StatusBarNotificationConfig defaults = DemoCache.getNotificationConfig();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = defaults.notificationEntrance;
        config.notificationSmallIconId = defaults.notificationSmallIconId;
        config.ring = sp.getBoolean(KEY_RING, true);
        config.vibrate = sp.getBoolean(KEY_VIBRATE, true);
        // A null sound was saved through putString with null, which removes the key, so it reads
        // back here as this null default.
        config.notificationSound = sp.getString(KEY_SOUND, null);
        config.ledARGB = sp.getInt(KEY_LED_ARGB, -1);
        config.ledOnMs = sp.getInt(KEY_LED_ON, -1);
        config.ledOffMs = sp.getInt(KEY_LED_OFF, -1);
        config.hideContent = sp.getBoolean(KEY_HIDE_CONTENT, false);
        config.downTimeToggle = sp.getBoolean(KEY_DOWN_TIME_TOGGLE, false);
        config.downTimeBegin = sp.getString(KEY_DOWN_TIME_BEGIN, null);
        config.downTimeEnd = sp.getString(KEY_DOWN_TIME_END, null);
        config.titleOnlyShowAppName = sp.getBoolean(KEY_TITLE_ONLY_APP_NAME, false);
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // A null config writes nothing, leaving any earlier saved values and the saved flag as
        // they were.
        if (config == null) return;
        // The flag and all values go through one editor and one apply, so they are committed
        // together.
        getSharedPreferences().edit()
                .putBoolean(KEY_STATUS_SAVED, true)
                .putBoolean(KEY_RING, config.ring)
                .putBoolean(KEY_VIBRATE, config.vibrate)
                .putString(KEY_SOUND, config.notificationSound)
                .putInt(KEY_LED_ARGB, config.ledARGB)
                .putInt(KEY_LED_ON, config.ledOnMs)
                .putInt(KEY_LED_OFF, config.ledOffMs)
                .putBoolean(KEY_HIDE_CONTENT, config.hideContent)
                .putBoolean(KEY_DOWN_TIME_TOGGLE, config.downTimeToggle)
                .putString(KEY_DOWN_TIME_BEGIN, config.downTimeBegin)
                .putString(KEY_DOWN_TIME_END, config.downTimeEnd)
                .putBoolean(KEY_TITLE_ONLY_APP_NAME, config.titleOnlyShowAppName)
                .apply();
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_user_preferences", Context.MODE_PRIVATE);
    }
}
