// Stand-in for the NIM UIKit (not rebuilt): login/logout over the in-memory NIM services; opening a chat only records it.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class NimUIKit {
    /** Stand-in hook: account of the last P2P chat opened with startP2PSession (no chat screen exists). */
    public static String lastP2PAccount;

    private static Context context;
    private static LocationProvider locationProvider;
    private static String account;

    /** Knows no profiles: every account is its own name and has no avatar. */
    private static final UserInfoProvider USER_INFO_PROVIDER = new UserInfoProvider() {
        @Override
        public UserInfo getUserInfo(final String acc) {
            if (TextUtils.isEmpty(acc)) {
                return null;
            }
            return new UserInfo() {
                @Override
                public String getAccount() {
                    return acc;
                }

                @Override
                public String getName() {
                    return acc;
                }

                @Override
                public String getAvatar() {
                    return null;
                }
            };
        }
    };

    public static void init(Context ctx) {
        context = ctx != null ? ctx.getApplicationContext() : null;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    /** Answers at once: onSuccess for any non-blank account, onFailed(302) for a blank one. */
    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        NIMClient.getService(AuthService.class).login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                account = result.getAccount();
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) {
                    callback.onException(exception);
                }
            }
        });
    }

    public static void logout() {
        NIMClient.getService(AuthService.class).logout();
        account = null;
    }

    public static String getAccount() {
        return account;
    }

    /** Records the chat partner in lastP2PAccount and adds it to the recent contacts if absent; shows nothing. */
    public static void startP2PSession(Context context, String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }
        lastP2PAccount = account;
        for (RecentContact recent : RecentContactsFragment.getRecentContacts()) {
            if (account.equals(recent.getContactId())) {
                return;
            }
        }
        RecentContactsFragment.addRecentContact(account, UserInfoHelper.getUserDisplayName(account), "");
    }
}
