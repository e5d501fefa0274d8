/*
 * Finds the name, price, term, state and item-container views of a package row and stores them in
 * the holder. unbind nulls them again and may run only once.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.PriceTextView;

/**
 * Binds the package row of item_reservation_service_package. Item rows and listeners are set in
 * setData.
 */
public class ReservationServicePackageAdapter$PackageViewHolder_ViewBinding<T extends ReservationServicePackageAdapter.PackageViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReservationServicePackageAdapter$PackageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_reservationPackage_tv_name, "field 'tvName'", TextView.class);
    // The price view must be a PriceTextView, or the lookup throws.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_reservationPackage_tv_price, "field 'tvPrice'", PriceTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_reservationPackage_tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_reservationPackage_tv_state, "field 'tvState'", TextView.class);
    // Only the empty container is bound here. The item rows inside it are inflated on each bind,
    // not found by id.
    target.linearItems = Utils.findRequiredViewAsType(source, R.id.item_reservationPackage_linear_items, "field 'linearItems'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.tvState = null;
    target.linearItems = null;

    this.target = null;
  }
}
