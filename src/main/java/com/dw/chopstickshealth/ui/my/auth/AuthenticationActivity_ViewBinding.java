/*
 * Links AuthenticationActivity's annotated fields and its click handler to views under a given
 * root. The constructor finds each required view, casts it to the field's type and stores it on
 * the target. Six of those views also get a debouncing click listener that forwards to
 * target.onViewClicked, and they are kept in private fields. unbind undoes all of this once: it
 * nulls every target field, removes the six listeners and clears the target, so a second call
 * throws.
 */
package com.dw.chopstickshealth.ui.my.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.TitleBar;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind to mark the binding as
   * released.
   */
  protected T target;

  /**
   * This field and the five like it hold the views that got click listeners, so unbind can detach
   * them.
   */
  private View view2131296370;

  private View view2131296367;

  private View view2131296369;

  private View view2131296366;

  private View view2131296307;

  private View view2131296374;

  /**
   * Every lookup searches under source. A missing view, or one of the wrong type, throws and
   * aborts the rest of the binding.
   */
  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the failure message if
    // the view is absent or cannot be cast.
    view = Utils.findRequiredView(source, R.id.auth_iv_card_zheng, "field 'ivCardZheng' and method 'onViewClicked'");
    target.ivCardZheng = Utils.castView(view, R.id.auth_iv_card_zheng, "field 'ivCardZheng'", ImageView.class);
    view2131296370 = view;
    // DebouncingOnClickListener drops a click that comes too soon after one it has just handled.
    // Otherwise it passes the clicked view to onViewClicked, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in a single call.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardName, "field 'tvCardName'", TextView.class);
    target.tvCardSex = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardSex, "field 'tvCardSex'", TextView.class);
    target.tvCardNation = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNation, "field 'tvCardNation'", TextView.class);
    target.tvCardBirthday = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardBirthday, "field 'tvCardBirthday'", TextView.class);
    target.tvCardAddress = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardAddress, "field 'tvCardAddress'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardNumber, "field 'tvCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng' and method 'onViewClicked'");
    target.btnSubmitZheng = Utils.castView(view, R.id.auth_btn_submit_zheng, "field 'btnSubmitZheng'", TextView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_iv_card_fan, "field 'ivCardFan' and method 'onViewClicked'");
    target.ivCardFan = Utils.castView(view, R.id.auth_iv_card_fan, "field 'ivCardFan'", ImageView.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCardOffice = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardOffice, "field 'tvCardOffice'", TextView.class);
    target.tvCardTime = Utils.findRequiredViewAsType(source, R.id.auth_tv_cardTime, "field 'tvCardTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_btn_submit_fan, "field 'btnSubmitFan' and method 'onViewClicked'");
    target.btnSubmitFan = Utils.castView(view, R.id.auth_btn_submit_fan, "field 'btnSubmitFan'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearZheng = Utils.findRequiredViewAsType(source, R.id.auth_linear_zheng, "field 'linearZheng'", LinearLayout.class);
    target.linearFan = Utils.findRequiredViewAsType(source, R.id.auth_linear_fan, "field 'linearFan'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.auth_titleBar, "field 'titleBar'", TitleBar.class);
    // The area row is both a field and a click source, so it takes the two-step path: find, then
    // cast.
    view = Utils.findRequiredView(source, R.id.addAddress_tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.addAddress_tv_area, "field 'tvArea'", TextView.class);
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeigh = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_neigh, "field 'tvNeigh'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.addAddress_tv_address, "field 'tvAddress'", EditText.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.auth_cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.auth_tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.auth_tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131296374 = view;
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
    // A local copy keeps the null check and the clearing below on one reference.
    T target = this.target;
    // A second unbind fails here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCardZheng = null;
    target.tvCardName = null;
    target.tvCardSex = null;
    target.tvCardNation = null;
    target.tvCardBirthday = null;
    target.tvCardAddress = null;
    target.tvCardNumber = null;
    target.btnSubmitZheng = null;
    target.ivCardFan = null;
    target.tvCardOffice = null;
    target.tvCardTime = null;
    target.btnSubmitFan = null;
    target.linearZheng = null;
    target.linearFan = null;
    target.titleBar = null;
    target.tvArea = null;
    target.tvNeigh = null;
    target.tvAddress = null;
    target.cbAgreement = null;
    target.tvAgreement = null;

    // Each listener is removed before its reference is dropped, because the listener captures
    // target and would otherwise keep the activity reachable from the view.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;

    // Clearing target is what makes a later unbind throw.
    this.target = null;
  }
}
