/*
 * Shows a list of doctor records in a RecyclerView. OnCreateViewHolder makes one DoctorViewHolder
 * per row from item_near_doctor, and the list calls setData whenever a row is bound or rebound.
 * setData writes every view on each call, so a recycled row never keeps text from an earlier
 * doctor.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.NearDoctorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

/**
 * Nearby or signable doctors: photo, name, role, hospital and team, introduction and distance.
 */
public class NearDoctorAdapter extends EasyRecyclerAdapter<NearDoctorBean.ItemsBean> {

    public NearDoctorAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(parent);
    }

    class DoctorViewHolder extends BaseViewHolder<NearDoctorBean.ItemsBean> {
        @BindView(R.id.item_nearDoctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_nearDoctor_tv_name)
        TextView tvName;
        @BindView(R.id.item_nearDoctor_tv_role)
        TextView tvRole;
        @BindView(R.id.item_nearDoctor_tv_hospital)
        TextView tvHospital;
        @BindView(R.id.item_nearDoctor_tv_desc)
        TextView tvDesc;
        @BindView(R.id.item_nearDoctor_tv_distance)
        TextView tvDistance;

        public DoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_near_doctor);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NearDoctorBean.ItemsBean data) {
            super.setData(data);
            // A missing photo falls back to the default head image.
            ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            tvName.setText(data.getDoctor_name());
            // An empty role gives empty text. Otherwise the role is wrapped in full-width
            // brackets, so role X shows as （X）.
            tvRole.setText(TextUtils.isEmpty(data.getDoctor_role()) ? "" : "（" + data.getDoctor_role() + "）");
            // Hospital and team are joined by " - " only when both are present. Hospital A with
            // team B gives "A - B", no hospital with team B gives "B", and no team leaves just the
            // hospital.
            String hospital = data.getWhere_hospital() == null ? "" : data.getWhere_hospital();
            if (!TextUtils.isEmpty(data.getTeam_name())) {
                hospital = hospital + (hospital.length() > 0 ? " - " : "") + data.getTeam_name();
            }
            tvHospital.setText(hospital);
            // An empty introduction shows fixed placeholder text instead.
            tvDesc.setText(TextUtils.isEmpty(data.getIntroduction()) ? "暂无医生简介。" : data.getIntroduction());
            // Without a distance the text is blank rather than a bare "距离：" label.
            tvDistance.setText(TextUtils.isEmpty(data.getDistance()) ? "" : "距离：" + data.getDistance());
        }
    }
}
