/*
 * Binds the eight views ReservationSuccessActivity uses and sends clicks on the look button, the
 * two payment options and the pay button to its onViewClicked. The constructor finds each view by
 * id in source and throws if one is missing or of the wrong class. The four clickable views are
 * also kept in private fields so their listeners can be removed later. unbind nulls every field,
 * detaches those listeners and clears target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.home.appointment;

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

public class ReservationSuccessActivity_ViewBinding<T extends ReservationSuccessActivity> implements Unbinder {
  /**
   * Cleared by unbind. A null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these views is kept only so unbind can call setOnClickListener(null) on it.
   */
  private View tvLookView;

  private View payAliPayView;

  private View payWxPayView;

  private View payTvPayView;

  @UiThread
  public ReservationSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'titleBar'", TitleBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.reservationSuccess_tv_desc, "field 'tvDesc'", TextView.class);
    // The description names both the field and the method, so a missing-view error says what
    // depends on that view.
    View view = Utils.findRequiredView(source, R.id.reservationSuccess_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.reservationSuccess_look, "field 'tvLook'", TextView.class);
    tvLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_aliPay, "field 'payAliPay' and method 'onViewClicked'");
    target.payAliPay = Utils.castView(view, R.id.view_pay_aliPay, "field 'payAliPay'", SuperTextView.class);
    payAliPayView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap on a payment option runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pay_wxPay, "field 'payWxPay' and method 'onViewClicked'");
    target.payWxPay = Utils.castView(view, R.id.view_pay_wxPay, "field 'payWxPay'", SuperTextView.class);
    payWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTvPrice = Utils.findRequiredViewAsType(source, R.id.view_pay_tv_price, "field 'payTvPrice'", PriceTextView.class);
    view = Utils.findRequiredView(source, R.id.view_pay_tv_pay, "field 'payTvPay' and method 'onViewClicked'");
    target.payTvPay = Utils.castView(view, R.id.view_pay_tv_pay, "field 'payTvPay'", TextView.class);
    payTvPayView = view;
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
    // Fails fast on a repeated unbind instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvDesc = null;
    target.tvLook = null;
    target.payAliPay = null;
    target.payWxPay = null;
    target.payTvPrice = null;
    target.payTvPay = null;
    target.linearPay = null;

    // Detached through the saved views because the target fields are already null. This also
    // releases the listeners' hold on target.
    tvLookView.setOnClickListener(null);
    tvLookView = null;
    payAliPayView.setOnClickListener(null);
    payAliPayView = null;
    payWxPayView.setOnClickListener(null);
    payWxPayView = null;
    payTvPayView.setOnClickListener(null);
    payTvPayView = null;

    this.target = null;
  }
}
