/*
 * Finds HomeFragment's recycler list and the two top-bar image views in the given root and stores
 * them in the fragment. Each icon gets a debouncing click listener that passes the clicked view to
 * onViewClicked, which can tell the two apart by id. The icon views are also kept here, so that
 * unbind can detach their listeners after it clears the fragment's fields.
 */
package com.dw.chopstickshealth.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Binds HomeFragment's list and the two top-bar icons, and routes both icons' clicks to
 * onViewClicked.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View saoyisaoView;

  private View erweimaView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for both icons: each view is looked up, cast into its fragment field and
    // remembered before its listener is set.
    View view;
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_iv_saoyisao, "field 'myIvSaoyisao' and method 'onViewClicked'");
    target.myIvSaoyisao = Utils.castView(view, R.id.my_iv_saoyisao, "field 'myIvSaoyisao'", ImageView.class);
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_iv_erweima, "field 'myIvErweima' and method 'onViewClicked'");
    target.myIvErweima = Utils.castView(view, R.id.my_iv_erweima, "field 'myIvErweima'", ImageView.class);
    erweimaView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.easyRecyclerView = null;
    target.myIvSaoyisao = null;
    target.myIvErweima = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
    erweimaView.setOnClickListener(null);
    erweimaView = null;

    this.target = null;
  }
}
