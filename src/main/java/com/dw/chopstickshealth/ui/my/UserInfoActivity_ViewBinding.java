/*
 * Connects UserInfoActivity's fields to the views of its layout through ButterKnife and undoes the
 * link in unbind(). The constructor resolves each id in source, checks its type and assigns it to
 * target. The head, nickname, address, height and weight views also get a debounced listener that
 * passes the clicked view to target.onViewClicked, which tells them apart by id. These five views
 * are kept in private fields so unbind() can remove their listeners; unbind() nulls all thirteen
 * target fields, and a second call throws IllegalStateException.
 */
package com.dw.chopstickshealth.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;
import com.weavey.loading.lib.LoadingLayout;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * The activity being bound; null after unbind(), which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields holds a clickable view whose listener refers to target; they exist
   * only so unbind() can detach those listeners.
   */
  private View ivHeadView;

  private View stvNickNameView;

  private View stvAddressView;

  private View stvHeightView;

  private View stvWeightView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the typed field and as the click target. A missing id or a wrong
    // type throws an exception that quotes this description.
    view = Utils.findRequiredView(source, R.id.userInfo_iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.userInfo_iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets the single onViewClicked(View) dispatch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_nickName, "field 'stvNickName' and method 'onViewClicked'");
    target.stvNickName = Utils.castView(view, R.id.userInfo_stv_nickName, "field 'stvNickName'", SuperTextView.class);
    stvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A display-only row, bound without a listener.
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_phone, "field 'stvPhone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.userInfo_stv_address, "field 'stvAddress'", SuperTextView.class);
    stvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvRealName = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_realName, "field 'stvRealName'", SuperTextView.class);
    target.stvSex = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_sex, "field 'stvSex'", SuperTextView.class);
    target.stvAge = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_age, "field 'stvAge'", SuperTextView.class);
    target.stvCardNumber = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_cardNumber, "field 'stvCardNumber'", SuperTextView.class);
    target.stvNation = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_nation, "field 'stvNation'", SuperTextView.class);
    target.stvUserAddress = Utils.findRequiredViewAsType(source, R.id.userInfo_stv_userAddress, "field 'stvUserAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.userInfo_stv_height, "field 'stvHeight' and method 'onViewClicked'");
    target.stvHeight = Utils.castView(view, R.id.userInfo_stv_height, "field 'stvHeight'", SuperTextView.class);
    stvHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo_stv_weight, "field 'stvWeight' and method 'onViewClicked'");
    target.stvWeight = Utils.castView(view, R.id.userInfo_stv_weight, "field 'stvWeight'", SuperTextView.class);
    stvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Needed by the activity's showLoading, hideLoading and noNetWork callbacks and by its reload
    // listener.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.stvNickName = null;
    target.stvPhone = null;
    target.stvAddress = null;
    target.stvRealName = null;
    target.stvSex = null;
    target.stvAge = null;
    target.stvCardNumber = null;
    target.stvNation = null;
    target.stvUserAddress = null;
    target.stvHeight = null;
    target.stvWeight = null;
    target.loadingLayout = null;

    // Each listener is removed before its view reference is dropped, so none of the views keeps a
    // path back to target.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    stvNickNameView.setOnClickListener(null);
    stvNickNameView = null;
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    stvHeightView.setOnClickListener(null);
    stvHeightView = null;
    stvWeightView.setOnClickListener(null);
    stvWeightView = null;

    this.target = null;
  }
}
