/*
 * Runs the registration screen. Four text fields share one TextWatcher, which switches the
 * register button between a disabled look and an enabled look depending on whether all four are
 * non-empty. Clicks send a code request or the registration data to the presenter, open the
 * agreement page, or go back. The presenter answers through verifyCodeSuccess and registerSuccess,
 * and registerSuccess saves the phone number and returns to the previous screen.
 */
package com.dw.chopstickshealth.ui.login;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

public class RegisterActivity extends BaseMvpActivity<LoginContract.Register, LoginPresenterContract.RegisterPresenter> implements LoginContract.Register {

    @BindView(R.id.register_et_phone)
    XEditText etPhone;
    @BindView(R.id.register_et_versionCode)
    XEditText etVersionCode;
    @BindView(R.id.register_et_psw)
    XEditText etPsw;
    @BindView(R.id.register_et_rePsw)
    XEditText etRePsw;
    @BindView(R.id.register_tv_register)
    TextView tvRegister;
    @BindView(R.id.register_cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.register_tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.register_iv_back)
    ImageView ivBack;
    @BindView(R.id.register_tv_login)
    TextView tvLogin;
    @BindView(R.id.register_tv_sendVersion)
    TextView tvSendVersion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The button starts looking disabled and unclickable, because all four fields are empty at
        // this point.
        tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
        tvRegister.setClickable(false);
        // setFlags replaces every paint flag, which also clears antialiasing, so the next line
        // turns it back on.
        tvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAgreement.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void initListener() {
        // One watcher is attached to all four fields, so an edit in any of them re-checks all of
        // them.
        etPhone.addTextChangedListener(textWatcher);
        etPsw.addTextChangedListener(textWatcher);
        etRePsw.addTextChangedListener(textWatcher);
        etVersionCode.addTextChangedListener(textWatcher);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Only emptiness is checked here. For example, with phone, code and password filled but
        // the confirmation empty, the button stays light and unclickable; typing one character
        // into the confirmation switches it to the accent selector and makes it clickable. Whether
        // the two passwords match is left to presenter.register.
        @Override
        public void afterTextChanged(Editable editable) {
            if (!TextUtils.isEmpty(HUtil.ValueOf(etPhone)) && !TextUtils.isEmpty(HUtil.ValueOf(etPsw)) &&
                    !TextUtils.isEmpty(HUtil.ValueOf(etRePsw)) && !TextUtils.isEmpty(HUtil.ValueOf(etVersionCode))) {
                tvRegister.setBackgroundResource(R.drawable.selector_btn_accent);
                tvRegister.setClickable(true);
            } else {
                tvRegister.setBackgroundResource(R.drawable.shape_btn_round_accent_light);
                tvRegister.setClickable(false);
            }
        }
    };


    @OnClick({R.id.register_iv_back, R.id.register_tv_login, R.id.register_tv_sendVersion, R.id.register_tv_register, R.id.register_tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_iv_back:
                backHelper.backward();
                break;
            case R.id.register_tv_login:
                // The login link does the same as the back arrow and returns to the previous
                // screen.
                backHelper.backward();
                break;
            case R.id.register_tv_sendVersion:
                // The phone number is sent without a local check; validation is left to the
                // presenter.
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
                break;
            case R.id.register_tv_register:
                // The agreement checkbox state is passed through as it is, and the presenter
                // decides what happens when it is unchecked.
                presenter.register(HUtil.ValueOf(etPhone), HUtil.ValueOf(etVersionCode),
                        HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw), cbAgreement.isChecked());
                break;
            case R.id.register_tv_agreement:
                //  点击登录协议
                WebActivity.openWeb(activity, "http://www.health-app.example:8080/ResidentApp/AppAgreement/index");
                break;
        }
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
    public void registerSuccess(String phone) {
        showMessage("注册成功");
        // 注册成功回到登录页面
        SharedPreferencesUtils.setParam("phone", phone);
        backHelper.backward();
    }

    @Override
    public LoginPresenterContract.RegisterPresenter initPresenter() {
        return new LoginPresenterContract.RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
