/*
 * Connects LoginActivity to a given root view. The constructor finds both inputs and the four
 * clickable views. It puts a debouncing listener on each clickable view that passes the view to
 * onViewClicked, which tells them apart by id. unbind nulls all six fields, removes the four
 * listeners and clears the target, so a second call throws.
 */
package com.dw.chopstickshealth.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

/**
 * Binds LoginActivity's two inputs and four clickable views; all clicks go to onViewClicked(View).
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. It is null only after unbinding.
   */
  protected T target;

  /**
   * These four views are kept separately from the activity's fields so their listeners can still
   * be removed once those fields are nulled.
   */
  private View loginView;

  private View registerView;

  private View forgetPasswordView;

  private View backView;

  /**
   * The caller picks the root view. Every id below must exist under that root, or construction
   * throws.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view before that view is stored in its own field.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'etPhone'", XEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.login_et_psw, "field 'etPsw'", XEditText.class);
    // Each clickable view is found once, cast into its field and wired to onViewClicked. The error
    // text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.login_tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // Debouncing keeps a fast double tap on login or register from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.login_tv_register, "field 'tvRegister'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forgetPassword, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.login_tv_forgetPassword, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.login_iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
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
    // Calling unbind again throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPsw = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetPassword = null;
    target.ivBack = null;

    // The listeners are removed so none of the four views keeps a reference to the activity.
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
