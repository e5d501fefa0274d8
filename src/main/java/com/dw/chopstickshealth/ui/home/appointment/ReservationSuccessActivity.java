/*
 * Shows the outcome of a submitted reservation and, when the order still needs paying, lets the
 * user choose WeChat or Alipay and start the payment. initView and initListener depend on the
 * reservation item and the Alipay helper that initData sets up. The item's state decides whether
 * the payment panel or the success message is shown. The chosen method is kept in payMent, the pay
 * button hands it to the presenter with the order number, and the PayView callback startPay
 * launches the matching SDK. Alipay success, or a TYPE_CLOSE_PAYLINE MessageEvent received while
 * the activity is started, switches the screen to the success state through paySuccess.
 */
package com.dw.chopstickshealth.ui.home.appointment;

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
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.iview.PayView;
import com.dw.chopstickshealth.presenter.PayPresenter;
import com.dw.chopstickshealth.ui.my.reservation.MyAppointmentActivity;
import com.dw.chopstickshealth.utils.alipay.Alipay;
import com.dw.chopstickshealth.utils.alipay.PayResult;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   预约成功
 */
public class ReservationSuccessActivity extends BaseMvpActivity<PayView, PayPresenter> implements PayView {

    @BindView(R.id.signWait_titleBar)
    TitleBar titleBar;
    @BindView(R.id.reservationSuccess_tv_desc)
    TextView tvDesc;
    @BindView(R.id.reservationSuccess_look)
    TextView tvLook;

    @BindView(R.id.view_pay_aliPay)
    SuperTextView payAliPay;//支付宝
    @BindView(R.id.view_pay_wxPay)
    SuperTextView payWxPay;//微信
    @BindView(R.id.view_pay_tv_price)
    PriceTextView payTvPrice;//总价格
    @BindView(R.id.view_pay_tv_pay)
    TextView payTvPay;//立即支付
    @BindView(R.id.reservationSuccess_linear_pay)
    LinearLayout linearPay;//支付选择的view

    /**
     * 0 until a method is picked, 1 for WeChat and 2 for Alipay. These are the same codes startPay
     * switches on.
     */
    private int payMent = 0;//支付方式
    /**
     * Read from the intent extra "data" and may be null. When it is null, initView hides both the
     * payment panel and the look button.
     */
    private ReservationSuccessBean.ItemBean reservationBean;
    private  Alipay alipay;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_reservation_success;
    }

    @Override
    protected void initData() {
        reservationBean = (ReservationSuccessBean.ItemBean) getIntent().getSerializableExtra("data");
        alipay = new Alipay(activity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because it registers in onStart and unregisters in onStop, onMessageEvent only receives
        // events posted while the activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void initView() {
        if (reservationBean != null) {
            // State "1" marks an order still awaiting payment, so the panel is shown with its
            // price. Any other state, null included, goes straight to the success view.
            if (TextUtils.equals("1",reservationBean.getState())) {
                linearPay.setVisibility(View.VISIBLE);
                tvLook.setVisibility(View.GONE);
                tvDesc.setText("订单提交成功~_~");
                payTvPrice.parsePrice(reservationBean.getPrice()).showSymbol("￥");
                // Both ticks are cleared, so the screen opens with no method selected, matching
                // payMent's initial 0.
                payAliPay.setRightIcon(null);
                payWxPay.setRightIcon(null);
            } else {
                paySuccess();
            }
        } else {
            linearPay.setVisibility(View.GONE);
            tvLook.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                finishActivice();
            }
        });
        // On Alipay success the screen switches to the success state, and on cancel the user sees
        // a message. A waiting result changes nothing.
        alipay.setListener(new Alipay.OnAlipayListener() {
            @Override
            public void onSuccess(PayResult payResult) {
                paySuccess();
            }

            @Override
            public void onCancel(PayResult payResult) {
                showMessage("取消支付");
            }

            @Override
            public void onWait(PayResult payResult) {

            }
        });
    }

    /**
     *   点击返回键
     */
    @Override
    public void onBackPressed() {
        finishActivice();
    }

    /**
     * Finishes the four booking-flow activity classes through AppManager before
     * backHelper.backward leaves this screen. The title bar back button, the system back key and
     * the look button all exit through here, so they close the same set.
     */
    private void finishActivice() {
        AppManager.getAppManager().finishActivity(SureReservationActivity.class);
        AppManager.getAppManager().finishActivity(SeeDoctorActivity.class);
        AppManager.getAppManager().finishActivity(ReservationServiceActivity.class);
        AppManager.getAppManager().finishActivity(AppointmentHoneActivity.class);
        backHelper.backward();
    }

    @OnClick({R.id.reservationSuccess_look, R.id.view_pay_aliPay, R.id.view_pay_tv_pay, R.id.view_pay_wxPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reservationSuccess_look://查看预约
                finishActivice();
                // finishActivice has already run at this point, so the appointment list is opened
                // only when the item has a non-empty id.
                if (!TextUtils.isEmpty(reservationBean.getId())){
                    backHelper.forward(MyAppointmentActivity.class);
                }
                break;
            case R.id.view_pay_aliPay://支付宝支付
            // Both payment options fall through to showPayType, which branches on the id again.
            case R.id.view_pay_wxPay://微信支付
                showPayType(view.getId());
                break;
            case R.id.view_pay_tv_pay://立即支付
                // Sends the current payMent (1 for WeChat, 2 for Alipay, 0 if nothing has been
                // picked yet) together with the order number.
                presenter.getPayInfo(payMent, reservationBean.getOrderno());
                break;
        }
    }

    /**
     * 选择支付方式
     * @param id
     */
    private void showPayType(int id) {
        // Both ticks are reset first, so only the tapped method ends up ticked. For example,
        // tapping WeChat after Alipay leaves only WeChat ticked and sets payMent to 1.
        payAliPay.setRightIcon(null);
        payWxPay.setRightIcon(null);
        switch (id) {
            case R.id.view_pay_aliPay:
                payAliPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 2;
                break;
            case R.id.view_pay_wxPay:
                payWxPay.setRightIcon(ContextCompat.getDrawable(context, R.mipmap.ic_gougou));
                payMent = 1;
                break;
        }
    }

    @Override
    public void startPay(int type, String orderValue, OrderPayBean.WXPayInfo.WxBean wxBean) {
        // type uses the same codes as payMent. wxBean is read only in the WeChat branch and
        // orderValue only in the Alipay branch.
        switch (type) {
            case 1://微信
                IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                // Every field of the WeChat request is copied one by one from wxBean before
                // sendReq hands it to the WeChat SDK.
                request.appId = wxBean.getAppid();
                request.partnerId = wxBean.getPartnerid();
                request.prepayId = wxBean.getPrepayid();
                request.packageValue = wxBean.getPackageX();
                request.nonceStr = wxBean.getNoncestr();
                request.timeStamp = wxBean.getTimestamp();
                request.sign = wxBean.getSign();
                msgApi.sendReq(request);
                break;
            case 2://支付宝
                alipay.pay(orderValue);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only TYPE_CLOSE_PAYLINE is acted on, and other event types are ignored.
        if (event.getType() == MessageEvent.TYPE_CLOSE_PAYLINE) {//支付成功
            paySuccess();
        }
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    /**
     * Hides the payment panel and shows the look button. It is reached from initView for orders
     * that are not pending, from Alipay success and from the event bus.
     */
    private void paySuccess() {
        linearPay.setVisibility(View.GONE);
        tvLook.setVisibility(View.VISIBLE);
        tvDesc.setText("恭喜您，预约成功~_~");
    }
}
