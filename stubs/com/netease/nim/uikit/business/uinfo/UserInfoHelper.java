// Stand-in for the NIM UIKit (not rebuilt): display names of IM users.
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {

    /** The profile name when one is known, otherwise the account itself. */
    public static String getUserDisplayName(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getName())) {
            return info.getName();
        }
        return account;
    }
}
