package com.dw.chopstickshealth.bean;

/**
 * Order created for a purchase (BuyServicePack, AddReleaseTask). total_price is a number.
 */
public class ServicePackagePayBean {

    private String order_number;
    private double total_price;

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }
}
