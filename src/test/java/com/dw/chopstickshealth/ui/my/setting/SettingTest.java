/*
 * Drives the settings screens end to end against the backend behind StubServer: logging out,
 * changing the password, changing the phone number and opening help. Each test first calls loginAs
 * with the same phone number, then launches an activity. It moves on with follow, which is given
 * the class of the screen expected next. The assertions check the dialog or toast texts, the login
 * flag in App, the stored user, and what the login screen accepts afterwards.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.widget.TabHost;
import android.widget.TextView;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.AppTestCase;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.MainActivity;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.loper7.base.utils.SharedPreferencesUtils;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTestCase {

    @Test
    public void logOutFromTheMyTabLeavesAGuestOnTheLoginScreen() {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(3).performClick();
        settle();
        click(main, R.id.my_tv_setting);
        SettingActivity setting = follow(main, SettingActivity.class);

        click(setting, R.id.setting_stv_loginOut);
        assertTrue(texts(dialog()).contains("您确认要退出当前账号吗？"));
        tap(dialog(), "确定");
        follow(setting, LoginActivity.class);
        // Logging out must close both screens under the login screen, not only the settings screen
        // that started it.
        assertTrue(main.isFinishing() && setting.isFinishing());
        assertFalse(App.getTnstance().isLogin());
        // Besides the in-memory login flag, the "user" object saved in SharedPreferences must be
        // gone too.
        assertNull(SharedPreferencesUtils.readObject(setting, "user"));
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        loginAs("13800000001");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_stv_updatePassword);
        UpdatePasswordActivity update = follow(setting, UpdatePasswordActivity.class);
        type(update, R.id.updatePassword_xet_newPassword, "pass789");
        type(update, R.id.updatePassword_xet_rePassword, "pass789");
        click(update, R.id.updatePassword_btn_submit);
        // Both new-password fields are already filled, so this rejection comes only from the empty
        // old-password field.
        assertEquals("请输入原来的密码", toast());
        type(update, R.id.updatePassword_xet_oldPassword, "123456");
        click(update, R.id.updatePassword_btn_submit);
        assertEquals("修改密码成功,请重新登录", toast());

        LoginActivity login = follow(update, LoginActivity.class);
        assertFalse(App.getTnstance().isLogin());
        type(login, R.id.login_et_psw, "123456");
        click(login, R.id.login_tv_login);
        // After the change, the old password 123456 must be refused and only pass789 may reach
        // MainActivity.
        assertEquals("密码错误", toast());
        type(login, R.id.login_et_psw, "pass789");
        click(login, R.id.login_tv_login);
        follow(login, MainActivity.class);
    }

    @Test
    public void changePhoneThenTheNewPhoneLogsIn() {
        loginAs("13800000001");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_stv_setting);
        UpdatePhoneActivity update = follow(setting, UpdatePhoneActivity.class);
        type(update, R.id.updatePhone_xet_phone, "13900000007");
        click(update, R.id.updatePhone_tv_getCode);
        assertEquals("短信验证码已发送", toast());
        click(update, R.id.updatePhone_btn_submit);
        assertEquals("请输入收到的验证码", toast());
        // The code is read back from StubServer for the new number, after the getCode click sent
        // it; the earlier submit with no code had to be rejected first.
        type(update, R.id.updatePhone_xet_code, StubServer.lastSmsCode("13900000007"));
        click(update, R.id.updatePhone_btn_submit);
        assertEquals("修改手机号成功,请重新登录", toast());

        LoginActivity login = follow(update, LoginActivity.class);
        assertFalse(App.getTnstance().isLogin());
        // The login screen comes up with the new number already filled in, so only the password is
        // typed.
        assertEquals("13900000007", ((TextView) login.findViewById(R.id.login_et_phone)).getText().toString());
        type(login, R.id.login_et_psw, "123456");
        click(login, R.id.login_tv_login);
        follow(login, MainActivity.class);
        // Checks by empi which user the new number now logs in as.
        assertEquals("E1", App.getTnstance().getCurrentUser().getEmpi());
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        loginAs("13800000001");
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_stv_help);
        WebActivity web = follow(setting, WebActivity.class);
        loadPage(web);
        // The rendered help page text must match exactly, trailing newline included.
        assertEquals("帮助\n", screen(web));
    }
}
