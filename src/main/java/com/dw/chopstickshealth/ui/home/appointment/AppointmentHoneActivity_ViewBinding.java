/*
 * Binds the booking-home activity. The constructor finds each view in the source root and stores
 * it in the activity's field. For the family-doctor card and the four booking-type views it also
 * installs a debouncing listener that forwards the click to onViewClicked. The four type views
 * have no field in the activity, so only this class keeps them, which lets unbind detach their
 * listeners. unbind clears every field and listener once and throws on any later call.
 */
package com.dw.chopstickshealth.ui.home.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Fills AppointmentHoneActivity's view fields and sends the family-doctor card's and the four
 * booking types' clicks to onViewClicked.
 */
public class AppointmentHoneActivity_ViewBinding<T extends AppointmentHoneActivity> implements Unbinder {
  protected T target;

  private View linearMyDoctorView;
  private View treatmentView;
  private View visitView;
  private View specialistView;
  private View serviceView;

  @UiThread
  public AppointmentHoneActivity_ViewBinding(T target) {
    // Uses the window's decor view as the root, so the layout must already be inflated or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.appointment_titleBar, "field 'titleBar'", TitleBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.appointment_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // The card is fetched untyped first because the same view serves as a field and as a click
    // source; castView then checks that it is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.appointment_linear_myDoctor, "field 'linearMyDoctor' and method 'onViewClicked'");
    target.linearMyDoctor = Utils.castView(view, R.id.appointment_linear_myDoctor, "field 'linearMyDoctor'", LinearLayout.class);
    linearMyDoctorView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap
    // does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.appointment_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.appointment_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.appointment_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.ivMyDoctorChoose = Utils.findRequiredViewAsType(source, R.id.appointment_iv_myDoctorChoose, "field 'ivMyDoctorChoose'", ImageView.class);
    target.linearTypes = Utils.findRequiredViewAsType(source, R.id.appointment_linear_types, "field 'linearTypes'", LinearLayout.class);
    target.tvChosenDoctor = Utils.findRequiredViewAsType(source, R.id.appointment_tv_chosenDoctor, "field 'tvChosenDoctor'", TextView.class);
    target.tvMembersTag = Utils.findRequiredViewAsType(source, R.id.appointment_tv_membersTag, "field 'tvMembersTag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.appointment_recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // The description names only the method because these views have no field; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.appointment_tv_treatment, "method 'onViewClicked'");
    treatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_tv_visit, "method 'onViewClicked'");
    visitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_tv_specialist, "method 'onViewClicked'");
    specialistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_tv_service, "method 'onViewClicked'");
    serviceView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.loadingLayout = null;
    target.linearMyDoctor = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorDesc = null;
    target.ivMyDoctorChoose = null;
    target.linearTypes = null;
    target.tvChosenDoctor = null;
    target.tvMembersTag = null;
    target.recyclerView = null;

    // Listeners are detached from the views remembered here, not from the activity's fields, which
    // are already null and never held the four type views.
    linearMyDoctorView.setOnClickListener(null);
    linearMyDoctorView = null;
    treatmentView.setOnClickListener(null);
    treatmentView = null;
    visitView.setOnClickListener(null);
    visitView = null;
    specialistView.setOnClickListener(null);
    specialistView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;

    // With target cleared, a repeat call reaches the check above and throws.
    this.target = null;
  }
}
