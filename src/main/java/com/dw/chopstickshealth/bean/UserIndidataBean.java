/*
 * Plain data holder for a page of records: a total count plus a list of item records. Each item
 * holds String fields and one int, with accessors that only read or write a field. Nothing ties
 * total to the list's size, so callers must not assume that one follows from the other.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class UserIndidataBean {

   /**
    * Separate primitive int that defaults to 0; setting items never updates it, and it can differ
    * from items.size().
    */
   private int total;
    /**
     * Stored and returned by reference, and null rather than empty until set.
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
        private String empi;
        private String personal_id;
        private String indi_resource;
        /**
         * The only int in the item record, so an unset value reads as 0, not null, unlike the
         * String fields around it.
         */
        private int indi_type;
        /**
         * The time is kept as a String, so sorting or comparing by time needs parsing.
         */
        private String checktime;
        /**
         * The value is also a String, so numeric use must parse it and handle null or non-numeric
         * text.
         */
        private String check_value;
        private String device_id;    //设备ID
        private String the_site;    //地址
        private String imgurl;  //图片地址
        private String intro; //简介
        /**
         * Held apart from checktime; nothing in this class derives year or month from checktime or
         * keeps them consistent.
         */
        private String check_year;  //年
        private String check_month;     //月

        public String getCheck_year() {
            return check_year;
        }

        public void setCheck_year(String check_year) {
            this.check_year = check_year;
        }

        public String getCheck_month() {
            return check_month;
        }

        public void setCheck_month(String check_month) {
            this.check_month = check_month;
        }

        public String getEmpi() {
            return empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getPersonal_id() {
            return personal_id;
        }

        public void setPersonal_id(String personal_id) {
            this.personal_id = personal_id;
        }

        public String getIndi_resource() {
            return indi_resource;
        }

        public void setIndi_resource(String indi_resource) {
            this.indi_resource = indi_resource;
        }

        public int getIndi_type() {
            return indi_type;
        }

        public void setIndi_type(int indi_type) {
            this.indi_type = indi_type;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }

        public String getCheck_value() {
            return check_value;
        }

        public void setCheck_value(String check_value) {
            this.check_value = check_value;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getThe_site() {
            return the_site;
        }

        public void setThe_site(String the_site) {
            this.the_site = the_site;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
