/*
 * Shows health record rows, one HealthViewViewHolder per HealthViewBean.HealthViewAllBean.
 * typeName maps an item_type id to a record kind label. setData uses that label twice: as the kind
 * badge, hidden when empty, and as a fallback title when the record has no question name. The time
 * line is built from year and month, and the month only appears when a year is present.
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
import com.dw.chopstickshealth.bean.HealthViewBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * Health record rows of the health viewer: the record's name, its kind, the organisation and the
 * year/month. Tapping a row (handled by the fragment) opens its content_url.
 */
public class HealthViewAdapter extends EasyRecyclerAdapter<HealthViewBean.HealthViewAllBean> {

    public HealthViewAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HealthViewViewHolder(parent);
    }

    /**
     * The record kinds of HealthViewerActivity's tabs, by item_type; other values show no kind.
     */
    static String typeName(String itemType) {
        // Matching is exact and case-sensitive; TextUtils.equals also accepts a null itemType,
        // which falls through to the empty label.
        if (TextUtils.equals("F4DA8ED2-5033-47EB-A08F-E442A5E65DAB", itemType))
            return "门诊记录";
        if (TextUtils.equals("EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF", itemType))
            return "住院记录";
        if (TextUtils.equals("6B7FA429-E724-401D-AAF7-47315901A53C", itemType))
            return "体检记录";
        if (TextUtils.equals("EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A", itemType))
            return "出院记录";
        return "";
    }

    class HealthViewViewHolder extends BaseViewHolder<HealthViewBean.HealthViewAllBean> {
        @BindView(R.id.item_healthView_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_healthView_tv_type)
        TextView tvType;
        @BindView(R.id.item_healthView_tv_org)
        TextView tvOrg;
        @BindView(R.id.item_healthView_tv_time)
        TextView tvTime;

        public HealthViewViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_health_view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HealthViewBean.HealthViewAllBean data) {
            super.setData(data);
            String type = typeName(data.getItem_type());
            // The title falls back in order: question name, then the kind label, then 健康记录 when
            // both are empty.
            tvTitle.setText(TextUtils.isEmpty(data.getQuestion_name()) ? (TextUtils.isEmpty(type) ? "健康记录" : type) : data.getQuestion_name());
            tvType.setText(type);
            // Hiding the badge when there is no kind keeps an empty tag from showing.
            tvType.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
            tvOrg.setText(TextUtils.isEmpty(data.getOrg_name()) ? "" : data.getOrg_name());
            String time = "";
            // Year Y and month M give "Y年M月", a year alone gives "Y年", and a month without a year
            // shows nothing.
            if (!TextUtils.isEmpty(data.getRecord_years())) {
                time = data.getRecord_years() + "年";
                if (!TextUtils.isEmpty(data.getRecord_month()))
                    time += data.getRecord_month() + "月";
            }
            tvTime.setText(time);
        }
    }
}
