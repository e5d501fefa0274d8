/*
 * Connects NearCommunityActivity's titleBar and easyRecyclerView fields to the views with those
 * ids inside source. findRequiredViewAsType fails if a view is missing or has the wrong type, and
 * its message names the quoted field. unbind nulls both fields and the target, so a second unbind
 * throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.home.community;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

public class NearCommunityActivity_ViewBinding<T extends NearCommunityActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NearCommunityActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.easyRecyclerView = null;

    this.target = null;
  }
}
