/*
 * Holds one blood sugar result as two lists: basic data entries that each carry a single string,
 * and glucose readings that each carry a value, time, id, title and two advice texts. Objects
 * start empty and are filled only through setters, and nothing here checks or converts a value.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class BloodSugarBean {

    /**
     * This is null until setBasic_data is called. The getter returns the stored list itself rather
     * than a copy, so a caller that edits it changes this bean.
     */
    private List<BasicDataBean> basic_data;
    private List<BloodGlucoseBean> blood_glucose;

    public List<BasicDataBean> getBasic_data() {
        return basic_data;
    }

    public void setBasic_data(List<BasicDataBean> basic_data) {
        this.basic_data = basic_data;
    }

    public List<BloodGlucoseBean> getBlood_glucose() {
        return blood_glucose;
    }

    public void setBlood_glucose(List<BloodGlucoseBean> blood_glucose) {
        this.blood_glucose = blood_glucose;
    }

    public static class BasicDataBean {

        private String a1;

        public String getA1() {
            return a1;
        }

        public void setA1(String a1) {
            this.a1 = a1;
        }
    }

    public static class BloodGlucoseBean {

        /**
         * The reading is kept as text, not a number, so any range comparison needs the caller to
         * parse it and first handle a null or non-numeric value.
         */
        private String blood_sugar;
        private String time;
        private String row_id;
        private String friendly_reminder;
        private String suggest;
        private String title;

        public String getBlood_sugar() {
            return blood_sugar;
        }

        public void setBlood_sugar(String blood_sugar) {
            this.blood_sugar = blood_sugar;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getFriendly_reminder() {
            return friendly_reminder;
        }

        public void setFriendly_reminder(String friendly_reminder) {
            this.friendly_reminder = friendly_reminder;
        }

        public String getSuggest() {
            return suggest;
        }

        public void setSuggest(String suggest) {
            this.suggest = suggest;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
