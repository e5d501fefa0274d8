/*
 * Settings screen with four rows: sign-out, password change, phone change and a help web page. All
 * behaviour lives in one click handler. The BaseActivity lifecycle hooks are left empty because
 * the rows need nothing beyond their click binding. Password change depends on the app-wide
 * verification state read from App.getTnstance(), while the other rows act without checks.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.Constants;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.WebActivity;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.ui.my.auth.AuthenticationActivity;
import com.dw.chopstickshealth.widget.HSelector;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * @work 设置
 */
public class SettingActivity extends BaseActivity {

    /**
     * The bound rows are only used through their ids in onViewClicked; these fields are not read
     * here.
     */
    @BindView(R.id.setting_stv_loginOut)
    SuperTextView stvLoginOut;

    @BindView(R.id.setting_stv_updatePassword)
    SuperTextView stvUpdatePassword;

    @BindView(R.id.setting_stv_setting)
    SuperTextView stvSetting;

    @BindView(R.id.setting_stv_help)
    SuperTextView stvHelp;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Dispatches on the view id. Any id outside the four listed falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.setting_stv_loginOut, R.id.setting_stv_updatePassword, R.id.setting_stv_setting, R.id.setting_stv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_stv_loginOut:
                // Sign-out runs only after the user confirms the dialog. It logs out of the chat
                // UI kit first, then opens the login screen, clears the app's login state and
                // finally finishes all activities tracked by AppManager. The login screen is
                // started before that last step.
                HSelector.choose(context, "您确认要退出当前账号吗？", new HSelector.TransparentDialogListener.onClick() {
                    @Override
                    public void onClick() {
                        NimUIKit.logout();
                        backHelper.forward(LoginActivity.class);
                        App.getTnstance().loginOut();
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                break;
            case R.id.setting_stv_updatePassword:
                // 0 / 3: not verified, 2: verification under review
                if (App.getTnstance().isVerified() == Constants.Verified.UNVERIFIED || App.getTnstance().isVerified() == Constants.Verified.VERIFIEDFAILURE) {
                    HSelector.choose(context, "您还未进行实名认证，是否前往认证？", "取消", "前往", new HSelector.TransparentDialogListener.onClick() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(context, AuthenticationActivity.class);
                            startActivityForResult(intent, 0);
                        }
                    });
                } else if (App.getTnstance().isVerified() == Constants.Verified.VERIFIEDING) {
                    HSelector.alert(context, "实名认证审核中...");
                } else
                    backHelper.forward(UpdatePasswordActivity.class);
                break;
            case R.id.setting_stv_setting:
                // The row bound to setting_stv_setting opens the phone-change screen, not a
                // general settings page.
                backHelper.forward(UpdatePhoneActivity.class);
                break;
            case R.id.setting_stv_help:
                // Help opens a fixed web page inside the app's WebActivity.
                WebActivity.openWeb(activity, "http://www.health.example:8080/ResidentApp/HelpMessage/Index");
                break;
        }
    }
}
