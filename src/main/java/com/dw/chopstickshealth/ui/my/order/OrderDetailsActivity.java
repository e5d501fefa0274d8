/*
 * Loads one order by the "id" extra and shows its number, time, title, price and pay state, with
 * cancel and pay buttons only when order_state is "1". Cancel asks for confirmation and then calls
 * presenter.cancelOrder; cancelSuccess reloads the details. Pay opens ReservationSuccessActivity
 * for type "1" orders and PayActivity for the others, both with request code 121. After a cancel
 * or a return from either screen, the activity sets result 1024 so MyOrderActivity reloads its
 * list. LoadingLayout covers the screen only until the first details arrive.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.bean.ReservationSuccessBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.home.appointment.ReservationSuccessActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

/**
 * @Filename: OrderDetailsActivity
 * @Description: 订单详情
 */
public class OrderDetailsActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {
    @BindView(R.id.orderDetails_stv_orderNumber)
    SuperTextView stvOrderNumber;
    @BindView(R.id.orderDetails_stv_buyTime)
    SuperTextView stvBuyTime;
    @BindView(R.id.orderDetails_stv_buyContent)
    SuperTextView stvBuyContent;
    @BindView(R.id.orderDetails_stv_price)
    SuperTextView stvPrice;
    @BindView(R.id.orderDetails_LoadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.orderDetails_stv_payState)
    SuperTextView stvPayState;
    @BindView(R.id.orderDetails_btn_cancel)
    TextView btnCancel;
    @BindView(R.id.orderDetails_btn_pay)
    TextView btnPay;

    //订单id
    private String id;

    /**
     * Holds the last loaded details; the pay button reads type, number and price from it, so it
     * stays null until a load succeeds.
     */
    private OrderDetails1Bean orderDetails;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        // Every request here uses this id; it is null if the extra was not passed.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        presenter.getOrderDetails(id);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getOrderDetails(id);
            }
        });
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean data) {

    }

    @Override
    public void setOrderDetails(OrderDetails1Bean details) {
        // Clearing isFirst makes later loading and network-error calls leave LoadingLayout alone,
        // so reloads after a cancel or payment keep the content visible.
        isFirst = false;
        orderDetails = details;
        stvOrderNumber.setRightString(details.getItem().getOrderno());
        stvBuyTime.setRightString(details.getItem().getCreatetime());
        stvBuyContent.setRightString(details.getItem().getOrdertitle());
        stvPrice.setRightString("￥" + details.getItem().getPay_price());
        stvPayState.setRightString(formatPayState(details.getItem().getPay_state()));
        // Only order_state "1" shows the actions. Any other value, null included, hides both
        // buttons, so they disappear once a reload returns a changed state.
        if (TextUtils.equals("1", details.getItem().getOrder_state())) {
            btnCancel.setVisibility(View.VISIBLE);
            btnPay.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
            btnPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelSuccess() {
        showMessage("取消订单成功");
        presenter.getOrderDetails(id);
        // 1024 makes MyOrderActivity reload its list when this screen closes.
        setResult(1024);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        }
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // OrderDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.orderDetails_btn_cancel, R.id.orderDetails_btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderDetails_btn_cancel:
                HSelector.choose(context, "您确认要取消此订单吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        //取消订单
                        presenter.cancelOrder(id);
                    }
                });
                break;
            case R.id.orderDetails_btn_pay:
                // Type "1" builds a registration item with state "1", the price and the order
                // number, and passes it as "data" to ReservationSuccessActivity.
                if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "1")) {
                    //预约挂号
                    ReservationSuccessBean.ItemBean registration = new ReservationSuccessBean.ItemBean();
                    registration.setState("1");
                    registration.setPrice(orderDetails.getItem().getPay_price());
                    registration.setOrderno(orderDetails.getItem().getOrderno());
                    Intent intent = new Intent(context, ReservationSuccessActivity.class);
                    intent.putExtra("data", registration);
                    backHelper.forward(intent, 121);
                } else {
                    // Type "2" maps to "servicePackage" and "4" to "addMission". Any other type,
                    // null included, sends "orther". The price is turned into a string by
                    // concatenating it with "".
                    String jump = null;
                    if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "2")) {
                        //服务包
                        jump = "servicePackage";
                    } else if (TextUtils.equals(orderDetails.getItem().getOrder_type(), "4")) {
                        //加号
                        jump = "addMission";
                    } else {
                        jump = "orther";
                    }
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("jump", jump);
                    intent.putExtra("orderNumber", orderDetails.getItem().getOrderno());
                    intent.putExtra("orderPrice", orderDetails.getItem().getPay_price() + "");
                    backHelper.forward(intent, 121);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode, so any return from either payment
        // screen reloads the order and flags the list for refresh.
        if (requestCode == 121) {
            presenter.getOrderDetails(id);
            setResult(1024);
        }
    }

    private String formatPayState(String payState) {
        // Maps pay_state "1" to unpaid, "2" to paid and "3" to refunded; anything else, null
        // included, gives unknown.
        return TextUtils.equals("1", payState) ? "未支付" : TextUtils.equals("2", payState) ? "已支付" : TextUtils.equals("3", payState) ? "已退款" : "未知";
    }

}
