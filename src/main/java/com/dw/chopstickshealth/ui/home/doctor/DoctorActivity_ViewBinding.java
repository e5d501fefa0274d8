/*
 * Looks up the views of the doctor detail layout in a source view, stores them in the fields of a
 * DoctorActivity, and routes clicks on seven of them to the activity's single onViewClicked
 * method. The constructor does all the binding at once, and unbind reverses it: it nulls the
 * activity's fields, detaches every click listener it set, and drops its own references. The class
 * holds the target and the seven clickable views between those two calls, so unbind must run at
 * most once and only after construction has succeeded.
 */
package com.dw.chopstickshealth.ui.home.doctor;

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
import com.dw.chopstickshealth.widget.MarqueeTextView;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.loper7.base.widget.TitleBar;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds the views and click listeners of {@link DoctorActivity}.
 */
public class DoctorActivity_ViewBinding<T extends DoctorActivity> implements Unbinder {
  /**
   * The target field of this ViewBinding.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can detach its listener later; the activity's
   * field for the same view is nulled separately, so these are the references that remain.
   */
  private View ivDoctorPhoneView;

  private View ivDoctorAddressView;

  private View marqueeClickView;

  private View doctorDescShowMoreView;

  private View btnDoctorMoreView;

  private View btnSubmitView;

  private View btnChatView;

  @UiThread
  public DoctorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the view is fetched once as a plain View, cast for the typed field, then
    // reused for listener registration, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone' and method 'onViewClicked'");
    target.ivDoctorPhone = Utils.castView(view, R.id.doctor_iv_doctorPhone, "field 'ivDoctorPhone'", ImageView.class);
    ivDoctorPhoneView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls onViewClicked once; the clicked view is passed through so the
    // single method receives which of the seven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress' and method 'onViewClicked'");
    target.ivDoctorAddress = Utils.castView(view, R.id.doctor_iv_doctorAddress, "field 'ivDoctorAddress'", ImageView.class);
    ivDoctorAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views get a single typed lookup and no listener, so unbind nulls their fields
    // but has nothing to detach.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.doctor_starBar, "field 'starBar'", StarBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.doctor_tv_star, "field 'tvStar'", TextView.class);
    target.tvinfo = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorInfo, "field 'tvinfo'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.tvDoctorReplyNumber = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorReplyNumber, "field 'tvDoctorReplyNumber'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.doctor_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    // The marquee text is clickable too; its kept reference is named marqueeClickView rather than
    // after its field, which matters when matching it in unbind.
    view = Utils.findRequiredView(source, R.id.doctor_tv_marquee, "field 'marqueeView' and method 'onViewClicked'");
    target.marqueeView = Utils.castView(view, R.id.doctor_tv_marquee, "field 'marqueeView'", MarqueeTextView.class);
    marqueeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.doctor_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_tv_doctorDescShowMore, "field 'tvDoctorDescShowMore' and method 'onViewClicked'");
    target.tvDoctorDescShowMore = Utils.castView(view, R.id.doctor_tv_doctorDescShowMore, "field 'tvDoctorDescShowMore'", TextView.class);
    doctorDescShowMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.doctor_titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore' and method 'onViewClicked'");
    target.btnDoctorMore = Utils.castView(view, R.id.doctor_btn_doctorMore, "field 'btnDoctorMore'", ImageView.class);
    btnDoctorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_tv_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.doctor_tv_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.doctor_recycler_work, "field 'recyclerWork'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.doctor_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.doctor_tv_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.doctor_tv_chat, "field 'btnChat'", TextView.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * The null check makes a second call fail with IllegalStateException rather than with a
   * NullPointerException on the already cleared view fields below.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivDoctorPhone = null;
    target.ivDoctorAddress = null;
    target.tvDoctorName = null;
    target.starBar = null;
    target.tvStar = null;
    target.tvinfo = null;
    target.tvDoctorSignNumber = null;
    target.tvDoctorReplyNumber = null;
    target.ivDoctorHead = null;
    target.marqueeView = null;
    target.tvDoctorDesc = null;
    target.tvDoctorDescShowMore = null;
    target.titleBar = null;
    target.recyclerDoctor = null;
    target.btnDoctorMore = null;
    target.btnSubmit = null;
    target.recyclerWork = null;
    target.loadingLayout = null;
    target.btnChat = null;

    // Removing the listeners matters because each anonymous listener captures target; leaving them
    // set would keep the activity reachable through these views.
    ivDoctorPhoneView.setOnClickListener(null);
    ivDoctorPhoneView = null;
    ivDoctorAddressView.setOnClickListener(null);
    ivDoctorAddressView = null;
    marqueeClickView.setOnClickListener(null);
    marqueeClickView = null;
    doctorDescShowMoreView.setOnClickListener(null);
    doctorDescShowMoreView = null;
    btnDoctorMoreView.setOnClickListener(null);
    btnDoctorMoreView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;

    // Clearing target last is what the check at the top relies on to detect a repeated unbind.
    this.target = null;
  }
}
