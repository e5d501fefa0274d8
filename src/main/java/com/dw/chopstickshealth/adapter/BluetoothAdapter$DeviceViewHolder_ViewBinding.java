/*
 * Fills the name and MAC text fields of a bound-device row holder from its view and empties them
 * on unbind. ButterKnife.bind in the holder's constructor creates it.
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
 * Binds the device name and MAC address text views of one item_bluetooth_device row.
 */
public class BluetoothAdapter$DeviceViewHolder_ViewBinding<T extends BluetoothAdapter.DeviceViewHolder> implements Unbinder {
  /**
   * Null once unbound, which makes a second unbind throw.
   */
  protected T target;

  @UiThread
  public BluetoothAdapter$DeviceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent from item_bluetooth_device or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_bluetooth_tv_name, "field 'tvName'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.item_bluetooth_tv_mac, "field 'tvMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvMac = null;

    this.target = null;
  }
}
