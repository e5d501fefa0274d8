/*
 * Finds the name, ID card and tick views of an identity row, stores them in LoginVerifyViewHolder,
 * and clears them on unbind. ButterKnife.bind in that holder finds this class by its name.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the identity row's name, ID card and tick views. No click handlers.
 */
public class LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding<T extends LoginVerifyAdapter.LoginVerifyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoginVerifyAdapter$LoginVerifyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_tv_idCard, "field 'tvIdCard'", TextView.class);
    // The tick is an ImageView because the holder swaps its image resource between selected and
    // normal rather than toggling a checkbox.
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.item_loginVerify_iv_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvIdCard = null;
    target.ivChoose = null;

    this.target = null;
  }
}
