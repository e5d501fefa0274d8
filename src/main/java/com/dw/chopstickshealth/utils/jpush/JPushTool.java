package com.dw.chopstickshealth.utils.jpush;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：登录后以 token 为别名注册，退出时清除
 */
public class JPushTool {

    private static JPushTool instance;
    private final Context context;
    /** Each JPush alias/tag call carries its own sequence number. */
    private int sequence = 0;

    private JPushTool(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized JPushTool getInstance(Context context) {
        if (instance == null)
            instance = new JPushTool(context);
        return instance;
    }

    /**
     * Sets the alias; tags are set as well when there are any.
     */
    public void setAlias(String alias, Set<String> tags) {
        JPushInterface.setAlias(context, ++sequence, alias);
        if (tags != null && !tags.isEmpty())
            JPushInterface.setTags(context, ++sequence, tags);
    }

    /**
     * Drops alias and tags and clears shown notifications (logout).
     */
    public void clearJpush() {
        JPushInterface.deleteAlias(context, ++sequence);
        JPushInterface.cleanTags(context, ++sequence);
        JPushInterface.clearAllNotifications(context);
    }
}
