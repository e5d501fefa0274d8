package com.dw.chopstickshealth.ui.home.appointment;

import com.dw.chopstickshealth.R;

/**
 * Treatment (type 1, 治疗预约) and specialist (type 3, 专科预约) booking: the doctor, the work plan
 * and the patient of {@link ReservationDoctorActivity}, nothing more.
 */
public class SeeDoctorActivity extends ReservationDoctorActivity {

    {
        type = 1;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_see_doctor;
    }

    @Override
    protected void initView() {
        titleBar.setNameText(type == 3 ? "专科预约" : "治疗预约");
        super.initView();
    }
}
