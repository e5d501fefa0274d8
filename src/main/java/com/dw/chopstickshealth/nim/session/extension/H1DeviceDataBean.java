/*
 * Plain holder for one measurement's item list, each item an indicator type code and its value as
 * text, with no conversion or range checks.
 */
package com.dw.chopstickshealth.nim.session.extension;

import java.util.List;

/**
 * 体检设备（H1）一次测量的数据：每项为指标类型（3 收缩压、4 舒张压、5 体温、8 血氧）和数值
 */
public class H1DeviceDataBean {

    private List<H1Item> h1data;

    public List<H1Item> getH1data() {
        return h1data;
    }

    public void setH1data(List<H1Item> h1data) {
        this.h1data = h1data;
    }

    public static class H1Item {
        private int type;
        /**
         * Kept as a String, so a value with decimals stays exactly as written.
         */
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
