/*
 * Holds the answer of creating a booking. Its item carries the booking id and state and, when
 * payment is due, the price and the order number to pay against. Both classes are Serializable, so
 * the result can be handed on as one value.
 */
package com.dw.chopstickshealth.bean;

import java.io.Serializable;

/**
 * Answer of the Add*Reservation calls: the booking and its order.
 */
public class ReservationSuccessBean implements Serializable {

    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public void setItem(ItemBean item) {
        this.item = item;
    }

    /**
     * state "1" means the booking waits for payment of price (text) under order orderno.
     */
    public static class ItemBean implements Serializable {

        private String id;
        private String state;
        /**
         * Price is text, so it must be parsed before any arithmetic, and a malformed value fails
         * only at that point.
         */
        private String price;
        private String orderno;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }
    }
}
