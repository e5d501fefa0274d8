/*
 * Stores the IM login account and token in the private SharedPreferences file nim_demo; the
 * getters return null when nothing was saved. Every call reaches the file through
 * DemoCache.getContext, so that context must be set first.
 */
package com.dw.chopstickshealth.nim.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.dw.chopstickshealth.nim.DemoCache;

/**
 * 云信登录账号与令牌（自动登录用）
 */
public class Preferences {

    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("nim_demo", Context.MODE_PRIVATE);
    }
}
