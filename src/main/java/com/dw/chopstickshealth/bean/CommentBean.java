/*
 * Carries a page of comment rows plus the overall row count; each CommentDataBean describes one
 * comment on a doctor, with the doctor's name, photo and organisation, the text, star rating,
 * labels and time, all as strings.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's comments (api/ResidentApp/MyComment). total counts all rows.
 */
public class CommentBean {

    private int total;
    /**
     * Unlike the other fields this name starts with an upper-case letter; its accessors are still
     * getCommentData and setCommentData, and the setter needs this. because its parameter has the
     * same name.
     */
    private List<CommentDataBean> CommentData;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommentDataBean> getCommentData() {
        return CommentData;
    }

    public void setCommentData(List<CommentDataBean> CommentData) {
        this.CommentData = CommentData;
    }

    /**
     * star is numeric text (1-5).
     */
    public static class CommentDataBean implements Serializable {

        /**
         * Entries are Serializable on their own, so one comment can be handed on by Java
         * serialization while CommentBean itself cannot.
         */
        private String id;
        private String doctor_name;
        private String doctor_photo;
        private String org_name;
        private String content;
        private String star;
        /**
         * All labels of a comment share this one string; this class does not fix how they are
         * separated.
         */
        private String labels;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOrg_name() {
            return org_name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
