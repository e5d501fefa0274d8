/*
 * A list page used for each health-report tab. It hides the floating action button, lays the list
 * out vertically with the accent refresh colour, and attaches a HealthManageReportAdapter built
 * with 0 as its second argument. initData and initListener are empty, so no method here adds items
 * to the adapter.
 */
package com.dw.chopstickshealth.ui.health.report;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.HealthManageReportAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.ui.BaseFragment;

public class HealthReportFragment extends BaseFragment {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.floatingActionButton)
    FloatingActionButton actionButton;
    HealthManageReportAdapter adapter;

    public HealthReportFragment() {
        // Required empty public constructor
    }


    public static HealthReportFragment newInstance() {
        return new HealthReportFragment();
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
        actionButton.setVisibility(View.GONE);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // The adapter is kept in the field and set on the list in the same step.
        easyRecyclerView.setAdapter(adapter = new HealthManageReportAdapter(context, 0));
    }

    @Override
    protected void initListener() {

    }
}
