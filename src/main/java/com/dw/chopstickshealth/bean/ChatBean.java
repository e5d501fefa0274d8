/*
 * Holds one instant-messaging identity: the account plus the display name and avatar to show
 * beside it, all as strings with plain accessors.
 */
package com.dw.chopstickshealth.bean;

/**
 * IM account of a user or doctor (api/PublicAPI/GetUserHxInfo).
 */
public class ChatBean {

    /**
     * Null until setIm_account runs.
     */
    private String im_account;
    private String user_name;
    private String avatar;

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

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
}
