// Stand-in for the H1 monitor's Bluetooth SDK (not rebuilt): receives device events on the main thread.
package com.ihealth;

import android.os.Handler;
import android.os.Looper;

public abstract class IH1Handler extends Handler {

    public IH1Handler() {
        super(Looper.getMainLooper());
    }

    /**
     * Events of the stand-in device: 2 temperature (value 1, tenths of °C), 3 heart rate (value 6, bpm),
     * 11 SpO2 (value 15, %), 1 blood pressure (value 2 systolic, 3 diastolic, 4 pulse; mmHg / bpm).
     */
    public abstract void onEvent(int event, IH1Device device);
}
