/*
 * Holds one order's fields as text, with plain accessors and no validation. The class is
 * Serializable so an order can be passed as one value. OrderListBean.ItemBean extends it without
 * adding fields, so a list row and a details answer share one shape and every accessor here.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * Details of one order (api/ResidentApp/MyOrderDetails).
 */
public class OrderDetailsBean implements Serializable {

    private String id;
    private String orderno;
    private String ordertitle;
    /**
     * The price is text, so arithmetic or formatting needs parsing, and a malformed value fails
     * only at that point, not when set.
     */
    private String pay_price;
    private String createtime;
    private String order_type;
    /**
     * Type and state values are String codes, so comparisons must use equals rather than ==.
     */
    private String order_state;
    private String pay_state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getPay_state() {
        return pay_state;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }
}
