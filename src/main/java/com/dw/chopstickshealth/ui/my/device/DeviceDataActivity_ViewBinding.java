/*
 * Looks up DeviceDataActivity's tab layout and view pager by id, from the window's decor view
 * unless a root is given, and stores them in its fields. unbind nulls both and throws if the
 * binding was already cleared.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the tab strip and the pager of the four reading tabs.
 */
public class DeviceDataActivity_ViewBinding<T extends DeviceDataActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DeviceDataActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // No listeners are set here, so unbind has nothing to detach.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.deviceData_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.deviceData_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
