/*
 * Plain data holder that groups three nested records: a doctor record, a resident contract record
 * and a service pack record, each reached through one getter/setter pair on the outer object.
 * Every accessor reads or writes a single field with no checks, conversion or copying. A setter
 * stores exactly the reference or value passed, null included, and a getter returns that same
 * reference. The nested classes share no state and need no call order; an unset nested record or
 * String field reads as null.
 */
package com.dw.chopstickshealth.bean;

public class SignSureBean {

    /**
     * Null until setDoctorintr is called, so code reading the doctor's fields through
     * getDoctorintr must check for null first.
     */
    private DoctorintrBean Doctorintr;
    /**
     * Set independently of the other two records; filling one nested record never fills or clears
     * another.
     */
    private ResidentContractBean ResidentContract;
    /**
     * Also null until set; the pack's ID and name live only inside this nested object, not on the
     * outer class.
     */
    private ServicepackBean Servicepack;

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

    public ServicepackBean getServicepack() {
        return Servicepack;
    }

    public void setServicepack(ServicepackBean Servicepack) {
        this.Servicepack = Servicepack;
    }

    /**
     * Static nested class, so an instance can be created and filled without any outer
     * SignSureBean.
     */
    public static class ServicepackBean {

        private String Service_Pack_ID;
        private String Service_Pack_Name;

        public String getService_Pack_ID() {
            return Service_Pack_ID;
        }

        public void setService_Pack_ID(String Service_Pack_ID) {
            this.Service_Pack_ID = Service_Pack_ID;
        }

        public String getService_Pack_Name() {
            return Service_Pack_Name;
        }

        public void setService_Pack_Name(String Service_Pack_Name) {
            this.Service_Pack_Name = Service_Pack_Name;
        }
    }

    /**
     * Every field here, including age, birth and phone, is a String, so any arithmetic, date
     * handling or format check must first parse the text and handle null or non-numeric content.
     */
    public static class ResidentContractBean {

        private String person_name;
        private String Family_id;
        private String person_sex;
        private String person_nation;
        private String person_birthe;
        /**
         * Stored separately from person_birthe; nothing in this class derives one from the other
         * or keeps the two consistent.
         */
        private String person_age;
        private String person_phone;
        private String person_idcard;
        private String person_address;
        private String person_sign_team;
        private String person_sign_doctor;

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
     * Doctor record: six String fields plus one double, each exposed through a plain getter/setter
     * pair.
     */
    public static class DoctorintrBean {

        private String doctor_id;
        private String img;
        private String doctor_name;
        /**
         * The only numeric field in this file: a primitive double that defaults to 0.0 when never
         * set, so an unset rating cannot be told apart from a real rating of 0.0.
         */
        private double rated_star_rating;
        /**
         * Kept as a String rather than a number, so counting, sorting or comparing needs parsing
         * first.
         */
        private String number_sign;
        private String org_name;
        /**
         * Same field name as team_id in other beans of this package, but this class neither links
         * to nor checks against them.
         */
        private String team_id;

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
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

        public double getRated_star_rating() {
            return rated_star_rating;
        }

        public void setRated_star_rating(double rated_star_rating) {
            this.rated_star_rating = rated_star_rating;
        }

        public String getNumber_sign() {
            return number_sign;
        }

        public void setNumber_sign(String number_sign) {
            this.number_sign = number_sign;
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
    }
}
