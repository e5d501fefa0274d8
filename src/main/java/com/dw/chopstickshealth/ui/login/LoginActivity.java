/*
 * Runs the phone-and-password login screen. Each phone edit re-checks the number; at exactly 11
 * characters the presenter is asked whether the number needs SMS verification, and LoginVerify
 * stores the answer. Pressing login then either forwards the number, password and returned user
 * list to LoginVerifyActivity, or asks the presenter to log in directly. On success, loginSuccess
 * saves the IM account and token, applies notification settings, records the login and opens
 * MainActivity. Opening the screen while logged in logs out first.
 */
package com.dw.chopstickshealth.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.nim.DemoCache;
import com.dw.chopstickshealth.nim.preference.Preferences;
import com.dw.chopstickshealth.nim.preference.UserPreferences;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.utils.jpush.JPushTool;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;

public class LoginActivity extends BaseMvpActivity<LoginContract.Login, LoginPresenterContract.LoginPresenter> implements LoginContract.Login {
    @BindView(R.id.login_et_phone)
    XEditText etPhone;
    @BindView(R.id.login_et_psw)
    XEditText etPsw;
    @BindView(R.id.login_tv_login)
    TextView tvLogin;
    @BindView(R.id.login_tv_register)
    TextView tvRegister;
    @BindView(R.id.login_tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.login_iv_back)
    ImageView ivBack;//手机号是否需要验证，true-需要，false-不需要
    private boolean isNeedVerify;
    //需要验证的用户
    private List<UserBean> needVerifyUserList;
    //保存的手机号，有的话直接填充
    private String phone;
    //为true时不隐藏加载框
    private boolean needLoading;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        isNeedVerify = false;
        // The last saved phone, or "" when none is stored, is used to prefill the field in
        // initView.
        phone = (String) SharedPreferencesUtils.getParam("phone", "");
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(phone))
            etPhone.setText(phone);
        // Runs the 11-character check on the prefilled number, which may already send a
        // verification request to the presenter.
        judgeNeedVerify();
        // The button starts grey and unclickable whatever judgeNeedVerify just set, until a text
        // watcher enables it.
        tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvLogin.setClickable(false);

        // Entering this screen while logged in ends that session and clears the push setup, so a
        // new login starts from a logged-out state.
        if (App.getTnstance().isLogin()) {
            App.getTnstance().loginOut();
            JPushTool.getInstance(context).clearJpush();
        }
    }

    @Override
    protected void initListener() {
        //填充监听
        etPhone.addTextChangedListener(phoneTextWatcher);
        // The password watcher enables the button when both fields are non-empty, while the phone
        // watcher applies the 11-character rule and triggers the verification check.
        etPsw.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.login_iv_back, R.id.login_tv_login, R.id.login_tv_register, R.id.login_tv_forgetPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_iv_back:
                backHelper.backward();
                break;
            // isNeedVerify chooses the path: a non-null list from LoginVerify sends the user to
            // the verification screen, while null or no answer logs in directly.
            case R.id.login_tv_login:
                //登录
                if (isNeedVerify) {
                    //需要验证码验证的，跳转到验证界面
                    Intent intent = new Intent(activity, LoginVerifyActivity.class);
                    // The list is cast to Serializable to fit putExtra, and the verification
                    // screen receives the users, phone and password it needs to finish the login.
                    intent.putExtra("identity_info", (Serializable) needVerifyUserList);
                    intent.putExtra("phone", HUtil.ValueOf(etPhone));
                    intent.putExtra("password", HUtil.ValueOf(etPsw));
                    backHelper.forward(intent);
                } else {
                    //不需要验证码验证的，让presenter接着处理，请求登录接口
                    presenter.login(HUtil.ValueOf(etPhone), HUtil.ValueOf(etPsw));
                }
                break;
            case R.id.login_tv_register:
                //注册账号
                backHelper.forward(RegisterActivity.class, 0);
                break;
            case R.id.login_tv_forgetPassword:
                //忘记密码
                backHelper.forward(ResetPasswordActivity.class, 0);
                break;
        }
    }

    @Override
    public void loginSuccess(UserBean bean) {
        // needLoading makes hideLoading a no-op while the account and notification settings are
        // saved. It is then cleared so that the hideLoading call below really hides the dialog.
        needLoading = true;
        isNeedVerify = false;//把手机号验证信息还原
        //保存用户的im账号及密码
        DemoCache.setAccount(bean.getIm_account());
        // The IM account and IM password are saved as the user account and token for the IM
        // client.
        Preferences.saveUserAccount(bean.getIm_account());
        Preferences.saveUserToken(bean.getIm_password());
        initNotificationConfig();

        needLoading = false;
        hideLoading();
        // Login state is recorded before MainActivity opens, and the push alias is set from the
        // login token with an empty tag set.
        App.getTnstance().setLogin(bean);
        //跳入主界面
        backHelper.backwardAndFinish(MainActivity.class);
        JPushTool.getInstance(context).setAlias(bean.getToken(), new HashSet<>());
    }

    @Override
    public void LoginVerify(List<UserBean> data) {
        // null means no verification is needed; any list, even an empty one, turns verification on
        // and is kept for the verification screen.
        if (data == null) {
            isNeedVerify = false;
        } else {
            isNeedVerify = true;
            needVerifyUserList = data;
        }
    }

    @Override
    public void hideLoading() {
        // Skipped while needLoading is true, so the dialog stays up through the steps in
        // loginSuccess.
        if (!needLoading) super.hideLoading();
    }

    @Override
    public LoginPresenterContract.LoginPresenter initPresenter() {
        return new LoginPresenterContract.LoginPresenter();
    }

    /**
     * 手动输入密码 监听
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only checks that both fields are non-empty; the 11-character rule is applied in
            // judgeNeedVerify, which runs on phone changes.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone)) && !TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setBackgroundResource(R.drawable.selector_btn_accent);
                tvLogin.setClickable(true);
            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvLogin.setClickable(false);
            }
        }
    };

    /**
     * 手动输入手机号 监听
     */
    public TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every phone edit re-runs the check, so each change that leaves 11 characters sends a
            // new request to the presenter.
            judgeNeedVerify();
        }
    };

    /**
     * 根据手机号判断，是否需要验证码登录
     */
    private void judgeNeedVerify() {
        //手机号不等于11位的则按钮变灰，手机号等于11的时候，按钮变亮
        if (HUtil.ValueOf(etPhone).length() != 11) {
            // Example: 10 or 12 characters leave the button grey and unclickable, and no request
            // is sent.
            tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
            tvLogin.setClickable(false);
        } else {
            // With 11 characters the button is enabled only if a password is present, but the
            // verification request is sent either way.
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPsw))) {
                tvLogin.setClickable(true);
                tvLogin.setBackgroundResource(R.drawable.shape_btn_round_accent);
            }
            presenter.loginCheckUserSms(HUtil.ValueOf(etPhone));
        }
    }

    /**
     * 初始化通知栏配置
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 加载状态栏配置
        StatusBarNotificationConfig statusConfig = UserPreferences.getStatusConfig();
        // When no status bar settings are stored, the defaults from DemoCache are used and saved,
        // so the next call finds them in UserPreferences.
        if (statusConfig == null) {
            statusConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusConfig);
    }

}
