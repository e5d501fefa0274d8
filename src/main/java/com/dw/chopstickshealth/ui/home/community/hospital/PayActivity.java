/*
 * Shows the payment screen for an order whose number and price arrive as intent extras, lets the
 * user pick Alipay or WeChat Pay, asks the presenter for payment data and hands that data to the
 * chosen payment SDK. The chosen method is kept in payMent (1 WeChat, 2 Alipay), set by
 * showPayType and passed through presenter.getPayInfo back into startPay. Three paths call
 * paySuccess to switch the screen to its success state: an empty or non-positive price in
 * initView, the Alipay success callback, and a MessageEvent of type TYPE_CLOSE_PAYLINE received on
 * the EventBus while the activity is started. The jump extra decides the back result code and the
 * follow-up button's text and target.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.MessageEvent;
import com.dw.chopstickshealth.bean.OrderPayBean;
import com.dw.chopstickshealth.iview.PayView;
import com.dw.chopstickshealth.presenter.PayPresenter;
import com.dw.chopstickshealth.ui.my.MySignActivity;
import com.dw.chopstickshealth.utils.alipay.Alipay;
import com.dw.chopstickshealth.utils.alipay.PayResult;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PayView so the presenter can call startPay once it has payment data for the chosen
 * method.
 */
public class PayActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {

    @BindView(R.id.signWait_titleBar)
    TitleBar titleBar;
    @BindView(R.id.reservationSuccess_tv_desc)
    TextView tvDesc;
    @BindView(R.id.reservationSuccess_look)
    TextView tvLook;
    @BindView(R.id.view_pay_aliPay)
    SuperTextView payAliPay;
    @BindView(R.id.view_pay_wxPay)
    SuperTextView payWxPay;
    @BindView(R.id.view_pay_tv_price)
    PriceTextView payTvPrice;
    @BindView(R.id.view_pay_tv_pay)
    TextView payTvPay;
    @BindView(R.id.reservationSuccess_linear_pay)
    LinearLayout linearPay;
    /**
     * Mode given by the caller: "servicePackage" makes leaving by back return result 1 and sends
     * the follow-up button on to MySignActivity, while any other value only affects the label.
     * initData overwrites the default with the extra, so this can become null; TextUtils.equals
     * copes with null.
     */
    private String jump = "";
    /**
     * Stays 0 until the user taps a method; 1 means WeChat Pay and 2 Alipay, matching the cases in
     * startPay.
     */
    private int payMent = 0;
    private String orderNumber;//订单号
    private Alipay alipay;
    /**
     * Price text from the intent, shown through PriceTextView and parsed in initView to detect a
     * free order.
     */
    private String orderPrice;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

    @Override
    protected void initData() {
        jump = getIntent().getStringExtra("jump");
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderPrice = getIntent().getStringExtra("orderPrice");
        // The Alipay result callbacks are attached to this same instance in initListener, and
        // startPay calls pay on it.
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so an event posted while the screen is
        // stopped does not reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("支付订单");
        linearPay.setVisibility(View.VISIBLE);
        tvLook.setVisibility(View.GONE);
        tvDesc.setText("订单提交成功~_~");
        payTvPrice.parsePrice(orderPrice).showSymbol("￥");
        // Neither method starts checked; a check mark appears only after showPayType.
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        // A free order skips payment: an empty price, or one that parses to 0 or less, goes
        // straight to the success state. For example "0.00" parses to 0.0 and takes this branch,
        // while a non-numeric string makes parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(orderPrice) || Double.parseDouble(orderPrice) <= 0) {
            paySuccess(jump);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                // Result code 1 makes ServicePackageActivity reload its package list in
                // onActivityResult.
                if (TextUtils.equals(jump, "servicePackage")) {
                    setResult(1);
                }
                finishActivice();
            }
        });

        //支付宝支付
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult data) {
                paySuccess(jump);
            }

            @Override
            public void onWait(PayResult data) {

            }

            @Override
            public void onCancel(PayResult data) {
                showMessage("取消支付");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same result as the title-bar back.
        if (TextUtils.equals(jump, "servicePackage")) {
            setResult(1);
        }
        finishActivice();
    }

    /**
     * Every exit from this screen (title-bar back, system back, follow-up button) goes through
     * this method.
     */
    private void finishActivice() {
        backHelper.backward();
    }

    /**
     * Clears both check marks first so only the tapped row stays marked; an id matching neither
     * row leaves both cleared and payMent unchanged.
     */
    private void showPayType(int viewId) {
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        switch (viewId) {
            case R.id.view_pay_aliPay://支付宝
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay://微信
                payMent = 1;
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                break;
        }
    }

    @Override
    public void startPay(int payMent, String orderInfo, OrderPayBean.WXPayInfo.WxBean wxBean) {
        switch (payMent) {
            case 1://微信支付
                IWXAPI api = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID");
                api.registerApp("WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = wxBean.getAppid();
                request.partnerId = wxBean.getPartnerid();
                request.prepayId = wxBean.getPrepayid();
                request.packageValue = wxBean.getPackageX();
                request.nonceStr = wxBean.getNoncestr();
                request.timeStamp = wxBean.getTimestamp();
                request.sign = wxBean.getSign();
                // Nothing in this class receives WeChat's response, so apart from a free order and
                // Alipay, the success screen is reached only through the TYPE_CLOSE_PAYLINE event.
                api.sendReq(request);
                break;
            case 2://支付宝支付
                alipay.pay(orderInfo);
                break;
        }
    }

    @OnClick({R.id.reservationSuccess_look, R.id.view_pay_aliPay, R.id.view_pay_wxPay, R.id.view_pay_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look:
                // Closes this screen first; then, for a service-package order only, opens
                // MySignActivity.
                finishActivice();
                if (TextUtils.equals(jump, "servicePackage")) {
                    backHelper.forward(MySignActivity.class);
                }
                break;
            case R.id.view_pay_aliPay:
            case R.id.view_pay_wxPay:
                showPayType(view.getId());
                break;
            case R.id.view_pay_tv_pay:
                // Sends the current payMent even if no method was picked; with 0, startPay matches
                // no case.
                presenter.getPayInfo(payMent, orderNumber);
                break;
        }
    }

    /**
     * Delivered on the main thread, so paySuccess can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == MessageEvent.TYPE_CLOSE_PAYLINE) {
            paySuccess(jump);
        }
    }


    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    /**
     * Hides the payment block and shows the follow-up button. Only "servicePackage" gets its own
     * label; "addMission", any other value and null all get the same one.
     */
    private void paySuccess(String jump) {
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("支付成功");
        if (TextUtils.equals(jump, "addMission")) {
            tvLook.setText("返回查看");
        } else if (TextUtils.equals(jump, "servicePackage")) {
            tvLook.setText("去我的签约查看");
        } else {
            tvLook.setText("返回查看");
        }
    }
}
