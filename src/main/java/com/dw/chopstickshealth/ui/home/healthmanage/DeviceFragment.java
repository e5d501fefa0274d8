/*
 * Paged list of device readings, loaded through the presenter's getDeviceData with the current
 * page and an optional start and end time. Page 1 is requested when the view is created, on
 * pull-to-refresh, and whenever setLineTime changes the range; later pages are requested when the
 * adapter's more view shows. setDeviceData clears the list for page 1, appends items, and uses the
 * total to decide whether more pages remain. Loading and error display depend on the inherited
 * isFirst flag, which the first delivered result clears.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageDeviceAdapter;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 设备数据
 */

public class DeviceFragment extends BaseHealthManageFragment<HealthManageContract.DeviceView, HealthManagePresenterContract.DevicePresenter> implements HealthManageContract.DeviceView {

    HealthManageDeviceAdapter adapter;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    /**
     * Empty strings mean no time range; both values are sent with every request.
     */
    private String startTime = "";
    private String endTime = "";

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_manage;
    }




    @Override
    protected void initData() {


    }


    @Override
    protected void initView() {
        // The shared fragment_health_manage layout includes a floating button that this list does
        // not use.
        actionButton.setVisibility(View.GONE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthManageDeviceAdapter(context));
        presenter.getDeviceData(page = 1,startTime,endTime);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                presenter.getDeviceData(page = 1,startTime,endTime);
            }
        });
    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        isRefresh = true;
        // Resetting page to 1 makes setDeviceData clear the old range's rows before adding the new
        // ones.
        presenter.getDeviceData(page = 1,startTime,endTime);
    }

    @Override
    public void setDeviceData(UserIndidataBean indidataBean) {
        isFirst = false;
        // The check below assumes ten rows per page. With total 25, page 2 gives 25 <= 20, which
        // is false, so a more listener is set; page 3 gives 25 <= 30, which is true, so the
        // no-more footer shows and no further page is requested.
        int total = indidataBean.getTotal();
        if (page<=1) adapter.clear();
        if (total<=page*10){
            adapter.showNoMore();
            adapter.addAll(indidataBean.getItems());
            adapter.addAll((UserIndidataBean.ItemsBean[]) null);
        }else {
            adapter.addAll(indidataBean.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // page is advanced before the request; noNetWork steps it back if the
                    // request fails.
                    presenter.getDeviceData(++page,startTime,endTime);
                }
            });
        }

    }

    @Override
    public HealthManagePresenterContract.DevicePresenter initPresenter() {
        return new HealthManagePresenterContract.DevicePresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst){
            easyRecyclerView.showProgress();
        } else {
            // After the first load, the swipe spinner is shown only for a page-1 request that is
            // not already refreshing, so loading a later page shows no spinner.
            if (easyRecyclerView.getSwipeToRefresh().isRefreshing()||page!=1) return;
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whether the request was a refresh or a later page.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view appears only before any data has arrived. A failed later page is asked
        // for again when the more view shows next.
        if (isFirst)
            easyRecyclerView.showError();
        else if (page > 1)
            page--;
    }


}
