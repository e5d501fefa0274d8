/*
 * Models one page of rows shared by two listings. Report rows fill report_title, while task rows
 * fill task_title and task_status, so one RowDataBean type serves both lists. total counts rows
 * across all pages, while row_data holds the current page. Everything is Serializable, letting a
 * page or a single row be carried as one value.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reports or analysis tasks (SelectRreport, SelectTaskResolution). total counts all rows.
 */
public class ReportListBean implements Serializable {

    /**
     * Reads 0 on a new object. Example: total 23 with 10 rows already loaded means 13 remain.
     */
    private int total;
    /**
     * Null until set; holds only the current page.
     */
    private List<RowDataBean> row_data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowDataBean> getRow_data() {
        return row_data;
    }

    public void setRow_data(List<RowDataBean> row_data) {
        this.row_data = row_data;
    }

    /**
     * report_type is "1"-"3". task_status is set for tasks: 0 unpaid, 1 not analysed, 2 analysing,
     * 3 analysed, 4 done.
     */
    public static class RowDataBean implements Serializable {

        private String id;
        private String report_title;
        /**
         * Used by task rows; it stays null unless set, as report_title does for tasks.
         */
        private String task_title;
        private String report_type;
        private String create_time;
        private String check_org;
        private String own_name;
        private String social_rela;
        /**
         * Unlike the other fields this is an int, so a row never set reads 0, which is also the
         * unpaid code. A report row without this value therefore looks unpaid if a caller reads
         * it.
         */
        private int task_status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReport_title() {
            return report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }

        public String getTask_title() {
            return task_title;
        }

        public void setTask_title(String task_title) {
            this.task_title = task_title;
        }

        public String getReport_type() {
            return report_type;
        }

        public void setReport_type(String report_type) {
            this.report_type = report_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getCheck_org() {
            return check_org;
        }

        public void setCheck_org(String check_org) {
            this.check_org = check_org;
        }

        public String getOwn_name() {
            return own_name;
        }

        public void setOwn_name(String own_name) {
            this.own_name = own_name;
        }

        public String getSocial_rela() {
            return social_rela;
        }

        public void setSocial_rela(String social_rela) {
            this.social_rela = social_rela;
        }

        public int getTask_status() {
            return task_status;
        }

        public void setTask_status(int task_status) {
            this.task_status = task_status;
        }
    }
}
