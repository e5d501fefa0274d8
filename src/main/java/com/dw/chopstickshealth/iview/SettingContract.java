/*
 * Declares BaseView callbacks for changing phone and password; both interfaces share a no-argument
 * handleSuccess.
 */
package com.dw.chopstickshealth.iview;

import com.ixvirel.basemvp.BaseView;

public interface SettingContract {

    interface UpdatePhoneView extends BaseView {

        void verifyCodeSuccess(String message);

        void handleSuccess();

    }

    interface UpdatePasswordView extends BaseView {

        void handleSuccess();

    }

}
