/*
 * Shows the list of relation types a family member can have and returns the tapped one to the
 * caller. The list is requested through the presenter when the view is set up and on each swipe
 * refresh, and setSocialRelationshipList fills the adapter. A tap puts the item under the
 * "relation" extra with result code 1024, which AddFamilyActivity reads to show the name and keep
 * the id. Loading and error indicators follow the same isFirst and isRefresh rules as
 * FamilyActivity.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.SocialRelationshipAdapter;
import com.dw.chopstickshealth.bean.FamilyBean;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.dw.chopstickshealth.bean.YoutuCardBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.io.File;

/**
 * 家庭成员关系
 */
public class SocialRelationshipActivity extends BaseMvpActivity<MyContract.FamilyView, MyPresenterContract.FamilyPresenter> implements MyContract.FamilyView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    SocialRelationshipAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleBar.setNameText("关系");
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Dividers are 0.5 dp high, with a 16 dp inset on the left and none on the right.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5f), DisplayUtil.dip2px(context, 16), 0));
        easyRecyclerView.setAdapter(adapter = new SocialRelationshipAdapter(context));
        presenter.getSocialRelationshipList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getSocialRelationshipList();
            }
        });

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reusing the launching intent keeps its extras in the result next to the chosen
                // relation.
                Intent intent = getIntent();
                intent.putExtra("relation", adapter.getItem(position));
                setResult(1024, intent);
                backHelper.backward();
            }
        });
    }


    @Override
    public MyPresenterContract.FamilyPresenter initPresenter() {
        return new MyPresenterContract.FamilyPresenter();
    }

    @Override
    public void setCardInfo(int side, File file, YoutuCardBean cardBean) {

    }

    @Override
    public void setSocialRelationshipList(SocialRelationshipBean data) {
        // Clearing isFirst switches later loads to the swipe indicator and stops noNetWork from
        // showing the error view.
        isFirst = false;
        // A refresh replaces the list; otherwise rows are appended.
        if (isRefresh) {
            adapter.clear();
        }
        adapter.addAll(data.getSocialRelationship());
    }

    @Override
    public void setFamilyList(FamilyBean data) {

    }

    @Override
    public void addFamilySuccess() {

    }

    @Override
    public void showLoading() {
        // The full progress view covers the first load only. Afterwards the swipe indicator is
        // started for a refresh, if it is not already spinning.
        if (isFirst)//第一次加载
            easyRecyclerView.showProgress();
        else if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
            easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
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
        // Once a list has been shown, a network failure does not switch to the error view.
        if (isFirst)
            easyRecyclerView.showError();
    }
}
