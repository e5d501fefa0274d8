/*
 * Lists the user's saved Bluetooth devices, loaded through the presenter at start and on every
 * pull-to-refresh. The title-bar menu opens the add-device screen. Tapping a row opens
 * DeviceDataActivity with that device's MAC address, password and fromType "1", so the data screen
 * does not register it again. isFirst decides the loading and error display: full-screen progress
 * or error views on the first load, the swipe indicator afterwards.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.BluetoothAdapter;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class DeviceListActivity extends BaseMvpActivity<MyContract.deviceDataView, MyPresenterContract.DeviceDataPresenter> implements MyContract.deviceDataView {
    @BindView(R.id.titleBar) TitleBar titleBar;
    @BindView(R.id.easyRecyclerView) EasyRecyclerView easyRecyclerView;

    private BluetoothAdapter adapter;

    @Override
    public MyPresenterContract.DeviceDataPresenter initPresenter() {
        return new MyPresenterContract.DeviceDataPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("设备列表");
        titleBar.setMenuVisible(View.VISIBLE);
        titleBar.setMenuText("添加");
        titleBar.setMenuColor(R.color.colorTextBlack);
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is kept in a field because the click handler and setDeviceList read it
        // later.
        easyRecyclerView.setAdapter(adapter = new BluetoothAdapter(context));

        presenter.getDeviceList();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDeviceList();
            }
        });

        titleBar.setOnMenuListener(new TitleBar.OnMenuListener() {
            @Override
            public void onMenuClick() {
                backHelper.forward(AddDeviceActivity.class);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(activity, DeviceDataActivity.class);
                // Both extras come from the tapped row's bean; DeviceDataActivity builds its
                // Bluetooth connection from bt_mac.
                intent.putExtra("bt_mac", adapter.getItem(position).getDevice_mac());
                intent.putExtra("bt_pwd", adapter.getItem(position).getDevice_pass());
                intent.putExtra("fromType", "1");
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void addDeviceSuccess() {

    }

    @Override
    public void setDeviceList(List<BluetoothDeviceBean.DeviceBean> list) {
        // Clearing isFirst here moves later loading and network errors from the full-screen views
        // to the swipe indicator.
        isFirst = false;

        // A null or empty result shows the no-more footer; the list is still cleared and refilled,
        // so stale rows disappear.
        if (list == null || list.size() <= 0) {
            adapter.showNoMore();
        }

        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void uploadSuccess() {

    }

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the swipe spinner on top of the base hide.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) {
            // After the first load, a network failure leaves the existing rows in place instead of
            // showing an error view.
            easyRecyclerView.showError();
        }
    }
}
