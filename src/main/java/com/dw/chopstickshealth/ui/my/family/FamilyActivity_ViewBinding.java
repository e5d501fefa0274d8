/*
 * Binds FamilyActivity's list and add button from a root view, the window's decor view by default,
 * and wires the button to the no-argument onViewClicked. unbind nulls both fields, removes the
 * button's listener and then the target, and throws if the binding was already cleared.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds the family list and the add button; the button calls onViewClicked() (no argument).
 */
public class FamilyActivity_ViewBinding<T extends FamilyActivity> implements Unbinder {
  protected T target;

  private View addView;

  @UiThread
  public FamilyActivity_ViewBinding(T target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.family_btn_add, "field 'familyBtnAdd' and method 'onViewClicked'");
    target.familyBtnAdd = Utils.castView(view, R.id.family_btn_add, "field 'familyBtnAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the handler takes no argument; this button is its
        // only caller here.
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
    target.familyBtnAdd = null;

    // Removing the listener stops the button from referring to the activity through target.
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
