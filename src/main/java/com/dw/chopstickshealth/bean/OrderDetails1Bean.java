/*
 * Wraps one order in ItemBean: its header fields describe the whole order and its details list
 * holds DetailsBean lines. Every value, including prices, times and states, is a String, and the
 * types only store and return them. No totals are computed, no states are checked, and nothing
 * links a DetailsBean's orderid to the ItemBean's id. Names such as order_type, discounts_price
 * and sumeprice appear at both levels, and each level keeps its own value.
 */
package com.dw.chopstickshealth.bean;

import java.util.List;

public class OrderDetails1Bean {

    /**
     * The single order; getItem returns null until setItem has been called.
     */
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * The header of one order. Amounts arrive as text, so summing or comparing pay_price,
     * discounts_price and sumeprice needs parsing, for example with new BigDecimal, which throws
     * NumberFormatException on malformed text and NullPointerException on null.
     */
    public static class ItemBean {

        private String id;
        private String empi;
        private String orderno;
        private String ordertitle;
        private String pay_price;
        private String createtime;
        private String order_type;
        /**
         * order_state and pay_state are separate fields. Nothing here derives one from the other,
         * so code must read both.
         */
        private String order_state;
        private String pay_type;
        private String wx_outtrade_no;
        private String serial_number;
        private String discounts_price;
        private String sumeprice;
        private String paytime;
        private String pay_state;
        /**
         * The line items for this order. The list may be null or empty, and nothing checks that
         * the line amounts add up to the header's sumeprice.
         */
        private List<DetailsBean> details;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmpi() {
            return empi;
        }

        public void setEmpi(String empi) {
            this.empi = empi;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getOrdertitle() {
            return ordertitle;
        }

        public void setOrdertitle(String ordertitle) {
            this.ordertitle = ordertitle;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_state() {
            return order_state;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getWx_outtrade_no() {
            return wx_outtrade_no;
        }

        public void setWx_outtrade_no(String wx_outtrade_no) {
            this.wx_outtrade_no = wx_outtrade_no;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public void setSerial_number(String serial_number) {
            this.serial_number = serial_number;
        }

        public String getDiscounts_price() {
            return discounts_price;
        }

        public void setDiscounts_price(String discounts_price) {
            this.discounts_price = discounts_price;
        }

        public String getSumeprice() {
            return sumeprice;
        }

        public void setSumeprice(String sumeprice) {
            this.sumeprice = sumeprice;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public String getPay_state() {
            return pay_state;
        }

        public void setPay_state(String pay_state) {
            this.pay_state = pay_state;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsBean> details) {
            this.details = details;
        }

        /**
         * One line of an order. paynumber, unit_price, discounts_price and sumeprice are all
         * Strings, and no method multiplies paynumber by unit_price, so the caller must work out
         * any line total.
         */
        public static class DetailsBean {

            private String id;
            /**
             * Stored as given; nothing checks that it matches the enclosing ItemBean's id.
             */
            private String orderid;
            private String order_type;
            private String order_server_id;
            private String order_server_name;
            private String paynumber;
            private String unit_price;
            private String discounts_price;
            private String sumeprice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrder_type() {
                return order_type;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public String getOrder_server_id() {
                return order_server_id;
            }

            public void setOrder_server_id(String order_server_id) {
                this.order_server_id = order_server_id;
            }

            public String getOrder_server_name() {
                return order_server_name;
            }

            public void setOrder_server_name(String order_server_name) {
                this.order_server_name = order_server_name;
            }

            public String getPaynumber() {
                return paynumber;
            }

            public void setPaynumber(String paynumber) {
                this.paynumber = paynumber;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getDiscounts_price() {
                return discounts_price;
            }

            public void setDiscounts_price(String discounts_price) {
                this.discounts_price = discounts_price;
            }

            public String getSumeprice() {
                return sumeprice;
            }

            public void setSumeprice(String sumeprice) {
                this.sumeprice = sumeprice;
            }
        }
    }
}
