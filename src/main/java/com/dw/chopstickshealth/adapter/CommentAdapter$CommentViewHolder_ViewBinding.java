/*
 * Looks up the seven views of a comment row (doctor photo, name, organisation, star bar, labels,
 * content and time) and stores them in the holder, then nulls them all on unbind. ButterKnife.bind
 * in the holder's constructor creates it, so all the ids must be present in item_my_comment.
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
import com.loper7.base.widget.StarBar;

/**
 * Binds the comment row's views. No click handlers.
 */
public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  @UiThread
  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // The photo must be a CircleImageView and the star bar a StarBar. A missing id or a wrong type
    // throws with the quoted field name.
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.item_comment_iv_doctorHead, "field 'ivDoctorHead'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.item_comment_tv_doctorName, "field 'tvDoctorName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.item_comment_tv_orgName, "field 'tvOrgName'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.item_comment_starBar, "field 'starBar'", StarBar.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.item_comment_tv_labels, "field 'tvLabels'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_comment_tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_comment_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails at the null check above.
    this.target = null;

    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.tvOrgName = null;
    target.starBar = null;
    target.tvLabels = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
