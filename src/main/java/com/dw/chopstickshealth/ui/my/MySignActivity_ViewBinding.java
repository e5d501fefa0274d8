/*
 * Connects MySignActivity's fields to the views of its layout through ButterKnife and undoes the
 * link again. The constructor looks up each id in source, checks its type and assigns it to
 * target. It also puts a debounced click listener on the all-service-package text, which calls
 * target.onViewClicked(). unbind() must follow construction and may run only once: it nulls every
 * bound field, removes the listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my;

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

public class MySignActivity_ViewBinding<T extends MySignActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set to null by unbind(), which is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the same view it was attached to.
   */
  private View tvAllServicePackageView;

  @UiThread
  public MySignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view has another type, so layout mismatches show up at bind time rather than
    // on first use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.signSure_iv_head, "field 'ivHead'", ImageView.class);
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
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.mySign_recyclerView_service, "field 'recyclerViewService'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.mySign_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mySign_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvContinueSign = Utils.findRequiredViewAsType(source, R.id.mySign_tv_continueSign, "field 'tvContinueSign'", TextView.class);
    // This view is both a field and a click target. It is found once, cast into the field, and
    // then remembered for unbind().
    view = Utils.findRequiredView(source, R.id.signSure_tv_allServicePackage, "field 'tvAllServicePackage' and method 'onViewClicked'");
    target.tvAllServicePackage = Utils.castView(view, R.id.signSure_tv_allServicePackage, "field 'tvAllServicePackage'", TextView.class);
    tvAllServicePackageView = view;
    // ButterKnife's debouncing listener ignores taps that follow each other too quickly, so a
    // double tap reaches onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind() instead of touching an activity whose bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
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
    target.recyclerViewService = null;
    target.loadingLayout = null;
    target.titleBar = null;
    target.tvContinueSign = null;
    target.tvAllServicePackage = null;

    // Removing the listener drops the anonymous listener's hold on target, so the released
    // activity is no longer referenced through this view.
    tvAllServicePackageView.setOnClickListener(null);
    tvAllServicePackageView = null;

    this.target = null;
  }
}
