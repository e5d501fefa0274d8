/*
 * Connects SeeDoctorActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's fields. Three of those views get click listeners that all
 * call onViewClicked(View). unbind nulls those fields, detaches the listeners and clears the
 * target, so a second unbind throws.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Fills SeeDoctorActivity's view fields and sends three views' clicks to its onViewClicked.
 */
public class SeeDoctorActivity_ViewBinding<T extends SeeDoctorActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the activity. It is set to null at the end of unbind, which marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can remove
   * their listeners after the activity's fields are nulled.
   */
  private View tvUpdateDoctorView;

  private View tvReChoosePatientView;

  private View btnSubmitView;

  @UiThread
  public SeeDoctorActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeDoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.seeDoctor_TitleBar, "field 'titleBar'", TitleBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.seeDoctor_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.seeDoctor_iv_doctorHead, "field 'ivDoctorHead'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    // The same view becomes a field and a click source. The error text therefore names both the
    // field and onViewClicked.
    View view = Utils.findRequiredView(source, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor' and method 'onViewClicked'");
    target.tvUpdateDoctor = Utils.castView(view, R.id.seeDoctor_tv_updateDoctor, "field 'tvUpdateDoctor'", TextView.class);
    tvUpdateDoctorView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable is posted on the main
    // thread. A quick double tap on these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked tells the three views apart by id.
        target.onViewClicked(p0);
      }
    });
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.seeDoctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.tvAppTime = Utils.findRequiredViewAsType(source, R.id.seeDoctor_tv_appTime, "field 'tvAppTime'", TextView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after clearing, fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.loadingLayout = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorDesc = null;
    target.tvUpdateDoctor = null;
    target.recyclerWork = null;
    target.tvAppTime = null;
    target.tvReChoosePatient = null;
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.btnSubmit = null;

    // Removing the listeners stops the views from holding the activity through the listener
    // closures.
    tvUpdateDoctorView.setOnClickListener(null);
    tvUpdateDoctorView = null;
    tvReChoosePatientView.setOnClickListener(null);
    tvReChoosePatientView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    this.target = null;
  }
}
