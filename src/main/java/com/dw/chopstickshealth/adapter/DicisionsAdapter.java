/*
 * Lists CodingBean entries as rows that each show only coding_name. The adapter builds the same
 * holder type for every row, and setData rewrites the name on each bind, so a recycled row shows
 * the current item.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DicionsBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * One level of administrative divisions: a row per division name. The screen handles row taps.
 */
public class DicisionsAdapter extends EasyRecyclerAdapter<DicionsBean.CodingBean> {

    public DicisionsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DicisionsViewHolder(parent);
    }

    class DicisionsViewHolder extends BaseViewHolder<DicionsBean.CodingBean> {
        @BindView(R.id.item_divisions_tv_name)
        TextView tvName;

        public DicisionsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_divisions);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DicionsBean.CodingBean data) {
            super.setData(data);
            // There is no placeholder here, so a null name leaves the row blank.
            tvName.setText(data.getCoding_name());
        }
    }
}
