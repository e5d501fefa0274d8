/*
 * Models one page of the user's bookings: total is the full count and items holds the current
 * page's rows. Each row is a Serializable set of text fields covering every booking type, so
 * fields that do not apply to a row's type simply stay null. ReservationDetailsBean reuses this
 * row type for a single booking, so changing a field here changes both answers.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's bookings (api/ResidentApp/GetReservationItems). total counts all rows.
 */
public class ReservationBean {

    /**
     * An int that reads 0 until set. Example: with 12 rows loaded and total 12, no further page
     * exists.
     */
    private int total;
    /**
     * Null until set; holds only the current page's rows.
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

    /**
     * type is the booking type ("1"-"4"); state is a text status code.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        /**
         * Compared as text; a value outside "1" to "4" is not rejected here.
         */
        private String type;
        private String title;
        private String doctor_name;
        private String org_name;
        private String patient_name;
        private String phone;
        /**
         * Time stays as text in the answer's format, so sorting or date arithmetic needs parsing
         * first.
         */
        private String reservation_time;
        private String address;
        private String service;
        /**
         * Optional note that stays null when not set.
         */
        private String remark;
        /**
         * A status string; equals, not ==, is needed to compare it.
         */
        private String state;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReservation_time() {
            return reservation_time;
        }

        public void setReservation_time(String reservation_time) {
            this.reservation_time = reservation_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
