/*
 * Wires the password screen's views into the activity's fields and connects the submit button to
 * onViewClicked; unbind undoes all of it. Every lookup is required, so source must already hold
 * the inflated layout containing each id. unbind may run only once, because a second call finds
 * target cleared and throws.
 */
package com.dw.chopstickshealth.ui.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.xw.repo.XEditText;

public class UpdatePasswordActivity_ViewBinding<T extends UpdatePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the submit button.
   */
  private View submitView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.xetOldPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_oldPassword, "field 'xetOldPassword'", XEditText.class);
    target.xetNewPassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_newPassword, "field 'xetNewPassword'", XEditText.class);
    target.xetRePassword = Utils.findRequiredViewAsType(source, R.id.updatePassword_xet_rePassword, "field 'xetRePassword'", XEditText.class);
    // The submit view is looked up once and reused both for the field cast and for attaching the
    // listener.
    View view = Utils.findRequiredView(source, R.id.updatePassword_btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.updatePassword_btn_submit, "field 'btnSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of clicks triggers a single
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.xetOldPassword = null;
    target.xetNewPassword = null;
    target.xetRePassword = null;
    target.btnSubmit = null;

    // Clearing the listener drops the anonymous listener's reference to target, so the view no
    // longer holds the activity.
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
