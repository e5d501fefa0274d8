/*
 * Groups three parts of one result: a DoctorInfoBean with a nested list of WorkPlanBean entries, a
 * list of AdvertisingBean entries and a list of CommDynaBean entries. Every type is a plain holder
 * with private fields and matching getter/setter pairs. Nothing computes, validates or links
 * values, so each reference field stays null and each int stays 0 until a setter or a reflective
 * filler sets it. The outer class, DoctorInfoBean and WorkPlanBean implement Serializable, while
 * AdvertisingBean and CommDynaBean do not.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The getters hand back the stored references themselves, so a list changed through getAdvertising
 * or getCommDyna is changed inside this object too.
 */
public class HomeDataBean implements Serializable {

    /**
     * A single doctor record, not a list; callers must handle null when no doctor was set.
     */
    private DoctorInfoBean doctor_info;
    private List<AdvertisingBean> advertising;
    /**
     * The field name is capitalised, while the getter/setter pair getCommDyna/setCommDyna gives
     * the bean property name commDyna. Tools that match on field names and tools that match on
     * bean properties therefore see different keys.
     */
    private List<CommDynaBean> CommDyna;

    public DoctorInfoBean getDoctor_info() {
        return doctor_info;
    }

    public void setDoctor_info(DoctorInfoBean doctor_info) {
        this.doctor_info = doctor_info;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    public List<CommDynaBean> getCommDyna() {
        return CommDyna;
    }

    public void setCommDyna(List<CommDynaBean> CommDyna) {
        this.CommDyna = CommDyna;
    }

    /**
     * Holds one doctor's profile. All fields except sign_count and work_plan are Strings, so
     * numeric-looking values such as doctor_score, reply_rate, longitude and latitude must be
     * parsed by the caller before any arithmetic or comparison.
     */
    public static class DoctorInfoBean implements Serializable{

        private String doctor_id;
        private String doctor_name;
        private String doctor_mobile;
        private String im_acount;
        private String doctor_role;
        private String doctor_photo;
        private String doctor_score;
        /**
         * The only primitive field in this class: left unset it reads 0, not null, so a zero count
         * and a missing count look the same.
         */
        private int sign_count;
        private String org_id;
        private String org_name;
        private String blog_id;
        private String blog_title;
        private String doctor_intro;

        private String team_id;
        private String team_name;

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

        public String getDoctor_mobile() {
            return doctor_mobile;
        }

        public void setDoctor_mobile(String doctor_mobile) {
            this.doctor_mobile = doctor_mobile;
        }

        public String getIm_acount() {
            return im_acount;
        }

        public void setIm_acount(String im_acount) {
            this.im_acount = im_acount;
        }

        public String getDoctor_role() {
            return doctor_role;
        }

        public void setDoctor_role(String doctor_role) {
            this.doctor_role = doctor_role;
        }

        public String getDoctor_photo() {
            return doctor_photo;
        }

        public void setDoctor_photo(String doctor_photo) {
            this.doctor_photo = doctor_photo;
        }

        public String getDoctor_score() {
            return doctor_score;
        }

        public void setDoctor_score(String doctor_score) {
            this.doctor_score = doctor_score;
        }

        public int getSign_count() {
            return sign_count;
        }

        public void setSign_count(int sign_count) {
            this.sign_count = sign_count;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        private String reply_rate;

        /**
         * Coordinates are kept as text. Parsing them, for example with Double.parseDouble, throws
         * NumberFormatException on empty or malformed text and NullPointerException on null.
         */
        private String longitude;
        private String latitude;

        public String getReply_rate() {
            return reply_rate;
        }

        public void setReply_rate(String reply_rate) {
            this.reply_rate = reply_rate;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBlog_id() {
            return blog_id;
        }

        public void setBlog_id(String blog_id) {
            this.blog_id = blog_id;
        }

        public String getBlog_title() {
            return blog_title;
        }

        public void setBlog_title(String blog_title) {
            this.blog_title = blog_title;
        }

        public String getDoctor_intro() {
            return doctor_intro;
        }

        public void setDoctor_intro(String doctor_intro) {
            this.doctor_intro = doctor_intro;
        }

        public List<WorkPlanBean> getWork_plan() {
            return work_plan;
        }

        public void setWork_plan(List<WorkPlanBean> work_plan) {
            this.work_plan = work_plan;
        }

        /**
         * A null list and an empty list are distinct states here and nothing converts one to the
         * other, so check for null before iterating.
         */
        private List<WorkPlanBean> work_plan;

        /**
         * One schedule entry: a date in full and short text forms plus two sets of times, stored
         * with no check that these strings agree with each other.
         */
        public static class WorkPlanBean implements Serializable{

            private String day_in_week;
            private String date;
            private String date_short;
            private String time_interval;
            /**
             * Typed as Object, unlike aft_times, so whatever value is stored comes back with its
             * runtime type unchanged. Callers must test it with instanceof, for example against
             * List or String, before casting, or a ClassCastException follows.
             */
            private Object mor_times;
            private  List<String> aft_times;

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

            public Object getMor_times() {
                return mor_times;
            }

            public void setMor_times(Object mor_times) {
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

    /**
     * row_id, adtype and displayarea are ints, so an unset value reads 0. Code that selects ads by
     * adtype or displayarea cannot tell a real 0 from an absent value.
     */
    public static class AdvertisingBean {

        private int row_id;
        private int adtype;
        private String title;
        private int displayarea;
        private String img_url;
        private String adurl;
        private String siteid;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRow_id() {
            return row_id;
        }

        public void setRow_id(int row_id) {
            this.row_id = row_id;
        }

        public int getAdtype() {
            return adtype;
        }

        public void setAdtype(int adtype) {
            this.adtype = adtype;
        }

        public int getDisplayarea() {
            return displayarea;
        }

        public void setDisplayarea(int displayarea) {
            this.displayarea = displayarea;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

        public String getSiteid() {
            return siteid;
        }

        public void setSiteid(String siteid) {
            this.siteid = siteid;
        }
    }

    /**
     * Unlike AdvertisingBean, row_id here is a String, so ids from the two lists are not directly
     * comparable without conversion. is_hot is also text rather than a boolean, so any test on it
     * is a string comparison.
     */
    public static class CommDynaBean {

        private String row_id;
        private String dynamic_cover;
        private String dynamic_title;
        private String founder;
        private String dynamic_content;
        private String release_time;
        private String is_hot;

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

        public String getFounder() {
            return founder;
        }

        public void setFounder(String founder) {
            this.founder = founder;
        }

        public String getDynamic_content() {
            return dynamic_content;
        }

        public void setDynamic_content(String dynamic_content) {
            this.dynamic_content = dynamic_content;
        }

        public String getRelease_time() {
            return release_time;
        }

        public void setRelease_time(String release_time) {
            this.release_time = release_time;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getOrg_id() {
            return org_id;
        }

        public void setOrg_id(String org_id) {
            this.org_id = org_id;
        }

        /**
         * Declared after its accessors, which changes nothing; like the other fields here it is
         * null until set.
         */
        private String org_id;
    }
}
