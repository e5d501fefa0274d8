// Working replacement for mylhyl's Acp permission library (outside library, no registry serves it): a transparent helper activity that asks the platform for permissions and reports back to Acp (register it in the app manifest).
package com.mylhyl.acp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AcpActivity extends Activity {

    private static final int REQUEST_CODE = 0x0ACF;

    private String[] asked;
    private boolean reported;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        asked = Acp.getInstance(this).currentPermissions();
        if (asked == null) {
            reported = true;
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (savedInstanceState == null) {
                requestPermissions(asked, REQUEST_CODE);
            }
        } else {
            report(new ArrayList<String>());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> answered = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            answered.add(permissions[i]);
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // A request cancelled by the system comes back with no answers: all asked are refused.
        for (String permission : asked) {
            if (!answered.contains(permission) && !denied.contains(permission)) {
                denied.add(permission);
            }
        }
        report(denied);
    }

    private void report(List<String> denied) {
        if (reported) {
            return;
        }
        reported = true;
        finish();
        Acp.getInstance(this).onResult(denied);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed without an answer: everything asked counts as refused.
        if (!reported && !isChangingConfigurations() && asked != null) {
            report(new ArrayList<>(Arrays.asList(asked)));
        }
    }
}
