/*
 * Groups a doctor's profile data in three parts: DoctorInfoBean with the doctor's own details, a
 * list of TeamMemberBean for the team and a list of WorkPlanBean for the schedule. All values are
 * strings held in plain fields with matching getters and setters; nothing is validated or derived.
 * The two lists stay null until their setters run, and DoctorBean itself is not Serializable,
 * while DoctorInfoBean and TeamMemberBean are.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Doctor profile (api/ResidentApp/DoctorInfo): the doctor, the team members and a work plan.
 */
public class DoctorBean {

    /**
     * Null until setDoctor_info runs, so a reader of any doctor detail has to check it first.
     */
    private DoctorInfoBean doctor_info;
    private List<TeamMemberBean> team_member;
    /**
     * The element type is the nested WorkPlanBean below, not DoctorWorkPlanBean.WorkPlanBean, so a
     * list of the parent type cannot be assigned here without copying; the nested class adds no
     * members of its own.
     */
    private List<WorkPlanBean> work_plan;

    /**
     * Getters hand out the stored objects themselves, not copies, so editing the returned
     * DoctorInfoBean or a list changes this profile.
     */
    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<TeamMemberBean> getTeam_member() {
        return team_member;
    }

    public void setTeam_member(List<TeamMemberBean> team_member) {
        this.team_member = team_member;
    }

    public List<WorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<WorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    /**
     * doctor_score must be numeric text (it is parsed as a double). sign_count and reply_rate are text
     * because they go straight into TextView.setText.
     */
    public static class DoctorInfoBean implements Serializable {

        /**
         * Ids are strings, so equality checks need equals rather than ==.
         */
        private String doctor_id;
        private String doctor_name;
        private String doctor_photo;
        private String doctor_phone;
        private String doctor_role;
        private String doctor_introduction;
        private String doctor_score;
        private String sign_count;
        private String reply_rate;
        /**
         * A separate field from doctor_id; the two values are not interchangeable.
         */
        private String im_account;
        /**
         * Each id here has a matching name field (org, team, blog); setting one does not touch the
         * other.
         */
        private String org_id;
        private String org_name;
        private String team_id;
        private String team_name;
        private String blog_id;
        private String blog_title;
        /**
         * Coordinates are text; a map or distance calculation must parse them first, and parsing
         * throws on empty or non-numeric values.
         */
        private String latitude;
        private String longitude;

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

        public String getDoctor_photo() {
            return doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
        }

        public String getDoctor_role() {
            return doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getDoctor_introduction() {
            return doctor_introduction;
        }

        public void setDoctor_introduction(String doctor_introduction) {
            this.doctor_introduction = doctor_introduction;
        }

        public String getDoctor_score() {
            return doctor_score;
        }

        public void setDoctor_score(String doctor_score) {
            this.doctor_score = doctor_score;
        }

        public String getSign_count() {
            return sign_count;
        }

        public void setSign_count(String sign_count) {
            this.sign_count = sign_count;
        }

        public String getReply_rate() {
            return reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getIm_account() {
            return im_account;
        }

        public void setIm_account(String im_account) {
            this.im_account = im_account;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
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

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }

    /**
     * A member of the doctor's team; member_id opens that doctor's profile.
     */
    public static class TeamMemberBean implements Serializable {

        /**
         * The id and photo here use different field names from DoctorInfoBean (member_id versus
         * doctor_id, photo versus doctor_photo), so the two types cannot be filled from each other
         * by matching names.
         */
        private String member_id;
        /**
         * Free text with no matching field in DoctorInfoBean.
         */
        private String doctor_site;
        private String doctor_name;
        private String photo;
        private String doctor_role;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getDoctor_site() {
            return doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getDoctor_role() {
            return doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }
    }

    /**
     * One day of the doctor's work plan, with morning and afternoon time slots.
     */
    public static class WorkPlanBean extends DoctorWorkPlanBean.WorkPlanBean {
    }
}
