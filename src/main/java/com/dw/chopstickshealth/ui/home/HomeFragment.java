/*
 * Home tab that ties device location to the home feed. Each location callback, whether the fix
 * succeeded or failed, requests home data with coordinates, and the presenter answers through the
 * HomeView callbacks that fill the header and the article list. initData must run before initView
 * and initListener, because it creates the header and the location client they use. The header's
 * chat button, the scan and QR icons and list taps each lead to other screens, and a scanned code
 * is checked in onActivityResult. The isFirst flag gates the full-list progress, the error view
 * and the retries until the first home data arrives.
 */
package com.dw.chopstickshealth.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.CommunityArticleAdapter;
import com.dw.chopstickshealth.bean.ChatBean;
import com.dw.chopstickshealth.bean.CommunityDynamicsBean;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.dw.chopstickshealth.bean.QrCodeBean;
import com.dw.chopstickshealth.iview.HomeView;
import com.dw.chopstickshealth.nim.session.SessionHelper;
import com.dw.chopstickshealth.presenter.HomePresenter;
import com.dw.chopstickshealth.ui.home.community.dynamics.CommunityDynamicsDetailsActivity;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.dw.chopstickshealth.ui.home.doctor.NearDoctorActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.MyBusinessActivity;
import com.dw.chopstickshealth.ui.my.ScanCodeActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.DisplayUtil;
import com.loper7.base.utils.GsonUtils;
import com.ixvirel.basemvp.BaseMvpFragment;
import com.ixvirel.http.exception.ApiException;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

public class HomeFragment extends BaseMvpFragment<HomeView, HomePresenter> implements HomeView {

    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    private CommunityArticleAdapter adapter;

    private HomeHeader homeHeader;
    private Handler handler;

    @Override
    protected int getlayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Created once per view; setHomeData re-adds this same header each time data arrives.
        homeHeader = new HomeHeader((BaseActivity) getActivity(), backHelper);
        handler = new Handler();

