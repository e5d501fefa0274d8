/*
 * Shows a waiting screen after a signing is submitted. Both the title-bar back button and the
 * system back key close any open DoctorActivity and DoctorListActivity through AppManager before
 * leaving this screen, so going back does not land on those doctor pages.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.ui.home.doctor.DoctorActivity;
import com.loper7.base.ui.BaseActivity;
import com.loper7.base.utils.AppManager;
import com.loper7.base.widget.TitleBar;

public class SignWaitActivity extends BaseActivity {


    @BindView(R.id.signWait_titleBar)
    TitleBar signWaitTitleBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_wait;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        signWaitTitleBar.setOnBackListener(new TitleBar.OnBackListener() {
            @Override
            public void onBackClick() {
                AppManager.getAppManager().finishActivity(DoctorActivity.class);
                AppManager.getAppManager().finishActivity(DoctorListActivity.class);
                backHelper.backward();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced without calling super, so the system key behaves
        // like the title-bar back.
        AppManager.getAppManager().finishActivity(DoctorActivity.class);
        AppManager.getAppManager().finishActivity(DoctorListActivity.class);
        backHelper.backward();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
