/*
 * Connects HealthFragment's view fields and its click handler to the views under a given root. The
 * constructor looks up each required view by id, casts it, and stores it on the target. For the
 * four clickable entries it also keeps the view privately and installs a listener that forwards to
 * onViewClicked. unbind reverses this by nulling the target's fields, detaching the listeners and
 * dropping the target, so it may be called only once.
 */
package com.dw.chopstickshealth.ui.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
  /**
   * The target is set by the constructor and cleared at the end of unbind; a null value means the
   * bindings are already gone.
   */
  protected T target;

  /**
   * These four private references let unbind detach the click listeners even after the target's
   * own fields have been nulled.
   */
  private View viewMyHealthView;

  private View viewIndex;

  private View viewPresentation;

  private View viewHealthPlan;

  @UiThread
  public HealthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted description is used in that error message.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.health_iv_userHead, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.health_tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.health_tv_userAge, "field 'tvUserAge'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type before
    // the field is assigned.
    view = Utils.findRequiredView(source, R.id.health_tv_myHealthView, "field 'tvMyHealthView' and method 'onViewClicked'");
    target.tvMyHealthView = Utils.castView(view, R.id.health_tv_myHealthView, "field 'tvMyHealthView'", SuperTextView.class);
    viewMyHealthView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks; onViewClicked applies its own
    // quick-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_tv_index, "field 'tvIndex' and method 'onViewClicked'");
    target.tvIndex = Utils.castView(view, R.id.health_tv_index, "field 'tvIndex'", SuperTextView.class);
    viewIndex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_tv_presentation, "field 'tvPresentation' and method 'onViewClicked'");
    target.tvPresentation = Utils.castView(view, R.id.health_tv_presentation, "field 'tvPresentation'", SuperTextView.class);
    viewPresentation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound without a listener here; HealthFragment installs its refresh
    // listener itself in initListener.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.health_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.health_tv_healthPlan, "field 'tvHealthPlan' and method 'onViewClicked'");
    target.tvHealthPlan = Utils.castView(view, R.id.health_tv_healthPlan, "field 'tvHealthPlan'", SuperTextView.class);
    viewHealthPlan = view;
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
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserAge = null;
    target.tvMyHealthView = null;
    target.tvIndex = null;
    target.tvPresentation = null;
    target.swipeRefreshLayout = null;
    target.tvHealthPlan = null;

    // Listeners are removed through the privately kept views, because the target's matching fields
    // were nulled just above.
    viewMyHealthView.setOnClickListener(null);
    viewMyHealthView = null;
    viewIndex.setOnClickListener(null);
    viewIndex = null;
    viewPresentation.setOnClickListener(null);
    viewPresentation = null;
    viewHealthPlan.setOnClickListener(null);
    viewHealthPlan = null;

    // Clearing the target is what makes any later unbind throw.
    this.target = null;
  }
}
