/*
 * Binds the title bar and list of SocialRelationshipActivity's layout into its fields and later
 * clears them; unbind works only once, because it nulls target first and a second call then throws
 * IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.loper7.base.widget.TitleBar;

public class SocialRelationshipActivity_ViewBinding<T extends SocialRelationshipActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SocialRelationshipActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is of another
    // class, and names the field in its message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.easyRecyclerView = null;
  }
}
