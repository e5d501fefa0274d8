/*
 * Shows one paged list of health records, filtered by a type string and an optional start and end
 * time. The type travels in the fragment arguments, and initView reads it back, sets up the list
 * and adapter, and loads page 1. Pull-to-refresh and setStartEndTime also reload page 1 with
 * isRefresh set, so setHealthData clears the adapter before adding. A non-empty page installs a
 * load-more listener that fetches the next page with isRefresh cleared, so its items are appended.
 * An empty page shows the no-more footer, and tapping an item opens its content URL in
 * WebActivity.
 */
package com.dw.chopstickshealth.ui.health.healthviewer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthViewAdapter;
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.dw.chopstickshealth.iview.HealthContract;
import com.dw.chopstickshealth.presenter.HealthPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.ixvirel.basemvp.BaseMvpFragment;

import java.util.List;

/**
 * 功能：健康视图的子页面fragment
 */

@SuppressLint("ValidFragment")
public class HealthViewFragment extends BaseMvpFragment<HealthContract.HealthView, HealthPresenterContract.HealthViewPresenter> implements HealthContract.HealthView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    
    //适配器
    HealthViewAdapter adapter;

    /**
     * The three filter values start empty. Every request sends all three, so refreshes and
     * load-more keep whatever time range was last set.
     */
    private String type = "";
    private String startTime="";
    private String endTime="";
    
    /**
     * Android needs a no-argument constructor to recreate the fragment; in that case the type
     * comes only from the arguments.
     */
    public HealthViewFragment() {
    }

    @SuppressLint("ValidFragment")
    public HealthViewFragment(String type) {
        // The type is kept in both the field and the arguments Bundle, because only the arguments
        // survive recreation.
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    public static HealthViewFragment newInstance(String type) {
        return new HealthViewFragment(type);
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
        // The arguments, not the field, are the source of the type here.
        type = getArguments().getString("type");
        // The layout's floating button is not used by this list.
        actionButton.setVisibility(View.GONE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.setAdapter(adapter = new HealthViewAdapter(context));
        // Writing page = 1 inline resets the inherited page counter before the request is sent.
        presenter.getHealthData(type, startTime, endTime, page = 1);
    }

    @Override
    protected void initListener() {
        //刷新监听
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh must be set before the request so that setHealthData clears the old
                // rows rather than appending.
                isRefresh = true;
                presenter.getHealthData(type, startTime, endTime, page = 1);
            }
        });
        //点击监听
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the adapter's current items, whose content URL is opened in
                // WebActivity.
                WebActivity.openWeb(getActivity(),adapter.getItem(position).getContent_url());
            }
        });
    }
    
    /**
     * Called when a date range is chosen. The range is stored first, so later pages and refreshes
     * reuse it. The view must already be initialised, because the presenter is used straight away.
     */
    public void setStartEndTime(String start,String end){
        startTime = start;
        endTime = end;
        isRefresh = true;
        presenter.getHealthData(type, start, end, page = 1);
    }

    /**
     * 列表填充数据
     */
    @Override
    public void setHealthData(List<HealthViewBean.HealthViewAllBean> list) {

        isFirst = false;
        //设置加载更多监听
        if (list != null && list.size() > 0) {
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    presenter.getHealthData(type, startTime, endTime, ++page);
                }
            });
        } else {
            //没有更多数据
            adapter.showNoMore();
        }
        //刷新就清空
        if (isRefresh) {
            // Only a refresh clears the list; a load-more page is appended after the existing
            // rows.
            adapter.clear();
        }
        //添加到adapter
        adapter.addAll(list);
    }


    @Override
    public HealthPresenterContract.HealthViewPresenter initPresenter() {
        return new HealthPresenterContract.HealthViewPresenter();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showLoading() {
        // The first load shows the full-screen progress view. Later, only a refresh turns on the
        // swipe spinner, and only if it is not already spinning; load-more shows nothing here.
        if (isFirst){
            easyRecyclerView.showProgress();
        }else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The spinner is stopped after every load, whichever path started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view replaces the list only before any data has arrived; later failures keep
        // the rows already shown.
        if (isFirst){
            easyRecyclerView.showError();
        }
    }
}
