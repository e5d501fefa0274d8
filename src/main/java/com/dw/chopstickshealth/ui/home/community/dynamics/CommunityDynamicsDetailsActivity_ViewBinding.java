/*
 * Fills only the list field of CommunityDynamicsDetailsActivity. unbind clears it and the target,
 * and can be called only once.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the list of CommunityDynamicsDetailsActivity; the title bar is not bound.
 */
public class CommunityDynamicsDetailsActivity_ViewBinding<T extends CommunityDynamicsDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityDynamicsDetailsActivity_ViewBinding(T target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDynamicsDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the easyRecyclerView id is absent or is not an EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;

    this.target = null;
  }
}
