/*
 * Holds the nearby-organisation answer as a list wrapper around per-organisation rows. Each field
 * is a plain get/set pair with no checks, so any value, including null, passes through unchanged.
 * Only the nested row type is Serializable, so a single row can travel as a serializable value
 * while the wrapper cannot.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Organisations near a location (api/ResidentApp/LocationOrgData).
 */
public class NearCommunityBean {

    /**
     * Null on a new object until setItems runs, so a caller iterating it must handle null as well
     * as an empty list.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One nearby organisation; orgid opens its hospital page.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Kept as text, like every field of the row, so no numeric parsing or range check happens
         * here.
         */
        private String orgid;
        private String org_name;
        private String org_address;
        private String org_img;
        private String org_tel;
        private String org_intro;
        /**
         * Distance is text, not a number, so sorting or comparing rows by it needs parsing first.
         */
        private String distance;

        public String getOrgid() {
            return orgid;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getOrg_address() {
            return org_address;
        }

        public void setOrg_address(String org_address) {
            this.org_address = org_address;
        }

        public String getOrg_img() {
            return org_img;
        }

        public void setOrg_img(String org_img) {
            this.org_img = org_img;
        }

        public String getOrg_tel() {
            return org_tel;
        }

        public void setOrg_tel(String org_tel) {
            this.org_tel = org_tel;
        }

        public String getOrg_intro() {
            return org_intro;
        }

        public void setOrg_intro(String org_intro) {
            this.org_intro = org_intro;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
