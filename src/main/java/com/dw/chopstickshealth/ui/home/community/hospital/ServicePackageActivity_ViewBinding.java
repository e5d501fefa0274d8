/*
 * Binds ServicePackageActivity's title bar, list and submit button from the layout root and
 * forwards submit taps to the no-argument onViewClicked; unbind clears those fields and the
 * listener, and throws if called twice.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

public class ServicePackageActivity_ViewBinding<T extends ServicePackageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the submit listener.
   */
  private View submitView;

  @UiThread
  public ServicePackageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.service_btn_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.service_btn_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // The debounce ignores further clicks until the main thread re-enables them, which damps
    // double submits that would send two buy requests.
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.easyRecyclerView = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
