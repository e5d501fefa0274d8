/*
 * Lists bound-device entries, one row per DeviceBean, showing its name and MAC address.
 * OnCreateViewHolder gives every row the same holder type, and setData fills it each time a row is
 * bound. There is no click handling in this adapter.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.BluetoothDeviceBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of the user's bound Bluetooth devices (name and MAC address). Not to be confused with
 * android.bluetooth.BluetoothAdapter.
 */
public class BluetoothAdapter extends EasyRecyclerAdapter<BluetoothDeviceBean.DeviceBean> {

    public BluetoothAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(parent);
    }

    /**
     * Holds both text views. ButterKnife binds them in the constructor, before setData can run.
     */
    class DeviceViewHolder extends BaseViewHolder<BluetoothDeviceBean.DeviceBean> {
        @BindView(R.id.item_bluetooth_tv_name)
        TextView tvName;
        @BindView(R.id.item_bluetooth_tv_mac)
        TextView tvMac;

        public DeviceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_bluetooth_device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(BluetoothDeviceBean.DeviceBean data) {
            super.setData(data);
            // A null or empty device name is shown as the placeholder "未命名设备". The MAC is shown as
            // given, and a null MAC leaves that text empty.
            tvName.setText(TextUtils.isEmpty(data.getDevice_name()) ? "未命名设备" : data.getDevice_name());
            tvMac.setText(data.getDevice_mac());
        }
    }
}
