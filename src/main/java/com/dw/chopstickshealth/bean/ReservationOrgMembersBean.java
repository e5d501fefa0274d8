/*
 * Holds the organisation's doctors as HomeDataBean.DoctorInfoBean rows, so the same row type and
 * accessors serve both this list and the home data.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * Doctors of the family doctor's organisation (api/ResidentApp/ReservationOrgMembers).
 */
public class ReservationOrgMembersBean {

    /**
     * An int that reads 0 until set.
     */
    private int total;
    private List<HomeDataBean.DoctorInfoBean> members;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HomeDataBean.DoctorInfoBean> getMembers() {
        return members;
    }

    public void setMembers(List<HomeDataBean.DoctorInfoBean> members) {
        this.members = members;
    }
}
