/*
 * Finds the name text view of a division row, stores it in the holder, and clears it on unbind.
 * ButterKnife.bind in the holder's constructor creates it.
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
 * Binds the division row's name.
 */
public class DicisionsAdapter$DicisionsViewHolder_ViewBinding implements Unbinder {
  private DicisionsAdapter.DicisionsViewHolder target;

  @UiThread
  public DicisionsAdapter$DicisionsViewHolder_ViewBinding(DicisionsAdapter.DicisionsViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_divisions_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DicisionsAdapter.DicisionsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the field, so a second unbind stops at the null check above.
    this.target = null;

    target.tvName = null;
  }
}
