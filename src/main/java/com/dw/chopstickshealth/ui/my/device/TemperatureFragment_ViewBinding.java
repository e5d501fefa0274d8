/*
 * Wires a TemperatureFragment's five view fields to views found under a root view, and clears them
 * again when unbound. The constructor fills the fields. unbind resets them to null and drops the
 * target, so it can run only once per binding.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.dw.chopstickshealth.widget.beat.HeartbeatView;

public class TemperatureFragment_ViewBinding<T extends TemperatureFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TemperatureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here with an exception
    // naming the field in the quoted text.
    target.heartbeatResult = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeat_result, "field 'heartbeatResult'", DigitalGroupView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.temperature_tv_unit, "field 'tvUnit'", TextView.class);
    target.heartbeatView = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeatView, "field 'heartbeatView'", HeartbeatView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.temperature_tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.temperature_tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.heartbeatResult = null;
    target.tvUnit = null;
    target.heartbeatView = null;
    target.tvContent = null;
    target.tvType = null;

    this.target = null;
  }
}
