/*
 * Holds the user's saved addresses as a list of MyaddressBean entries, each a flat set of string
 * fields read and written through plain getters and setters.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses (api/ResidentApp/SelectMyAddress).
 */
public class AddressBean {

    /**
     * getMyaddress returns null until setMyaddress has run, so a loop over it needs a null check.
     */
    private List<MyaddressBean> myaddress;

    public List<MyaddressBean> getMyaddress() {
        return myaddress;
    }

    public void setMyaddress(List<MyaddressBean> myaddress) {
        this.myaddress = myaddress;
    }

    /**
     * is_default is "1" for the default address.
     */
    public static class MyaddressBean implements Serializable {

        /**
         * Only the entries implement Serializable, not AddressBean itself, so one address can be
         * written with Java serialization (for example as an Intent extra) while the outer holder
         * cannot.
         */
        private String rowid;
        private String name;
        private String phone;
        private String area;
        private String address;
        /**
         * Kept as text, so a check for the default address must compare strings with equals rather
         * than test a number.
         */
        private String is_default;

        public String getRowid() {
            return rowid;
        }

        public void setRowid(String rowid) {
            this.rowid = rowid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
