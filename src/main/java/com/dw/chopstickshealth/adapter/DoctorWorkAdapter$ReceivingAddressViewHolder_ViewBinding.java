/*
 * Looks up the four text views of a schedule row by id and stores them in the holder's fields, and
 * unbind clears them again. None of these views gets a click listener from this binding.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class DoctorWorkAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorWorkAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorWorkAdapter$ReceivingAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this lookup throw, and the error names the field.
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_week, "field 'tvWeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_time, "field 'tvTime'", TextView.class);
    target.tvFore = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_fore, "field 'tvFore'", TextView.class);
    target.tvAfter = Utils.findRequiredViewAsType(source, R.id.item_doctorWork_tv_after, "field 'tvAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWeek = null;
    target.tvTime = null;
    target.tvFore = null;
    target.tvAfter = null;

    this.target = null;
  }
}
