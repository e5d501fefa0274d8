/*
 * Holds the signed-in user's profile in one flat Serializable object: identity and contact (name,
 * avatar, tel, license number, address), body data (age, height, weight), status codes (verified,
 * sign_status) and the ids linking the user to a family, a family doctor and that doctor's
 * organisation, team and IM account. Every field is a string with a plain getter and setter, and
 * nothing is checked or derived.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * Personal information of the logged-in user (api/ResidentApp/PersonalInformation).
 * gender is "1" (male) or "2" (female); verified and sign_status are text codes like in UserBean.
 */
public class MyInfoBean implements Serializable {

    /**
     * user_name and name are two separate fields; setting one leaves the other as it was.
     */
    private String user_name;
    private String avatar;
    private String name;
    private String age;
    private String gender;
    /**
     * No format check; the value is stored and returned as given.
     */
    private String tel;
    private String license_number;
    private String famous_family;
    private String address;
    /**
     * height and weight are text, so any calculation from them, such as a body-mass figure, must
     * parse both and handle empty or non-numeric values.
     */
    private String height;
    private String weight;
    private String verified;
    /**
     * Compare status codes with equals against their text values; a null here (never set) matches
     * no code.
     */
    private String sign_status;
    private String family_id;
    /**
     * family_doctor_id, doctor_org_id, doctor_team_id and doctor_im_account are four independent
     * fields; setting one does not update the others, so code that changes the doctor must set
     * each of them.
     */
    private String family_doctor_id;
    private String doctor_org_id;
    private String doctor_team_id;
    private String doctor_im_account;
    private String register_site;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getFamous_family() {
        return famous_family;
    }

    public void setFamous_family(String famous_family) {
        this.famous_family = famous_family;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVerified() {
        return verified;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    public String getSign_status() {
        return sign_status;
    }

    public void setSign_status(String sign_status) {
        this.sign_status = sign_status;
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

    public String getDoctor_im_account() {
        return doctor_im_account;
    }

    public void setDoctor_im_account(String doctor_im_account) {
        this.doctor_im_account = doctor_im_account;
    }

    public String getRegister_site() {
        return register_site;
    }

    public void setRegister_site(String register_site) {
        this.register_site = register_site;
    }
}
