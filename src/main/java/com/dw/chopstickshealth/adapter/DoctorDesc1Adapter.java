/*
 * Lists team-member entries, one row each with photo, doctor name, sign count and introduction.
 * setData fills them on every bind. It substitutes fixed text for an empty count or introduction,
 * so the row never shows a bare label.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.TeamIntroductionBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

/**
 * Team members on the team page: photo, name, sign count and introduction.
 */
public class DoctorDesc1Adapter extends EasyRecyclerAdapter<TeamIntroductionBean.TeammemberBean> {

    public DoctorDesc1Adapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(parent);
    }

    class MemberViewHolder extends BaseViewHolder<TeamIntroductionBean.TeammemberBean> {
        @BindView(R.id.item_doctorDesc_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_doctorDesc_tv_name)
        TextView tvName;
        @BindView(R.id.item_doctorDesc_tv_number)
        TextView tvNumber;
        @BindView(R.id.item_doctorDesc_tv_desc)
        TextView tvDesc;

        public MemberViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_desc);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(TeamIntroductionBean.TeammemberBean data) {
            super.setData(data);
            // Loads the member's photo through ImageLoadTool, with ic_default_head as the fallback
            // image.
            ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            tvName.setText(data.getDoctor_name());
            // A null or empty count shows as 0. For example, "" gives "签约人数：0" and "12" gives
            // "签约人数：12". The count text is shown as given, not parsed.
            tvNumber.setText("签约人数：" + (TextUtils.isEmpty(data.getNumber_contractors()) ? "0" : data.getNumber_contractors()));
            // A null or empty introduction shows the fixed text "暂无医生简介。" instead.
            tvDesc.setText(TextUtils.isEmpty(data.getMember_introduction()) ? "暂无医生简介。" : data.getMember_introduction());
        }
    }
}
