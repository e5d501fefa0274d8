/*
 * Holds a list of health view entries. Each entry is tied to an organisation and a year and month,
 * and has an item type, a question name, a content link, and three text fields for prescription,
 * examination and inspection. All values are strings stored as given, and entries stay in the
 * order the list was set.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class HealthViewBean {


    /**
     * This is the only field. Its getter returns null until setHealthViewAll runs, so callers that
     * iterate it need a null check first.
     */
    private List<HealthViewAllBean> HealthViewAll;

    public List<HealthViewAllBean> getHealthViewAll() {
        return HealthViewAll;
    }

    public void setHealthViewAll(List<HealthViewAllBean> HealthViewAll) {
        this.HealthViewAll = HealthViewAll;
    }

    public static class HealthViewAllBean {

        /**
         * Month and year are separate strings. Grouping entries by period needs both record_years
         * and record_month, because the same month value occurs in different years.
         */
        private String record_month;
        private String org_name;
        private String row_id;
        private String inspection;
        private String content_url;
        /**
         * The item type is free text, and which of the other fields are filled for a given type is
         * not enforced. Any of them may be null.
         */
        private String item_type;
        private String question_name;
        private String prescription;
        private String examine;
        private String record_years;

        public String getRow_id() {
            return row_id;
        }

        public void setRow_id(String row_id) {
            this.row_id = row_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getQuestion_name() {
            return question_name;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public String getRecord_years() {
            return record_years;
        }

        public void setRecord_years(String record_years) {
            this.record_years = record_years;
        }

        public String getRecord_month() {
            return record_month;
        }

        public void setRecord_month(String record_month) {
            this.record_month = record_month;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getInspection() {
            return inspection;
        }

        public void setInspection(String inspection) {
            this.inspection = inspection;
        }

    }
}
