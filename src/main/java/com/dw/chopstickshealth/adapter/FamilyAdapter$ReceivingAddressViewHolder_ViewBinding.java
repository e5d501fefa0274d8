/*
 * Looks up the five text views of a family member row by id and puts them into the holder's
 * fields. unbind clears those fields, and it must be called only once, after construction.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class FamilyAdapter$ReceivingAddressViewHolder_ViewBinding<T extends FamilyAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FamilyAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, and the quoted text names
    // the field in the error.
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.item_family_tv_relation, "field 'tvRelation'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_family_tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.item_family_tv_age, "field 'tvAge'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.item_family_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_family_tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRelation = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvCardNumber = null;
    target.tvState = null;

    this.target = null;
  }
}
