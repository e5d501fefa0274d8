/*
 * Groups what one community hospital view needs: the hospital's own details, its team doctors, its
 * service packages and a list of community dynamics. Each part lives in its own nested type or
 * list. Every field starts null and is set only through its setter, so a part that is never set
 * makes its getter return null, not an empty list. No value is parsed or checked, and prices,
 * flags and ids all stay strings.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class CommunityHospitalBean {

    /**
     * Unlike the other three parts, this is a single object rather than a list. Callers must
     * null-check it before reading any hospital field.
     */
    private HospitalBean HospitalInf;
    private List<DoctorBean> TeamDoctor;
    private List<ServiceBean> OrgServicePackage;
    /**
     * This shares its element type with CommunityDynamicsDetailsBean, so both holders carry the
     * same fields for each dynamic.
     */
    private List<HomeDataBean.CommDynaBean> CommDyna;

    public HospitalBean getHospitalInf() {
        return HospitalInf;
    }

    public void setHospitalInf(HospitalBean HospitalInf) {
        this.HospitalInf = HospitalInf;
    }

    public List<DoctorBean> getTeamDoctor() {
        return TeamDoctor;
    }

    public void setTeamDoctor(List<DoctorBean> TeamDoctor) {
        this.TeamDoctor = TeamDoctor;
    }

    public List<ServiceBean> getOrgServicePackage() {
        return OrgServicePackage;
    }

    public void setOrgServicePackage(List<ServiceBean> OrgServicePackage) {
        this.OrgServicePackage = OrgServicePackage;
    }

    public List<HomeDataBean.CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<HomeDataBean.CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    public static class HospitalBean {

        private String hospital_name;
        private String hospital_address;
        /**
         * The field, getter and setter all keep the capital I. Renaming one without the others
         * breaks the get/set naming pair.
         */
        private String hospital_Intro;
        private String hospital_tel;
        private String ride_route;
        private String hospital_route;

        public String getHospital_name() {
            return hospital_name;
        }

        public void setHospital_name(String hospital_name) {
            this.hospital_name = hospital_name;
        }

        public String getHospital_address() {
            return hospital_address;
        }

        public void setHospital_address(String hospital_address) {
            this.hospital_address = hospital_address;
        }

        public String getHospital_Intro() {
            return hospital_Intro;
        }

        public void setHospital_Intro(String hospital_Intro) {
            this.hospital_Intro = hospital_Intro;
        }

        public String getHospital_tel() {
            return hospital_tel;
        }

        public void setHospital_tel(String hospital_tel) {
            this.hospital_tel = hospital_tel;
        }

        public String getRide_route() {
            return ride_route;
        }

        public void setRide_route(String ride_route) {
            this.ride_route = ride_route;
        }

        public String getHospital_route() {
            return hospital_route;
        }

        public void setHospital_route(String hospital_route) {
            this.hospital_route = hospital_route;
        }
    }

    /**
     * One team doctor, holding only photo, site, member id and row id as strings. There is no name
     * field.
     */
    public static class DoctorBean {

        private String photo;
        private String doctor_site;
        private String member_id;
        private String row_id;

        public String getDoctor_site() {
            return doctor_site;
        }

        public void setDoctor_site(String doctor_site) {
            this.doctor_site = doctor_site;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }


        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }

    /**
     * One service package offer. Price and is_free are independent strings with no consistency
     * check between them, so display code must decide how to read the pair.
     */
    public static class ServiceBean {

        private String service_pack_price;
        private String row_id;
        /**
         * This is held as a string rather than a boolean, so callers compare whatever values mark
         * free or paid as text, and it may be null.
         */
        private String is_free;
        private String service_pack_id;
        private String service_pack_name;

        public String getService_pack_name() {
            return service_pack_name;
        }

        public void setService_pack_name(String service_pack_name) {
            this.service_pack_name = service_pack_name;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getService_pack_id() {
            return service_pack_id;
        }

        public void setService_pack_id(String service_pack_id) {
            this.service_pack_id = service_pack_id;
        }

        public String getService_pack_price() {
            return service_pack_price;
        }

        public void setService_pack_price(String service_pack_price) {
            this.service_pack_price = service_pack_price;
        }

        public String getIs_free() {
            return is_free;
        }

        public void setIs_free(String is_free) {
            this.is_free = is_free;
        }

    }

}
