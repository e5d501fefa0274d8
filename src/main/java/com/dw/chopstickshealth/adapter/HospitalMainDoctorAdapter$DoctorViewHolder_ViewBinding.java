/*
 * Finds the single photo view of a hospital doctor row and stores it in the holder, clearing it
 * again on unbind. ButterKnife.bind in the doctor holder locates this class by its name.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

/**
 * Binds the doctor photo of a hospital-page row.
 */
public class HospitalMainDoctorAdapter$DoctorViewHolder_ViewBinding<T extends HospitalMainDoctorAdapter.DoctorViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainDoctorAdapter$DoctorViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an error naming ivHead when the layout has no such id or the view
    // there is not a CircleImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_hospitalDoctor_iv_head, "field 'ivHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;

    this.target = null;
  }
}
