/*
 * Finds the name text and the PriceTextView of a service package row, stores them in the
 * ServiceViewHolder, and clears them on unbind.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.PriceTextView;

/**
 * Binds the package row's name and price.
 */
public class HospitalMainServiceAdapter$ServiceViewHolder_ViewBinding<T extends HospitalMainServiceAdapter.ServiceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainServiceAdapter$ServiceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_hospitalService_tv_name, "field 'tvName'", TextView.class);
    // The price view is looked up as PriceTextView so the holder can call parsePrice on it; a
    // plain TextView at this id fails the lookup.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_hospitalService_tv_price, "field 'tvPrice'", PriceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPrice = null;

    this.target = null;
  }
}
