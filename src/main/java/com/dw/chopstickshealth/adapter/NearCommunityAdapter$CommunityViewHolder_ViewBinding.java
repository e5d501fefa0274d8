/*
 * Finds the logo image and the name, address and distance texts of a nearby organisation row,
 * stores them in CommunityViewHolder, and clears them on unbind. ButterKnife.bind in that holder
 * finds this class by its name.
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
 * Binds the community row's picture and three texts.
 */
public class NearCommunityAdapter$CommunityViewHolder_ViewBinding<T extends NearCommunityAdapter.CommunityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NearCommunityAdapter$CommunityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field when the id is absent from the layout or
    // holds another view type.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.item_nearCommunity_iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_nearCommunity_tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.item_nearCommunity_tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.item_nearCommunity_tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLogo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;

    this.target = null;
  }
}
