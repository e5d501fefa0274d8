/*
 * Lists packages. Each PackagesBean holds price and validity strings, a list of ItemsBean entries,
 * and two flags, isChoose and isVisible, that start false. The only logic is ItemsBean.isFree,
 * which decides from item_limit_use and item_use_count whether an item still has uses left.
 * Everything else simply stores and returns values. All three types implement Serializable.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;
import java.util.List;

public class OrgAllPackageBean implements Serializable{


    private List<PackagesBean> packages;

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    /**
     * price and original_price are Strings here, while each item's prices are doubles. Code
     * comparing a package price with the sum of its items must parse the package side first.
     */
    public static class PackagesBean implements Serializable{

        private String package_id;
        private String package_name;
        private String original_price;
        private String price;
        private String ispay;

        private String agre_effe_time;
        /**
         * The effective and expiry times are text. Nothing compares them with each other or with
         * the current time, and is_inval is a separate String that is not derived from them.
         */
        private String qgre_expi_time;
        private String is_inval;
        private String linkurl;
        private String remainder;

        public String getAgre_effe_time() {
            return agre_effe_time;
        }

        public void setAgre_effe_time(String agre_effe_time) {
            this.agre_effe_time = agre_effe_time;
        }

        public String getQgre_expi_time() {
            return qgre_expi_time;
        }

        public void setQgre_expi_time(String qgre_expi_time) {
            this.qgre_expi_time = qgre_expi_time;
        }

        public String getIs_inval() {
            return is_inval;
        }

        public void setIs_inval(String is_inval) {
            this.is_inval = is_inval;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getRemainder() {
            return remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }

        private boolean isChoose=false;//是否选中
        /**
         * Starts false like isChoose and changes only through setVisible.
         */
        private boolean isVisible=false;

        /**
         * With a boolean field named isChoose and the methods isChoose/setChoose, bean
         * introspection names this property choose. Likewise, isVisible/setVisible give the
         * property name visible.
         */
        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        private List<ItemsBean> items;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public void setPackage_name(String package_name) {
            this.package_name = package_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getIspay() {
            return ispay;
        }

        public void setIspay(String ispay) {
            this.ispay = ispay;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        /**
         * Each item keeps its own package_id, and nothing checks it against the enclosing
         * PackagesBean's package_id.
         */
        public static class ItemsBean implements Serializable{

            private String package_id;
            private String item_type_id;
            private String item_detail_id;
            private String item_id;
            private String item_name;
            private String remark;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getItem_type_id() {
                return item_type_id;
            }

            public void setItem_type_id(String item_type_id) {
                this.item_type_id = item_type_id;
            }

            public String getItem_detail_id() {
                return item_detail_id;
            }

            public void setItem_detail_id(String item_detail_id) {
                this.item_detail_id = item_detail_id;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getItem_id() {
                return item_id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            // Free when use is unlimited (limit 0) or uses remain under the limit
            public boolean isFree(){
                // Worked examples: limit 0 gives true whatever the count. Limit 3 with count 1
                // gives 3-1=2>0, so true. Limit 3 with count 3 gives 0, so false. Count 5 against
                // limit 3 gives -2, so false. Both ints default to 0, so an item whose limit was
                // never set counts as free.
                return getItem_limit_use() == 0||getItem_limit_use()-getItem_use_count()>0;
            }

            /**
             * A selection flag for this one item, separate from the package-level isChoose;
             * nothing here changes an item's flag when its package is chosen.
             */
            private boolean isChoose=false;
            private String item_code;
            /**
             * Item prices are doubles, so sums can carry binary rounding, for example 0.1+0.2
             * gives 0.30000000000000004. Round or format them before display or comparison.
             */
            private double item_original_price;
            private double item_price;
            private int item_limit_use;
            private int item_use_count;

            public int getItem_use_count() {
                return item_use_count;
            }

            public void setItem_use_count(int item_use_count) {
                this.item_use_count = item_use_count;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }
            public String getItem_code() {
                return item_code;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public double getItem_original_price() {
                return item_original_price;
            }

            public void setItem_original_price(double item_original_price) {
                this.item_original_price = item_original_price;
            }

            public double getItem_price() {
                return item_price;
            }

            public void setItem_price(double item_price) {
                this.item_price = item_price;
            }

            public int getItem_limit_use() {
                return item_limit_use;
            }

            public void setItem_limit_use(int item_limit_use) {
                this.item_limit_use = item_limit_use;
            }


        }
    }
}
