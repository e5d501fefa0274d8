/*
 * Wraps the list of the user's prescription records. Each row is a Serializable set of text
 * fields, so one record can be handed on as a value. Rows carry only summary fields;
 * PrescriptionDetailsBean shares the pres_id key and adds doctor, content and images.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's prescription records (api/ResidentApp/SelcetMyPrescription).
 */
public class PrescriptionBean {

    private List<ItemBean> item;

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * A summary row. Being Serializable lets one row be passed alone, while the wrapper is not.
     */
    public static class ItemBean implements Serializable {

        private String pres_id;
        private String member_name;
        private String img_url;
        /**
         * A text status code with no range check here; compare it with equals.
         */
        private String state;
        private String create_time;

        public String getPres_id() {
            return pres_id;
        }

        public void setPres_id(String pres_id) {
            this.pres_id = pres_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
