/*
 * Connects CommunityDynamicsDetailsHeader's five display views and its join button to the views
 * with those ids inside source. It routes clicks on the join button to onViewClicked through a
 * DebouncingOnClickListener, which drops extra clicks that arrive in quick succession. btnJoinView
 * is kept only so that unbind can remove that listener. unbind nulls every bound field, the
 * listener and the target, so calling it a second time throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;

public class CommunityDynamicsDetailsHeader_ViewBinding<T extends CommunityDynamicsDetailsHeader> implements Unbinder {
  protected T target;

  private View btnJoinView;

  @UiThread
  public CommunityDynamicsDetailsHeader_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_content, "field 'tvContent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.communityDynamics_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.communityDynamics_tv_from, "field 'tvFrom'", TextView.class);
    View view;
    // The button is first found as a plain View, so it can hold the click listener, and is then
    // cast with a type check into the btnJoin field.
    view = Utils.findRequiredView(source, R.id.communityDynamics_btn_join, "field 'btnJoin' and method 'onViewClicked'");
    target.btnJoin = Utils.castView(view, R.id.communityDynamics_btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivLogo = null;
    target.tvFrom = null;
    target.btnJoin = null;

    // Removing the listener drops the reference that the listener holds to the header through
    // target.
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;

    this.target = null;
  }
}
