// Stand-in for the NIM IM SDK (not rebuilt): login service; the in-memory one is got from NIMClient.getService.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
