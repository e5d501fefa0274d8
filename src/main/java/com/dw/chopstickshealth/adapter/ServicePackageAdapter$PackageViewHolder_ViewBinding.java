/*
 * Connects a package row's views to ServicePackageAdapter.PackageViewHolder. It stores the check
 * mark, name, two price views and item text in the holder, and sends clicks on the check mark to
 * the holder's onViewClicked. unbind reverses both and may run only once.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.PriceTextView;

/**
 * Binds the package row's views and routes check-mark clicks to onViewClicked.
 */
public class ServicePackageAdapter$PackageViewHolder_ViewBinding<T extends ServicePackageAdapter.PackageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the check mark.
   */
  private View chooseView;

  @UiThread
  public ServicePackageAdapter$PackageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The check mark is found as a plain View first and then cast, because the same view serves as
    // both the field and the click target.
    view = Utils.findRequiredView(source, R.id.item_servicePackage_iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    target.ivChoose = Utils.castView(view, R.id.item_servicePackage_iv_choose, "field 'ivChoose'", ImageView.class);
    chooseView = view;
    // ButterKnife's debouncing listener ignores clicks that come in quick succession, so a rapid
    // double tap is less likely to toggle the package twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_price, "field 'tvPrice'", PriceTextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_originalPrice, "field 'tvOriginalPrice'", PriceTextView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.item_servicePackage_tv_items, "field 'tvItems'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivChoose = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvItems = null;

    // Removing the listener stops a click after unbind from reaching a holder whose views are
    // null.
    chooseView.setOnClickListener(null);
    chooseView = null;

    this.target = null;
  }
}
