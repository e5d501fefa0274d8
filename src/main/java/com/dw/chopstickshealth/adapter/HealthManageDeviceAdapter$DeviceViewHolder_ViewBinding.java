/*
 * Finds the title, value, time, site and device texts of one reading row, stores them in the
 * holder, and nulls them on unbind. ButterKnife.bind in the holder's constructor creates it, so
 * all these ids must exist in item_health_manage_device.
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
 * Binds the five row text views of item_health_manage_device.
 */
public class HealthManageDeviceAdapter$DeviceViewHolder_ViewBinding<T extends HealthManageDeviceAdapter.DeviceViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HealthManageDeviceAdapter$DeviceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when the id is missing or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_healthDevice_tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.item_healthDevice_tv_value, "field 'tvValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_healthDevice_tv_time, "field 'tvTime'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.item_healthDevice_tv_site, "field 'tvSite'", TextView.class);
    target.tvDevice = Utils.findRequiredViewAsType(source, R.id.item_healthDevice_tv_device, "field 'tvDevice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once, since target is nulled at the end of the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvValue = null;
    target.tvTime = null;
    target.tvSite = null;
    target.tvDevice = null;

    this.target = null;
  }
}
