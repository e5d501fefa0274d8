package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.OrderPayBean;
import com.ixvirel.basemvp.BaseView;

/**
 * Payment screens (PayActivity, ReservationSuccessActivity).
 */
public interface PayView extends BaseView {

    /**
     * payMent 1 = WeChat (wxBean set, orderInfo null), 2 = Alipay (orderInfo = Alipay's order
     * string, wxBean null).
     */
    void startPay(int payMent, String orderInfo, OrderPayBean.WXPayInfo.WxBean wxBean);

}
