/*
 * Shows the user's signing record: personal details, signing team, doctor and date, and the signed
 * service packages. initView requests the data, and the presenter replies through getSignData. The
 * same request is repeated from the LoadingLayout reload button and after any screen returns. The
 * continue-sign button is shown only when a package has is_inval equal to "0".
 */
package com.dw.chopstickshealth.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.ReservationServicePackageAdapter;
import com.dw.chopstickshealth.bean.MySignBean;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.iview.MyContract;
import com.dw.chopstickshealth.presenter.MyPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.dw.chopstickshealth.ui.message.ContinueSignActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.TitleBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

public class MySignActivity extends BaseMvpActivity<MyContract.MySignView, MyPresenterContract.MySignPresenter> implements MyContract.MySignView {
    @BindView(R.id.mySign_titleBar)
    TitleBar titleBar;
    @BindView(R.id.signSure_iv_head)
    ImageView ivHead;
    @BindView(R.id.signSure_tv_userName)
    TextView tvUserName;
    @BindView(R.id.signSure_tv_userSex)
    TextView tvUserSex;
    @BindView(R.id.signSure_tv_userNational)
    TextView tvUserNational;
    @BindView(R.id.signSure_tv_userBirthday)
    TextView tvUserBirthday;
    @BindView(R.id.signSure_tv_userCardNumber)
    TextView tvUserCardNumber;
    @BindView(R.id.signSure_tv_userPhone)
    TextView tvUserPhone;
    @BindView(R.id.signSure_tv_userAddress)
    TextView tvUserAddress;
    @BindView(R.id.signSure_tv_signTeam)
    TextView tvSignTeam;
    @BindView(R.id.signSure_tv_signDoctor)
    TextView tvSignDoctor;
    @BindView(R.id.signSure_tv_signTime)
    TextView tvSignTime;
    @BindView(R.id.signSure_tv_allServicePackage)
    TextView tvAllServicePackage;
    @BindView(R.id.mySign_recyclerView_service)
    RecyclerView recyclerViewService;
    @BindView(R.id.mySign_tv_continueSign)
    TextView tvContinueSign;
    /**
     * Covers the page with loading, no-network and success states while the first load is pending.
     */
    @BindView(R.id.mySign_loadingLayout)
    LoadingLayout loadingLayout;

    private ReservationServicePackageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_sign;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        recyclerViewService.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewService.setAdapter(adapter = new ReservationServicePackageAdapter(context, false));
        presenter.getSignInfo();
    }

    @Override
    protected void initListener() {
        tvContinueSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened with request code 0, so onActivityResult reloads the signing record after
                // the continue-sign screen closes.
                backHelper.forward(ContinueSignActivity.class, 0);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload from the no-network page repeats the original request.
                presenter.getSignInfo();
            }
        });

        adapter.setOnHandlerLisener(new ReservationServicePackageAdapter.OnHandlerListener() {
            @Override
            public void onClick(int position) {
                // Tapping a package opens its link in the in-app web screen.
                WebActivity.openWeb(activity, adapter.getItem(position).getLinkurl());
            }
        });
    }


    @Override
    public MyPresenterContract.MySignPresenter initPresenter() {
        return new MyPresenterContract.MySignPresenter();
    }

    @Override
    public void getSignData(MySignBean mySignBean) {
        isFirst = false;
        // Every field comes from person_info; the ID card number is reformatted by
        // HUtil.idCardFormat before display.
        MySignBean.PersonInfoBean info = mySignBean.getPerson_info();
        tvUserName.setText(info.getPerson_name());
        tvUserSex.setText(info.getPerson_sex());
        tvUserNational.setText(info.getPerson_nation());
        tvUserBirthday.setText(info.getPerson_birthe());
        tvUserCardNumber.setText(HUtil.idCardFormat(info.getPerson_idcard()));
        tvUserPhone.setText(info.getPerson_phone());
        tvUserAddress.setText(info.getPerson_address());
        tvSignTeam.setText(info.getPerson_sign_team());
        tvSignDoctor.setText(info.getPerson_sign_doctor());
        tvSignTime.setText(info.getSign_date());

        // Without an avatar URL, the current head image is kept.
        if (!TextUtils.isEmpty(info.getPerson_avatar())) {
            ImageLoadTool.picassoLoad(context, ivHead, info.getPerson_avatar(), R.mipmap.ic_default_head);
        }

        // The package list is replaced rather than appended, so repeated reloads do not duplicate
        // rows.
        adapter.clear();
        adapter.addAll(mySignBean.getPackages());
        // For example, packages with is_inval "1" and "0" show the button, while all "1" or an
        // empty list hide it.
        tvContinueSign.setVisibility(isShowContuineSign(adapter.getAllData()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen, whatever its request or result code, reloads the record.
        presenter.getSignInfo();
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // Only a failure before the first successful reply shows the no-network page; later
        // failures leave the data on screen.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void showLoading() {
        // The first load uses the full-page loading state; later loads use the inherited
        // indicator.
        if (isFirst) {
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            super.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Switches the LoadingLayout to its success state whenever loading ends.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }

    /**
     * Returns true as soon as one package has is_inval "0", and false for an empty list.
     */
    private boolean isShowContuineSign(List<OrgAllPackageBean.PackagesBean> packages) {
        for (OrgAllPackageBean.PackagesBean bean : packages) {
            if (TextUtils.equals("0", bean.getIs_inval())) return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler below to this activity after the base
        // setup.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.signSure_tv_allServicePackage)
    public void onViewClicked() {
        // Opens the community hospital page for the user's doctor organization id, or with an
        // empty id when the App singleton holds no user.
        Intent intent = new Intent(activity, CommunityHospitalActivity.class);
        intent.putExtra("id", App.getTnstance().getCurrentUser() == null
                ? "" : App.getTnstance().getCurrentUser().getDoctor_org_id());
        backHelper.forward(intent);
    }
}
