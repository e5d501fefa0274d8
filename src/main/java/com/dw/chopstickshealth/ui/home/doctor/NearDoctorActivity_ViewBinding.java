/*
 * Binds the title bar and list of NearDoctorActivity from a source view and clears them again on
 * unbind; there are no click listeners, so unbinding only nulls fields.
 */
package com.dw.chopstickshealth.ui.home.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

/**
 * Binds the views of {@link NearDoctorActivity}.
 */
public class NearDoctorActivity_ViewBinding<T extends NearDoctorActivity> implements Unbinder {
  /**
   * The target field of this ViewBinding.
   */
  protected T target;

  @UiThread
  public NearDoctorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view has
    // another type.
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

    // Nulling target makes a second unbind throw.
    this.target = null;
  }
}
