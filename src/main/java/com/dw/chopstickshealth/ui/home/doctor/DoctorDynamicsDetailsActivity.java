/*
 * Shows the doctor dynamics detail layout through BaseActivity's hooks; data loading, view setup
 * and listener registration are all left empty, so this class adds nothing beyond choosing the
 * layout.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;

public class DoctorDynamicsDetailsActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_doctor_dynamics_details;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }
}
