/*
 * Connects a MissionFragment to its list view and floating action button. A debouncing listener
 * routes taps on the button to target.onViewClicked(), which takes no view argument. The button
 * view is kept in a field so unbind can detach its listener. unbind nulls both fields and clears
 * target, and it throws if called a second time.
 */
package com.dw.chopstickshealth.ui.home.healthmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MissionFragment_ViewBinding<T extends MissionFragment> implements Unbinder {
  protected T target;

  private View view2131296700;

  @UiThread
  public MissionFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.floatingActionButton, "field 'actionButton'", FloatingActionButton.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.easyRecyclerView = null;
    target.actionButton = null;

    // The listener is removed before the reference is dropped so the button stops pointing back to
    // the fragment.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;

    this.target = null;
  }
}
