package com.dw.chopstickshealth.bean;

import java.util.List;

/**
 * One page of the user's orders (api/ResidentApp/MyOrder). total counts all rows.
 */
public class OrderListBean {

    private int total;
    private List<ItemBean> item;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * One order of the list: the same fields as an order's details.
     */
    public static class ItemBean extends OrderDetailsBean {
    }
}
