/*
 * Connects PayActivity's annotated fields to views found under the given layout root, routes taps
 * on the four clickable views into onViewClicked, and undoes all of this in unbind. Each clickable
 * view is also stored in a field here so that unbind can detach its listener. Every lookup is
 * required, so construction fails with an exception if an id is absent from the layout. unbind
 * works once; a second call throws IllegalStateException because the first clears target.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.loper7.base.widget.TitleBar;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View lookView;

  private View aliPayView;

  private View wxPayView;

  private View tvPayView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_tv_desc, "field 'tvDesc'", TextView.class);
    // The description names both the field and the click method and is used in the error raised
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.reservationSuccess_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.reservationSuccess_look, "field 'tvLook'", TextView.class);
    lookView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // step, which damps double taps such as a repeated pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_aliPay, "field 'payAliPay' and method 'onViewClicked'");
    target.payAliPay = Utils.castView(view, R.id.view_pay_aliPay, "field 'payAliPay'", SuperTextView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_wxPay, "field 'payWxPay' and method 'onViewClicked'");
    target.payWxPay = Utils.castView(view, R.id.view_pay_wxPay, "field 'payWxPay'", SuperTextView.class);
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price view takes no clicks, so it gets no stored view field.
    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.view_pay_tv_price, "field 'payTvPrice'", PriceTextView.class);
    view = Utils.findRequiredView(source, R.id.view_pay_tv_pay, "field 'payTvPay' and method 'onViewClicked'");
    target.payTvPay = Utils.castView(view, R.id.view_pay_tv_pay, "field 'payTvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearPay = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_linear_pay, "field 'linearPay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is the only state checked to detect that bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.titleBar = null;
    target.tvDesc = null;
    target.tvLook = null;
    target.payAliPay = null;
    target.payWxPay = null;
    target.payTvPrice = null;
    target.payTvPay = null;
    target.linearPay = null;

    // The anonymous handlers capture target, so their listeners are removed to stop the views from
    // holding the activity.
    lookView.setOnClickListener(null);
    lookView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
