/*
 * Shows a signing-confirmation screen for the org, doctor and team ids passed in by intent extras,
 * lets the user pick service packages and submits the signing. initData reads the ids and initView
 * asks the presenter for the data. The presenter calls back setSignSureView, which stores the bean
 * and fills the doctor and resident views. Packages are picked in ServicePackageActivity, and
 * onActivityResult turns its result into the JSON string in packageJson that submit sends. The
 * inherited isFirst flag is cleared once data arrives, and it decides whether loading and errors
 * show in the full-page loadingLayout or go to the base class.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.OrgAllPackageBean;
import com.dw.chopstickshealth.bean.SignSureBean;
import com.dw.chopstickshealth.iview.CommunityContract;
import com.dw.chopstickshealth.presenter.CommunityPresenterContract;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.ixvirel.http.exception.ApiException;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 签约信息确认
 */
public class SignSureActivity extends BaseMvpActivity<CommunityContract.SignSureView,
        CommunityPresenterContract.SignSurePresenter> implements CommunityContract.SignSureView {

    @BindView(R.id.signSure_iv_doctorHead)
    CircleImageView ivDoctorHead;
    @BindView(R.id.signSure_tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.signSure_starBar_DoctorStar)
    StarBar starBarDoctorStar;
    @BindView(R.id.signSure_tv_doctorStar)
    TextView tvDoctorStar;
    @BindView(R.id.signSure_tv_doctorSignNumber)
    TextView tvDoctorSignNumber;
    @BindView(R.id.my_tv_myHealthInfo)
    SuperTextView myTvMyHealthInfo;
    @BindView(R.id.signSure_stv_servicePackage)
    SuperTextView stvServicePackage;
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
    @BindView(R.id.signSure_btn_submit)
    TextView btnSubmit;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;


    /**
     * Ids read from the intent; every load and reload sends the same three, in the order org,
     * doctor, team.
     */
    private String orgId;
    private String teamId;
    private String doctorId;
    /**
     * Shown as given in the sign section, instead of the doctor name from the loaded bean.
     */
    private String doctor_name;
    private String doctor_team;
    /**
     * Null until setSignSureView runs, and submit refuses to go on while it is null.
     */
    private SignSureBean signSureBean;
    /**
     * JSON array of the chosen packages; it stays null until a selection comes back and is passed
     * to sign as it is.
     */
    private String packageJson;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_info_sure;
    }

    @Override
    protected void initData() {
        // A missing extra leaves its field null, and that null is then sent to the presenter.
        orgId = getIntent().getStringExtra("org_id");
        teamId = getIntent().getStringExtra("team_id");
        doctorId = getIntent().getStringExtra("doctor_id");
        doctor_name = getIntent().getStringExtra("doctor_name");
        doctor_team = getIntent().getStringExtra("doctor_team");
    }

    @Override
    protected void initView() {


        // The star bar only displays the rating; the user cannot change it.
        starBarDoctorStar.setIsCanChange(false);

        // First request; while isFirst holds, its progress and errors show through loadingLayout.
        presenter.getSignSureData(orgId,doctorId,teamId);
    }

    @Override
    protected void initListener() {
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retrying after a full-page error repeats the first request with the same ids.
                presenter.getSignSureData(orgId,doctorId,teamId);
            }
        });
    }

    @OnClick({R.id.signSure_stv_servicePackage, R.id.signSure_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.signSure_stv_servicePackage:
                // Opens package selection in "select" mode with request code 0, and the choice
                // comes back through onActivityResult.
                Intent intent = new Intent(context, ServicePackageActivity.class);
                intent.putExtra("org_id",orgId);
                intent.putExtra("jump","select");
                backHelper.forward(intent, 0);
                break;
            case R.id.signSure_btn_submit:
                if (signSureBean==null){
                    showMessage("签约信息错误，无法完成签约");
                    return;
                }
                // Most arguments come from the loaded bean. orgId comes from the intent extra and
                // packageJson from the last selection. The doctor id has "" appended, so a missing id is
                // sent as "null".
                presenter.sign(signSureBean.getResidentContract().getPerson_name(),
                        signSureBean.getDoctorintr().getTeam_id(),
                        signSureBean.getResidentContract().getFamily_id(),
                        signSureBean.getDoctorintr().getOrg_name(),
                        orgId,
                        packageJson,
                        signSureBean.getDoctorintr().getDoctor_id()+"",
                        signSureBean.getDoctorintr().getDoctor_name());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 counts as a package selection; the request code is not checked.
        if (resultCode==1024){
            List<OrgAllPackageBean.PackagesBean> packages = (List<OrgAllPackageBean.PackagesBean>) data.getSerializableExtra("packages");
            // Each package becomes an object holding Service_Pack_ID and Service_Pack_Name, so two
            // chosen packages give a two-element array.
            JsonArray jsonArray = new JsonArray();
            for (OrgAllPackageBean.PackagesBean aPackage : packages) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("Service_Pack_ID",aPackage.getPackage_id());
                jsonObject.addProperty("Service_Pack_Name",aPackage.getPackage_name());
                jsonArray.add(jsonObject);
            }
            packageJson = jsonArray.toString();
            // With two or more packages the label shows the first name plus a count, for example
            // "A 等3个服务包" for three; with one package it shows just its name.
            if (packages.size()>1){
                stvServicePackage.setRightString(packages.get(0).getPackage_name()+" 等"+packages.size()+"个服务包");
            }else {
                stvServicePackage.setRightString(packages.get(0).getPackage_name());
            }
        }
    }

    @Override
    public CommunityPresenterContract.SignSurePresenter initPresenter() {
        return new CommunityPresenterContract.SignSurePresenter();
    }

    @Override
    public void setSignSureView(SignSureBean data) {
        // Keeping the bean lets submit go ahead, and clearing isFirst sends later loading and
        // error handling to the base class.
        signSureBean = data;
        isFirst = false;
        SignSureBean.DoctorintrBean doctor = data.getDoctorintr();
        // The head image is loaded only when a URL is present, with ic_default_head passed to the
        // loader.
        if (!TextUtils.isEmpty(doctor.getImg())){
            ImageLoadTool.picassoLoad(context,ivDoctorHead,doctor.getImg(),R.mipmap.ic_default_head);
        }
        tvDoctorName.setText(doctor.getDoctor_name());
        tvDoctorSignNumber.setText("签约人数："+doctor.getNumber_sign()+"人");
        // The rating is turned into text by concatenation before it is shown.
        tvDoctorStar.setText(doctor.getRated_star_rating()+"");
        starBarDoctorStar.setStarMark(doctor.getRated_star_rating());
        // The package label is reset, but packageJson is not, so a selection made before a reload
        // stays in what submit sends.
        stvServicePackage.setRightString("请选择服务包");

        SignSureBean.ResidentContractBean resident = data.getResidentContract();
        tvUserName.setText(resident.getPerson_name());
        tvUserSex.setText(resident.getPerson_sex());
        tvUserNational.setText(resident.getPerson_nation());
        tvUserBirthday.setText(resident.getPerson_birthe());
        tvUserCardNumber.setText(HUtil.idCardFormat(resident.getPerson_idcard()));
        tvUserPhone.setText(resident.getPerson_phone());
        tvUserAddress.setText(resident.getPerson_address());
        // The team and doctor labels come from the intent extras, not from the loaded bean.
        tvSignTeam.setText(doctor_team);
        tvSignDoctor.setText(doctor_name);
    }

    @Override
    public void signSuccess() {
        // Closes this screen first and then opens the waiting screen.
        backHelper.backward();
        backHelper.forward(SignWaitActivity.class);
    }

    @Override
    public void noNetWork() {
        super.noNetWork();
        // The full-page no-network state is shown only before the first successful load.
        if (isFirst){
            loadingLayout.setStatus(LoadingLayout.No_Network);
        }
    }

    @Override
    public void apiException(ApiException ex) {
        super.apiException(ex);
        if (isFirst){
            // Before the first load, the API error message is shown on the full-page error state.
            loadingLayout.setErrorText(ex.message);
            loadingLayout.setStatus(LoadingLayout.Error);

        }
    }

    @Override
    public void showLoading() {
        // Before the first load the full-page loading state is shown; after that the base class
        // shows its own indicator.
        if (isFirst)
            loadingLayout.setStatus(LoadingLayout.Loading);
        else
            super.showLoading();
    }

    @Override
    public void hideLoading() {
        // Each call marks the layout as loaded and then lets the base class hide its indicator.
        loadingLayout.setStatus(LoadingLayout.Success);
        super.hideLoading();
    }
}
