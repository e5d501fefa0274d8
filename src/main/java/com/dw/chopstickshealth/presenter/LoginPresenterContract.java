/*
 * Holds the presenters for the login, SMS identity check, registration and password-reset screens,
 * each bound through BasePresenter to one LoginContract view type that it reaches as mView. Every
 * request follows the same path: local checks run first, report the first problem through
 * showMessage and stop; only then is a FactoryInters service built by ServiceFactory, composed
 * with DefaultTransformer and subscribed with an RxSubscriber given the view. Success callbacks
 * read mView again before using it, because the answer arrives after the method has returned.
 * LOGIN_TYPE is shared by both login methods, so changing it changes every login request.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.bean.UserBean;
import com.dw.chopstickshealth.iview.LoginContract;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;
import com.loper7.base.utils.InputUtils;

import java.util.List;

/**
 * 登录、注册、找回密码 -Presenter
 */
public interface LoginPresenterContract {

    /**
     * The login type sent with every login request: residents log in with type "1".
     */
    String LOGIN_TYPE = "1";

    /**
     * Nested in the interface, so it is implicitly public and static; an instance serves one
     * LoginContract.Login view and offers the plain login plus the check for whether an SMS
     * identity step is needed first.
     */
    class LoginPresenter extends BasePresenter<LoginContract.Login> {

        /**
         * Only emptiness is checked here, not the phone format. The phone is checked first, so
         * with both fields empty the user sees the phone message and never the password one.
         */
        public void login(String phone, String pwd) {
            if (TextUtils.isEmpty(phone)) {
                mView.showMessage("请输入手机号码");
            } else if (TextUtils.isEmpty(pwd)) {
                mView.showMessage("请输入密码");
            } else {
                // Reached only when both fields are filled; the fixed LOGIN_TYPE goes out as the
                // third argument.
                ServiceFactory.createService(FactoryInters.class).
                        login(phone, pwd, LOGIN_TYPE)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<UserBean>(mView) {
                            @Override
                            public void onNext(UserBean data) {
                                // mView is read when the answer arrives, not when the request was
                                // made, so this skips loginSuccess if mView has become null in the
                                // meantime.
                                if (mView != null)
                                    mView.loginSuccess(data);
                            }

                            // Adds nothing of its own: it only calls through to RxSubscriber's
                            // error handling, as every other onError override in these presenters
                            // does.
                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * Asks whether this phone needs an SMS identity check before login. The view gets the list
         * of identities to choose from, or null when no check is needed.
         */
        public void loginCheckUserSms(String phone) {
            // There is no local check of the phone, so an empty or malformed number goes to the
            // server as given.
            ServiceFactory.createService(FactoryInters.class).
                    loginCheckUserSms(phone)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<List<UserBean>>(mView) {
                        @Override
                        public void onNext(List<UserBean> data) {
                            // The list is handed over without any null or empty substitution, so a
                            // null answer reaches LoginVerify as null.
                            if (mView != null)
                                mView.LoginVerify(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Groups the three calls the identity-check view uses: sending an SMS code, verifying that
     * code together with a chosen identity, and logging in.
     */
    class LoginVerifyPresenter extends BasePresenter<LoginContract.LoginVerify> {

        /**
         * Unlike LoginPresenter.login this makes no empty checks, so the caller must pass a filled
         * phone and password; the request, LOGIN_TYPE and success path are otherwise the same.
         */
        public void login(String phone, String pwd) {
            ServiceFactory.createService(FactoryInters.class).
                    login(phone, pwd, LOGIN_TYPE)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<UserBean>(mView) {
                        @Override
                        public void onNext(UserBean data) {
                            if (mView != null)
                                mView.loginSuccess(data);
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }

        public void sendVerifyCode(String phone) {
            // isMobileNum gates the request, so a malformed number never reaches sendSMS and only
            // the format message is shown.
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                // The service's answer is turned into text for the view. A null
                                // answer becomes "", so verifyCodeSuccess never receives null.
                                if (mView != null)
                                    mView.verifyCodeSuccess(s == null ? "" : s.toString());
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * The screen checks phone, code and the chosen identity before calling this.
         */
        public void verifyUserSms(String phone, String code, String siteId, String idCard) {
            // All four values are sent unchanged, with no local null or empty checks.
            ServiceFactory.createService(FactoryInters.class).
                    verifyUserSms(phone, code, siteId, idCard)
                    .compose(new DefaultTransformer<>())
                    .subscribe(new RxSubscriber<Object>(mView) {
                        @Override
                        public void onNext(Object o) {
                            // The answer body is ignored; only the success of the call is
                            // reported, through a callback with no arguments.
                            if (mView != null)
                                mView.loginVerifySuccess();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            super.onError(ex);
                        }
                    });
        }
    }

    /**
     * Registration screen presenter. Its sendVerifyCode matches LoginVerifyPresenter's but reports
     * to a LoginContract.Register view.
     */
    class RegisterPresenter extends BasePresenter<LoginContract.Register> {

        public void sendVerifyCode(String phone) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null)
                                    mView.verifyCodeSuccess(s == null ? "" : s.toString());
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * Checks run in this order and stop at the first failure: phone format, code, password,
         * confirmation, agreement. On success the view gets the registered phone, which it keeps
         * for the login screen.
         */
        public void register(final String phone, String code, String psw, String rePsw, boolean agree) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
            } else if (TextUtils.isEmpty(psw)) {
                mView.showMessage("请输入密码");
            } else if (!TextUtils.equals(psw, rePsw)) {
                // TextUtils.equals would treat two nulls as equal, but an empty psw was already
                // stopped one step earlier, so a match here always means two identical non-empty
                // passwords.
                mView.showMessage("两次输入的密码不一致");
            } else if (!agree) {
                // The agreement flag is checked only after all text fields have passed.
                mView.showMessage("请阅读并同意用户协议");
            } else {
                // rePsw is sent along with psw even though the two are already known to be equal.
                ServiceFactory.createService(FactoryInters.class).
                        register(phone, code, psw, rePsw)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                // phone is a final parameter so this callback can hand back the
                                // exact number that was registered.
                                if (mView != null)
                                    mView.registerSuccess(phone);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    /**
     * Password-reset presenter. It shares the code-sending step with the two other screens and
     * then sends the reset itself.
     */
    class ForgetPasswordPresenter extends BasePresenter<LoginContract.ForgetPassword> {

        public void sendVerifyCode(String phone) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        sendSMS(phone)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null)
                                    mView.verifyCodeSuccess(s == null ? "" : s.toString());
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }

        /**
         * Checks run in this order and stop at the first failure: phone format, code, new
         * password, confirmation. The confirmation is only checked here, never sent. On success
         * the view gets the phone whose password was reset.
         */
        public void forgetPassword(final String phone, String code, String newPassword, String rePassword) {
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else if (TextUtils.isEmpty(code)) {
                mView.showMessage("请输入验证码");
            } else if (TextUtils.isEmpty(newPassword)) {
                mView.showMessage("请输入新密码");
            } else if (!TextUtils.equals(newPassword, rePassword)) {
                // An empty newPassword was rejected above, so equality here implies both entries
                // hold the same non-empty text.
                mView.showMessage("两次输入的密码不一致");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        forgetPassword(phone, code, newPassword)
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                // updateSuccess gets the phone captured from the call, not a value
                                // from the answer, which is ignored.
                                if (mView != null)
                                    mView.updateSuccess(phone);
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }
}
