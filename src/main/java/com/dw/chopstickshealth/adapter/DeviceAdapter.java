/*
 * Lists plain device-name strings, one row each, so the items carry only the names and nothing
 * else about a device. setData writes the name into the row's single text view each time a row is
 * bound.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of the devices found by a Bluetooth search, one name each ("未知设备" when the name is
 * empty).
 */
public class DeviceAdapter extends EasyRecyclerAdapter<String> {

    public DeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(parent);
    }

    class DeviceViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.item_device_tv_name)
        TextView tvName;

        public DeviceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            // Null and empty names both show the placeholder, since TextUtils.isEmpty covers both
            // cases.
            tvName.setText(TextUtils.isEmpty(data) ? "未知设备" : data);
        }
    }
}
