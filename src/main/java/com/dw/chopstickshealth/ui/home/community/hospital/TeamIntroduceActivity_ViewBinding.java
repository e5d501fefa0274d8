/*
 * Connects TeamIntroduceActivity's five annotated fields to views found by id in the source view,
 * and fails if any view is missing or of the wrong type. unbind nulls those fields and the target,
 * and a second call throws.
 */
package com.dw.chopstickshealth.ui.home.community.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

public class TeamIntroduceActivity_ViewBinding<T extends TeamIntroduceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeamIntroduceActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear its fields, and nulling it marks the bindings as
    // released.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_area, "field 'tvArea'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_tv_desc, "field 'tvDesc'", TextView.class);
    target.recyclerDoctor = Utils.findRequiredViewAsType(source, R.id.teamIntroduce_recycler_doctor, "field 'recyclerDoctor'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvName = null;
    target.tvArea = null;
    target.tvDesc = null;
    target.recyclerDoctor = null;
    target.loadingLayout = null;

    this.target = null;
  }
}
