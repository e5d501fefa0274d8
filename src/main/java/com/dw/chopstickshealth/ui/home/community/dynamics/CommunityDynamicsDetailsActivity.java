/*
 * Shows one community dynamics article in a CommunityDynamicsDetailsHeader, with related articles
 * listed below it. The article id comes from the "id" extra and is loaded through
 * CommunityDynamicsPresenter.getCommunityDynamicsDetails; a pull-to-refresh fetches it again.
 * setDetailsData replaces the related rows, marks the list as complete and gives the article
 * detail to the header. Tapping a related article opens another instance of this same activity
 * with that article's row id, so detail screens can stack through backHelper.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommunityArticleAdapter;
import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class CommunityDynamicsDetailsActivity
        extends BaseMvpActivity<CommunityContract.CommunityDynamicsDetailsView, CommunityPresenterContract.CommunityDynamicsPresenter>
        implements CommunityContract.CommunityDynamicsDetailsView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private CommunityArticleAdapter adapter;
    private CommunityDynamicsDetailsHeader dynamicsDetailsHeader;
    private String id = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamics_details;
    }

    @Override
    protected void initData() {
        // The header gets context and backHelper because its join button starts
        // CommunityHospitalActivity itself.
        dynamicsDetailsHeader = new CommunityDynamicsDetailsHeader(context, backHelper);
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));

        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));
        // The header is added before any data exists; setDetailsData fills it later through
        // setData.
        adapter.addHeader(dynamicsDetailsHeader);

        presenter.getCommunityDynamicsDetails(id);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh reloads the same article; the related list is not paged, so there is no
                // page to reset.
                presenter.getCommunityDynamicsDetails(id);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // The row id is sent as a String because initData reads "id" with getStringExtra.
                intent.putExtra("id", adapter.getItem(position).getRow_id() + "");
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setDetailsData(CommunityDynamicsDetailsBean detailsData) {
        isFirst = false;
        // Each response replaces the related list completely, and showNoMore marks it as finished
        // because there is no load-more.
        adapter.clear();
        adapter.addAll(detailsData.getCommDyna());
        adapter.showNoMore();
        dynamicsDetailsHeader.setData(detailsData.getCommDynaDetail());
    }

    @Override
    public CommunityPresenterContract.CommunityDynamicsPresenter initPresenter() {
        return new CommunityPresenterContract.CommunityDynamicsPresenter();
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Switches EasyRecyclerView from its progress or error state back to the list, so that the
        // rows and header become visible after a load.
        easyRecyclerView.showRecycler();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view is used only when nothing has loaded yet, so a failed refresh keeps the
        // article on screen.
        if (isFirst) easyRecyclerView.showError();
    }
}
