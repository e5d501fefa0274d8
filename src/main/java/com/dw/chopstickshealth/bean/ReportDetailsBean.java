/*
 * Holds one report as a record of report and owner fields plus a list of attached images. The
 * outer class and both nested classes are Serializable, which Java serialization needs for every
 * non-transient field type, so the whole report can go into an extra as one value. The nested
 * PrescriptionBean shares its simple name with the top-level PrescriptionBean in this package;
 * inside this file the name resolves to the nested class.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One report (SelectRreport with an id): the report and its images. Carried as the extra "report".
 */
public class ReportDetailsBean implements Serializable {

    /**
     * This is ReportDetailsBean.PrescriptionBean, not the prescription list wrapper; code outside
     * this class must qualify the name to reach it.
     */
    private PrescriptionBean prescription;
    /**
     * The list object itself must also be serializable at runtime, such as an ArrayList, or
     * writing the report fails with NotSerializableException.
     */
    private List<ImgdataBean> imgdata;

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    public List<ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    /**
     * report_type is numeric text "1"-"3"; own_gender is "1" (male) or "2".
     */
    public static class PrescriptionBean implements Serializable {

        private String id;
        private String social_rela;
        private String own_name;
        /**
         * Age is text, so it is shown as received; any numeric use needs parsing.
         */
        private String own_age;
        /**
         * Gender codes are strings, so they must be compared with equals, not ==.
         */
        private String own_gender;
        private String id_card;
        private String report_title;
        /**
         * Nothing here restricts the value, so a switch or equals over "1" to "3" must also cover
         * null or an unexpected code.
         */
        private String report_type;
        private String create_time;
        private String report_content;
        private String check_org;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSocial_rela() {
            return social_rela;
        }

        public void setSocial_rela(String social_rela) {
            this.social_rela = social_rela;
        }

        public String getOwn_name() {
            return own_name;
        }

        public void setOwn_name(String own_name) {
            this.own_name = own_name;
        }

        public String getOwn_age() {
            return own_age;
        }

        public void setOwn_age(String own_age) {
            this.own_age = own_age;
        }

        public String getOwn_gender() {
            return own_gender;
        }

        public void setOwn_gender(String own_gender) {
            this.own_gender = own_gender;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getReport_title() {
            return report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getReport_content() {
            return report_content;
        }

        public void setReport_content(String report_content) {
            this.report_content = report_content;
        }

        public String getCheck_org() {
            return check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }
    }

    /**
     * One attached image; img is its URL.
     */
    public static class ImgdataBean implements Serializable {

        /**
         * Null until set; nothing checks that it is a well-formed URL.
         */
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
