/*
 * Runs the second login step: the launching screen passes a list of identity records plus the
 * phone number and password, the user picks one record, requests an SMS code and submits. The
 * screen is the view side of an MVP pair: it calls presenter.sendVerifyCode and verifyUserSms, and
 * the presenter answers through verifyCodeSuccess and loginVerifySuccess. loginVerifySuccess then
 * calls presenter.login with the saved credentials, and loginSuccess finishes the flow. The
 * selected record lives in two places: the selected flags on verifyList items and the
 * siteId/idCard pair, which the item-click handler always updates together.
 */
package com.dw.chopstickshealth.ui.login;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.adapter.LoginVerifyAdapter;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.nim.DemoCache;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.dw.chopstickshealth.utils.jpush.JPushTool;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.HUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.util.HashSet;
import java.util.List;

public class LoginVerifyActivity extends BaseMvpActivity<LoginContract.LoginVerify, LoginPresenterContract.LoginVerifyPresenter> implements LoginContract.LoginVerify {

    @BindView(R.id.loginVerify_et_phone)
    XEditText etPhone;
    @BindView(R.id.loginVerify_et_verifyCode)
    XEditText etVerifyCode;
    @BindView(R.id.loginVerify_tv_sendVersion)
    TextView tvSendVersion;
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.loginVerify_btn_submit)
    TextView BtnSubmit;
    private LoginVerifyAdapter adapter;

    private boolean needLoading;
    private String phone = "";
    private String pwd = "";
    /**
     * siteId and idCard stay empty while no record is selected, and submit refuses to proceed
     * while either one is empty.
     */
    private String siteId = "";
    private String idCard = "";
    /**
     * The adapter is filled from this same list in the same order, so an adapter position and a
     * list index refer to the same record.
     */
    private List<UserBean> verifyList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_verify;
    }

    @Override
    protected void initData() {
        // The phone number and password are kept here so loginVerifySuccess can log in again
        // without asking the user for them.
        verifyList = (List<UserBean>) getIntent().getSerializableExtra("identity_info");
        phone = getIntent().getStringExtra("phone");
        pwd = getIntent().getStringExtra("password");
    }

    @Override
    protected void initView() {
        etPhone.setText(phone);
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LoginVerifyAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        adapter.clear();
        // clear comes before addAll so the rows shown are exactly verifyList, with no duplicates
        // left over from an earlier fill.
        adapter.addAll(verifyList);
    }

    @Override
    protected void initListener() {
        // Single-select toggle. If row 0 is selected and the user taps row 2, every flag is
        // cleared, row 2 is marked, and siteId and idCard are taken from row 2. Tapping row 2
        // again unmarks it and empties both fields.
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flag is read through the adapter but written to verifyList, which works only
                // because both hold the same records at the same positions.
                if (adapter.getItem(position).isSelected()){
                    verifyList.get(position).setSelected(false);
                    siteId = "";
                    idCard = "";
                }else{
                    siteId = adapter.getItem(position).getRegister_site();
                    idCard = adapter.getItem(position).getIcard();
                    for (int i = 0; i < verifyList.size(); i++) {
                        verifyList.get(i).setSelected(false);
                    }
                    verifyList.get(position).setSelected(true);
                }
                // The adapter is refilled from verifyList so each row redraws with its new
                // selected state.
                adapter.clear();
                adapter.addAll(verifyList);
            }
        });
    }

    @Override
    public LoginPresenterContract.LoginVerifyPresenter initPresenter() {
        return new LoginPresenterContract.LoginVerifyPresenter();
    }

    @Override
    public void loginVerifySuccess() {
        // Runs once the SMS and identity check has passed. The real login uses the credentials
        // from the intent, and its result arrives in loginSuccess.
        presenter.login(phone, pwd);
    }

    @Override
    public void verifyCodeSuccess(String code) {
        // 60000 ms total with a 1000 ms tick gives the send-code view 60 one-second countdown
        // steps.
        VerifyCodeTimerUtils countDownTimerUtils = new VerifyCodeTimerUtils(tvSendVersion, 60000, 1000);
        countDownTimerUtils.start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void loginSuccess(UserBean userBean) {

        // The IM account and token are saved both to the in-memory cache and to preferences before
        // the notification settings are applied.
        DemoCache.setAccount(userBean.getIm_account());
        Preferences.saveUserAccount(userBean.getIm_account());
        Preferences.saveUserToken(userBean.getIm_password());

        initNotificationConfig(); //通知栏提醒配置
        // Closes the loading indicator that submit opened with showLoading.
        hideLoading();
        App.getTnstance().setLogin(userBean);
        // Stores the logged-in user, then opens MainActivity and finishes this screen.
        backHelper.backwardAndFinish(MainActivity.class);

        // Registers the user token as the push alias, with an empty tag set.
        JPushTool.getInstance(context).setAlias(userBean.getToken(), new HashSet<String>());
    }


    /**
     * Applies the saved status-bar notification config. When none is saved, it falls back to the
     * DemoCache default and saves that, so later calls find a stored config.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒配置
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the activity's window, so the layout must already be set
        // when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @OnClick({R.id.loginVerify_tv_sendVersion, R.id.loginVerify_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.loginVerify_tv_sendVersion:
                // The phone field is sent without a local emptiness check; any validation is left
                // to the presenter.
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
                break;
            case R.id.loginVerify_btn_submit:
                // The checks run in order: phone, SMS code, then the selected record. The first
                // one that fails shows a message and returns before any loading indicator or
                // request.
                if (TextUtils.isEmpty(HUtil.ValueOf(etPhone))) {
                    showMessage("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(HUtil.ValueOf(etVerifyCode))) {
                    showMessage("短信验证码还未获取");
                    return;
                }
                if (TextUtils.isEmpty(siteId)) {
                    showMessage("请选择身份证号");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showMessage("请选择身份证号");
                    return;
                }
                // The loading indicator opened here is closed in loginSuccess.
                showLoading();
                presenter.verifyUserSms(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVerifyCode), siteId, idCard);
                break;
        }

    }


}
