/*
 * Shared compile-time constants: third-party platform credentials read by App, hourly appointment
 * slots, and nested groups for verification states and profile-edit keys.
 */
package com.dw.chopstickshealth;

public interface Constants {


    /**
     * 30 × 24 × 60 × 60 = 2,592,000 seconds, which is 30 days.
     */
    int EXPIRED_SECONDS = 30 * 24 * 60 * 60;
    String WX_APPID = "";//公众号商户微信平台申请的appid
    String WX_APPSECRET = "";//公众号商户微信平台获取App_secret
    String QQ_APPID = "";//QQ平台Appid
    String QQ_APPKEY = "";//QQ平台Appkey
    String YUTU_AppID = "";
    String YUTU_SecretID = "";
    String YUTU_SecretKey = "";
    String YUTU_QQNumber = "";

    /**
     * Five morning slots from 08:00 to 12:00 and six afternoon slots from 13:00 to 18:00, each an
     * hour apart.
     */
    String[] TIME_BEFORE = {"08:00", "09:00", "10:00", "11:00", "12:00"};
    String[] TIME_AFTER = {"13:00", "14:00", "15:00", "16:00", "17:00", "18:00"};
    String[] REPORT_TYPE_VALUES = {"", "", ""};


    interface HeakthViewType {
        String ALL = "";
        String TIJIAN = "";
        String MENZHENG = "";
        String ZHUYUAN = "";
        String CHUYUAN = "";
    }

    /**
     * App.isVerified returns UNVERIFIED when no user is logged in.
     */
    interface Verified {
        int UNVERIFIED = 0;
        int VERIFIED = 1;
        int VERIFIEDING = 2;
        int VERIFIEDFAILURE = 3;
    }


    interface EditPersonKey {
        String NIKENAME = "nickname";
        String HEIGHT = "height";
        String AVATAR = "avatar";
        String WEIGHT = "weight";
    }


    int SCAN_CALLBACK = 1234;
}
