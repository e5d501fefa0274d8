/*
 * Lists the community dynamics articles of one organization, ten per page, through
 * HomePresenter.getCommunityDynamics(orgId, page). A pull-to-refresh sets page back to 1 and
 * reloads. When the load-more footer is shown, the next page is requested with ++page.
 * setCommunityDynamics compares the server total with page * 10 to decide whether to show "no
 * more" or arm the load-more listener. isRefresh separates user refreshes from load-more requests,
 * so the swipe spinner appears only for refreshes. Tapping a row opens
 * CommunityDynamicsDetailsActivity with that row's id.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommunityArticleAdapter;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.presenter.HomePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.util.List;

public class CommunityDynamicsActivity extends BaseMvpActivity<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private CommunityArticleAdapter adapter;
    private String orgId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_dynamics;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        // A missing or empty "org_id" extra becomes "", so the presenter never receives null.
        orgId = TextUtils.isEmpty(orgId) ? "" : orgId;
    }

    @Override
    protected void initView() {
        titleBar.setNameText("社区动态");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));

        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));

        // 获取社区动态数据
        presenter.getCommunityDynamics(orgId, page);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Setting page to 1 inline makes setCommunityDynamics see page <= 1 and clear the
                // old rows before adding the fresh first page.
                presenter.getCommunityDynamics(orgId, page = 1);
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // Appending "" turns the row id into a String, because the details screen reads
                // "id" with getStringExtra.
                intent.putExtra("id", adapter.getItem(position).getRow_id() + "");
                backHelper.forward(intent);
            }
        });
    }

    @Override
    public void setHomeData(HomeDataBean data) {

    }

    @Override
    public void setNearCommunity(List<NearCommunityBean.ItemsBean> data) {

    }

    @Override
    public void setChatBean(ChatBean data) {

    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean data) {
        isFirst = false;
        int total = data.getTotal();
        // Only the first page replaces the list; later pages are appended below the earlier ones.
        if (page <= 1) adapter.clear();
        // This assumes pages of 10. With a total of 25: page 1 gives 25 <= 10, false, so the
        // listener is armed; page 2 gives 25 <= 20, false; page 3 gives 25 <= 30, true, so "no
        // more" is shown. A total of 0 on page 1 ends at once.
        if (total <= page * 10) {
            adapter.showNoMore();
            adapter.addAll(data.getRow_data());
            adapter.addAll((HomeDataBean.CommDynaBean[]) null);
        } else {
            adapter.addAll(data.getRow_data());
            // The listener is set again after each page that is not the last; page is incremented
            // before the request, so the next response is handled as that page.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Marks this as a load-more request so showLoading does not start the swipe
                    // spinner.
                    isRefresh = false;
                    presenter.getCommunityDynamics(orgId, ++page);
                }
            });
        }
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void showLoading() {
        // The first load uses the full progress view. Later loads start the swipe spinner only for
        // user refreshes that are not already spinning.
        if (isFirst) easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // A network failure replaces the screen with the error view only if no data has loaded
        // yet.
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {

    }
}
