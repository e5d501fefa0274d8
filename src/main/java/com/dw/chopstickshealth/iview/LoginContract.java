/*
 * Declares view interfaces for login, code-verified login, registration and password reset, each
 * extending BaseView.
 */
package com.dw.chopstickshealth.iview;

import com.dw.chopstickshealth.bean.UserBean;
import com.ixvirel.basemvp.BaseView;

import java.util.List;

public interface LoginContract {

    interface Login extends BaseView {

        /**
         * Shares its name with the nested LoginVerify interface without clashing, since Java keeps
         * type and method names apart; it receives a list of UserBean where loginSuccess receives
         * one.
         */
        void LoginVerify(List<UserBean> usersBean);

        void loginSuccess(UserBean userBean);

    }

    interface LoginVerify extends BaseView {

        void verifyCodeSuccess(String message);

        void loginSuccess(UserBean userBean);

        void loginVerifySuccess();

    }

    interface Register extends BaseView {

        void verifyCodeSuccess(String message);

        void registerSuccess(String message);

    }

    interface ForgetPassword extends BaseView {

        void verifyCodeSuccess(String message);

        void updateSuccess(String message);

    }

}
