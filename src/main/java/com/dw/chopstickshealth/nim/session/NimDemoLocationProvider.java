package com.dw.chopstickshealth.nim.session;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.dw.chopstickshealth.App;
import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 云信位置消息：当前位置取自 App 的高德定位结果，查看位置交给系统地图
 */
public class NimDemoLocationProvider implements LocationProvider {

    /**
     * Answers with App's last location; with no fix yet (null or 0,0) the user is told and the
     * callback is not called.
     */
    @Override
    public void requestLocation(Context context, Callback callback) {
        AMapLocation location = App.getTnstance() == null ? null : App.getTnstance().location;
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            Toast.makeText(context, "暂时无法获取当前位置", Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null)
            callback.onSuccess(location.getLongitude(), location.getLatitude(),
                    location.getAddress() == null ? "" : location.getAddress());
    }

    /**
     * Shows the point in a map app through a geo: link.
     */
    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        String label = address == null ? "" : address;
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                + "(" + Uri.encode(label) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
