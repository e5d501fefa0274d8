/*
 * Creates an order on the server first: it calls buyServicePack through ServiceFactory and blocks
 * on the first emission. It then asks PayPresenter for WeChat pay data twice, once with an empty
 * order number and once with the one returned. The view records the refusal message and, for
 * startPay, the payment, order info and prepay id joined by spaces.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.iview.PayView;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PayPresenterTest extends AppTestCase {

    static class RecordingView implements PayView {
        final List<String> shown = new ArrayList<>();

        public void startPay(int payMent, String orderInfo, OrderPayBean.WXPayInfo.WxBean wx) { shown.add(payMent + " " + orderInfo + " " + wx.getPrepayid()); }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { shown.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    /** The screens always hold an order number, and WeChat's answer shows nothing on them (no WeChat here). */
    @Test
    public void anOrderWithoutNumberIsRefusedAndWeChatGetsTheServersPrepayData() {
        loginAs("13800000001");
        // toBlocking().first() waits for the order before the test continues, so its number is
        // ready for the second getPayInfo; a failed call throws here instead.
        String order = ServiceFactory.createService(FactoryInters.class).buyServicePack(Collections.<String, Object>singletonMap("service_pack",
                "[{\"Service_Pack_ID\":\"P3\"}]")).toBlocking().first().getData().getOrder_number();
        RecordingView view = new RecordingView();
        PayPresenter presenter = new PayPresenter();
        presenter.attach(view);

        // The empty order number is expected to draw the order-error message without a server call
        // to settle.
        presenter.getPayInfo(PayPresenter.PAY_WECHAT, "");
        presenter.getPayInfo(PayPresenter.PAY_WECHAT, order);
        settle();

        // The second entry expects payment 1, a null order info and a prepay id made of "wx"
        // followed by the order number created above.
        assertEquals(Arrays.asList("订单信息错误，无法支付", "1 null wx" + order), view.shown);
    }
}
