// Stand-in for the NIM IM SDK (not rebuilt): SDK entry point handing out in-memory services; no network.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NIMClient {
    private static Context context;
    private static SDKOptions options;
    private static boolean notificationOn = true;
    private static String account;

    private static final AuthService AUTH_SERVICE = new InMemoryAuthService();
    private static final InMemoryMsgService MSG_SERVICE = new InMemoryMsgService();

    /** A non-null loginInfo means an automatic login with the saved account. */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = ctx;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getAccount())) {
            account = loginInfo.getAccount();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH_SERVICE;
        }
        if (clazz == MsgService.class) {
            return (T) MSG_SERVICE;
        }
        throw new IllegalArgumentException("NIM stand-in has no service " + clazz);
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        if (options == null) {
            options = new SDKOptions();
        }
        options.statusBarNotificationConfig = config;
    }

    /** Stand-in helper: the account logged in through AuthService (or passed to init), null when logged out. */
    public static String currentAccount() {
        return account;
    }

    /** Answers as soon as a callback is set. */
    private static class ImmediateFuture<T> implements AbortableFuture<T> {
        private final T result;
        private final int failCode;

        ImmediateFuture(T result, int failCode) {
            this.result = result;
            this.failCode = failCode;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) {
                return;
            }
            if (failCode != 0) {
                callback.onFailed(failCode);
            } else {
                callback.onSuccess(result);
            }
        }

        @Override
        public boolean abort() {
            return false;
        }
    }

    private static class InMemoryAuthService implements AuthService {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            // A blank account cannot log in (302 = wrong account or password); any other account is accepted.
            if (info == null || TextUtils.isEmpty(info.getAccount())) {
                return new ImmediateFuture<>(info, 302);
            }
            account = info.getAccount();
            return new ImmediateFuture<>(info, 0);
        }

        @Override
        public void logout() {
            account = null;
        }
    }

    private static class InMemoryMsgService implements MsgService {
        private MsgAttachmentParser parser;

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
            this.parser = parser;
        }

        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            if (message == null) {
                return new ImmediateFuture<>(null, 414);
            }
            // The message is kept as the chat partner's entry at the top of the recent contacts.
            RecentContactsFragment.addRecentContact(message);
            return new ImmediateFuture<>(null, 0);
        }
    }
}
