/*
 * Connects SignSureActivity's annotated fields to views in the given source view and sends clicks
 * on the service-package row and the submit button to onViewClicked. The constructor looks up each
 * view by id and fails if one is missing or of the wrong type. It keeps the two clickable views so
 * their listeners can be detached later. unbind nulls every bound field, removes both listeners
 * and drops the target, and a second call throws.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

public class SignSureActivity_ViewBinding<T extends SignSureActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View stvServicePackageView;

  /**
   * Kept only so that unbind can clear the submit button's click listener.
   */
  private View btnSubmitView;

  @UiThread
  public SignSureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.starBarDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_starBar_DoctorStar, "field 'starBarDoctorStar'", StarBar.class);
    target.tvDoctorStar = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorStar, "field 'tvDoctorStar'", TextView.class);
    target.tvDoctorSignNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_doctorSignNumber, "field 'tvDoctorSignNumber'", TextView.class);
    target.myTvMyHealthInfo = Utils.findRequiredViewAsType(source, R.id.my_tv_myHealthInfo, "field 'myTvMyHealthInfo'", SuperTextView.class);
    View view;
    // Each clickable view is found once and then cast, so the same reference serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.signSure_stv_servicePackage, "field 'stvServicePackage' and method 'onViewClicked'");
    target.stvServicePackage = Utils.castView(view, R.id.signSure_stv_servicePackage, "field 'stvServicePackage'", SuperTextView.class);
    stvServicePackageView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userSex, "field 'tvUserSex'", TextView.class);
    target.tvUserNational = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userNational, "field 'tvUserNational'", TextView.class);
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userBirthday, "field 'tvUserBirthday'", TextView.class);
    target.tvUserCardNumber = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userCardNumber, "field 'tvUserCardNumber'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.signSure_tv_userAddress, "field 'tvUserAddress'", TextView.class);
    target.tvSignTeam = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTeam, "field 'tvSignTeam'", TextView.class);
    target.tvSignDoctor = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signDoctor, "field 'tvSignDoctor'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.signSure_tv_signTime, "field 'tvSignTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signSure_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.signSure_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // Submit is routed to the same onViewClicked, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.starBarDoctorStar = null;
    target.tvDoctorStar = null;
    target.tvDoctorSignNumber = null;
    target.myTvMyHealthInfo = null;
    target.stvServicePackage = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserNational = null;
    target.tvUserBirthday = null;
    target.tvUserCardNumber = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvSignTeam = null;
    target.tvSignDoctor = null;
    target.tvSignTime = null;
    target.btnSubmit = null;
    target.loadingLayout = null;

    // Both listeners are detached so the views no longer reach the activity through them.
    stvServicePackageView.setOnClickListener(null);
    stvServicePackageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Dropping the target marks these bindings as released.
    this.target = null;
  }
}
