/*
 * Finds the photo, name and role views of a doctor-team cell, stores them in the holder, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor creates it.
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
 * Binds the team-member cell's photo, name and role.
 */
public class DoctorTeamAdapter$MemberViewHolder_ViewBinding<T extends DoctorTeamAdapter.MemberViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DoctorTeamAdapter$MemberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws with the quoted field name if an id is missing from item_doctor_team or the photo
    // view is not a CircleImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_tv_name, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.item_doctorTeam_tv_role, "field 'tvRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled only at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvRole = null;

    this.target = null;
  }
}
