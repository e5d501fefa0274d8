/*
 * Looks up the detail views, loading layout and both action buttons in OrderDetailsActivity's
 * layout, assigns them to its fields, and sends clicks on the two buttons to onViewClicked. Each
 * button view is also kept here so unbind can remove its listener. unbind then clears the
 * activity's fields, the listeners and target, and a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the typed btnCancel field in the activity
   * is cleared separately.
   */
  private View btnCancelView;

  private View btnPayView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.stvOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_orderNumber, "field 'stvOrderNumber'", SuperTextView.class);
    target.stvBuyTime = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyTime, "field 'stvBuyTime'", SuperTextView.class);
    target.stvBuyContent = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_buyContent, "field 'stvBuyContent'", SuperTextView.class);
    target.stvPrice = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_price, "field 'stvPrice'", SuperTextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.orderDetails_LoadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.stvPayState = Utils.findRequiredViewAsType(source, R.id.orderDetails_stv_payState, "field 'stvPayState'", SuperTextView.class);
    // The lookup message names both the field and the method, so a missing id points to both
    // bindings.
    view = Utils.findRequiredView(source, R.id.orderDetails_btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.orderDetails_btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener ignores further clicks until a posted task re-enables them, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDetails_btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.orderDetails_btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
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

    target.stvOrderNumber = null;
    target.stvBuyTime = null;
    target.stvBuyContent = null;
    target.stvPrice = null;
    target.loadingLayout = null;
    target.stvPayState = null;
    target.btnCancel = null;
    target.btnPay = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // target is cleared last, after the listeners are removed; the null check above then stops a
    // second unbind.
    this.target = null;
  }
}
