/*
 * Lists an organization's service packages and either returns the chosen ones to the caller or
 * buys them. In "select" mode the submit button hands the adapter's chosen items back with result
 * code 1024; otherwise it checks login, real-name verification and signing state from App, then
 * builds a JSON array of the chosen packages and asks the presenter to buy them. The presenter
 * answers through setServicePackage with the list and through buyServicePackage with the new
 * order, which opens PayActivity; result code 1 from there reloads the list. The inherited isFirst
 * flag decides whether loading and errors show inside the list or through the base class.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ServicePackageAdapter;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;

import java.io.Serializable;

/**
 * 机构服务包
 */

public class ServicePackageActivity extends BaseMvpActivity<CommunityContract.SelectServicePackageView, CommunityPresenterContract.SelectServicePackagePresenter>
        implements CommunityContract.SelectServicePackageView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.service_btn_submit)
    TextView tvSubmit;
    private ServicePackageAdapter adapter;
    /**
     * The organization whose packages are loaded; the same id is reused on pull-to-refresh and
     * after payment.
     */
    private String orgId;
    /**
     * Only "select" is tested; any other value, including null, means buying.
     */
    private String jump = "";

    @Override
    public CommunityPresenterContract.SelectServicePackagePresenter initPresenter() {
        return new CommunityPresenterContract.SelectServicePackagePresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initData() {
        orgId = getIntent().getStringExtra("org_id");
        jump = getIntent().getStringExtra("jump");
    }

    @Override
    protected void initView() {
        titleBar.setNameText("服务包");
        tvSubmit.setText(TextUtils.equals(jump, "select") ? "选择" : "购买");

        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Draws a 10dp gap in the background colour between items.
        easyRecyclerView.addItemDecoration(new DividerDecoration(getResources().getColor(R.color.colorBackGround), DisplayUtil.dip2px(context, 10)));
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));

        // First load; while isFirst is still true, showLoading uses the list's own progress view.
        presenter.selectServicePackagePresenter(orgId);
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.selectServicePackagePresenter(orgId);
            }
        });

        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // Tapping an item opens its link URL in WebActivity; which items are chosen is
                // tracked by the adapter and read back through getChooseData.
                WebActivity.openWeb(activity, adapter.getItem(position).getLinkurl());
            }
        });

    }

    @Override
    public void setServicePackage(OrgAllPackageBean bean) {
        // Clearing isFirst after the first load means later loading uses the base indicator and a
        // network error no longer swaps the list for its error view.
        isFirst = false;
        // Replaces the items rather than appending, so a refresh or a reload after payment does
        // not duplicate them.
        adapter.clear();
        adapter.addAll(bean.getPackages());
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean data) {
        hideLoading();
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("jump", "servicePackage");
        intent.putExtra("orderNumber", data.getOrder_number());
        // The price is turned into text for PayActivity, which parses it back and shows success at
        // once when it is 0 or less.
        intent.putExtra("orderPrice", "" + data.getTotal_price());
        // Request code 1; PayActivity returns result 1 when left by back with jump
        // "servicePackage", which triggers the reload below.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showLoading() {
        if (isFirst) easyRecyclerView.showProgress();
        else super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner started by the refresh listener.
        easyRecyclerView.setRefreshing(false);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        if (isFirst) easyRecyclerView.showError();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child returning resultCode 1 triggers the reload.
        if (resultCode == 1) {
            presenter.selectServicePackagePresenter(orgId);
        }
    }

    @OnClick(R.id.service_btn_submit)
    public void onViewClicked() {
        // With nothing chosen, only a message is shown and nothing else happens.
        if (adapter.getChooseData().size() <= 0) {
            showMessage("请选择服务包");
        } else {
            if (TextUtils.equals("select", jump)) {
                // Reuses the launching intent so the caller gets its own extras back plus
                // "packages"; the chosen list is cast to Serializable to travel as an extra, and
                // 1024 marks a selection.
                Intent intent = getIntent();
                intent.putExtra("packages", (Serializable) adapter.getChooseData());
                setResult(1024, intent);
                backHelper.backward();
            } else {
                // Buying needs, in this order, a login, a completed real-name verification and a
                // signing state other than -1, 0 or 3; each failed check only shows a prompt or
                // opens a screen and stops there.
                if (!App.getTnstance().isLogin()) {
                    backHelper.forward(LoginActivity.class);
                } else {
                    switch (App.getTnstance().isVerified()) {
                        case Constants.Verified.UNVERIFIED://实名认证未认证
                        case Constants.Verified.VERIFIEDFAILURE://失败
                            HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往"
                                    , new HSelector.TransparentDialogListener.onClick() {
                                        @Override
                                        public void onClick() {
                                            Intent intent = new Intent(context, AuthenticationActivity.class);
                                            // Request code 0; the result comes back through
                                            // onActivityResult, which reloads only on resultCode
                                            // 1.
                                            startActivityForResult(intent, 0);
                                        }
                                    });
                            break;
                        case Constants.Verified.VERIFIEDING://认证中
                            HSelector.alert(context, "实名认证审核中...");
                            break;
                        default:
                            //查看是否签约
                            if (App.getTnstance().isSign() == -1 || App.getTnstance().isSign() == 0) {
                                HSelector.alert(context, "您还未签约医生");
                            } else if (App.getTnstance().isSign() == 3) {
                                //签约审核中
                                HSelector.alert(context, "签约审核中...");
                            } else {
                                // Each chosen package becomes one object with its id, name and
                                // price, with discounted_prices fixed at 0 and personal_payment
                                // equal to total_price. For example, two packages priced 100 and
                                // 50 give a two-element array whose personal_payment values are
                                // 100 and 50.
                                JsonArray array = new JsonArray();
                                for (OrgAllPackageBean.PackagesBean pe : adapter.getChooseData()) {
                                    JsonObject object = new JsonObject();
                                    object.addProperty("Service_Pack_ID", pe.getPackage_id());
                                    object.addProperty("Service_Pack_Name", pe.getPackage_name());
                                    object.addProperty("total_price", pe.getPrice());
                                    object.addProperty("discounted_prices", 0);
                                    object.addProperty("personal_payment", pe.getPrice());
                                    array.add(object);
                                }
                                presenter.buyPackage(array.toString());

                                // If the list has already loaded, isFirst is false here, so this
                                // shows the base loading view; buyServicePackage hides it.
                                showLoading();
                            }
                            break;
                    }
                }

            }
        }
    }
}
