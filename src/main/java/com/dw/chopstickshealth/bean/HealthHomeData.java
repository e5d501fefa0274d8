/*
 * Holds the four strings shown in the health tab header: avatar, name, age and gender, with plain
 * accessors and no checks.
 */
package com.dw.chopstickshealth.bean;

/**
 * Header of the health tab (api/ResidentApp/HealthHome). gender is "1" or "2".
 */
public class HealthHomeData {

    private String avatar;
    private String name;
    private String age;
    /**
     * Compare with "1" or "2" using equals; any other value, or null before setGender runs,
     * matches neither.
     */
    private String gender;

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
}
