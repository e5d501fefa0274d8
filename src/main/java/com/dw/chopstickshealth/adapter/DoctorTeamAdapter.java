/*
 * Lists a doctor's team members, one cell each with photo, name and role. Each bind copies the
 * bean's values into the views. There is no fallback text and no click handling in this adapter.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

/**
 * The doctor's team members on the doctor page, in a horizontal row: photo, name and role.
 */
public class DoctorTeamAdapter extends EasyRecyclerAdapter<DoctorBean.TeamMemberBean> {

    public DoctorTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(parent);
    }

    class MemberViewHolder extends BaseViewHolder<DoctorBean.TeamMemberBean> {
        @BindView(R.id.item_doctorTeam_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_doctorTeam_tv_name)
        TextView tvName;
        @BindView(R.id.item_doctorTeam_tv_role)
        TextView tvRole;

        public MemberViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_team);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorBean.TeamMemberBean data) {
            super.setData(data);
            // The photo is loaded through ImageLoadTool, with ic_default_head as the fallback
            // image.
            ImageLoadTool.picassoLoad(getContext(), ivHead, data.getPhoto(), R.mipmap.ic_default_head);
            tvName.setText(data.getDoctor_name());
            // Name and role are shown as given, and a null value leaves that text empty.
            tvRole.setText(data.getDoctor_role());
        }
    }
}
