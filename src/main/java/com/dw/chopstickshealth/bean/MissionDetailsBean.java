/*
 * Holds one prescription record and the image list that goes with it. PrescriptionBean carries
 * identity, task and person fields as Strings, plus one int, task_status. It has only
 * getter/setter pairs, so nothing ties record_id, task_id and doctor_id to each other. The image
 * list reuses the nested ImgdataBean type from ReportDetailsBean, so a change to that type changes
 * what this bean holds.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class MissionDetailsBean {

    private PrescriptionBean prescription;
    /**
     * Typed with another class's nested bean rather than a type of its own; getImgdata returns the
     * list reference exactly as stored.
     */
    private List<ReportDetailsBean.ImgdataBean> imgdata;

    public PrescriptionBean getPrescription() {
        return prescription;
    }

    public void setPrescription(PrescriptionBean prescription) {
        this.prescription = prescription;
    }

    public List<ReportDetailsBean.ImgdataBean> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ReportDetailsBean.ImgdataBean> imgdata) {
        this.imgdata = imgdata;
    }

    /**
     * All the fields are declared after the accessors; this source order does not affect
     * behaviour.
     */
    public static class PrescriptionBean {

        private String order_number;
        /**
         * The price is text, so any total or comparison needs parsing first. An empty or malformed
         * string makes Double.parseDouble or new BigDecimal throw NumberFormatException.
         */
        private String price;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }

        public String getParse_content() {
            return parse_content;
        }

        public void setParse_content(String parse_content) {
            this.parse_content = parse_content;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_img_url() {
            return member_img_url;
        }

        public void setMember_img_url(String member_img_url) {
            this.member_img_url = member_img_url;
        }

        public String getTask_imgGUID() {
            return task_imgGUID;
        }

        public void setTask_imgGUID(String task_imgGUID) {
            this.task_imgGUID = task_imgGUID;
        }

        public String getTask_content() {
            return task_content;
        }

        public void setTask_content(String task_content) {
            this.task_content = task_content;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getCheck_org() {
            return check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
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

        public String getOwn_gender() {
            return own_gender;
        }

        public void setOwn_gender(String own_gender) {
            this.own_gender = own_gender;
        }

        public String getOwn_age() {
            return own_age;
        }

        public void setOwn_age(String own_age) {
            this.own_age = own_age;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        private String doctor_id;
        private String tel;
        private String task_id;
        private String record_id;
        /**
         * The only primitive field in this class: left unset it reads 0. Code branching on
         * task_status therefore sees 0 both when the value really is 0 and when none was given.
         */
        private int task_status;
        private String parse_content;
        private String team_name;
        private String member_name;
        private String member_img_url;
        private String task_imgGUID;
        private String task_content;
        private String report_type;
        private String task_title;
        private String check_org;
        private String id_card;
        private String social_rela;
        private String own_name;
        private String own_gender;
        /**
         * Age is a String, like own_gender, so age-based logic must parse it and cope with null.
         */
        private String own_age;
        private String create_time;

    }

}
