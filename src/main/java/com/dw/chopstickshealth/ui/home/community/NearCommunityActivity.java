/*
 * Shows a pull-to-refresh list of nearby communities with a NearCommunityHeader above the rows.
 * The data is fetched through HomePresenter.getNearCommunity. The presenter answers through the
 * HomeView callbacks: setNearCommunity replaces the rows, setCommunityDynamics empties the list,
 * and the other callbacks do nothing. showLoading, hideLoading and noNetWork use the inherited
 * isFirst flag to choose between the full-screen progress or error views (first load) and the
 * swipe spinner (later loads). Tapping a row opens CommunityHospitalActivity with that row's org
 * id.
 */
package com.dw.chopstickshealth.ui.home.community;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.NearCommunityAdapter;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.presenter.HomePresenter;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class NearCommunityActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private NearCommunityAdapter adapter;
    private NearCommunityHeader header;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Built here because initView passes it to addHeader and needs it to be non-null.
        header = new NearCommunityHeader();
    }

    @Override
    protected void initView() {
        titleBar.setNameText("附近社区");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The dividers are 0.5dp lines in the border colour, inset 16dp on the left and not at all
        // on the right.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));

        // The adapter is assigned inline; initListener registers its click listener on this
        // instance, so initView has to run first.
        easyRecyclerView.setAdapter(adapter = new NearCommunityAdapter(context));
        adapter.addHeader(header);

        // 获取附近社区数据
        presenter.getNearCommunity();
    }

    @Override
    protected void initListener() {
        // A refresh simply refetches the whole list; setNearCommunity replaces the contents, so
        // there is no page state to reset here.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getNearCommunity();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityHospitalActivity.class);
                // The tapped row's org id is passed under the key "id".
                intent.putExtra("id" ,adapter.getItem(position).getOrgid());
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setHomeData(HomeDataBean data) {

    }

    @Override
    public void setNearCommunity(List<NearCommunityBean.ItemsBean> data) {
        // Clearing isFirst makes later loads use the swipe spinner instead of full-screen
        // progress, and stops noNetWork from covering rows already shown.
        isFirst = false;
        // Clearing before addAll makes a refresh replace the rows rather than append a duplicate
        // set.
        adapter.clear();
        adapter.addAll(data);
    }

    @Override
    public void setChatBean(ChatBean data) {

    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean communityDynamics) {
        // Only empties the list; no rows are added from the dynamics data.
        adapter.clear();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showLoading() {
        // On the first load the full progress view is shown. Afterwards the swipe spinner is
        // turned on only if it is not already spinning and the inherited page is 1; this class
        // never changes page.
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the spinner whichever indicator showLoading chose.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view is shown only before any data has arrived; later failures keep the
        // existing rows visible.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {

    }
}
