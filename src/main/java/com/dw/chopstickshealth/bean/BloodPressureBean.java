/*
 * Carries a count and a list of blood-pressure readings; each reading holds systolic, diastolic,
 * heart rate and time as strings.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * Blood-pressure history, one page (api/ResidentApp/BloodChart).
 */
public class BloodPressureBean {

    /**
     * An int, so it reads 0 until setTotal runs.
     */
    private int total;
    /**
     * Null until setItems is called.
     */
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean {

        /**
         * All readings are text, so a chart or comparison has to parse them to numbers first, and
         * parsing throws on empty or non-numeric values.
         */
        private String systolic;
        private String diastolic;
        private String heart_rate;
        private String time;

        public String getSystolic() {
            return systolic;
        }

        public void setSystolic(String systolic) {
            this.systolic = systolic;
        }

        public String getDiastolic() {
            return diastolic;
        }

        public void setDiastolic(String diastolic) {
            this.diastolic = diastolic;
        }

        public String getHeart_rate() {
            return heart_rate;
        }

        public void setHeart_rate(String heart_rate) {
            this.heart_rate = heart_rate;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
