/*
 * Presenters for the settings screens check form input first and show a prompt through
 * mView.showMessage on the first failed check. Only after all checks pass do they send one request
 * through FactoryInters, reporting success through handleSuccess or verifyCodeSuccess.
 * UpdatePhonePresenter has separate calls for sending an SMS code and for submitting a new number
 * together with a code.
 */
package com.dw.chopstickshealth.presenter;

import android.text.TextUtils;

import com.dw.chopstickshealth.api.FactoryInters;
import com.dw.chopstickshealth.iview.SettingContract;
import com.loper7.base.utils.InputUtils;
import com.ixvirel.basemvp.BasePresenter;
import com.ixvirel.http.ServiceFactory;
import com.ixvirel.http.exception.ApiException;
import com.ixvirel.subscribers.RxSubscriber;
import com.ixvirel.transformer.DefaultTransformer;

/**
 * 设置 -Presenter
 */
public interface SettingPresenterContract {
    class UpdatePasswordPresenter extends BasePresenter<SettingContract.UpdatePasswordView> {
        /**
         * Checks run in order and stop at the first failure: empty new password, then a mismatch
         * with re_password, then an empty old password. For example, new "abc" with re "abd" gives
         * the mismatch prompt even if old_password is empty. account is not checked, and the
         * service receives the arguments in the order account, old, new.
         */
        public void updatePassword(String account, String new_password,String re_password,String old_password) {

            if (TextUtils.isEmpty(new_password)) {
                mView.showMessage("请输入新密码");
            } else if (!TextUtils.equals(new_password,re_password)) {
                mView.showMessage("两次输入的密码不一致");
            } else if (TextUtils.isEmpty(old_password)) {
                mView.showMessage("请输入原来的密码");
            }  else {
                ServiceFactory.createService(FactoryInters.class).
                        updatePassword(account,old_password,new_password )
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.handleSuccess();
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }
        }
    }

    class UpdatePhonePresenter extends BasePresenter<SettingContract.UpdatePhoneView> {
        public void sendVerifyCode(String phone) {
            // InputUtils.isMobileNum must accept the number before any SMS request is made. On
            // success, the reply is handed to the view as a string through toString().
            if (!InputUtils.isMobileNum(phone)) {
                mView.showMessage("请输入正确的手机号码");
            } else {
                ServiceFactory.createService(FactoryInters.class).
                        sendSMS(phone )
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object s) {
                                if (mView != null)
                                    mView.verifyCodeSuccess(s.toString());
                            }

                            @Override
                            protected void onError(ApiException ex) {
                                super.onError(ex);
                            }
                        });
            }

        }

        /**
         * Only emptiness is checked here, not the number format that sendVerifyCode checks, and
         * new_phone and ver are sent as given.
         */
        public void updatePhone(String new_phone,String ver) {
            if (TextUtils.isEmpty(new_phone)) {
                mView.showMessage("请输入新手机号码");
            } else if (TextUtils.isEmpty(ver)) {
                mView.showMessage("请输入收到的验证码");
            }else {
                ServiceFactory.createService(FactoryInters.class).
                        updatePhone(new_phone,ver )
                        .compose(new DefaultTransformer<>())
                        .subscribe(new RxSubscriber<Object>(mView) {
                            @Override
                            public void onNext(Object o) {
                                if (mView != null)
                                    mView.handleSuccess();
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
