/*
 * Connects a MissionDettailsActivity to the views in its layout and later releases them. The
 * constructor looks up each required view by id in source, casts it to the field's declared type
 * and stores it on target. The call-doctor, finish and pay views also get a debouncing click
 * listener that passes the clicked view to target.onViewClicked, so the activity tells them apart
 * by the view's id. Those three views are kept in private fields because unbind must detach their
 * listeners. unbind is meant to run once: it nulls every field on target, removes the listeners
 * and then clears target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;

public class MissionDettailsActivity_ViewBinding<T extends MissionDettailsActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the call-doctor button so unbind can remove its click listener; the next two fields do
   * the same for the finish and pay buttons.
   */
  private View view2131297186;

  private View view2131297187;

  private View view2131297188;

  /**
   * Must run on the UI thread after the layout exists; every lookup is required, so a layout
   * missing any of these ids fails here with the quoted field description instead of leaving a
   * null field.
   */
  @UiThread
  public MissionDettailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvPatientTag = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientTag, "field 'tvPatientTag'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientAge, "field 'tvPatientAge'", TextView.class);
    target.tvPatientNumber = Utils.findRequiredViewAsType(source, R.id.addReport_tv_patientNumber, "field 'tvPatientNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeAndType = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_timeAndType, "field 'tvTimeAndType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_content, "field 'tvContent'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.reportDetails_recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.reportDetails_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvImageTag = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_imgTag, "field 'tvImageTag'", TextView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.reportDetails_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorDesc = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorDesc, "field 'tvDoctorDesc'", TextView.class);
    target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
    // This view is both a field and a click target, so it is found untyped first, then cast and
    // stored, and the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor' and method 'onViewClicked'");
    target.btnCellDoctor = Utils.castView(view, R.id.reportDetails_btn_cellDoctor, "field 'btnCellDoctor'", LinearLayout.class);
    view2131297186 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.reportDetails_btn_finish, "field 'btnFinish'", LinearLayout.class);
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearDoctorTask = Utils.findRequiredViewAsType(source, R.id.linear_doctorTask, "field 'linearDoctorTask'", LinearLayout.class);
    target.linearBtn = Utils.findRequiredViewAsType(source, R.id.linear_btn, "field 'linearBtn'", LinearLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", ImageView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.photoView, "field 'mPhotoView'", PhotoView.class);
    target.mParent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParent'", FrameLayout.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.reportDetails_tv_taskStatus, "field 'tvTaskStatus'", TextView.class);
    // btnPay is a TextView, unlike the two LinearLayout buttons, but it uses the same
    // onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.reportDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.reportDetails_btn_pay, "field 'btnPay'", TextView.class);
    view2131297188 = view;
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
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvPatientTag = null;
    target.tvPatientName = null;
    target.tvPatientAge = null;
    target.tvPatientNumber = null;
    target.tvTitle = null;
    target.tvTimeAndType = null;
    target.tvContent = null;
    target.recyclerImg = null;
    target.loadingLayout = null;
    target.tvImageTag = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvDoctorDesc = null;
    target.tvDoctorContent = null;
    target.btnCellDoctor = null;
    target.btnFinish = null;
    target.linearDoctorTask = null;
    target.linearBtn = null;
    target.mBg = null;
    target.mPhotoView = null;
    target.mParent = null;
    target.tvTaskStatus = null;
    target.btnPay = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds a
    // listener that points back to target.
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;

    this.target = null;
  }
}
