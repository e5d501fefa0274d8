// Stand-in for the NIM AVChatKit (not rebuilt): audio/video call options, kept in memory only.
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public abstract class AVChatOptions {
    /** Activity opened from the call notification. */
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the call module needs the app to log out. */
    public abstract void logout(Context context);
}
