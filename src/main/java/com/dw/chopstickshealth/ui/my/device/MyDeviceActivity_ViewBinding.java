/*
 * Wires MyDeviceActivity's nine view fields to its layout. It also sends clicks on the unbind and
 * search-device views to the activity's onViewClicked. The constructor finds each view by id under
 * the source root and throws if one is missing or has the wrong type. The two clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind nulls every field,
 * removes both listeners and drops the target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.RippleImageView;

public class MyDeviceActivity_ViewBinding<T extends MyDeviceActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the unbind view reachable after target.tvUnConnect has been nulled, so its listener can
   * still be removed.
   */
  private View view2131296582;

  private View view2131296581;

  @UiThread
  public MyDeviceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rippleImageView = Utils.findRequiredViewAsType(source, R.id.device_rippleImageView, "field 'rippleImageView'", RippleImageView.class);
    target.linearNoPermission = Utils.findRequiredViewAsType(source, R.id.device_linear_noPermission, "field 'linearNoPermission'", LinearLayout.class);
    target.tvConnectName = Utils.findRequiredViewAsType(source, R.id.device_tv_connectName, "field 'tvConnectName'", TextView.class);
    target.tvConnectType = Utils.findRequiredViewAsType(source, R.id.device_tv_connectType, "field 'tvConnectType'", TextView.class);
    // The view is first found without a type because the same reference is needed for the typed
    // field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.device_tv_unConnect, "field 'tvUnConnect' and method 'onViewClicked'");
    target.tvUnConnect = Utils.castView(view, R.id.device_tv_unConnect, "field 'tvUnConnect'", TextView.class);
    view2131296582 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous debounced click has
    // been re-enabled on the main thread. A quick double tap therefore reaches onViewClicked once.
    // The clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.device_progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.device_tv_searchDevice, "field 'tvSearchDevice' and method 'onViewClicked'");
    // Follows the same steps as the unbind view: one lookup, a typed field, a private field and a
    // debounced listener.
    target.tvSearchDevice = Utils.castView(view, R.id.device_tv_searchDevice, "field 'tvSearchDevice'", TextView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.device_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linearConnect = Utils.findRequiredViewAsType(source, R.id.device_linear_connect, "field 'linearConnect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rippleImageView = null;
    target.linearNoPermission = null;
    target.tvConnectName = null;
    target.tvConnectType = null;
    target.tvUnConnect = null;
    target.progressBar = null;
    target.tvSearchDevice = null;
    target.recyclerView = null;
    target.linearConnect = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target.
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;

    this.target = null;
  }
}
