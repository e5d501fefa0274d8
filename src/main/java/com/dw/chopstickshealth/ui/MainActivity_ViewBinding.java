/*
 * Finds MainActivity's tab host, its fragment and tab-content frames and the divider line in the
 * given root view and stores them in the activity's fields. unbind later sets those fields back to
 * null so the activity keeps no view references.
 */
package com.dw.chopstickshealth.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds MainActivity's tab host, its two frames and the line above the tabs. No click handlers.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so binding fails
    // at once instead of leaving a null field.
    target.tabhost = Utils.findRequiredViewAsType(source, android.R.id.tabhost, "field 'tabhost'", FragmentTabHost.class);
    target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
    target.tabcontent = Utils.findRequiredViewAsType(source, android.R.id.tabcontent, "field 'tabcontent'", FrameLayout.class);
    target.mainLine = Utils.findRequiredView(source, R.id.main_line, "field 'mainLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabhost = null;
    target.containerFragment = null;
    target.tabcontent = null;
    target.mainLine = null;

    this.target = null;
  }
}
