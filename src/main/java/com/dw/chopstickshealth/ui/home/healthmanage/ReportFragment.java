/*
 * Shows a paged list of health reports and lets the user refresh it, open one, pick one for a new
 * mission, or add a report, depending on the mode string it was created with. initView reads the
 * mode from the arguments, sets up the list and asks the presenter for page 1. The presenter
 * answers through setReportList, which clears the adapter on page 1, appends otherwise, and sets a
 * load-more listener that requests the next page. Pull-to-refresh, a 1024 result from a child
 * screen and setLineTime all restart from page 1 with the current startTime and endTime.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.ReportDetailsBean;
import com.dw.chopstickshealth.bean.ReportListBean;
import com.dw.chopstickshealth.iview.HealthManageContract;
import com.dw.chopstickshealth.presenter.HealthManagePresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * 报告列表
 */
@SuppressLint("ValidFragment")
public class ReportFragment extends BaseHealthManageFragment<HealthManageContract.ReportView, HealthManagePresenterContract.ReportPresenter> implements HealthManageContract.ReportView {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;

    HealthManageReportAdapter adapter;
    //开始时间
    private String startTime = "";
    //结束时间
    private String endTime = "";

    //look 查看状态  select 选择状态  其他为列表状态
    private String type = "";

    /**
     * type sets the mode. "look" and "select" hide the add button. "select" makes a tap fetch
     * details and open AddMissionActivity. Any other value makes a tap open
     * ReportDettailsActivity. type is only set here (through newInstance, or directly by
     * ChooseReportActivity) and kept in the arguments, which a recreated fragment reads it from.
     */
    @SuppressLint("ValidFragment")
    public ReportFragment(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    /**
     * With this constructor, type is only known from the arguments that initView reads back.
     */
    public ReportFragment() {
    }

    @Override
    protected int getlayout() {
        return R.layout.fragment_health_manage;
    }

    public static ReportFragment newInstance(String type) {
        return new ReportFragment(type);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads type from the arguments rather than the field, so a fragment rebuilt through the
        // empty constructor still gets its mode; arguments must have been set before initView
        // runs.
        type = getArguments().getString("type");
        // Example: "look" or "select" hide the add button, while "" or any other value shows it.
        actionButton.setVisibility(TextUtils.equals("look", type) || TextUtils.equals("select", type) ? View.GONE : View.VISIBLE);

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        adapter = new HealthManageReportAdapter(context, 0);
        easyRecyclerView.setAdapter(adapter);

        // page = 1 both resets the shared page counter and passes 1, so the next setReportList
        // sees page <= 1 and clears the old rows.
        presenter.getReportList(startTime, endTime, page = 1);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isRefresh set to true tells showLoading to use the swipe spinner once isFirst is
                // false.
                isRefresh = true;
                presenter.getReportList(startTime, endTime, page = 1);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only an exact "select" takes the detail path: the tapped row's id goes to the
                // presenter, and the next screen opens later in setReportDetails.
                if (TextUtils.equals("select", type)) {
                    //选择状态，获取详情后跳到 添加任务activity
                    presenter.getReportDetails(adapter.getItem(position).getId());
                } else {
                    //查看详情activity
                    Intent intent = new Intent(context, ReportDettailsActivity.class);
                    intent.putExtra("id", adapter.getItem(position).getId());
                    // Other modes open the details screen directly with only the report id.
                    backHelper.forward(intent);
                }
            }
        });
    }

    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {
        // Started with request code 0; the list reloads only if the returned result code is 1024,
        // as checked in onActivityResult.
        backHelper.forward(AddReportActivity.class, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 restarts the list; any other code leaves it as it is.
        if (resultCode == 1024) {
            isRefresh = true;
            presenter.getReportList(startTime, endTime, page = 1);
        }
    }

    @Override
    public void setFamilyInfo(FamilyBean.RowDataBean data) {

    }

    @Override
    public void setReportList(ReportListBean data) {
        // After the first answer, loading and network errors no longer use the full-screen
        // progress and error views.
        isFirst = false;
        int total = data.getTotal();
        // Page 1 replaces the list, and later pages are appended to it.
        if (page <= 1) {
            adapter.clear();
        }

        // Pages hold 10 rows. With total 25, page 2 gives 25 > 20, so a load-more listener is set;
        // page 3 gives 25 <= 30, so no-more is shown and no further request is made.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getRow_data());
            adapter.addAll((ReportListBean.RowDataBean[]) null);
        } else {
            adapter.addAll(data.getRow_data());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh = false;
                    // ++page advances the shared counter before the request, so the following
                    // setReportList appends instead of clearing.
                    presenter.getReportList(startTime, endTime, ++page);
                }
            });
        }
    }

    @Override
    public void setReportDetails(ReportDetailsBean data) {
        // The whole details object goes to AddMissionActivity as the "report" extra, started with
        // request code 0.
        Intent intent = new Intent(context, AddMissionActivity.class);
        intent.putExtra("report", data);
        backHelper.forward(intent, 0);
    }

    @Override
    public void uploadImageSuccess(String data) {

    }

    @Override
    public void addReportSuccess() {

    }

    @Override
    public HealthManagePresenterContract.ReportPresenter initPresenter() {
        return new HealthManagePresenterContract.ReportPresenter();
    }

    @Override
    public void showLoading() {
        // The first load uses the full-screen progress view. Later loads show the swipe spinner
        // only for refreshes and only if it is not already spinning, so load-more requests show
        // nothing here.
        if (isFirst) {
            easyRecyclerView.showProgress();
        } else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Stops the swipe spinner in every case, including after a load-more request.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only the first load swaps the list for the error view; after that the rows already shown
        // stay in place.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @Override
    protected void setLineTime(String startTime, String endTime) {
        // The new range is stored so later refreshes and load-more requests keep using it.
        this.startTime = startTime;
        this.endTime = endTime;

        isRefresh = true;
        presenter.getReportList(startTime, endTime, page = 1);
    }
}
