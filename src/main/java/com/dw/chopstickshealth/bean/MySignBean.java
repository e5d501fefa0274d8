/*
 * Pairs one PersonInfoBean with a list of packages typed as OrgAllPackageBean.PackagesBean. Each
 * package here therefore carries the same price strings, item list and choose/visible flags
 * defined there. PersonInfoBean is a flat set of String fields with getter/setter pairs, and even
 * person_age and sign_date are text that callers must parse. Neither class here implements
 * Serializable, unlike the package type it lists.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class MySignBean {

    private PersonInfoBean person_info;
    /**
     * On a newly built entry, isChoose and isVisible start false, as PackagesBean initialises
     * them.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;

    public PersonInfoBean getPerson_info() {
        return person_info;
    }

    public void setPerson_info(PersonInfoBean person_info) {
        this.person_info = person_info;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * All thirteen fields are Strings and start null. No accessor trims, checks or formats
     * anything, so the value set is the value read back.
     */
    public static class PersonInfoBean {

        private String person_name;
        private String person_sex;
        private String person_nation;
        private String person_birthe;
        /**
         * Age is stored alongside person_birthe, and nothing keeps the two consistent, so they can
         * disagree.
         */
        private String person_age;
        private String person_idcard;
        private String person_phone;
        private String person_address;
        private String person_sign_team;
        private String person_family_id;
        private String person_sign_doctor;
        private String person_avatar;

        public String getPerson_avatar() {
            return person_avatar;
        }

        public void setPerson_avatar(String person_avatar) {
            this.person_avatar = person_avatar;
        }

        public String getSign_date() {
            return sign_date;
        }

        public void setSign_date(String sign_date) {
            this.sign_date = sign_date;
        }

        /**
         * Declared between accessors; its position does not change behaviour, and it is read and
         * written only through its getter and setter.
         */
        private String sign_date;
        public String getPerson_name() {
            return person_name;
        }

        public void setPerson_name(String person_name) {
            this.person_name = person_name;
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

        public String getPerson_sign_team() {
            return person_sign_team;
        }

        public void setPerson_sign_team(String person_sign_team) {
            this.person_sign_team = person_sign_team;
        }

        public String getPerson_family_id() {
            return person_family_id;
        }

        public void setPerson_family_id(String person_family_id) {
            this.person_family_id = person_family_id;
        }

        public String getPerson_sign_doctor() {
            return person_sign_doctor;
        }

        public void setPerson_sign_doctor(String person_sign_doctor) {
            this.person_sign_doctor = person_sign_doctor;
        }
    }

}
