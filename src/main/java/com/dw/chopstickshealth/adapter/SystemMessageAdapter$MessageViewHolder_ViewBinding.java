/*
 * Looks up the six TextViews of one message row in the inflated view, stores them on the holder's
 * package-private fields, and sets every one back to null when unbind runs.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

/**
 * Binds the message row's six text views. The delete click is set by the holder itself.
 */
public class SystemMessageAdapter$MessageViewHolder_ViewBinding<T extends SystemMessageAdapter.MessageViewHolder> implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected and rejected with an
   * exception.
   */
  protected T target;

  @UiThread
  public SystemMessageAdapter$MessageViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if item_system_message lacks the id or the view there is not a TextView,
    // so a layout change must keep all six ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_message_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_message_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_message_tv_content, "field 'tvContent'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.item_message_tv_unread, "field 'tvUnread'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.item_message_tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.item_message_tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvUnread = null;
    target.tvEvaluate = null;
    target.tvDelete = null;

    // Dropping the holder reference lets it be collected even if this binder object is still held
    // somewhere.
    this.target = null;
  }
}
