/*
 * Checks UpdatePasswordPresenter's local validation under the plain Robolectric runner, with no
 * login. Each of the three calls fills one more field. Each is expected to add one message, that
 * of the first check it fails.
 */
package com.dw.chopstickshealth.presenter;

import com.dw.chopstickshealth.iview.SettingContract;
import com.ixvirel.http.exception.ApiException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingPresenterTest {

    static class RecordingView implements SettingContract.UpdatePasswordView {
        final List<String> messages = new ArrayList<>();

        public void handleSuccess() { messages.add("success"); }
        public void showLoading() { }
        public void hideLoading() { }
        public void showMessage(String message) { messages.add(message); }
        public void noNetWork() { }
        public void apiException(ApiException e) { }
    }

    @Test
    public void updatePasswordChecksStopAtTheFirstFailureInOrder() {
        RecordingView view = new RecordingView();
        SettingPresenterContract.UpdatePasswordPresenter presenter = new SettingPresenterContract.UpdatePasswordPresenter();
        presenter.attach(view);

        presenter.updatePassword("13800000001", "", "", "");
        // A null confirmation against "new123" is expected to draw the mismatch message, not an
        // exception.
        presenter.updatePassword("13800000001", "new123", null, "");
        // With both new passwords matching, the empty fourth argument draws the old-password
        // message, so the old password is checked only after the new pair.
        presenter.updatePassword("13800000001", "new123", "new123", "");

        assertEquals(Arrays.asList("请输入新密码", "两次输入的密码不一致", "请输入原来的密码"), view.messages);
    }
}
