package com.dw.chopstickshealth.bean;

/**
 * One booking (api/ResidentApp/GetReservationItem); item has the list row's shape.
 */
public class ReservationDetailsBean {

    private ReservationBean.ItemsBean item;

    public ReservationBean.ItemsBean getItem() {
        return item;
    }

    public void setItem(ReservationBean.ItemsBean item) {
        this.item = item;
    }
}
