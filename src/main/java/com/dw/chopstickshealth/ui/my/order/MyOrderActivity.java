/*
 * Shows the user's orders as a paged, pull-to-refresh list that can be filtered by status.
 * initView asks for page 1, and each reply arrives in setOrderList, which clears the adapter on
 * page 1, appends the items, and then either shows the end footer or arms a load-more listener for
 * the next page. The filter menu, swipe refresh and a 1024 result from OrderDetailsActivity each
 * reset to page 1 and ask again with the current state. page, isRefresh and isFirst come from
 * BaseMvpActivity and are shared by all these paths.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.OrderAdapter;
import com.dw.chopstickshealth.bean.OrderDetails1Bean;
import com.dw.chopstickshealth.bean.OrderListBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

/**
 * @Filename: MyOrderActivity
 * @Description: 我的订单
 */
public class MyOrderActivity extends BaseMvpActivity<MyContract.MyOrderView, MyPresenterContract.MyOrderPresenter> implements MyContract.MyOrderView {
    @BindView(R.id.order_titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    // 适配器
    private OrderAdapter adapter;
    // 订单状态筛选
    private int state = 0;
    // 订单筛选名称
    private String[] orderValues = {"全部订单", "待支付订单", "已支付订单", "已结束订单", "已取消订单"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        adapter = new OrderAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        page = 1;
        presenter.getOrderList(page, state);
    }

    @Override
    protected void initListener() {
        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                new AlertDialog.Builder(context).setItems(orderValues, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog item index is used directly as the status, so reordering
                        // orderValues changes which state is requested.
                        state = which;
                        isRefresh = true;
                        page = 1;
                        presenter.getOrderList(page, state);
                        titleBar.setNameText(orderValues[which]);
                    }
                }).show();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent, 0);
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = 1;
                presenter.getOrderList(page, state);
            }
        });
    }

    @Override
    public void showLoading() {
        // Before the first list arrives the full-screen progress view is shown. After that, the
        // swipe spinner appears only for user or filter refreshes, and a load-more fetch with
        // isRefresh false shows nothing here.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing()) {
                if (isRefresh) {
                    easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only when nothing has loaded yet, so later failures
        // keep the rows already shown.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    public MyPresenterContract.MyOrderPresenter initPresenter() {
        return new MyPresenterContract.MyOrderPresenter();
    }

    @Override
    public void setOrderList(OrderListBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Page 1 means a fresh list, so old rows are dropped before the new ones are added.
        if (page <= 1) {
            adapter.clear();
        }
        // Treats each page as ten items. With total 25, page 2 covers 20, so more remain; page 3
        // covers 30, so the no-more footer is shown.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getItem());
            adapter.addAll((OrderListBean.ItemBean[]) null);
        } else {
            adapter.addAll(data.getItem());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // page is pre-incremented so the field already holds the requested page when
                    // setOrderList compares it with the total.
                    presenter.getOrderList(++page, state);
                }
            });
        }
    }

    @Override
    public void setOrderDetails(OrderDetails1Bean details) {

    }

    @Override
    public void cancelSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderDetailsActivity sets 1024 after a cancel or after returning from payment, so the
        // list reloads from page 1 to show the changed states.
        if (resultCode == 1024) {
            isRefresh = true;
            page = 1;
            presenter.getOrderList(page, state);
        }
    }
}
