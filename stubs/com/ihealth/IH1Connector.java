// Stand-in for the H1 monitor's Bluetooth SDK (not rebuilt): no radio is used; start() makes the attached stand-in device connect.
package com.ihealth;

import android.bluetooth.BluetoothDevice;

public class IH1Connector {
    private final BluetoothDevice bluetoothDevice;
    /** Set by IH1Device.setConnector. */
    IH1Device device;
    boolean started;

    public IH1Connector(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void start() {
        started = true;
        if (device != null) {
            device.connect(this);
        }
    }
}
