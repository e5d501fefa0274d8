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
 * and servers), so each startLocation answers once, on the main thread, with AMap's "location failed" error, as a
 * device without a fix does.
 */
@Implements(AMapLocationClient.class)
public class NoFixLocation {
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
                AMapLocation none = new AMapLocation("");
                none.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                none.setErrorInfo("no location fix");
                if (listener != null)
                    listener.onLocationChanged(none);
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
