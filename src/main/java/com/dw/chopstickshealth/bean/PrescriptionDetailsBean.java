/*
 * Holds one prescription record: the summary fields also found in a PrescriptionBean row, plus the
 * doctor name, free-text content and a list of image strings. Unlike the summary row it is not
 * Serializable, so it cannot be placed into a serializable extra as it stands.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * One prescription record (api/ResidentApp/SelcetMyPresDetails).
 */
public class PrescriptionDetailsBean {

    private String pres_id;
    private String member_name;
    private String doctor_name;
    private String content;
    private String state;
    private String create_time;
    /**
     * One string per image, null until set, so callers must handle null as well as empty before
     * iterating.
     */
    private List<String> imgs;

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

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
