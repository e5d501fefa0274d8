/*
 * Binds AddDeviceActivity's title bar, select image and next button from a root view, the window's
 * decor view by default. Clicks on the image and the button go to onViewClicked with the clicked
 * view, so it can switch on the id. Both clickable views are kept for unbind, which clears the
 * fields, removes the listeners and then the target, and throws if called again.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

/**
 * Binds the title bar, the "indicator is lit" tick and the next button; both clickable views call
 * onViewClicked(View).
 */
public class AddDeviceActivity_ViewBinding<T extends AddDeviceActivity> implements Unbinder {
  protected T target;

  private View selectView;

  private View nextView;

  @UiThread
  public AddDeviceActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title bar is a field only; it gets no listener here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addDevice_titleBar, "field 'titleBar'", TitleBar.class);
    // Both clickable views are found with findRequiredView and then cast, so a missing id or a
    // wrong view type throws while binding.
    view = Utils.findRequiredView(source, R.id.addDevice_iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.addDevice_iv_select, "field 'ivSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addDevice_btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.addDevice_btn_next, "field 'btnNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivSelect = null;
    target.btnNext = null;

    // The listeners hold the activity through target, so they are removed before the views are
    // dropped.
    selectView.setOnClickListener(null);
    selectView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
