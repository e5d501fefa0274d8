/*
 * Connects AddMissionActivity's annotated fields to views in its layout and routes four views'
 * clicks to onViewClicked. The constructor looks up each id in source, casts the view to the
 * field's type and assigns it. The four clickable views are also kept in fields here so unbind can
 * detach their listeners. unbind clears every target field and listener and may run only once per
 * binding.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.GridViewForScrollView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;
import com.xw.repo.XEditText;

public class AddMissionActivity_ViewBinding<T extends AddMissionActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View viewUpdatePatient;

  private View viewType;

  private View viewTime;

  private View viewSubmit;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or a view
   * has the wrong type, so the layout must hold all sixteen ids used here.
   */
  @UiThread
  public AddMissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    // One lookup serves both the field and the click listener: the view is fetched as a plain
    // View, then cast for the field.
    View view = Utils.findRequiredView(source, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient' and method 'onViewClicked'");
    target.btnUpdatePatient = Utils.castView(view, R.id.addReport_btn_updatePatient, "field 'btnUpdatePatient'", TextView.class);
    viewUpdatePatient = view;
    // DebouncingOnClickListener ignores a click that comes before the reset posted by the previous
    // debounced click has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.addReport_tv_type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addReport_tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.addReport_tv_time, "field 'tvTime'", TextView.class);
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrg = Utils.findRequiredViewAsType(source, R.id.addReport_et_org, "field 'etOrg'", XEditText.class);
    // etTitle is bound to addReport_tv_title and cast to XEditText, so that layout element must be
    // an XEditText.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.addReport_tv_title, "field 'etTitle'", XEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.addReport_tv_content, "field 'etContent'", EditText.class);
    target.gridViewImage = Utils.findRequiredViewAsType(source, R.id.addReport_gridView_image, "field 'gridViewImage'", GridViewForScrollView.class);
    view = Utils.findRequiredView(source, R.id.addReport_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.addReport_btn_submit, "field 'btnSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addReport_titleBar, "field 'titleBar'", TitleBar.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.addReport_et_price, "field 'etPrice'", XEditText.class);
    target.linearPrice = Utils.findRequiredViewAsType(source, R.id.addReport_linear_price, "field 'linearPrice'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.addReport_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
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
    target.titleBar = null;
    target.etPrice = null;
    target.linearPrice = null;
    target.loadingLayout = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // activity.
    viewUpdatePatient.setOnClickListener(null);
    viewUpdatePatient = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Nulling target last marks this binding as cleared for the check at the start of unbind.
    this.target = null;
  }
}
