/*
 * Holds a doctor's work plan as a list of per-day entries. Each entry has its weekday, full and
 * short date, a time range text, and separate lists of morning and afternoon time strings. Nothing
 * here builds or sorts the lists, so their order is whatever the setter was given.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class DoctorWorkPlanBean {


    private List<WorkPlanBean> work_plan;

    public List<WorkPlanBean> getWork_plan() {
        return work_plan;
    }

    public void setWork_plan(List<WorkPlanBean> work_plan) {
        this.work_plan = work_plan;
    }

    public static class WorkPlanBean {

        private String day_in_week;//	日期分组，星期几
        private String date;//	日期
        private String date_short;//	日期短
        private String time_interval;//	时间范围
        /**
         * Morning and afternoon slots sit in two lists, so a day can have mor_times filled while
         * aft_times is empty or null. Check each list separately before iterating.
         */
        private List<String> mor_times;
        private List<String> aft_times;

        public String getDay_in_week() {
            return day_in_week;
        }

        public void setDay_in_week(String day_in_week) {
            this.day_in_week = day_in_week;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate_short() {
            return date_short;
        }

        public void setDate_short(String date_short) {
            this.date_short = date_short;
        }

        public String getTime_interval() {
            return time_interval;
        }

        public void setTime_interval(String time_interval) {
            this.time_interval = time_interval;
        }

        public List<String> getMor_times() {
            return mor_times;
        }

        public void setMor_times(List<String> mor_times) {
            this.mor_times = mor_times;
        }

        public List<String> getAft_times() {
            return aft_times;
        }

        public void setAft_times(List<String> aft_times) {
            this.aft_times = aft_times;
        }
    }
}
