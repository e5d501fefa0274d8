/*
 * Pairs a family id with member rows that reuse FamilyBean.RowDataBean, so code written for those
 * rows also handles this answer.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * Public family members (api/PublicAPI/PubFamilyMember).
 */
public class PublicFamilyBean {

    private String family_id;
    /**
     * Null until set; may also be empty.
     */
    private List<FamilyBean.RowDataBean> row_data;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public List<FamilyBean.RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<FamilyBean.RowDataBean> row_data) {
        this.row_data = row_data;
    }
}
