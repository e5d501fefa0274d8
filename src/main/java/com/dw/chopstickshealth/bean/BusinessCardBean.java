/*
 * Plain holder for the user's card: name, avatar, gender, age, signature and the QR payload, each
 * a string with a getter and setter and no checks.
 */
package com.dw.chopstickshealth.bean;

/**
 * The user's QR business card (api/PublicAPI/MyCard). qrcode is the text the QR code encodes.
 */
public class BusinessCardBean {

    private String user_name;
    private String avatar;
    /**
     * gender and age are text, so coded or numeric values must be compared as strings.
     */
    private String gender;
    private String age;
    private String user_sign;
    /**
     * Kept as a string; turning it into an image is left to the caller.
     */
    private String qrcode;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
