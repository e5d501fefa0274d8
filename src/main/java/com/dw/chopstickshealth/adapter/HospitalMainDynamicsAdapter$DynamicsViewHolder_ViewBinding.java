/*
 * Finds the cover image and the title, content and time texts of a news row, stores them in the
 * DynamicsViewHolder's fields, and clears them on unbind. The ids are the shared item_article
 * ones, matching the community article layout that the holder inflates.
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
 * Binds the news row's cover and three texts.
 */
public class HospitalMainDynamicsAdapter$DynamicsViewHolder_ViewBinding<T extends HospitalMainDynamicsAdapter.DynamicsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HospitalMainDynamicsAdapter$DynamicsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming its field when the id is missing from the layout or
    // holds another view type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.item_article_iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_article_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.item_article_tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.item_article_tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCover = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;

    this.target = null;
  }
}
