/*
 * Finds the five text views of a booking row by id, stores them in the AppointmentViewHolder, and
 * clears them on unbind. Unlike the neighbouring bindings, the holder type is fixed here rather
 * than a type parameter, and target is private.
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
 * Binds the booking row's five text views. No click handlers (the adapter's item click does that).
 */
public class MyAppointmentAdapter$AppointmentViewHolder_ViewBinding implements Unbinder {
  private MyAppointmentAdapter.AppointmentViewHolder target;

  @UiThread
  public MyAppointmentAdapter$AppointmentViewHolder_ViewBinding(MyAppointmentAdapter.AppointmentViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field when the row layout lacks the id or holds
    // another view type there.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_state, "field 'tvState'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_doctor, "field 'tvDoctor'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_time, "field 'tvTime'", TextView.class);
    target.tvPatient = Utils.findRequiredViewAsType(source, R.id.item_appointment_tv_patient, "field 'tvPatient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentAdapter.AppointmentViewHolder target = this.target;
    // A second unbind finds target already null and throws; the first call nulls target before
    // clearing the views through its local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvDoctor = null;
    target.tvTime = null;
    target.tvPatient = null;
  }
}
