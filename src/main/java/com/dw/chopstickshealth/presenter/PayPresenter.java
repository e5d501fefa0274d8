package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.iview.PayView;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

/**
 * 支付 -Presenter
 */
public class PayPresenter extends BasePresenter<PayView> {

    /** payMent codes of the screens, also sent as paytype. */
    public static final int PAY_WECHAT = 1;
    public static final int PAY_ALIPAY = 2;

    /**
     * Starts payment of an order: asks the server for the pay data of the chosen method, then
     * hands it to the view's startPay. The order id is not known to the screens, so only the
     * order number is sent (a null orderid field is left out of the form).
     */
    public void getPayInfo(final int payMent, String orderNumber) {
        if (payMent != PAY_WECHAT && payMent != PAY_ALIPAY) {
            mView.showMessage("请选择支付方式");
        } else if (TextUtils.isEmpty(orderNumber)) {
            mView.showMessage("订单信息错误，无法支付");
        } else if (payMent == PAY_ALIPAY) {
            ServiceFactory.createService(FactoryInters.class).
                    orderAppPayAlipay(null, orderNumber, PAY_ALIPAY)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean>(mView) {
                        @Override
                        public void onNext(OrderPayBean data) {
                            if (mView == null) return;
                            if (data == null || TextUtils.isEmpty(data.getOrderinfo()))
                                mView.showMessage("获取支付信息失败");
                            else
                                mView.startPay(PAY_ALIPAY, data.getOrderinfo(), null);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        } else {
            ServiceFactory.createService(FactoryInters.class).
                    orderAppPayWx(null, orderNumber, PAY_WECHAT)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<OrderPayBean.WXPayInfo>(mView) {
                        @Override
                        public void onNext(OrderPayBean.WXPayInfo data) {
                            if (mView == null) return;
                            if (data == null || data.getWx() == null)
                                mView.showMessage("获取支付信息失败");
                            else
                                mView.startPay(PAY_WECHAT, null, data.getWx());
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }
}
