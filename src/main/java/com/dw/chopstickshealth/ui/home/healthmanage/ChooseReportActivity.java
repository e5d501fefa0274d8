/*
 * Report-picking screen that adds a ReportFragment built with "select" into its
 * chooseReport_controller container.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import com.dw.chopstickshealth.R;
import com.loper7.base.ui.BaseActivity;

public class ChooseReportActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_report;
    }


    @Override
    protected void initData() {
        // Result 1024 is set before anything is picked, so it stands when the screen closes unless
        // it is set again later.
        setResult(1024);
    }

    @Override
    protected void initView() {
        ReportFragment fragment = new ReportFragment("select");
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.chooseReport_controller, fragment)
                .commit();
    }

    @Override
    protected void initListener() {

    }
}
