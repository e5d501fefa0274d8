// Stand-in for the NIM IM SDK (not rebuilt): status-bar notification settings, plain public fields kept in memory.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    /** Activity opened when a notification is tapped. */
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public String notificationSound;
    public boolean ring = true;
    public boolean vibrate = true;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public boolean hideContent = false;
    public boolean downTimeToggle = false;
    /** "HH:mm" */
    public String downTimeBegin;
    /** "HH:mm" */
    public String downTimeEnd;
    public boolean titleOnlyShowAppName = false;
}
