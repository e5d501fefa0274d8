/*
 * Holds the answer of starting a payment. The Alipay path reads orderinfo and orderno from the
 * outer class, while the WeChat path reads a WXPayInfo whose wx object carries the request
 * parameters. The two shapes are separate classes, so each answer is bound to the one matching its
 * payment channel. Gson binds each field to the JSON key of the same name, except packageX, which
 * the annotation maps.
 */
package com.dw.chopstickshealth.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Payment start answer (api/OrderAPI/OrderAppPayStart). orderinfo is the Alipay order string.
 * The WeChat variant of the same call answers a WXPayInfo.
 */
public class OrderPayBean {

    private String orderno;
    /**
     * An opaque string kept as received; nothing here parses or alters it.
     */
    private String orderinfo;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(String orderinfo) {
        this.orderinfo = orderinfo;
    }

    /**
     * WeChat payment answer: the parameters of a WeChat PayReq under "wx".
     */
    public static class WXPayInfo {

        /**
         * Null until set, so callers reading the WeChat parameters must check it first.
         */
        private WxBean wx;

        public WxBean getWx() {
            return wx;
        }

        public void setWx(WxBean wx) {
            this.wx = wx;
        }

        /**
         * WeChat PayReq fields. The JSON key "package" is a Java keyword, so the field is packageX.
         */
        public static class WxBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * Gson reads and writes this field under the key "package". Without the annotation it
             * would bind to "packageX" instead, and an answer with only "package" would leave it
             * null.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Kept as text, so its digits are neither reformatted nor range checked here.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
