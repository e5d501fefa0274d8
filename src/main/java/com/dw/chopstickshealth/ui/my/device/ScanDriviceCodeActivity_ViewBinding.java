/*
 * Binds ScanDriviceCodeActivity's back button, menu and title texts, and fragment container by id.
 * Debounced clicks on the back button go to onViewClicked. The back view is also kept in its own
 * field so unbind can remove its listener. unbind nulls the four fields and the target, and throws
 * if it is called again.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class ScanDriviceCodeActivity_ViewBinding<T extends ScanDriviceCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view after target.ivBack is cleared, so its click listener can still be
   * detached.
   */
  private View view2131297231;

  @UiThread
  public ScanDriviceCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scanCode_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.scanCode_iv_back, "field 'ivBack'", ImageView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.scanCode_tv_menu, "field 'tvMenu'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.scanCode_tv_title, "field 'tvTitle'", TextView.class);
    // The container must exist as a FrameLayout because initView puts the scanner fragment into it
    // by this id.
    target.container = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvMenu = null;
    target.tvTitle = null;
    target.container = null;

    view2131297231.setOnClickListener(null);
    view2131297231 = null;

    this.target = null;
  }
}
