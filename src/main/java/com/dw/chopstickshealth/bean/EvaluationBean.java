/*
 * Gathers what a review screen needs: a small doctor record and a list of label options, each
 * option carrying its own on-screen selection flag next to its id and title.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * What a review is about (api/ResidentApp/GetAddMyCommentInfo): the doctor and the label choices.
 */
public class EvaluationBean {

    /**
     * Inside EvaluationBean the name DoctorBean means the nested class below, which shadows the
     * top-level DoctorBean of the same package; code here that wants the profile type must use its
     * qualified name.
     */
    private DoctorBean doctor;
    private List<LablesBean> lables;

    public DoctorBean getDoctor() {
        return doctor;
    }

    public void setDoctor(DoctorBean doctor) {
        this.doctor = doctor;
    }

    public List<LablesBean> getLables() {
        return lables;
    }

    public void setLables(List<LablesBean> lables) {
        this.lables = lables;
    }

    public static class DoctorBean {

        private String id;
        private String name;
        private String orgname;
        private String photo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * choose is the on-screen selection, false when it comes from the server.
     */
    public static class LablesBean {

        private String id;
        private String title;
        /**
         * Because the flag lives on each label object, the chosen ids can be collected by walking
         * lables and keeping those where isChoose is true.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
