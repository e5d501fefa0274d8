/*
 * Models one page of nearby doctors. total gives the full row count across pages, while items
 * holds only the current page, so comparing items.size() with total tells whether more pages
 * remain. Each row is a Serializable value made of text fields, letting a single doctor be passed
 * on as one object; the page wrapper itself is not Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of doctors near the user (api/ResidentApp/LocationDoctorData). total counts all rows.
 */
public class NearDoctorBean {

    /**
     * An int, so it reads 0 on a new object. Example: total 25 with pages of 10 rows gives three
     * pages, the last holding 5 rows.
     */
    private int total;
    /**
     * Holds only the current page and is null until set.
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
     * One doctor row; id opens the doctor's profile, im_account starts a chat.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Text, not a number, so ids are compared with equals and never range checked here.
         */
        private String id;
        private String doctor_name;
        private String img;
        /**
         * No check is made here, so an empty or null account reaches the caller unchanged.
         */
        private String im_account;
        private String doctor_role;
        private String where_hospital;
        private String team_name;
        private String introduction;
        /**
         * Text as received; ordering doctors by distance needs the value parsed first.
         */
        private String distance;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getDoctor_role() {
            return doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getWhere_hospital() {
            return where_hospital;
        }

        public void setWhere_hospital(String where_hospital) {
            this.where_hospital = where_hospital;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
