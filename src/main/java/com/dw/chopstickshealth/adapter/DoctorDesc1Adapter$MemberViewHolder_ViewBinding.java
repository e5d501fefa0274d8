/*
 * Finds the photo and the name, count and introduction texts of a team-member row, stores them in
 * the holder, and nulls them on unbind. ButterKnife.bind in the holder's constructor creates it.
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
 * Binds the team-member row's photo and three texts.
 */
public class DoctorDesc1Adapter$MemberViewHolder_ViewBinding<T extends DoctorDesc1Adapter.MemberViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorDesc1Adapter$MemberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The photo view must be a CircleImageView. A missing id or a wrong type throws with the
    // quoted field name.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctorDesc_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctorDesc_tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.item_doctorDesc_tv_number, "field 'tvNumber'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_doctorDesc_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled only after the fields, at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvDesc = null;

    this.target = null;
  }
}
