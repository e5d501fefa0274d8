/*
 * Connects BloodFragment to its layout. The constructor finds both digit readouts, the heartbeat
 * view, the text and the start button by id in the given root view and assigns them to the
 * fragment's fields. Any missing id or wrong view type makes the constructor throw. unbind nulls
 * those fields and the stored target, so it can run only once per binding.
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

public class BloodFragment_ViewBinding<T extends BloodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BloodFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvShousuo = Utils.findRequiredViewAsType(source, R.id.temperature_tv_shousuo, "field 'tvShousuo'", DigitalGroupView.class);
    target.tvShuzhang = Utils.findRequiredViewAsType(source, R.id.temperature_tv_shuzhang, "field 'tvShuzhang'", DigitalGroupView.class);
    target.heartbeatView = Utils.findRequiredViewAsType(source, R.id.temperature_heartbeatView, "field 'heartbeatView'", HeartbeatView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.temperature_tv_content, "field 'tvContent'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.temperature_btn_start, "field 'tvStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShousuo = null;
    target.tvShuzhang = null;
    target.heartbeatView = null;
    target.tvContent = null;
    target.tvStart = null;

    this.target = null;
  }
}
