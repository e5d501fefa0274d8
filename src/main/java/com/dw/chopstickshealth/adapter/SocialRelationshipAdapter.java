/*
 * Shows each relationship item as one row: the adapter creates a RelationshipViewHolder for every
 * position, the holder inflates item_social_relationship and binds its name view through
 * ButterKnife, and setData writes the item's name into it.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.SocialRelationshipBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Rows of the relationships a family member can have (父亲, 母亲, ...), one name each.
 */
public class SocialRelationshipAdapter extends EasyRecyclerAdapter<SocialRelationshipBean.ItemBean> {

    public SocialRelationshipAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout and one holder type.
        return new RelationshipViewHolder(parent);
    }

    class RelationshipViewHolder extends BaseViewHolder<SocialRelationshipBean.ItemBean> {
        @BindView(R.id.item_relationship_tv_name)
        TextView tvName;

        public RelationshipViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_social_relationship);
            // Must run after super has inflated itemView, because the binding searches that view
            // for the name field.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SocialRelationshipBean.ItemBean data) {
            super.setData(data);
            tvName.setText(data.getName());
        }
    }
}
