package com.dw.chopstickshealth.ui.login;

import android.view.View;
import android.widget.TextView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.LoginContract;
import com.dw.chopstickshealth.presenter.LoginPresenterContract;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.xw.repo.XEditText;

/**
 * Forgotten password: the user gets an SMS code for the phone and sets a new password with it.
 * On success the phone is stored (the login screen prefills it) and the screen closes back to
 * login.
 */
public class ResetPasswordActivity extends BaseMvpActivity<LoginContract.ForgetPassword, LoginPresenterContract.ForgetPasswordPresenter>
        implements LoginContract.ForgetPassword, View.OnClickListener {

    XEditText etPhone;
    XEditText etCode;
    TextView tvSendCode;
    XEditText etPsw;
    XEditText etRePsw;
    TextView tvSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.resetPassword_et_phone);
        etCode = findViewById(R.id.resetPassword_et_code);
        tvSendCode = findViewById(R.id.resetPassword_tv_sendCode);
        etPsw = findViewById(R.id.resetPassword_et_psw);
        etRePsw = findViewById(R.id.resetPassword_et_rePsw);
        tvSubmit = findViewById(R.id.resetPassword_tv_submit);
        // The phone last used on this device, if any, is filled in.
        String phone = (String) SharedPreferencesUtils.getParam("phone", "");
        if (phone != null && phone.length() > 0)
            etPhone.setText(phone);
    }

    @Override
    protected void initListener() {
        tvSendCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resetPassword_tv_sendCode:
                presenter.sendVerifyCode(HUtil.ValueOf(etPhone));
                break;
            case R.id.resetPassword_tv_submit:
                presenter.forgetPassword(HUtil.ValueOf(etPhone), HUtil.ValueOf(etCode),
                        HUtil.ValueOf(etPsw), HUtil.ValueOf(etRePsw));
                break;
        }
    }

    @Override
    public void verifyCodeSuccess(String message) {
        // 60 s countdown on the send button, one step a second.
        new VerifyCodeTimerUtils(tvSendCode, 60000, 1000).start();
        showMessage("短信验证码已发送");
    }

    @Override
    public void updateSuccess(String phone) {
        showMessage("密码修改成功，请重新登录");
        SharedPreferencesUtils.setParam("phone", phone);
        setResult(RESULT_OK);
        backHelper.backward();
    }

    @Override
    public LoginPresenterContract.ForgetPasswordPresenter initPresenter() {
        return new LoginPresenterContract.ForgetPasswordPresenter();
    }
}
