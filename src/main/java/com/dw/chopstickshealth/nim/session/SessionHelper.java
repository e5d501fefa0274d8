package com.dw.chopstickshealth.nim.session;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信会话入口
 */
public class SessionHelper {

    /**
     * Called once after NimUIKit.init. The app uses the UIKit's stock chat screens, so there is no
     * session customization to register.
     */
    public static void init() {
    }

    /**
     * Opens the one-to-one chat with the given IM account; nothing happens for a blank account.
     */
    public static void startP2PSession(Context context, String account) {
        if (TextUtils.isEmpty(account)) return;
        NimUIKit.startP2PSession(context, account);
    }
}
