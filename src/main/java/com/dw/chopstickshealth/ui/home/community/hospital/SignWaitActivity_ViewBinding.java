/*
 * Fills SignWaitActivity's single title bar field from its layout. unbind clears that field and
 * the target, and throws if called again.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

/**
 * Binds SignWaitActivity's title bar.
 */
public class SignWaitActivity_ViewBinding<T extends SignWaitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SignWaitActivity_ViewBinding(T target) {
    // The root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignWaitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if signWait_titleBar is missing or is not a TitleBar.
    target.signWaitTitleBar = Utils.findRequiredViewAsType(source, R.id.signWait_titleBar, "field 'signWaitTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks an unbind that already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.signWaitTitleBar = null;

    this.target = null;
  }
}
