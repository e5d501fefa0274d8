/*
 * Wraps the list of devices bound to the user; each DeviceBean holds a device's id, name, MAC
 * address, password and creation time as strings.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bound devices (api/ResidentApp/MyDevice).
 */
public class BluetoothDeviceBean {

    /**
     * Null until setDevice runs; only the entries, not this wrapper, implement Serializable.
     */
    private List<DeviceBean> device;

    public List<DeviceBean> getDevice() {
        return device;
    }

    public void setDevice(List<DeviceBean> device) {
        this.device = device;
    }

    public static class DeviceBean implements Serializable {

        private String id;
        private String device_name;
        /**
         * The MAC is plain text with no format check; whatever the setter receives is returned
         * unchanged.
         */
        private String device_mac;
        /**
         * Stored in the entry itself, so it is carried along wherever a DeviceBean is serialized.
         */
        private String device_pass;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_mac() {
            return device_mac;
        }

        public void setDevice_mac(String device_mac) {
            this.device_mac = device_mac;
        }

        public String getDevice_pass() {
            return device_pass;
        }

        public void setDevice_pass(String device_pass) {
            this.device_pass = device_pass;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
