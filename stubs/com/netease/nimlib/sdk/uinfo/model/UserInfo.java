// Stand-in for the NIM IM SDK (not rebuilt): an IM user's profile.
package com.netease.nimlib.sdk.uinfo.model;

public interface UserInfo {
    String getAccount();

    String getName();

    String getAvatar();
}
