/*
 * Looks up the row's name TextView in the inflated view and stores it on the holder, then clears
 * it again on unbind; ButterKnife.bind in the holder's constructor creates it.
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
 * Binds the name text view of one item_social_relationship row.
 */
public class SocialRelationshipAdapter$RelationshipViewHolder_ViewBinding<T extends SocialRelationshipAdapter.RelationshipViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SocialRelationshipAdapter$RelationshipViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source holds no TextView with this id; tvName is package-private, so this class
    // must stay in the adapter's package.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_relationship_tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;

    this.target = null;
  }
}
