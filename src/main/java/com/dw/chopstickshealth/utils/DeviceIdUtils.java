package com.dw.chopstickshealth.utils;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceIdUtils {

    /**
     * A pseudo-unique id that needs no permission: a name-based UUID made from the build's
     * hardware and product fields, so it stays the same across launches and reinstalls on one
     * device model/build (devices of the same model and build share it).
     */
    public static String getUniquePsuedoID() {
        String fields = "35"
                + Build.BOARD + "|" + Build.BRAND + "|" + Build.DEVICE + "|" + Build.HARDWARE + "|"
                + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.PRODUCT + "|" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
