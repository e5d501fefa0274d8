/*
 * Looks up the photo, name, role, introduction and tick views of a booking doctor row, stores them
 * in the holder and nulls them on unbind.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

/**
 * Binds the doctor row of item_reservation_doctor.
 */
public class ReservationDoctorAdapter$DoctorViewHolder_ViewBinding<T extends ReservationDoctorAdapter.DoctorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReservationDoctorAdapter$DoctorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class. The photo must be a
    // CircleImageView and the tick an ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_reservationDoctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_reservationDoctor_tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.item_reservationDoctor_tv_role, "field 'tvRole'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_reservationDoctor_tv_desc, "field 'tvDesc'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.item_reservationDoctor_iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvDesc = null;
    target.ivChoose = null;

    this.target = null;
  }
}
