/*
 * Password-change screen in an MVP pair. The activity only gathers the three password fields and
 * hands them to UpdatePasswordPresenter, which calls back handleSuccess when the change is
 * accepted. On success the user is signed out and sent to the login screen, so the next sign-in
 * must use the new password.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * @work 修改密码
 */
public class UpdatePasswordActivity extends BaseMvpActivity<SettingContract.UpdatePasswordView, SettingPresenterContract.UpdatePasswordPresenter>
		implements SettingContract.UpdatePasswordView {
	@BindView(R.id.updatePassword_xet_oldPassword)
	XEditText xetOldPassword;
	
	@BindView(R.id.updatePassword_xet_newPassword)
	XEditText xetNewPassword;
	
	@BindView(R.id.updatePassword_xet_rePassword)
	XEditText xetRePassword;

	@BindView(R.id.updatePassword_btn_submit)
	TextView btnSubmit;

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
		return R.layout.activity_update_password;
	}

	@Override
	public SettingPresenterContract.UpdatePasswordPresenter initPresenter() {
		return new SettingPresenterContract.UpdatePasswordPresenter();
	}

	/**
	 * Uses the same sign-out order as the settings screen: open login, clear the app's login
	 * state, then finish every tracked activity.
	 */
	@Override
	public void handleSuccess() {
		showMessage("修改密码成功,请重新登录");
		backHelper.forward(LoginActivity.class);
		App.getTnstance().loginOut();
		AppManager.getAppManager().finishAllActivity();
	}

	/**
	 * Arguments go in this order: user name, new password, repeated new password, old password.
	 * The old password is last, so keep this order if the presenter signature changes. No checks
	 * are made here; the raw text of each field is passed as is.
	 */
	@OnClick(R.id.updatePassword_btn_submit)
	public void onViewClicked() {
		presenter.updatePassword(App.getTnstance().getCurrentUser().getUser_name(),
				HUtil.ValueOf(xetNewPassword),HUtil.ValueOf(xetRePassword),HUtil.ValueOf(xetOldPassword));
	}
}
