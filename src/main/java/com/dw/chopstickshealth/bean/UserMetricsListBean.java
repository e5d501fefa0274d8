/*
 * Plain data holder for a list of records, each with four String fields, exposed through plain
 * getter/setter pairs with no validation or copying. The list and every field stay null until set.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class UserMetricsListBean {

    /**
     * The field name starts with a capital letter, while the accessors use getUserMetrics and
     * setUserMetrics; the list is held by reference.
     */
    private List<UserMetricsBean> UserMetrics;

    public List<UserMetricsBean> getUserMetrics() {
        return UserMetrics;
    }

    public void setUserMetrics(List<UserMetricsBean> UserMetrics) {
        this.UserMetrics = UserMetrics;
    }

    /**
     * Static nested record of four Strings; it can be created without an outer list object, and an
     * unset field reads as null.
     */
    public static class UserMetricsBean {

        private String indi_id;
        private String indi_name;
        private String empi;
        private String doctor_id;

        public String getIndi_id() {
            return indi_id;
        }

        public void setIndi_id(String indi_id) {
            this.indi_id = indi_id;
        }

        public String getIndi_name() {
            return indi_name;
        }

        public void setIndi_name(String indi_name) {
            this.indi_name = indi_name;
        }

        public String getEmpi() {
            return empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }
    }
}
