/*
 * Shows the signed-in user's comments as a paged list with pull-to-refresh and load-more. initView
 * sets up the list and asks the presenter for page 1. The presenter answers through setCommentist,
 * which clears the list on page 1, appends the page, and then either marks the end or arms a
 * load-more listener that requests the next page. The inherited isFirst flag decides whether
 * loading and network errors use the list's full-screen progress and error views or the swipe
 * spinner.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommentAdapter;
import com.dw.chopstickshealth.bean.CommentBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.ixvirel.basemvp.BaseMvpActivity;

public class MyCommentActivity extends BaseMvpActivity<MyContract.MyComment, MyPresenterContract.MyCommentPresenter> implements MyContract.MyComment {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private CommentAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //设置布局管理器
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        //设置行间分隔线
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 10)));
        //设置adapter
        easyRecyclerView.setAdapter(adapter = new CommentAdapter(context));
        // Starting at page 1 makes setCommentist clear the adapter before it adds the first
        // results.
        page = 1;
        presenter.getCommentList(page);
    }

    @Override
    protected void initListener() {
        //设置刷新监听（这里指的是下拉刷新）
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isRefresh lets showLoading turn on the swipe spinner, and resetting page
                // to 1 makes the reply replace the list.
                isRefresh = true;
                page = 1;
                presenter.getCommentList(page);
            }
        });

    }

    @Override
    public MyPresenterContract.MyCommentPresenter initPresenter() {
        return new MyPresenterContract.MyCommentPresenter();
    }

    @Override
    public void setCommentist(CommentBean data) {
        isFirst = false;

        int total = data.getTotal();      //当前数据总共有多少条
        if (page <= 1) {                  //第一次加载(刷新)
            adapter.clear();
        }
        // Pages hold 10 items here. With total 25, page 2 gives 25 > 20, so another load-more
        // listener is set; page 3 gives 25 <= 30, so the end marker is shown.
        if (total <= page * 10) {
            //得到数据后，全部加载完成后，调用adapter.showNoMore()
            adapter.showNoMore();
            adapter.addAll(data.getCommentData());
            adapter.addAll((CommentBean.CommentDataBean[]) null);
        } else {
            adapter.addAll(data.getCommentData());
            //监听加载，设置在addAll()后面就好了
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    // Clearing isRefresh keeps showLoading from showing the pull-down spinner
                    // during load-more. The page is incremented before the call, so the request
                    // asks for the next page.
                    isRefresh = false;
                    presenter.getCommentList(++page);
                }
            });
        }

    }

    @Override
    public void showLoading() {
        if (isFirst) {
            //显示进度条
            easyRecyclerView.showProgress();
        } else {
            //第一次进入不要手动显示，会和progress重复，体验不好
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh)
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
        }

    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        //隐藏进度条
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure before any data arrived replaces the list with the error view; later
        // failures leave the items already shown in place.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

}
