/*
 * Looks up the six views of one address row by id, stores them in the holder's fields, and clears
 * those fields again on unbind. ButterKnife.bind in the holder's constructor creates it, so every
 * id used here must exist in the layout the holder inflates.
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
 * Binds the address row's texts and its edit and delete labels (their clicks are set by the holder).
 */
public class AddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private AddressAdapter.AddressViewHolder target;

  @UiThread
  public AddressAdapter$AddressViewHolder_ViewBinding(AddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_address_tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.item_address_tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.item_address_tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_address_tv_address, "field 'tvAddress'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.item_address_tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_address_tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call stops at the null check above.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
