/*
 * Fills the fragment's eight annotated view fields from the source layout and attaches debouncing
 * click listeners to the system and doctor rows. Each listener passes the clicked view to
 * onViewClicked, which switches on its id. unbind nulls the fields, detaches both listeners and
 * drops the target, and may be called only once.
 */
package com.dw.chopstickshealth.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.weavey.loading.lib.LoadingLayout;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * The two row views are kept only so unbind can remove their listeners; the fragment has no
   * fields for them.
   */
  private View linearSystemView;
  private View linearDoctorView;

  @UiThread
  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTitle, "field 'tvSystemTitle'", TextView.class);
    target.tvSystemTime = Utils.findRequiredViewAsType(source, R.id.message_tv_systemTime, "field 'tvSystemTime'", TextView.class);
    target.tvSystemContent = Utils.findRequiredViewAsType(source, R.id.message_tv_systemContent, "field 'tvSystemContent'", TextView.class);
    target.tvDoctorTitle = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTitle, "field 'tvDoctorTitle'", TextView.class);
    target.tvDoctorTime = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorTime, "field 'tvDoctorTime'", TextView.class);
    target.tvDoctorContent = Utils.findRequiredViewAsType(source, R.id.message_tv_doctorContent, "field 'tvDoctorContent'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.message_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Each row is required: a layout missing either id fails here rather than on a later click.
    View view = Utils.findRequiredView(source, R.id.message_linear_system, "method 'onViewClicked'");
    linearSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets onViewClicked tell the two rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for the second row once the first row's reference has been
    // saved.
    view = Utils.findRequiredView(source, R.id.message_linear_doctor, "method 'onViewClicked'");
    linearDoctorView = view;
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
    // Throws on a second call, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSystemTitle = null;
    target.tvSystemTime = null;
    target.tvSystemContent = null;
    target.tvDoctorTitle = null;
    target.tvDoctorTime = null;
    target.tvDoctorContent = null;
    target.loadingLayout = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed so the row views no longer hold listeners that reference the fragment.
    linearSystemView.setOnClickListener(null);
    linearSystemView = null;
    linearDoctorView.setOnClickListener(null);
    linearDoctorView = null;

    this.target = null;
  }
}
