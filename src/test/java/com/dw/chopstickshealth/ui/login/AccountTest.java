/*
 * Tests password login, login that needs an identity check, registration and password reset. Each
 * test types into the form fields, presses buttons, reads toasts and follows the activity each
 * step starts. SMS codes are read back with StubServer.lastSmsCode. After login, the session is
 * checked through the user saved in shared preferences, the push alias and App's current user.
 */
package com.dw.chopstickshealth.ui.login;

import android.widget.TabHost;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.ui.MainActivity;
import com.loper7.base.utils.SharedPreferencesUtils;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestCase {

    @Test
    public void loginWithPhoneAndPasswordRebuildsMainWithTheSession() {
        MainActivity guest = launch(MainActivity.class);
        ((TabHost) guest.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
        LoginActivity login = follow(guest, LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000001");
        // With only the phone typed, the login button stays unclickable; settle lets the field's
        // change handling run first.
        settle();
        assertFalse(login.findViewById(R.id.login_tv_login).isClickable());
        type(login, R.id.login_et_psw, "000000");
        click(login, R.id.login_tv_login);
        // A wrong password keeps the user on the login screen and shows a toast.
        assertEquals("密码错误", toast());

        type(login, R.id.login_et_psw, "123456");
        click(login, R.id.login_tv_login);
        MainActivity main = follow(login, MainActivity.class);
        // A successful login finishes LoginActivity and starts a new MainActivity instead of
        // returning to the guest one.
        assertTrue(login.isFinishing());
        assertEquals("云信登录成功", toast());
        UserBean saved = (UserBean) SharedPreferencesUtils.readObject(main, "user");
        assertEquals("李明", saved.getUser_name());
        // The push alias is set to the session token.
        assertEquals(saved.getToken(), JPushInterface.currentAlias());
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildAt(3).performClick();
        settle();
        // With a session, the same tab now stays on the personal tab instead of opening login.
        assertEquals("我的", tabs.getCurrentTabTag());
    }

    @Test
    public void loginNeedingTheIdentityCheck() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, "13800000004");
        settle();
        type(login, R.id.login_et_psw, "123456");
        click(login, R.id.login_tv_login);
        LoginVerifyActivity verify = follow(login, LoginVerifyActivity.class);
        // This account needs the identity check, and the verify screen lists two ID numbers under
        // the same name.
        assertTrue(screen(verify).contains("周建国\n身份证号：330106********4013\n周建国\n身份证号：330102********3017\n"));

        click(verify, R.id.loginVerify_tv_sendVersion);
        assertEquals("短信验证码已发送", toast());
        type(verify, R.id.loginVerify_et_verifyCode, StubServer.lastSmsCode("13800000004"));
        click(verify, R.id.loginVerify_btn_submit);
        // A valid code alone is not enough; one of the listed ID numbers must be selected.
        assertEquals("请选择身份证号", toast());
        tap(verify.getWindow().getDecorView(), "身份证号：330102");
        click(verify, R.id.loginVerify_btn_submit);
        follow(verify, MainActivity.class);
        // The empi of the logged-in user comes from the identity that was picked.
        assertEquals("E5", App.getTnstance().getCurrentUser().getEmpi());
    }

    @Test
    public void registerThenTheRememberedPhoneLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.register_et_phone, "13900000009");
        click(register, R.id.register_tv_sendVersion);
        assertEquals("短信验证码已发送", toast());
        type(register, R.id.register_et_versionCode, StubServer.lastSmsCode("13900000009"));
        type(register, R.id.register_et_psw, "abc123");
        type(register, R.id.register_et_rePsw, "abc123");
        click(register, R.id.register_tv_register);
        // Registration refuses to proceed until the agreement box is ticked, even with every field
        // filled.
        assertEquals("请阅读并同意用户协议", toast());
        click(register, R.id.register_cb_agreement);
        click(register, R.id.register_tv_register);
        assertEquals("注册成功", toast());
        // A successful registration finishes the register screen.
        assertTrue(register.isFinishing());

        LoginActivity next = launch(LoginActivity.class);
        // A new login screen prefills the phone number that was just registered.
        assertEquals("13900000009", ((TextView) next.findViewById(R.id.login_et_phone)).getText().toString());
        type(next, R.id.login_et_psw, "abc123");
        click(next, R.id.login_tv_login);
        follow(next, MainActivity.class);
    }

    @Test
    public void resetPasswordThenTheNewPasswordWorks() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_tv_forgetPassword);
        ResetPasswordActivity reset = follow(login, ResetPasswordActivity.class);
        type(reset, R.id.resetPassword_et_phone, "13800000002");
        click(reset, R.id.resetPassword_tv_sendCode);
        assertEquals("短信验证码已发送", toast());
        type(reset, R.id.resetPassword_et_psw, "new456");
        type(reset, R.id.resetPassword_et_rePsw, "new456");
        click(reset, R.id.resetPassword_tv_submit);
        // The missing-code error only appears after both passwords have been typed.
        assertEquals("请输入验证码", toast());
        type(reset, R.id.resetPassword_et_code, StubServer.lastSmsCode("13800000002"));
        click(reset, R.id.resetPassword_tv_submit);
        assertEquals("密码修改成功，请重新登录", toast());
        assertTrue(reset.isFinishing());

        // The original login screen is still open underneath and is reused to log in with the new
        // password.
        type(login, R.id.login_et_phone, "13800000002");
        type(login, R.id.login_et_psw, "new456");
        click(login, R.id.login_tv_login);
        follow(login, MainActivity.class);
    }
}
