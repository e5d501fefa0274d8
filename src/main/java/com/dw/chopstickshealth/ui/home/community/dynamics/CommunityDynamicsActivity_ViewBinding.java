/*
 * Connects CommunityDynamicsActivity's title bar and list to its layout. The constructor looks up
 * both by id under a root view, and unbind nulls them once.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

/**
 * Binds the title bar and list of CommunityDynamicsActivity.
 */
public class CommunityDynamicsActivity_ViewBinding<T extends CommunityDynamicsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityDynamicsActivity_ViewBinding(T target) {
    // The window's decor view is the root, so the whole layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDynamicsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is another class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
