/*
 * Lists doctors page by page through the near-doctor presenter and reacts to taps on them. The
 * "jump" intent extra picks both the list type sent to the presenter and the tap action: "sign"
 * opens DoctorActivity for the chosen doctor, anything else starts a chat with the doctor's IM
 * account. Requests go out from initView, from pull-to-refresh and from the adapter's load-more
 * callback; results return through setDoctorList, which uses the inherited page counter to decide
 * whether to replace or append and whether more pages remain.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.NearDoctorAdapter;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

public class NearDoctorActivity extends BaseMvpActivity<CommunityContract.NearDoctorView, CommunityPresenterContract.NearDoctorPresenter> implements CommunityContract.NearDoctorView {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private NearDoctorAdapter adapter;
    private int type;//0- 附近医生  1-签约医生
    private String jump;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which TextUtils.equals treats as unequal to "sign", so type
        // falls back to 0.
        jump = getIntent().getStringExtra("jump");
        if (TextUtils.equals("sign", jump)){
           type = 1;
        }else {
            type=0;
        }
    }

    @Override
    protected void initView() {
        titleBar.setNameText("选择医生");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);

        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, 0.5F), DisplayUtil.dip2px(context, 16), 0));

        easyRecyclerView.setAdapter(adapter = new NearDoctorAdapter(context));

        // Resetting page before the first request makes setDoctorList clear the adapter and test
        // the total against a first-page count.
        page = 1;
        presenter.getNearDoctorList(1,type);

    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getNearDoctorList(1,type);
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.equals(jump,"sign")){
                    Intent intent = new Intent(context, DoctorActivity.class);
                    intent.putExtra("doctorId",adapter.getItem(position).getId());
                    backHelper.forward(intent);
                }else {
                    // An empty or null IM account means no chat session can be opened, so the user
                    // gets a message instead.
                    if (TextUtils.isEmpty(adapter.getItem(position).getIm_account())){
                        showMessage("医生暂时不能提供咨询服务");
                    }else {
                        SessionHelper.startP2PSession(context, adapter.getItem(position).getIm_account());
                    }
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // The first load shows the full-screen progress view; later loads show the swipe spinner
        // only for page one and only if a pull is not already showing it, so loading further pages
        // shows no spinner here.
        if (isFirst){
            easyRecyclerView.showProgress();
        }else if(!easyRecyclerView.getSwipeToRefresh().isRefreshing() && page == 1){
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
        // The error view replaces the list only before any data has arrived; once setDoctorList
        // has cleared isFirst, existing items stay visible.
        if (isFirst)
            easyRecyclerView.showError();
    }

    @Override
    public CommunityPresenterContract.NearDoctorPresenter initPresenter() {
        return new CommunityPresenterContract.NearDoctorPresenter();
    }

    @Override
    public void setDoctorList(NearDoctorBean data) {
        isFirst = false;
        final int total = data.getTotal();

        if (page<=1){
            adapter.clear();
        }

        // Pages hold ten items by this test: with total 23, page 2 gives 23 > 20 and registers
        // load-more, then page 3 gives 23 <= 30 and marks the end.
        if (total <= page*10) {
            adapter.showNoMore();
            adapter.addAll(data.getItems());
            adapter.addAll((NearDoctorBean.ItemsBean[]) null);
        } else {
            adapter.addAll(data.getItems());
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    isRefresh=false;
                    // Page is incremented before the request, so setDoctorList sees the new page
                    // number when the response arrives.
                    presenter.getNearDoctorList(++page,type);
                }
            });

        }
    }
}
