/*
 * Binds AddFamilyActivity's title bar, two XEditText inputs and three text views from a root view,
 * the window's decor view by default. The sex, relation and scan-card views each get a debouncing
 * listener that passes the clicked view to onViewClicked. These three views are kept so that
 * unbind can detach them after nulling the six fields; a second unbind throws.
 */
package com.dw.chopstickshealth.ui.my.family;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;
import com.xw.repo.XEditText;

/**
 * Binds the add-family form; the sex, relation and scan-card texts all call onViewClicked(View),
 * which switches on the id.
 */
public class AddFamilyActivity_ViewBinding<T extends AddFamilyActivity> implements Unbinder {
  protected T target;

  private View sexView;

  private View relationView;

  private View scanCardView;

  @UiThread
  public AddFamilyActivity_ViewBinding(T target) {
    // Needs the layout already set, because every id is looked up in the decor view and a missing
    // one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFamilyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.addFamily_titleBar, "field 'titleBar'", TitleBar.class);
    // The inputs are cast to XEditText; a view of another type under these ids makes the lookup
    // throw.
    target.etName = Utils.findRequiredViewAsType(source, R.id.addFamily_et_name, "field 'etName'", XEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.addFamily_et_cardNumber, "field 'etCardNumber'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.addFamily_tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.addFamily_tv_sex, "field 'tvSex'", TextView.class);
    sexView = view;
    // Each view gets its own listener forwarding p0, since onViewClicked tells the three apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamily_tv_relation, "field 'tvRelation' and method 'onViewClicked'");
    target.tvRelation = Utils.castView(view, R.id.addFamily_tv_relation, "field 'tvRelation'", TextView.class);
    relationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addFamily_tv_scanCard, "field 'tvScanCard' and method 'onViewClicked'");
    target.tvScanCard = Utils.castView(view, R.id.addFamily_tv_scanCard, "field 'tvScanCard'", TextView.class);
    scanCardView = view;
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
    // A repeated call throws, because target becomes null only at the end of a complete unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etName = null;
    target.etCardNumber = null;
    target.tvSex = null;
    target.tvRelation = null;
    target.tvScanCard = null;

    // Detaching the three listeners removes the views' references to the activity, which the
    // listeners capture through target.
    sexView.setOnClickListener(null);
    sexView = null;
    relationView.setOnClickListener(null);
    relationView = null;
    scanCardView.setOnClickListener(null);
    scanCardView = null;

    this.target = null;
  }
}
