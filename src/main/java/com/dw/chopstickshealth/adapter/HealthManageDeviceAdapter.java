/*
 * Lists UserIndidataBean item readings, one row per item, with labelled texts built in setData.
 * Each text has its own rule for empty values. The title falls back to fixed text and the value
 * label stays with an empty value. The site line disappears, and the device line shows fixed text
 * when there is no device id.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.UserIndidataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of device/indicator readings: what was measured, the value, when, where and with which
 * device. Display only.
 */
public class HealthManageDeviceAdapter extends EasyRecyclerAdapter<UserIndidataBean.ItemsBean> {

    public HealthManageDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(parent);
    }

    class DeviceViewHolder extends BaseViewHolder<UserIndidataBean.ItemsBean> {
        @BindView(R.id.item_healthDevice_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_healthDevice_tv_value)
        TextView tvValue;
        @BindView(R.id.item_healthDevice_tv_time)
        TextView tvTime;
        @BindView(R.id.item_healthDevice_tv_site)
        TextView tvSite;
        @BindView(R.id.item_healthDevice_tv_device)
        TextView tvDevice;

        public DeviceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_health_manage_device);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(UserIndidataBean.ItemsBean data) {
            super.setData(data);
            tvTitle.setText(TextUtils.isEmpty(data.getIntro()) ? "指标数据" : data.getIntro());
            // A null check_value leaves just the label. For example, null gives "测量值：" and "120"
            // gives "测量值：120". An empty string gives the same result as null.
            tvValue.setText("测量值：" + (data.getCheck_value() == null ? "" : data.getCheck_value()));
            tvTime.setText(data.getChecktime());
            // The site row is hidden when empty and made visible again otherwise, because a
            // recycled row may still be hidden from an earlier item.
            if (TextUtils.isEmpty(data.getThe_site())) {
                tvSite.setVisibility(View.GONE);
            } else {
                tvSite.setVisibility(View.VISIBLE);
                tvSite.setText("测量地点：" + data.getThe_site());
            }
            // An empty or null device id shows "手动录入". Otherwise the id is shown after "设备：".
            if (TextUtils.isEmpty(data.getDevice_id())) {
                tvDevice.setText("手动录入");
            } else {
                tvDevice.setText("设备：" + data.getDevice_id());
            }
        }
    }
}
