/*
 * Plain data holder for one user's account data: identity strings, a login token, family and
 * doctor links, messaging account details and a few status values. Every accessor only reads or
 * writes its field, without validation or copying. The class implements Serializable, and since no
 * field is transient, every field goes into its default serialized form. Apart from isSelected, no
 * field has an initial value, so unset Strings read as null and the int reads as 0.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * All field types are String, int or boolean, so default serialization needs no further
 * Serializable types; with no serialVersionUID declared, the runtime computes one from the class
 * shape.
 */
public class UserBean implements Serializable {
    private String empi;
    private String user_name;
    private String phone;
    /**
     * Part of the serialized form like every other field, because nothing here marks it transient.
     */
    private String pwd;
    private String icard;
    private String token;
    private String person_id;
    private String family_id;
    private String family_doctor_id;
    private String family_doctor_name;
    private String register_site;
    private String im_account;
    private String im_password;
    private String im_Avatar;
    private String doctor_im_account;
    /**
     * Status kept as a String rather than a boolean or enum, so comparisons must match the exact
     * text and handle null.
     */
    private String sign_status;
    /**
     * Also a String; it is separate from verified_sms, and neither is derived from the other.
     */
    private String verified;
    private String doctor_org_id;
    private String doctor_team_id;
    private String gender;
    /**
     * Primitive int that defaults to 0 when never set, so an unset value reads the same as a real
     * 0.
     */
    private int verified_sms;
    /**
     * Initialised to false, the same value Java would give the field by default.
     */
    private boolean isSelected = false;

    public String getDoctor_im_account() {
        return doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    /**
     * Uses the is-prefix form for a boolean getter, so the property name is "selected" while the
     * field is isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so the bare assignment reaches the field without needing
     * this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmpi() {
        return empi;
    }

    public void setEmpi(String empi) {
        this.empi = empi;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_Avatar() {
        return im_Avatar;
    }

    public void setIm_Avatar(String im_Avatar) {
        this.im_Avatar = im_Avatar;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIcard() {
        return icard;
    }

    public void setIcard(String icard) {
        this.icard = icard;
    }

    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_doctor_id() {
        return family_doctor_id;
    }

    public void setFamily_doctor_id(String family_doctor_id) {
        this.family_doctor_id = family_doctor_id;
    }

    public String getFamily_doctor_name() {
        return family_doctor_name;
    }

    public void setFamily_doctor_name(String family_doctor_name) {
        this.family_doctor_name = family_doctor_name;
    }

    public String getRegister_site() {
        return register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getDoctor_org_id() {
        return doctor_org_id;
    }

    public void setDoctor_org_id(String doctor_org_id) {
        this.doctor_org_id = doctor_org_id;
    }

    public String getDoctor_team_id() {
        return doctor_team_id;
    }

    public void setDoctor_team_id(String doctor_team_id) {
        this.doctor_team_id = doctor_team_id;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getVerified_sms() {
        return verified_sms;
    }

    public void setVerified_sms(int verified_sms) {
        this.verified_sms = verified_sms;
    }
}
