/*
 * Bundles the data for continuing a sign-up: the resident's contract details, the signing doctor's
 * profile, and a list of packages whose element type comes from OrgAllPackageBean. Every value is
 * kept exactly as set, with no parsing or validation, and every field is null until its setter
 * runs. The nested types are static, so each can be created and filled on its own without an outer
 * instance.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class ContinueSignBean {
    /**
     * There is one contract object per bean. If it is never set it stays null, so readers should
     * null-check it before pulling resident details.
     */
    private ResidentContractBean ResidentContract;

    private DoctorintrBean Doctorintr;
    /**
     * Unlike its two neighbours, this field name starts lower case. The accessors follow each
     * field's own spelling, so getPackages sits beside getResidentContract.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;

    public DoctorintrBean getDoctorintr() {
        return Doctorintr;
    }

    public void setDoctorintr(DoctorintrBean Doctorintr) {
        this.Doctorintr = Doctorintr;
    }

    public ResidentContractBean getResidentContract() {
        return ResidentContract;
    }

    public void setResidentContract(ResidentContractBean ResidentContract) {
        this.ResidentContract = ResidentContract;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    public static class ResidentContractBean {

        private String person_name;
        /**
         * Unlike the other person_ fields, this one starts with a capital F. Its accessors are
         * getFamily_id and setFamily_id.
         */
        private String Family_id;
        private String person_sex;
        private String person_nation;
        /**
         * Birth date and age are both kept as plain strings, and nothing keeps them consistent
         * with each other.
         */
        private String person_birthe;
        private String person_age;
        /**
         * The identity number is held as plain text and returned unmasked by its getter, so any
         * masking for display is up to the caller.
         */
        private String person_idcard;
        private String person_sign_team;
        private String person_sign_doctor;
        private String person_phone;
        private String person_address;

        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
        }

        public String getFamily_id() {
            return Family_id;
        }

        public void setFamily_id(String Family_id) {
            this.Family_id = Family_id;
        }

        public String getPerson_sex() {
            return person_sex;
        }

        public void setPerson_sex(String person_sex) {
            this.person_sex = person_sex;
        }

        public String getPerson_nation() {
            return person_nation;
        }

        public void setPerson_nation(String person_nation) {
            this.person_nation = person_nation;
        }

        public String getPerson_birthe() {
            return person_birthe;
        }

        public void setPerson_birthe(String person_birthe) {
            this.person_birthe = person_birthe;
        }

        public String getPerson_age() {
            return person_age;
        }

        public void setPerson_age(String person_age) {
            this.person_age = person_age;
        }

        public String getPerson_idcard() {
            return person_idcard;
        }

        public void setPerson_idcard(String person_idcard) {
            this.person_idcard = person_idcard;
        }

        public String getPerson_sign_team() {
            return person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
        }

        public String getPerson_phone() {
            return person_phone;
        }

        public void setPerson_phone(String person_phone) {
            this.person_phone = person_phone;
        }

        public String getPerson_address() {
            return person_address;
        }

        public void setPerson_address(String person_address) {
            this.person_address = person_address;
        }
    }

    /**
     * Profile of the signing doctor, plus the team and organisation ids it belongs to. number_sign
     * and rated_star_rating are strings, so counts and ratings need parsing before any arithmetic
     * or sorting.
     */
    public static class DoctorintrBean {

        private String doctor_id;
        private String number_sign;
        private String img;
        private String doctor_name;
        private String doctor_phone;
        private String org_name;
        /**
         * As a string this sorts by text, so "10" comes before "9" and "4.5" after "10". Parse it
         * to a number before ordering doctors by rating.
         */
        private String rated_star_rating;
        private String team_id;
        private String org_id;

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        public String getRated_star_rating() {
            return rated_star_rating;
        }

        public void setRated_star_rating(String rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getNumber_sign() {
            return number_sign;
        }

        public void setNumber_sign(String number_sign) {
            this.number_sign = number_sign;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_phone() {
            return doctor_phone;
        }

        public void setDoctor_phone(String doctor_phone) {
            this.doctor_phone = doctor_phone;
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
        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }
    }

}
