/*
 * Looks up the seven views of a doctor list row inside the row's root view and stores them in the
 * holder's fields. Three of them, ivMore, btnSign and btnChat, are wired to the holder's single
 * onViewClicked handler through debouncing click listeners. Each wired view is also kept in its
 * own field here, so unbind can still reach it after the holder's fields are cleared. The
 * constructor must run before unbind. unbind reverses the construction and may be called only
 * once.
 */
package com.dw.chopstickshealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dw.chopstickshealth.R;
import com.loper7.base.widget.CircleImageView;

public class DoctorListAdapter$ReceivingAddressViewHolder_ViewBinding<T extends DoctorListAdapter.ReceivingAddressViewHolder> implements Unbinder {
  protected T target;

  private View view2131296845;

  private View view2131296843;

  private View view2131296842;

  @UiThread
  public DoctorListAdapter$ReceivingAddressViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this call throw, and the quoted text names the
    // field in that error message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_doctor_iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_name, "field 'tvName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.item_doctor_tv_desc, "field 'tvDesc'", TextView.class);
    // One lookup serves both the ivMore field and its click listener, which is why the result is
    // held in the local view before casting.
    view = Utils.findRequiredView(source, R.id.item_doctor_iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.item_doctor_iv_more, "field 'ivMore'", ImageView.class);
    view2131296845 = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_doctor_btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = Utils.castView(view, R.id.item_doctor_btn_sign, "field 'btnSign'", TextView.class);
    view2131296843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_doctor_btn_chat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.item_doctor_btn_chat, "field 'btnChat'", TextView.class);
    view2131296842 = view;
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
    // A second unbind finds target already null and throws here instead of dereferencing the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvHospital = null;
    target.tvDesc = null;
    target.ivMore = null;
    target.btnSign = null;
    target.btnChat = null;

    // These listeners are cleared through the stored view fields, because the holder's own fields
    // were nulled just above.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296843.setOnClickListener(null);
    view2131296843 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;

    this.target = null;
  }
}
