/*
 * Connects the views of a ReservationServiceActivity to its fields and sends clicks on four of
 * them to its onViewClicked method. The constructor looks up each view by id in the source view
 * and assigns it to the matching target field. For the four clickable views it also keeps the raw
 * View in a private field and attaches a click listener. unbind reverses all of this: it nulls
 * every target field, detaches the four listeners through the kept references and clears target.
 * It must therefore run after the constructor, and only once.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Because T only has to extend ReservationServiceActivity, a subclass instance can be bound with
 * the same lookups.
 */
public class ReservationServiceActivity_ViewBinding<T extends ReservationServiceActivity> implements Unbinder {
  /**
   * Held until unbind. Once it is null the bindings count as cleared, and a second unbind throws.
   */
  protected T target;

  /**
   * The four View fields keep the clickable views, so unbind can remove their listeners after the
   * target fields are already nulled.
   */
  private View tvUpdateDoctorView;

  private View tvReChoosePatientView;

  private View btnSubmitView;

  private View serviceAddressView;

  @UiThread
  public ReservationServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted description in its message, if the id is
    // missing from source or the view is not of the given class. A layout without one of these
    // views therefore fails here at bind time instead of leaving a null field.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.seeDoctor_iv_doctorHead, "field 'ivDoctorHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // field, saved for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    tvUpdateDoctorView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap calls onViewClicked only once. The clicked view is passed on so
    // the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.seeDoctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_appTime, "field 'tvAppTime'", TextView.class);
    // The local view variable is reused for each clickable lookup, and each value is stored in its
    // own field before the next reassignment.
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient' and method 'onViewClicked'");
    target.tvReChoosePatient = Utils.castView(view, R.id.seeDoctor_tv_reChoosePatient, "field 'tvReChoosePatient'", TextView.class);
    tvReChoosePatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.seeDoctor_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.seeDoctor_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.seeDoctor_TitleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress' and method 'onViewClicked'");
    target.serviceAddress = Utils.castView(view, R.id.seeDoctor_tv_selectServiceAddress, "field 'serviceAddress'", TextView.class);
    serviceAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_serviceAddress, "field 'tvServiceAddress'", TextView.class);
    target.linearServiceAddress = Utils.findRequiredViewAsType(source, R.id.seeDoctor_linear_serviceAddress, "field 'linearServiceAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of trying to null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvUpdateDoctor = null;
    target.tvDoctorDesc = null;
    target.recyclerWork = null;
    target.tvAppTime = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.btnSubmit = null;
    target.loadingLayout = null;
    target.titleBar = null;
    target.recyclerViewService = null;
    target.serviceAddress = null;
    target.tvServiceAddress = null;
    target.linearServiceAddress = null;

    // The listeners are removed through the saved views because the target fields were already
    // nulled above. Removing them also drops the anonymous listeners' hold on target.
    tvUpdateDoctorView.setOnClickListener(null);
    tvUpdateDoctorView = null;
    tvReChoosePatientView.setOnClickListener(null);
    tvReChoosePatientView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    serviceAddressView.setOnClickListener(null);
    serviceAddressView = null;

    this.target = null;
  }
}
