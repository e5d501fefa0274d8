/*
 * Turns each NearCommunityBean.ItemsBean into a row of logo, name, address and distance. The
 * adapter creates one CommunityViewHolder per row, and ButterKnife binds that holder's views when
 * it is built. setData then fills them from the item.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.NearCommunityBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * Nearby community organisations: picture, name, address and distance.
 */
public class NearCommunityAdapter extends EasyRecyclerAdapter<NearCommunityBean.ItemsBean> {

    public NearCommunityAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommunityViewHolder(parent);
    }

    class CommunityViewHolder extends BaseViewHolder<NearCommunityBean.ItemsBean> {
        @BindView(R.id.item_nearCommunity_iv_logo)
        ImageView ivLogo;
        @BindView(R.id.item_nearCommunity_tv_name)
        TextView tvName;
        @BindView(R.id.item_nearCommunity_tv_address)
        TextView tvAddress;
        @BindView(R.id.item_nearCommunity_tv_distance)
        TextView tvDistance;

        public CommunityViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_near_community);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NearCommunityBean.ItemsBean data) {
            super.setData(data);
            // The logo loads with ic_default_icon as the default image, and it does so on every
            // bind, since holders are reused for other organisations.
            ImageLoadTool.load(getContext(), ivLogo, data.getOrg_img(), R.drawable.ic_default_icon);
            tvName.setText(data.getOrg_name());
            tvAddress.setText(data.getOrg_address());
            // The distance is shown as given, prefixed only when present: a value D reads 距离：D,
            // while an empty or null distance shows nothing.
            tvDistance.setText(TextUtils.isEmpty(data.getDistance()) ? "" : "距离：" + data.getDistance());
        }
    }
}
