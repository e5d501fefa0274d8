/*
 * Fills the five TextView fields of an order row from the row view and nulls them on unbind.
 * ButterKnife.bind in OrderViewHolder's constructor creates this binding.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the order row's five text views. No click handlers (the adapter's item click does that).
 */
public class OrderAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderViewHolder target;

  @UiThread
  public OrderAdapter$OrderViewHolder_ViewBinding(OrderAdapter.OrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not a TextView, so a layout missing
    // one of these ids fails when the row is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_order_tv_state, "field 'tvState'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.item_order_tv_orderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_order_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_order_tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, but the local copy still points at the holder, so the
    // nulling below still works. A second unbind throws above.
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
