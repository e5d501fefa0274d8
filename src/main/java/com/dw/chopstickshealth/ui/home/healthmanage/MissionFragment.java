/*
 * Shows a paged, pull-to-refresh list of health-management missions and opens a mission's details
 * on tap. initView reads type from the arguments, sets up the list and asks the presenter for page
 * 1. The presenter answers through setMissionList, which replaces or appends rows and decides
 * whether to install a load-more listener. Pulling to refresh, a returning screen with result code
 * 1024 and a new time range from setLineTime each reset page to 1 and reload with the stored
 * startTime and endTime. page, isRefresh and isFirst belong to the base fragment and are shared
 * between these requests and the showLoading, hideLoading and noNetWork callbacks.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.MissionDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;

@SuppressLint("ValidFragment")
public class MissionFragment extends BaseHealthManageFragment<HealthManageContract.MissionView, HealthManagePresenterContract.MissionPresenter> implements HealthManageContract.MissionView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    /**
     * Empty until setLineTime supplies a range; every list request passes the current startTime
     * and endTime pair.
     */
    private String startTime = "";
    private String endTime = "";
    private String type = "";

    /**
     * Created in initView; initListener dereferences it, so it depends on initView having run
     * first.
     */
    HealthManageReportAdapter adapter;

    public MissionFragment() {
    }

    /**
     * The type is set here and kept in the arguments, which a recreated fragment reads it from.
     * newInstance just forwards to this constructor.
     */
    @SuppressLint("ValidFragment")
    public MissionFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    public static MissionFragment newInstance(String type) {
        return new MissionFragment(type);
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
        type = getArguments().getString("type");
        // Only the exact string "look" hides the add button; null or any other value shows it.
        actionButton.setVisibility(TextUtils.equals("look",type)?View.GONE:View.VISIBLE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        adapter = new HealthManageReportAdapter(context, 1);
        easyRecyclerView.setAdapter(adapter);
        page = 1;
        presenter.getMissionList(startTime, endTime, page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh set to true makes showLoading turn on the swipe spinner for this
                // request.
                isRefresh = true;
                page = 1;
                presenter.getMissionList(startTime, endTime, page);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, MissionDettailsActivity.class);
                // The tapped row's id travels as the "id" extra to the detail screen.
                intent.putExtra("id", adapter.getItem(position).getId());
                backHelper.forward(intent, 0);
            }
        });

    }

    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        // The choices map by index: 0 opens AddMissionActivity and 1 opens ChooseReportActivity,
        // both started with request code 0 so their result comes back to onActivityResult.
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"新增", "从报告中选取"}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                backHelper.forward(AddMissionActivity.class, 0);
                                break;
                            case 1:
                                backHelper.forward(ChooseReportActivity.class, 0);
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 reloads from page 1; any other result, including a cancel, leaves
        // the list as it is.
        if (resultCode == 1024) {
            isRefresh = true;
            page = 1;
            presenter.getMissionList(startTime, endTime, page);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean bean) {

    }

    @Override
    public void setMissionList(ReportListBean bean) {
        // Clearing isFirst stops showLoading and noNetWork from using the full-screen progress and
        // error views from now on.
        isFirst = false;
        int total = bean.getTotal();
        // Page 1 replaces the rows, while later pages append to them.
        if (page <= 1)
            adapter.clear();
        // Assumes 10 rows per page. With a total of 25, pages 1 (10) and 2 (20) install the
        // load-more listener, and page 3 (30, which is at least 25) shows the no-more footer
        // instead.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(bean.getRow_data());
            adapter.addAll((ReportListBean.RowDataBean[]) null);
        } else {
            adapter.addAll(bean.getRow_data());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // page is incremented before the request, so it already names the page being
                    // fetched when setMissionList runs; isRefresh false keeps the swipe spinner
                    // off for load-more.
                    presenter.getMissionList(startTime, endTime, ++page);
                }
            });
        }
    }

    @Override
    public void setMissionDetails(MissionDetailsBean bean) {

    }

    @Override
    public void uploadImageSuccess(String guid) {

    }

    @Override
    public void analysisCompletednSuccess() {

    }

    @Override
    public void addMissionSuccess(ServicePackagePayBean bean) {

    }

    @Override
    public HealthManagePresenterContract.MissionPresenter initPresenter() {
        return new HealthManagePresenterContract.MissionPresenter();
    }

    @Override
    public void showLoading() {
        // The first load shows the list's progress view. Later, only refresh-driven loads turn on
        // the swipe spinner, and only if it is not already spinning, so load-more shows nothing
        // here.
        if (isFirst)
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner whichever path started the load.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view appears only before the first list arrives; later failures leave the
        // existing rows visible.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        // The range is stored so that later refreshes and load-more requests keep using it.
        this.startTime = startTime;
        this.endTime = endTime;
        isRefresh = true;
        page = 1;
        presenter.getMissionList(startTime, endTime, page);
    }
}
