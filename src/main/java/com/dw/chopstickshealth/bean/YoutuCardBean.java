/*
 * Plain holder for one ID-card recognition result, with a getter and setter per field and no
 * checks; which of the string fields carry values depends on the side of the card that was read.
 */
package com.dw.chopstickshealth.bean;

/**
 * ID card OCR result (Youtu idcardocr). errorcode 0 means recognised.
 * Front side: name, sex, nation, birth, address, id. Back side: valid_date, authority.
 */
public class YoutuCardBean {

    /**
     * As an int it reads 0 until set, the same value that means recognised, so a bean that was
     * never filled looks successful by this field alone.
     */
    private int errorcode;
    /**
     * The card number is kept as text rather than a number, so leading zeros and any letter in it
     * survive.
     */
    private String id;
    private String name;
    private String sex;
    private String nation;
    private String birth;
    private String address;
    private String valid_date;
    private String authority;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getValid_date() {
        return valid_date;
    }

    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }
}