        // The client is created once per view and destroyed in onDestroyView. initView and
        // pull-to-refresh both restart it, and the listener stops it after each callback, so each
        // start gives one update.
        mLocationClient = new AMapLocationClient(getContext());
        mLocationClient.setLocationListener(mLocationListener);
    }

    @Override
    protected void initView() {
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        easyRecyclerView.setRefreshingColorResources(R.color.colorAccent);
        // Divider lines use the border colour, 0.5dip thick, with 16dip and 0 as its padding
        // values.
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.colorBorder),
                DisplayUtil.dip2px(context, 0.5f),
                DisplayUtil.dip2px(context, 16f),
                0);
        // No divider is drawn for header or footer items, so the home header has no line under it.
        dividerDecoration.setDrawHeaderFooter(false);

        easyRecyclerView.addItemDecoration(dividerDecoration);
        easyRecyclerView.setAdapter(adapter = new CommunityArticleAdapter(context));
        adapter.addHeader(homeHeader);

        // This override shows list progress only while isFirst holds; the data request itself
        // waits for the first location callback.
        showLoading();
        mLocationClient.startLocation();
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads through location, so the new callback triggers
                // getHomeData again, just as on the first load.
                isRefresh = true;
                mLocationClient.startLocation();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, CommunityDynamicsDetailsActivity.class);
                // The row id is passed as a string under the extra "id".
                intent.putExtra("id", adapter.getItem(position).getRow_id() + "");
                backHelper.forward(intent);
            }
        });
        homeHeader.setOnClickChatListener(new HomeHeader.OnClickChatListener() {
            @Override
            public void onClickChat(int isSign) {
                // Status 1 or 2 opens a chat with the family doctor, and the reply arrives in
                // setChatBean. HomeFragment.super.showLoading calls the base version because this
                // class's override shows nothing once isFirst is false. Status 3 shows a pending
                // alert, and any other value opens the nearby-doctor list with jump=chat.
                if (isSign == 1 || isSign == 2) {
                    // 签约
                    HomeFragment.super.showLoading();
                    presenter.getChatInfo(App.getTnstance().getCurrentUser().getFamily_doctor_id());
                } else if (isSign == 3) {
                    HSelector.alert(context, "签约审核中...");
                } else {
                    Intent intent = new Intent(context, NearDoctorActivity.class);
                    intent.putExtra("jump", "chat");
                    backHelper.forward(intent);
                }
            }

            @Override
            public void onVerify() {
                Intent intent = new Intent(context, AuthenticationActivity.class);
                // Uses request code 0, which onActivityResult does not act on, since it only
                // checks CAPTURE_CODE.
                startActivityForResult(intent, 0);
            }
        });
    }

    public AMapLocationClient mLocationClient = null;
    /**
     * On a successful fix, stores the location in App and requests home data with its longitude
     * and latitude. It also calls getDoctorThreeWorkPlan when the sign status is 1 or 2. A null
     * location skips both requests, but the client is still stopped below.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析aMapLocation获取相应内容。
                    App.getTnstance().location = aMapLocation;
                    presenter.getHomeData(App.getTnstance().getCurrentUser(), App.getTnstance().location.getLongitude(), App.getTnstance().location.getLatitude());
                    if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
                        presenter.getDoctorThreeWorkPlan();
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // After a failed fix, the coordinates come from whatever App.location holds
                    // from an earlier fix, so the home request is still made.
                    presenter.getHomeData(App.getTnstance().getCurrentUser(), App.getTnstance().location.getLongitude(), App.getTnstance().location.getLatitude());
                    if (App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2) {
                        presenter.getDoctorThreeWorkPlan();
                    }
                }
            }
            mLocationClient.stopLocation();
        }
    };

    @Override
    public void onDestroyView() {
        // initData makes a new client with each view, so each is released with its view.
        mLocationClient.onDestroy();
        super.onDestroyView();
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void setHomeData(HomeDataBean data) {
        // Clearing isFirst ends first-load mode: later showLoading and noNetWork calls leave the
        // list view as it is, and apiException stops retrying.
        isFirst = false;
        adapter.clear();
        adapter.addAll(data.getCommDyna());
        // Removing every header before adding homeHeader keeps exactly one header, even though
        // initView already added it once.
        adapter.removeAllHeader();
        adapter.addHeader(homeHeader);
        homeHeader.setData(data);
        // page goes back to 1 together with the list reset.
        page = 1;
    }

    @Override
    public void setNearCommunity(List<NearCommunityBean.ItemsBean> data) {

    }

    @Override
    public void setChatBean(ChatBean data) {
        // Opens a one-to-one session with the returned im_account, which completes the chat path
        // started from the header.
        SessionHelper.startP2PSession(context, data.getIm_account());
    }

    /**
     * Counts home-data retries. While isFirst holds, failures 1 to 3 each re-request and a fourth
     * does nothing. The counter is a field that nothing here resets, so three is the total for
     * this fragment instance.
     */
    private int netNumber = 0;

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        if (isFirst) {
            if (netNumber < 3) {
                netNumber++;
                presenter.getHomeData(App.getTnstance().getCurrentUser(), App.getTnstance().location.getLongitude(), App.getTnstance().location.getLatitude());
            }
        }
    }

    @Override
    public void setCommunityDynamics(CommunityDynamicsBean communityDynamics) {
        // A null or empty row_data marks the end of the list with showNoMore. New rows are
        // appended, so the items already shown stay.
        if (communityDynamics.getRow_data() == null
                || communityDynamics.getRow_data().size() <= 0) {
            adapter.showNoMore();
        }
        adapter.addAll(communityDynamics.getRow_data());
    }

    @Override
    public void setDoctorThreeWorkPlanData(DoctorWorkPlanBean data) {
        homeHeader.setDoctorThreeWorkPlan(data);
    }

    /**
     * Request code for the scan screen; only results carrying this code are parsed in
     * onActivityResult.
     */
    public static final int CAPTURE_CODE = 1131;

    @BindView(R.id.my_iv_saoyisao)
    ImageView myIvSaoyisao;
    @BindView(R.id.my_iv_erweima)
    ImageView myIvErweima;

    @Override
    public void showLoading() {
        if (isFirst) {
            easyRecyclerView.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After the base hide, showRecycler swaps the progress or error view back to the list.
        easyRecyclerView.showRecycler();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The error view is shown only during the first load, so a later failure keeps the list
        // that is already displayed.
        if (isFirst) {
            easyRecyclerView.showError();
        }
    }

    @OnClick({R.id.my_iv_erweima, R.id.my_iv_saoyisao})
    public void onViewClicked(View view) {
        // Both icons require login; otherwise the user gets "请先登录" and is sent to LoginActivity.
        if (!App.getTnstance().isLogin()) {
            showMessage("请先登录");
            backHelper.forward(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.my_iv_erweima:
                Intent intent = new Intent(context, MyBusinessActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.my_iv_saoyisao:
                Intent intent1 = new Intent(context, ScanCodeActivity.class);
                startActivityForResult(intent1, CAPTURE_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on scan results that carry an Intent, and returns early when the Intent has no
        // extras.
        if (requestCode == CAPTURE_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {
                String result = bundle.getString(CodeUtils.RESULT_STRING);
                QrCodeBean qrCodeBean = null;
                try {
                    // A parse failure is caught and leaves qrCodeBean null, which falls into the
                    // same message as a code with no id.
                    qrCodeBean = GsonUtils.fromJson(result, QrCodeBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Accepts only a non-empty id with type "2". For example,
                // {"id":"5","type":"2","pid":"9"} opens DoctorActivity with doctorId "9", while
                // type "1" gets the error message. The id is checked, but pid is the value passed
                // on.
                if (qrCodeBean != null && !TextUtils.isEmpty(qrCodeBean.getId())) {
                    if (TextUtils.equals("2", qrCodeBean.getType())) {
                        Intent intent = new Intent(context, DoctorActivity.class);
                        intent.putExtra("doctorId", qrCodeBean.getPid());
                        backHelper.forward(intent);
                    } else {
                        showMessage("请扫描正确的医生二维码");
                    }
                } else {
                    showMessage("请扫描正确的医生二维码");
                }
            } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                showMessage("解析二维码失败");
            }
        }
    }
}
