/*
 * Binds AddReportActivity's views by id into its fields and wires the four clickable ones to
 * onViewClicked; unbind undoes this. The constructor stores the target, finds each required view
 * with the expected type, and keeps the four clickable views in fields so their listeners can be
 * removed later. unbind may run only once: a second call finds target null and throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

/**
 * 添加报告
 */

public class AddReportActivity_ViewBinding<T extends AddReportActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    protected T target;

    /**
     * Update-patient button, kept only so that unbind can detach its listener.
     */
    private View view2131296330;

    /**
     * Report-type view, kept only so that unbind can detach its listener.
     */
    private View view2131296344;

    /**
     * Check-time view, kept only so that unbind can detach its listener.
     */
    private View view2131296342;

    /**
     * Submit button, kept only so that unbind can detach its listener.
     */
    private View view2131296329;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with the field
     * named in the message, rather than leaving a null field.
     */
    @UiThread
    public AddReportActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
        target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
        target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
        target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
        // Clickable views are first found as plain Views and then cast, so one reference can both
        // be stored for unbind and receive a listener.
        View view = Utils.findRequiredView(source, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient' and method 'onViewClicked'");
        target.btnUpdatePatient = Utils.castView(view, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient'", TextView.class);
        view2131296330 = view;
        // The debouncing listener forwards to onViewClicked and drops repeat taps that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addReport_tv_type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.addReport_tv_type, "field 'tvType'", TextView.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addReport_tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.addReport_tv_time, "field 'tvTime'", TextView.class);
        view2131296342 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields and the image grid have no listener here, so only their fields are set.
        target.etOrg = Utils.findRequiredViewAsType(source, R.id.addReport_et_org, "field 'etOrg'", XEditText.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.addReport_tv_title, "field 'etTitle'", XEditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.addReport_tv_content, "field 'etContent'", EditText.class);
        target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addReport_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.addReport_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.addReport_btn_submit, "field 'btnSubmit'", TextView.class);
        view2131296329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }



    /**
     * Nulls every bound field first, then removes the click listeners from the four kept views and
     * drops them, and finally clears target so that a second call throws.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvPatientTag = null;
        target.tvPatientName = null;
        target.tvPatientAge = null;
        target.tvPatientNumber = null;
        target.btnUpdatePatient = null;
        target.tvType = null;
        target.tvTime = null;
        target.etOrg = null;
        target.etTitle = null;
        target.etContent = null;
        target.gridViewImage = null;
        target.btnSubmit = null;
        target.loadingLayout = null;


        view2131296330.setOnClickListener(null);
        view2131296330 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296342.setOnClickListener(null);
        view2131296342 = null;
        view2131296329.setOnClickListener(null);
        view2131296329 = null;

        this.target = null;
    }

}
