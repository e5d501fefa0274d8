package com.dw.chopstickshealth.nim;

import android.content.Context;

import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import java.io.File;

/**
 * 云信 SDK 初始化配置
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // The app key comes from the manifest meta-data, so none is set here.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        options.statusBarNotificationConfig = config != null ? config : DemoCache.getNotificationConfig();
        File root = context.getExternalFilesDir(null);
        options.sdkStorageRootPath = new File(root != null ? root : context.getFilesDir(), "nim").getAbsolutePath();
        options.preloadAttach = true;
        // Thumbnails at half the screen width.
        options.thumbnailSize = context.getResources().getDisplayMetrics().widthPixels / 2;
        return options;
    }
}
