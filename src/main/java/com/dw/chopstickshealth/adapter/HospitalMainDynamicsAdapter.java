/*
 * Binds HomeDataBean.CommDynaBean news items into rows built from the item_community_article
 * layout. OnCreateViewHolder makes a DynamicsViewHolder, and ButterKnife fills its four views.
 * setData then copies cover, title, content and release time into them.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.HomeDataBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;

/**
 * The organisation's latest news on its hospital page; rows look like the community news rows.
 */
public class HospitalMainDynamicsAdapter extends EasyRecyclerAdapter<HomeDataBean.CommDynaBean> {

    public HospitalMainDynamicsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicsViewHolder(parent);
    }

    class DynamicsViewHolder extends BaseViewHolder<HomeDataBean.CommDynaBean> {
        @BindView(R.id.item_article_iv_cover)
        ImageView ivCover;
        @BindView(R.id.item_article_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_article_tv_content)
        TextView tvContent;
        @BindView(R.id.item_article_tv_time)
        TextView tvTime;

        public DynamicsViewHolder(ViewGroup parent) {
            // Reusing item_community_article is why this holder's view ids carry the item_article
            // prefix rather than a hospital one.
            super(parent, R.layout.item_community_article);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.CommDynaBean data) {
            super.setData(data);
            // The cover address is loaded with ic_default_icon as the default image; this runs on
            // each bind, as holders are reused across items.
            ImageLoadTool.load(getContext(), ivCover, data.getDynamic_cover(), R.drawable.ic_default_icon);
            // Title, content and time go in as given, with no label prefixes or empty-value
            // handling.
            tvTitle.setText(data.getDynamic_title());
            tvContent.setText(data.getDynamic_content());
            tvTime.setText(data.getRelease_time());
        }
    }
}
