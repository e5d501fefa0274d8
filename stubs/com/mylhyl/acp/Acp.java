// Working replacement for mylhyl's Acp permission library (outside library, no registry serves it): checks permissions with the platform and asks for missing ones through AcpActivity.
package com.mylhyl.acp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Acp {

    private static Acp instance;

    private final Context appContext;
    /** Requests waiting for AcpActivity, the head one being asked now. */
    private final LinkedList<Pending> queue = new LinkedList<>();

    static class Pending {
        final String[] missing;
        final AcpListener listener;

        Pending(String[] missing, AcpListener listener) {
            this.missing = missing;
            this.listener = listener;
        }
    }

    private Acp(Context context) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Acp getInstance(Context context) {
        // A new Application (each test under Robolectric) gets a fresh instance and queue.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new Acp(context);
        }
        return instance;
    }

    /**
     * Calls listener.onGranted() at once when every permission is held; otherwise opens AcpActivity
     * (the app manifest must register com.mylhyl.acp.AcpActivity) to ask for the missing ones.
     */
    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(appContext, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 permissions are granted at install time.
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        queue.add(new Pending(missing.toArray(new String[0]), listener));
        if (queue.size() == 1) {
            startAsking();
        }
    }

    private void startAsking() {
        Intent intent = new Intent(appContext, AcpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    /** The permissions AcpActivity must ask for now, or null when nothing waits. */
    String[] currentPermissions() {
        return queue.isEmpty() ? null : queue.getFirst().missing.clone();
    }

    /** Called by AcpActivity with the permissions that were refused (empty when all granted). */
    void onResult(List<String> denied) {
        if (queue.isEmpty()) {
            return;
        }
        Pending done = queue.removeFirst();
        if (done.listener != null) {
            if (denied.isEmpty()) {
                done.listener.onGranted();
            } else {
                done.listener.onDenied(denied);
            }
        }
        if (!queue.isEmpty()) {
            startAsking();
        }
    }
}
