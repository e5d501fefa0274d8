/*
 * Connects a HeartbeatFragment to five views of its layout and later releases them. The
 * constructor finds each view by id under the given root and stores it in the fragment's matching
 * field. The lookup fails if a view is missing or has the wrong type. unbind clears those fields
 * and the stored target, so it can run only once for each binding.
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

public class HeartbeatFragment_ViewBinding<T extends HeartbeatFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HeartbeatFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each description string names the field being filled, so an error from a missing or mistyped
    // view says which field could not be set.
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
    // The target is set to null at the end of the first unbind, so a second call always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.heartbeatResult = null;
    target.tvUnit = null;
    target.heartbeatView = null;
    target.tvContent = null;
    target.tvType = null;

    this.target = null;
  }
}
