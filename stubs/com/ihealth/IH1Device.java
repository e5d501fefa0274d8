// Stand-in for the H1 monitor's Bluetooth SDK (not rebuilt): a simulated monitor sending readings every second on the main thread.
package com.ihealth;

import android.os.Handler;
import android.os.Looper;

import java.util.Random;

/**
 * One second after its connector starts, the device is "ok" and then, every second, reports
 * temperature (event 2, value 1 in tenths of °C, 36.2–36.8), heart rate (event 3, value 6, 60–90 bpm)
 * and SpO2 (event 11, value 15, 95–99 %). startNIBPMeasure reports a blood pressure 3 s later
 * (event 1: value 2 systolic 110–130, value 3 diastolic 70–85, value 4 pulse). free() stops it all.
 */
public class IH1Device {
    static final int EVENT_NIBP = 1;
    static final int EVENT_TEMPERATURE = 2;
    static final int EVENT_HEART_RATE = 3;
    static final int EVENT_SPO2 = 11;

    private static final long CONNECT_DELAY_MS = 1000;
    private static final long READING_PERIOD_MS = 1000;
    private static final long NIBP_DURATION_MS = 3000;

    private final Handler clock = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final int[] values = new int[32];

    private IH1Handler handler;
    private IH1Connector connector;
    private volatile boolean deviceOk;

    private int temperature = 365;
    private int heartRate = 75;
    private int spo2 = 97;

    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            deviceOk = true;
            readings.run();
        }
    };

    private final Runnable readings = new Runnable() {
        @Override
        public void run() {
            temperature = drift(temperature, 362, 368, 1);
            heartRate = drift(heartRate, 60, 90, 3);
            spo2 = drift(spo2, 95, 99, 1);
            values[1] = temperature;
            emit(EVENT_TEMPERATURE);
            values[6] = heartRate;
            emit(EVENT_HEART_RATE);
            values[15] = spo2;
            emit(EVENT_SPO2);
            clock.postDelayed(this, READING_PERIOD_MS);
        }
    };

    private final Runnable nibpResult = new Runnable() {
        @Override
        public void run() {
            values[2] = 110 + random.nextInt(21);
            values[3] = 70 + random.nextInt(16);
            values[4] = heartRate;
            emit(EVENT_NIBP);
        }
    };

    public IH1Device() {
    }

    public void setHandler(IH1Handler handler) {
        this.handler = handler;
    }

    public void setConnector(IH1Connector connector) {
        this.connector = connector;
        connector.device = this;
        if (connector.started) {
            connect(connector);
        }
    }

    /** Called by the connector's start(). */
    void connect(IH1Connector from) {
        if (from != connector) {
            return;
        }
        stopAll();
        clock.postDelayed(connected, CONNECT_DELAY_MS);
    }

    public int getIntValue(int index) {
        return index >= 0 && index < values.length ? values[index] : 0;
    }

    public boolean isDeviceOk() {
        return deviceOk;
    }

    public void startNIBPMeasure() {
        if (!deviceOk) {
            return;
        }
        clock.removeCallbacks(nibpResult);
        clock.postDelayed(nibpResult, NIBP_DURATION_MS);
    }

    public void stopNIBPMeasure() {
        clock.removeCallbacks(nibpResult);
    }

    /** Disconnects: no more events until a connector is set and started again. */
    public void free() {
        stopAll();
        if (connector != null) {
            connector.device = null;
            connector = null;
        }
    }

    private void stopAll() {
        deviceOk = false;
        clock.removeCallbacks(connected);
        clock.removeCallbacks(readings);
        clock.removeCallbacks(nibpResult);
    }

    private void emit(int event) {
        if (handler != null) {
            handler.onEvent(event, this);
        }
    }

    private int drift(int value, int min, int max, int step) {
        int next = value + random.nextInt(2 * step + 1) - step;
        return Math.max(min, Math.min(max, next));
    }
}
