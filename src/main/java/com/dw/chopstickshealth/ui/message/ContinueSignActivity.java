/*
 * Loads the resident's renewal data as soon as the views are bound and fills the contract fields,
 * the doctor fields and the package list from it. It then turns the ticked packages into an order
 * whose number and price go to PayActivity. The presenter drives the screen through the view
 * callbacks: setData after the renewal load, buyServicePackage after the order, and the loading
 * and error hooks around each request. Until setData first runs, isFirst sends loading, no-network
 * and API errors to the full-screen LoadingLayout; after that they fall back to the base
 * activity's dialog and messages.
 */
package com.dw.chopstickshealth.ui.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ServicePackageAdapter;
import com.dw.chopstickshealth.bean.ContinueSignBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.ServicePackagePayBean;
import com.dw.chopstickshealth.iview.MessageContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.PayActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * Renewal of the family doctor contract: shows the current contract and doctor and the packages
 * to renew (all ticked at first). "续约" buys the ticked packages and opens PayActivity for the
 * order; when the payment screen closes, this screen closes too (MySignActivity, which opened it
 * with request code 0, then reloads).
 */
public class ContinueSignActivity extends BaseMvpActivity<MessageContract.ContinueSignView, MyPresenterContract.ContinueSignPresenter>
        implements MessageContract.ContinueSignView {

    /**
     * Request code for PayActivity; onActivityResult reacts only to this code, so results of any
     * other request leave the screen open.
     */
    static final int REQUEST_PAY = 1;

    LoadingLayout loadingLayout;
    TextView tvName;
    TextView tvTeam;
    TextView tvDoctor;
    TextView tvOrg;
    TextView tvPhone;
    EasyRecyclerView easyRecyclerView;
    TextView btnSubmit;
    /**
     * Holds the packages and their ticked state; buy reads the ticked rows from it, and setData
     * replaces its content on each load.
     */
    private ServicePackageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_continue_sign;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.continueSign_loadingLayout);
        tvName = findViewById(R.id.continueSign_tv_name);
        tvTeam = findViewById(R.id.continueSign_tv_team);
        tvDoctor = findViewById(R.id.continueSign_tv_doctor);
        tvOrg = findViewById(R.id.continueSign_tv_org);
        tvPhone = findViewById(R.id.continueSign_tv_phone);
        easyRecyclerView = findViewById(R.id.continueSign_easyRecyclerView);
        btnSubmit = findViewById(R.id.continueSign_btn_submit);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created here because it needs context; initListener registers its row
        // listener, so it relies on this field being set first.
        easyRecyclerView.setAdapter(adapter = new ServicePackageAdapter(context));
        // The first load starts as soon as the list exists; its result arrives in setData, and on
        // failure the reload button of loadingLayout calls it again.
        presenter.residentsRenewal();
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload after an error repeats the same request; isFirst is still true then, so
                // its progress and errors show in loadingLayout again.
                presenter.residentsRenewal();
            }
        });
        adapter.setOnHandlerListener(new ServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // The rest of the row opens the package's page, when it has one.
                String url = adapter.getItem(position).getLinkurl();
                if (!TextUtils.isEmpty(url))
                    WebActivity.openWeb(activity, url);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    /**
     * Orders the ticked packages, sent as the JSON array the order takes (as ServicePackageActivity
     * builds it); with none ticked it asks for one.
     */
    private void buy() {
        List<OrgAllPackageBean.PackagesBean> chosen = adapter.getChooseData();
        // getChooseData gives the rows still ticked; since setData ticks every row, a user who
        // unticks nothing orders all the packages.
        if (chosen.isEmpty()) {
            showMessage("请选择服务包");
            return;
        }
        // Each package becomes one object; for example, a package priced 120 gives total_price
        // 120, discounted_prices 0 and personal_payment 120, so the full price is paid with no
        // discount.
        JsonArray array = new JsonArray();
        for (OrgAllPackageBean.PackagesBean pe : chosen) {
            JsonObject object = new JsonObject();
            object.addProperty("Service_Pack_ID", pe.getPackage_id());
            object.addProperty("Service_Pack_Name", pe.getPackage_name());
            object.addProperty("total_price", pe.getPrice());
            object.addProperty("discounted_prices", 0);
            object.addProperty("personal_payment", pe.getPrice());
            array.add(object);
        }
        // The array is sent as its JSON text; the presenter answers through buyServicePackage with
        // the new order.
        presenter.buyPackage(array.toString());
    }

    @Override
    public void setData(ContinueSignBean data) {
        // From here on, loading and errors go to the base dialog instead of loadingLayout, since
        // the content is now showing.
        isFirst = false;
        ContinueSignBean.ResidentContractBean contract = data.getResidentContract();
        ContinueSignBean.DoctorintrBean doctor = data.getDoctorintr();
        tvName.setText(contract == null ? "" : text(contract.getPerson_name()));
        tvTeam.setText(contract == null ? "" : text(contract.getPerson_sign_team()));
        // The doctor block's name is used when it is non-empty; otherwise the contract's signed
        // doctor is used. For example, a null doctor and a null contract doctor give an empty
        // name.
        String doctorName = doctor != null && !TextUtils.isEmpty(doctor.getDoctor_name()) ? doctor.getDoctor_name()
                : contract == null ? "" : text(contract.getPerson_sign_doctor());
        tvDoctor.setText(doctorName);
        tvOrg.setText(doctor == null ? "" : text(doctor.getOrg_name()));
        tvPhone.setText(doctor == null ? "" : text(doctor.getDoctor_phone()));

        // Clearing first keeps a repeated load from adding the packages a second time; with no
        // package list, the list stays empty.
        adapter.clear();
        if (data.getPackages() != null) {
            // Renewal keeps the current packages: all start ticked.
            for (OrgAllPackageBean.PackagesBean bean : data.getPackages()) {
                bean.setChoose(true);
            }
            adapter.addAll(data.getPackages());
        }
    }

    /**
     * Turns a null field into an empty string; every other string passes through unchanged.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void buyServicePackage(ServicePackagePayBean data) {
        Intent intent = new Intent(context, PayActivity.class);
        // Not "servicePackage": that jump sends the user on to a new MySignActivity, while this
        // screen returns to the one that opened it.
        intent.putExtra("jump", "continueSign");
        intent.putExtra("orderNumber", data.getOrder_number());
        // The price is joined to an empty string, so the extra is sent as a String, not a number.
        intent.putExtra("orderPrice", "" + data.getTotal_price());
        // Opens the payment screen for a result under REQUEST_PAY, which onActivityResult then
        // matches.
        backHelper.forward(intent, REQUEST_PAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PAY) {
            // The payment screen's result code is not checked: whenever that screen closes, this
            // one reports RESULT_OK to its opener and closes too.
            setResult(RESULT_OK);
            backHelper.backward();
        }
    }

    @Override
    public void showLoading() {
        // Only the first load uses the full-screen loading state; later requests, such as buying,
        // show the base activity's loading instead.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Success replaces only the Loading state; any other state of loadingLayout is left as it
        // is.
        if (loadingLayout.getStatus() == LoadingLayout.Loading)
            loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The base handling runs first; the network screen of loadingLayout, whose reload button
        // repeats the load, is added only before the first data.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @Override
    public void apiException(ApiException e) {
        super.apiException(e);
        // The server's message becomes the error text of loadingLayout before its Error state is
        // shown.
        if (isFirst)
            loadingLayout.setErrorText(e.message).setStatus(LoadingLayout.Error);
    }

    @Override
    public MyPresenterContract.ContinueSignPresenter initPresenter() {
        return new MyPresenterContract.ContinueSignPresenter();
    }
}
