/*
 * Stores WebActivity's title bar, found in the given root view, in the activity, and clears it
 * again on unbind.
 */
package com.dw.chopstickshealth.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

/**
 * Binds WebActivity's title bar. The web container is looked up by the activity itself.
 */
public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the layout lacks this id or the view found there is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.web_TitleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}
