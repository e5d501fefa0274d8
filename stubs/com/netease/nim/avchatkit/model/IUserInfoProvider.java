// Stand-in for the NIM AVChatKit (not rebuilt): user profiles for the call screens.
package com.netease.nim.avchatkit.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public abstract class IUserInfoProvider {
    public abstract UserInfo getUserInfo(String account);

    public abstract String getUserDisplayName(String account);
}
