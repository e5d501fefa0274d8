/*
 * Lists the doctors an organisation offers for signing. The list is loaded by the presenter for
 * the "org_id" intent extra and shown in a pull-to-refresh list. Rows report three actions through
 * the adapter's handler: opening a doctor's profile, starting a sign-up and chatting. Sign-up and
 * chat both require login, and sign-up also checks the identity verification state. setDoctorList
 * replaces the whole list on every result, and isFirst decides whether loading and errors use the
 * full-area progress and error views or only the swipe spinner.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.DoctorListAdapter;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

/**
 * <li>Description: 选择医生签约
 */
public class DoctorListActivity extends BaseMvpActivity<CommunityContract.SignDoctorListView, CommunityPresenterContract.SignDoctorListPresenter> implements CommunityContract.SignDoctorListView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;

    private String orgId = "";
    private DoctorListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        // Both the first request in initView and every pull-to-refresh request use this value.
        orgId = getIntent().getStringExtra("org_id");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("选择医生");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBorder), DisplayUtil.dip2px(context, .5f), DisplayUtil.dip2px(context, 16f), 0));
        easyRecyclerView.setAdapter(adapter = new DoctorListAdapter(context));

        // First request; the presenter answers through setDoctorList, and its progress comes
        // through showLoading and hideLoading.
        presenter.getDoctorList(orgId);
    }

    @Override
    protected void initListener() {
        adapter.setOnHandlerListener(new DoctorListAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(context, DoctorActivity.class);
                intent.putExtra("doctorId", adapter.getItem(position).getDoctor_id());
                intent.putExtra("doctor_site", adapter.getItem(position).getDoctor_site());
                backHelper.forward(intent);
            }

            @Override
            public void onSignClick(int position) {
                // A user who is not logged in is sent to the login screen instead.
                if (App.getTnstance().isLogin()) {
                    // Unverified or failed users are asked to start verification, and pending
                    // users get an alert; every other value, including verified, reaches the
                    // default branch and opens the confirmation screen with the doctor's org, team
                    // and names.
                    switch (App.getTnstance().isVerified()) {
                        default:
                            Intent intent = new Intent(context, SignSureActivity.class);
                            intent.putExtra("org_id", adapter.getItem(position).getOrg_id());
                            intent.putExtra("team_id", adapter.getItem(position).getTeam_id());
                            intent.putExtra("doctor_id", adapter.getItem(position).getDoctor_id());
                            intent.putExtra("doctor_team", adapter.getItem(position).getTeam_name());
                            intent.putExtra("doctor_name", adapter.getItem(position).getDoctor_name());
                            backHelper.forward(intent);
                            break;
                        case Constants.Verified.UNVERIFIED:
                        case Constants.Verified.VERIFIEDFAILURE:
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                                @Override
                                public void onClick() {
                                    Intent intent = new Intent(context, AuthenticationActivity.class);
                                    // The verification screen is started for a result with request
                                    // code 0.
                                    startActivityForResult(intent, 0);
                                }
                            });
                            break;
                        case Constants.Verified.VERIFIEDING:
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                    }
                } else {
                    backHelper.forward(LoginActivity.class);
                }
            }

            @Override
            public void onChatClick(int position) {
                // Chat needs both a login and an IM account; TextUtils.isEmpty treats a null or
                // empty account alike and shows a message instead of opening a session.
                if (App.getTnstance().isLogin())
                    if (TextUtils.isEmpty(adapter.getItem(position).getIm_account()))
                        showMessage("医生暂时不能提供咨询服务");
                    else
                        SessionHelper.startP2PSession(context, adapter.getItem(position).getIm_account());
                else
                    backHelper.forward(LoginActivity.class);
            }
        });

        // Pull-to-refresh repeats the request; once a result has arrived, showLoading keeps the
        // rows visible and uses the swipe spinner.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getDoctorList(orgId);
            }
        });
    }

    @Override
    public CommunityPresenterContract.SignDoctorListPresenter initPresenter() {
        return new CommunityPresenterContract.SignDoctorListPresenter();
    }

    @Override
    public void setDoctorList(SignDoctorListBean data) {
        // Every result replaces the list, so a refresh never duplicates rows.
        isFirst = false;
        adapter.clear();
        adapter.addAll(data.getDoctor_choose());
    }

    @Override
    public void showLoading() {
        // Before the first result, the whole list area shows progress. After it, the swipe spinner
        // is turned on only when isRefresh is set and the spinner is not already running.
        if (isFirst)
            easyRecyclerView.showProgress();
        else {
            if (!easyRecyclerView.getSwipeToRefresh().isRefreshing() && isRefresh) {
                easyRecyclerView.getSwipeToRefresh().setRefreshing(true);
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The swipe spinner is stopped whether or not a refresh started it.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view appears only on the first load; later failures leave the current rows in
        // place.
        if (isFirst)
            easyRecyclerView.showError();
    }
}
