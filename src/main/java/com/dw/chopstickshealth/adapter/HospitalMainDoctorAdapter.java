/*
 * Shows each CommunityHospitalBean.DoctorBean as a round photo. The adapter creates a
 * DoctorViewHolder per row; the holder's photo view is bound through ButterKnife when it is built.
 * setData then loads that doctor's photo into it.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommunityHospitalBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

/**
 * The team doctors on a hospital page, in a horizontal row. The data carries only each doctor's
 * photo, so a row is the photo.
 */
public class HospitalMainDoctorAdapter extends EasyRecyclerAdapter<CommunityHospitalBean.DoctorBean> {

    public HospitalMainDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(parent);
    }

    class DoctorViewHolder extends BaseViewHolder<CommunityHospitalBean.DoctorBean> {
        @BindView(R.id.item_hospitalDoctor_iv_head)
        CircleImageView ivHead;

        public DoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_hospital_doctor);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(CommunityHospitalBean.DoctorBean data) {
            super.setData(data);
            // The photo address goes to picassoLoad with ic_default_head as the default image; the
            // call runs on every bind, since one holder is reused for other doctors as the list
            // scrolls.
            ImageLoadTool.picassoLoad(getContext(), ivHead, data.getPhoto(), R.mipmap.ic_default_head);
        }
    }
}
