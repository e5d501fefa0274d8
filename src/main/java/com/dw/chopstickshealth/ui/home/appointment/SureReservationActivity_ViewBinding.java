/*
 * Connects SureReservationActivity to its layout. The constructor finds each required view under a
 * root view and casts it into the activity's fields. The submit button's clicks go to the
 * no-argument onViewClicked. unbind nulls the fields, detaches that listener and clears the
 * target, so it can run only once.
 */
package com.dw.chopstickshealth.ui.home.appointment;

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
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

/**
 * Fills SureReservationActivity's view fields and sends the submit button's clicks to
 * onViewClicked.
 */
public class SureReservationActivity_ViewBinding<T extends SureReservationActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to reach the activity's fields.
   */
  protected T target;

  /**
   * Kept so unbind can remove the submit listener after the activity's btnSubmit field has been
   * nulled.
   */
  private View btnSubmitView;

  @UiThread
  public SureReservationActivity_ViewBinding(T target) {
    // The decor view is used as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureReservationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of another class. The quoted text names the field
    // in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.sureReservation_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_type, "field 'tvType'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_org, "field 'tvOrg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_time, "field 'tvTime'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_patient, "field 'tvPatient'", TextView.class);
    target.linearService = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_service, "field 'linearService'", LinearLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_service, "field 'tvService'", TextView.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_address, "field 'linearAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.sureReservation_tv_address, "field 'tvAddress'", TextView.class);
    // The phone field is bound as an XEditText, so the layout must declare that class at this id.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.sureReservation_et_phone, "field 'etPhone'", XEditText.class);
    target.linearRemark = Utils.findRequiredViewAsType(source, R.id.sureReservation_linear_remark, "field 'linearRemark'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.sureReservation_et_remark, "field 'etRemark'", EditText.class);
    // The submit view is both stored in a field and used as the click source, which is why the
    // error text names the field and the method.
    View view = Utils.findRequiredView(source, R.id.sureReservation_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.sureReservation_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // Debouncing lets a quick double tap reach onViewClicked once, so the presenter gets one call
    // per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped, because onViewClicked takes no argument and serves only
        // this button.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of running on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvType = null;
    target.tvDoctor = null;
    target.tvOrg = null;
    target.tvTime = null;
    target.tvPatient = null;
    target.linearService = null;
    target.tvService = null;
    target.linearAddress = null;
    target.tvAddress = null;
    target.etPhone = null;
    target.linearRemark = null;
    target.etRemark = null;
    target.btnSubmit = null;

    // The listener is removed so the button no longer refers to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
