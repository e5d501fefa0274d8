/*
 * Connects LoginVerifyActivity's fields to the views in its layout and sends clicks on the
 * send-code and submit views to onViewClicked. The constructor does all the lookups and sets the
 * listeners. unbind undoes both and may run only once.
 */
package com.dw.chopstickshealth.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.xw.repo.XEditText;

public class LoginVerifyActivity_ViewBinding<T extends LoginVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View view2131296960;

  private View view2131296957;

  @UiThread
  public LoginVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception when the view is missing from the layout or has the wrong
    // type, so a layout change surfaces at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_phone, "field 'etPhone'", XEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.loginVerify_et_verifyCode, "field 'etVerifyCode'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion' and method 'onViewClicked'");
    target.tvSendVersion = Utils.castView(view, R.id.loginVerify_tv_sendVersion, "field 'tvSendVersion'", TextView.class);
    view2131296960 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous click has been
    // released, so a fast double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loginVerify_btn_submit, "field 'BtnSubmit' and method 'onViewClicked'");
    target.BtnSubmit = Utils.castView(view, R.id.loginVerify_btn_submit, "field 'BtnSubmit'", TextView.class);
    view2131296957 = view;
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
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvSendVersion = null;
    target.easyRecyclerView = null;
    target.BtnSubmit = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131296957.setOnClickListener(null);
    view2131296957 = null;

    this.target = null;
  }
}
