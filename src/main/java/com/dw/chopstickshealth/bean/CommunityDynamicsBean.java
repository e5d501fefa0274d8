/*
 * Pairs the total count with one page of rows typed as HomeDataBean.CommDynaBean, so this list and
 * that class's rows share a single row type and any change to it affects both.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * One page of community news (api/ResidentApp/CommunityDynamics). total counts all rows.
 */
public class CommunityDynamicsBean {

    private int total;
    private List<HomeDataBean.CommDynaBean> row_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<HomeDataBean.CommDynaBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<HomeDataBean.CommDynaBean> row_data) {
        this.row_data = row_data;
    }
}
