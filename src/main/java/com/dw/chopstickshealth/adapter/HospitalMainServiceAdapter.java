/*
 * Turns each CommunityHospitalBean.ServiceBean into a row showing the package name and its price.
 * There is one ServiceViewHolder per row, with its views bound through ButterKnife when it is
 * built.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.dw.chopstickshealth.widget.PriceTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The organisation's service packages on its hospital page: name and price.
 */
public class HospitalMainServiceAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.ServiceBean> {

    public HospitalMainServiceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceViewHolder(parent);
    }

    class ServiceViewHolder extends BaseViewHolder<CommunityHospitalBean.ServiceBean> {
        @BindView(R.id.item_hospitalService_tv_name)
        TextView tvName;
        @BindView(R.id.item_hospitalService_tv_price)
        PriceTextView tvPrice;

        public ServiceViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hospital_service);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommunityHospitalBean.ServiceBean data) {
            super.setData(data);
            tvName.setText(data.getService_pack_name());
            // The raw price string goes through parsePrice first, and showSymbol is then chained
            // on the returned object to set ￥ as the currency sign.
            tvPrice.parsePrice(data.getService_pack_price()).showSymbol("￥");
        }
    }
}
