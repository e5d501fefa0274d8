/*
 * Looks up the six views of one nearby-doctor row and stores them in the holder's fields, then
 * clears them again on unbind. ButterKnife.bind in the holder's constructor creates this binding,
 * and unbind may run only once.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

/**
 * Binds the doctor row's photo and five texts.
 */
public class NearDoctorAdapter$DoctorViewHolder_ViewBinding<T extends NearDoctorAdapter.DoctorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearDoctorAdapter$DoctorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_tv_role, "field 'tvRole'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_nearDoctor_tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvHospital = null;
    target.tvDesc = null;
    target.tvDistance = null;

    // Dropping the holder reference makes later unbind calls fail.
    this.target = null;
  }
}
