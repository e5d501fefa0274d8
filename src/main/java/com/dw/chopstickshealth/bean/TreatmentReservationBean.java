/*
 * Plain data holder that bundles an address, a list of packages, a doctor record, a member and a
 * list of work plans. Except for DoctorInfoBean, these reuse nested types defined in other bean
 * classes of the package. Every accessor only reads or writes its field, so each part stays null
 * until set and lists are shared by reference. DoctorInfoBean is the only type declared here that
 * implements Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class TreatmentReservationBean {
    /**
     * Reuses the MyaddressBean type nested in AddressBean, so changes to that class change what
     * this field holds.
     */
    private AddressBean.MyaddressBean address;
    /**
     * Stored by reference and null until set; an empty list and an unset list are different
     * states.
     */
    private List<OrgAllPackageBean.PackagesBean> packages;
    private DoctorInfoBean doctor_info;
    /**
     * Typed as the RowDataBean nested in FamilyBean rather than as a type of its own.
     */
    private FamilyBean.RowDataBean member;
    private List<DoctorBean.WorkPlanBean> work_plan;

    public AddressBean.MyaddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean.MyaddressBean address) {
        this.address = address;
    }

    public List<OrgAllPackageBean.PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<OrgAllPackageBean.PackagesBean> packages) {
        this.packages = packages;
    }

    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public FamilyBean.RowDataBean getMember() {
        return member;
    }

    public void setMember(FamilyBean.RowDataBean member) {
        this.member = member;
    }

    public List<DoctorBean.WorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<DoctorBean.WorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    /**
     * Implements Serializable and holds only String fields, so default Java serialization covers
     * all of its state. With no serialVersionUID declared, the runtime computes one from the class
     * shape, and adding or removing members changes it.
     */
    public static class DoctorInfoBean implements Serializable {

        /**
         * Declared above the fields it uses; Java allows members in any order, and this pair works
         * like the others.
         */
        public String getDoctor_org_address() {
            return doctor_org_address;
        }

        public void setDoctor_org_address(String doctor_org_address) {
            this.doctor_org_address = doctor_org_address;
        }

        private String doctor_org_address;
        private String doctor_id;
        private String doctor_name;
        private String doctor_photo;
        private String doctor_mobile;
        private String doctor_org;
        private String doctor_org_id;
        private String doctor_role;
        /**
         * Only team_id links this record to a team; the class does not check it against any other
         * bean.
         */
        private String team_id;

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

        public String getDoctor_mobile() {
            return doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getDoctor_org() {
            return doctor_org;
        }

        public void setDoctor_org(String doctor_org) {
            this.doctor_org = doctor_org;
        }

        public String getDoctor_org_id() {
            return doctor_org_id;
        }

        public void setDoctor_org_id(String doctor_org_id) {
            this.doctor_org_id = doctor_org_id;
        }

        public String getDoctor_role() {
            return doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }
    }

}
