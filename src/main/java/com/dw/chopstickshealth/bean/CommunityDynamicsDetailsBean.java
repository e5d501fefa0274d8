/*
 * Pairs the full record of one community dynamic with a list of further dynamics, whose item type
 * is shared with HomeDataBean. The detail part holds ids, cover, title, content, founder and
 * release time as plain strings, with no parsing or checks.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class CommunityDynamicsDetailsBean {

    private CommDynaDetailBean CommDynaDetail;
    /**
     * This list reuses HomeDataBean.CommDynaBean instead of a local type, so a field change there
     * also changes what this list carries. CommunityHospitalBean uses the same element type.
     */
    private List<HomeDataBean.CommDynaBean> CommDyna;

    public CommDynaDetailBean getCommDynaDetail() {
        return CommDynaDetail;
    }

    public void setCommDynaDetail(CommDynaDetailBean CommDynaDetail) {
        this.CommDynaDetail = CommDynaDetail;
    }

    public List<HomeDataBean.CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<HomeDataBean.CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    public static class CommDynaDetailBean {

        private String org_id;
        private String row_id;
        private String dynamic_cover;
        private String dynamic_title;
        /**
         * The content is held exactly as set, with no length limit or escaping applied.
         */
        private String dynamic_content;
        private String founder;
        /**
         * This is stored as the raw string it was set with. No date parsing happens here, so
         * format and time zone are left to whoever reads it.
         */
        private String release_time;

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getDynamic_cover() {
            return dynamic_cover;
        }

        public void setDynamic_cover(String dynamic_cover) {
            this.dynamic_cover = dynamic_cover;
        }

        public String getDynamic_title() {
            return dynamic_title;
        }

        public void setDynamic_title(String dynamic_title) {
            this.dynamic_title = dynamic_title;
        }

        public String getDynamic_content() {
            return dynamic_content;
        }

        public void setDynamic_content(String dynamic_content) {
            this.dynamic_content = dynamic_content;
        }

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }
    }

}
