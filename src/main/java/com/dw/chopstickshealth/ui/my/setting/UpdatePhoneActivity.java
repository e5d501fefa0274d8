/*
 * Phone-number change screen in an MVP pair. The activity reads the phone and code fields and asks
 * UpdatePhonePresenter either to send an SMS code or to submit the change. The presenter calls
 * back verifyCodeSuccess when a code was sent and handleSuccess when the change succeeded. The
 * intended order is get code, then submit, but nothing here enforces it.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.iview.SettingContract;
import com.dw.chopstickshealth.presenter.SettingPresenterContract;
import com.dw.chopstickshealth.ui.login.LoginActivity;
import com.dw.chopstickshealth.utils.VerifyCodeTimerUtils;
import com.loper7.base.utils.AppManager;
import com.loper7.base.utils.HUtil;
import com.loper7.base.utils.SharedPreferencesUtils;
import com.ixvirel.basemvp.BaseMvpActivity;
import com.xw.repo.XEditText;

/**
 * @work 修改手机号
 */
public class UpdatePhoneActivity extends BaseMvpActivity<SettingContract.UpdatePhoneView, SettingPresenterContract.UpdatePhonePresenter>
		implements SettingContract.UpdatePhoneView {
	@BindView(R.id.updatePhone_xet_phone)
	XEditText xetPhone;
	
	@BindView(R.id.updatePhone_tv_getCode)
	TextView tvGetCode;
	
	@BindView(R.id.updatePhone_xet_code)
	XEditText xetCode;

	@BindView(R.id.updatePhone_btn_submit)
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
		return R.layout.activity_update_phone;
	}

	/**
	 * Stores the new number under the "phone" preference key before signing out. The value is read
	 * from the field at callback time, not at submit time.
	 */
	@Override
	public void handleSuccess() {
		showMessage("修改手机号成功,请重新登录");
		SharedPreferencesUtils.setParam("phone", HUtil.ValueOf(xetPhone));
		backHelper.forward(LoginActivity.class);
		App.getTnstance().loginOut();
		AppManager.getAppManager().finishAllActivity();
	}

	@Override
	public void verifyCodeSuccess(String verifyCode) {
		// Starts a countdown on the get-code label lasting 60000 ms and ticking every 1000 ms,
		// which gives 60 one-second ticks. A new timer is created on each successful send.
		VerifyCodeTimerUtils countDownTimerUtils = new VerifyCodeTimerUtils(tvGetCode, 60000L, 1000L);
		countDownTimerUtils.start();
		showMessage("短信验证码已发送");
	}

	@Override
	public SettingPresenterContract.UpdatePhonePresenter initPresenter() {
		return new SettingPresenterContract.UpdatePhonePresenter();
	}

	@OnClick({R.id.updatePhone_tv_getCode, R.id.updatePhone_btn_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.updatePhone_tv_getCode:
				// Only the phone text is sent, and no check for empty input is made here.
				presenter.sendVerifyCode(HUtil.ValueOf(xetPhone));
				break;
			case R.id.updatePhone_btn_submit:
				presenter.updatePhone(HUtil.ValueOf(xetPhone),HUtil.ValueOf(xetCode));
				break;
		}
	}

}
