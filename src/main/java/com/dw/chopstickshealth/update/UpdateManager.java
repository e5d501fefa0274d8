package com.dw.chopstickshealth.update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dw.chopstickshealth.api.FactoryInters;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvirel.bean.HttpResult;
import com.ixvirel.http.ServiceFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本检查：服务器版本号比本机 versionCode 新时弹窗提示更新；已是最新或请求失败时什么也不做
 */
public class UpdateManager {

    /**
     * data of the FactoryInters.appVersion answer.
     */
    static class VersionInfo {
        int version_code;
        String version_name;
        String download_url;
        String content;
    }

    /**
     * Asks the server in the background; the dialog (if any) shows on the main thread over the
     * given activity, unless it has finished meanwhile.
     */
    public static void init(final Context context) {
        if (context == null) return;
        final int localCode = localVersionCode(context);
        Request request = new Request.Builder()
                .url(FactoryInters.appVersion)
                .post(new FormBody.Builder().build())
                .build();
        ServiceFactory.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                final VersionInfo info;
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) return;
                    HttpResult<VersionInfo> result = new Gson().fromJson(body.string(),
                            new TypeToken<HttpResult<VersionInfo>>() {
                            }.getType());
                    if (result == null || !result.isSuccess() || result.getData() == null) return;
                    info = result.getData();
                } catch (Exception e) {
                    return;
                } finally {
                    response.close();
                }
                if (info.version_code <= localCode) return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showUpdateDialog(context, info);
                    }
                });
            }
        });
    }

    private static int localVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return Integer.MAX_VALUE;
        }
    }

    private static void showUpdateDialog(final Context context, final VersionInfo info) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (info.version_name == null ? "" : info.version_name))
                .setMessage(info.content == null ? "" : info.content)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(info.download_url)) return;
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.download_url)));
                        } catch (ActivityNotFoundException ignored) {
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
