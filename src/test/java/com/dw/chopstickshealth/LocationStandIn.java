package com.dw.chopstickshealth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the location device (set in robolectric.properties): the served AMap client gets no answer under
 * Robolectric (its GPS part needs the GpsStatus API that Robolectric lacks, its network part its own bound service
 * and servers), so each startLocation answers once, on the main thread: with a fix at the place the system property
 * location.fix gives ("longitude,latitude"), or, with the property unset, with AMap's "location failed" error, as a
 * device without a fix does.
 */
@Implements(AMapLocationClient.class)
public class LocationStandIn {
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = new AMapLocation("");
                String fix = System.getProperty("location.fix");
                if (fix == null) {
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                    location.setErrorInfo("no location fix");
                } else {
                    location.setLongitude(Double.parseDouble(fix.split(",")[0]));
                    location.setLatitude(Double.parseDouble(fix.split(",")[1]));
                }
                if (listener != null)
                    listener.onLocationChanged(location);
            }
        });
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
