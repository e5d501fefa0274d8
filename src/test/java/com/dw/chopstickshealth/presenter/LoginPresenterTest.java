/*
 * Runs under the plain Robolectric runner with no login and no settle step. One view serves the
 * login, register and forgot-password contracts, so every message lands in one list in call order.
 * Each call is expected to add exactly one entry, the message of the first check it fails. That is
 * why nine calls give nine entries.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Input checks the screens cannot reach (their buttons stay off) or reach only one of; none of these go out. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * The success callbacks add a fixed word and verifyCodeSuccess adds "sent", so any call that
     * got past its checks would add an entry the expected list does not hold.
     */
    static class RecordingView implements LoginContract.Login, LoginContract.Register, LoginContract.ForgetPassword {
        final List<String> messages = new ArrayList<>();

        public void LoginVerify(List<UserBean> users) { }
        public void loginSuccess(UserBean user) { messages.add("success"); }
        public void verifyCodeSuccess(String message) { messages.add("sent"); }
        public void registerSuccess(String phone) { messages.add("success"); }
        public void updateSuccess(String phone) { messages.add("success"); }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { messages.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    @Test
    public void checksStopAtTheFirstFailureInOrder() {
        RecordingView view = new RecordingView();
        LoginPresenterContract.LoginPresenter login = new LoginPresenterContract.LoginPresenter();
        LoginPresenterContract.RegisterPresenter register = new LoginPresenterContract.RegisterPresenter();
        LoginPresenterContract.ForgetPasswordPresenter forget = new LoginPresenterContract.ForgetPasswordPresenter();
        login.attach(view);
        register.attach(view);
        forget.attach(view);

        login.login("", "");
        login.login("13800000001", "");
        // A seven-digit number draws the correct-phone message, the same wording forgetPassword
        // gives for it further down.
        register.sendVerifyCode("1380000");
        // Each register call fills one more field: code, then password, then a confirmation that
        // differs. They match the code, password and mismatch messages in turn.
        register.register("13900000009", "", "", "", false);
        register.register("13900000009", "123456", "", "", false);
        register.register("13900000009", "123456", "abc123", "abc124", false);
        // With a short phone and everything else empty, only the phone message appears, so the
        // phone is checked before the code.
        forget.forgetPassword("1380000", "", "", "");
        forget.forgetPassword("13800000002", "123456", "", "");
        // The two new passwords differ in their last character alone, which is enough for the
        // mismatch message.
        forget.forgetPassword("13800000002", "123456", "new456", "new457");

        assertEquals(Arrays.asList("请输入手机号码", "请输入密码", "请输入正确的手机号码", "请输入验证码", "请输入密码", "两次输入的密码不一致",
                "请输入正确的手机号码", "请输入新密码", "两次输入的密码不一致"), view.messages);
    }
}
