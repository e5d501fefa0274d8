/*
 * Fills the activity's annotated fields with views looked up in the source layout and routes
 * submit clicks to onViewClicked. unbind reverses this by clearing the fields, the click listener
 * and its own target reference.
 */
package com.dw.chopstickshealth.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.fynn.fluidlayout.FluidLayout;
import com.loper7.base.widget.StarBar;
import com.weavey.loading.lib.LoadingLayout;

public class EvaluationActivity_ViewBinding<T extends EvaluationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the submit listener after the activity's fields have been cleared.
   */
  private View btnSubmitView;

  @UiThread
  public EvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.evaluation_tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.evaluation_et_content, "field 'etContent'", EditText.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.evaluation_star, "field 'star'", StarBar.class);
    target.fluidLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_fluidLayout, "field 'fluidLayout'", FluidLayout.class);
    // Looked up as a plain View first, because the same view both fills btnSubmit and receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.evaluation_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.evaluation_btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.evaluation_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etContent = null;
    target.star = null;
    target.fluidLayout = null;
    target.btnSubmit = null;
    target.loadingLayout = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // Clearing target last is what lets the null check above detect a repeated call.
    this.target = null;
  }
}
