/*
 * Holds the doctors an organisation offers for signing, as a list of Serializable rows so a chosen
 * doctor can be passed on as one value. Each row carries the doctor's own fields plus the org_id
 * and team_id it belongs to, so a selection names doctor, organisation and team together. The
 * wrapper itself is not Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Doctors of an organisation that can be signed with (api/ResidentApp/DoctorIntrod).
 */
public class SignDoctorListBean {

    /**
     * Null until set; an empty list means no doctor is offered.
     */
    private List<DoctorChooseBean> doctor_choose;

    public List<DoctorChooseBean> getDoctor_choose() {
        return doctor_choose;
    }

    public void setDoctor_choose(List<DoctorChooseBean> doctor_choose) {
        this.doctor_choose = doctor_choose;
    }

    public static class DoctorChooseBean implements Serializable {

        /**
         * Named doctor_id rather than id as in NearDoctorBean rows, so code taking either row type
         * must read the matching accessor.
         */
        private String doctor_id;
        private String doctor_name;
        private String doctor_site;
        private String img;
        private String introduction;
        private String where_hospital;
        /**
         * org_id and team_id are text ids; nothing here checks that the team belongs to the
         * organisation.
         */
        private String org_id;
        private String team_id;
        private String team_name;
        /**
         * Text account; a null or empty value is not rejected here.
         */
        private String im_account;

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_site() {
            return doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getWhere_hospital() {
            return where_hospital;
        }

        public void setWhere_hospital(String where_hospital) {
            this.where_hospital = where_hospital;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }
    }
}
