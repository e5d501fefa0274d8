/*
 * Assigns HealthViewFragment's list and floating button fields from a root view and clears them in
 * unbind; no click handlers are installed.
 */
package com.dw.chopstickshealth.ui.health.healthviewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HealthViewFragment_ViewBinding<T extends HealthViewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or a wrong type throws during the lookup.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.actionButton = null;

    this.target = null;
  }
}
