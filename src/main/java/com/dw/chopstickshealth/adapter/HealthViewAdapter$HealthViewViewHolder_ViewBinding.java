/*
 * Looks up the four text views of a health record row by id, stores them in the holder's fields,
 * and clears them again on unbind. ButterKnife.bind in HealthViewAdapter's holder finds this class
 * by its name, so the name must track the holder's class name.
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
 * Binds the health record row's four text views. No click handlers.
 */
public class HealthViewAdapter$HealthViewViewHolder_ViewBinding<T extends HealthViewAdapter.HealthViewViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthViewAdapter$HealthViewViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field if the row layout lacks
    // the id or it holds another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_healthView_tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.item_healthView_tv_type, "field 'tvType'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.item_healthView_tv_org, "field 'tvOrg'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_healthView_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvType = null;
    target.tvOrg = null;
    target.tvTime = null;

    this.target = null;
  }
}
