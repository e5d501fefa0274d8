/*
 * Builds the header item of the dynamics details list. The adapter calls onCreateView and
 * onBindView, and onBindView binds the ButterKnife fields to the inflated header view. setData
 * then fills the title, release time, content, "来自：" founder line and cover image from a
 * CommDynaDetailBean and keeps that bean. The join button opens CommunityHospitalActivity for the
 * bean's org id. setData uses the bound views, so it depends on onBindView having run first.
 */
package com.dw.chopstickshealth.ui.home.community.dynamics;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.CommunityDynamicsDetailsBean;
import com.dw.chopstickshealth.ui.home.community.hospital.CommunityHospitalActivity;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.loper7.base.utils.BackHelper;
import com.loper7.base.utils.img.ImageLoadTool;

public class CommunityDynamicsDetailsHeader implements RecyclerArrayAdapter.ItemView {

    private Context context;
    private View view;
    private BackHelper backHelper;
    @BindView(R.id.communityDynamics_tv_name)
    TextView tvName;
    @BindView(R.id.communityDynamics_tv_time)
    TextView tvTime;
    @BindView(R.id.communityDynamics_tv_content)
    TextView tvContent;
    @BindView(R.id.communityDynamics_iv_logo)
    ImageView ivLogo;
    @BindView(R.id.communityDynamics_tv_from)
    TextView tvFrom;
    @BindView(R.id.communityDynamics_btn_join)
    TextView btnJoin;
    private CommunityDynamicsDetailsBean.CommDynaDetailBean detailBean;

    public CommunityDynamicsDetailsHeader(Context context, BackHelper backHelper) {
        this.context = context;
        this.backHelper = backHelper;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.view_community_dynamics_details_header, null);
    }

    @Override
    public void onBindView(View headerView) {
        view = headerView;
        // The views are bound again every time the adapter binds the header, so the fields always
        // point into the current header view.
        ButterKnife.bind(this, view);
    }

    public void setData(CommunityDynamicsDetailsBean.CommDynaDetailBean detailBean) {
        this.detailBean = detailBean;
        tvName.setText(detailBean.getDynamic_title());
        tvTime.setText(detailBean.getRelease_time());
        tvContent.setText(detailBean.getDynamic_content());
        tvFrom.setText("来自：" + detailBean.getFounder());
        // The cover is loaded into ivLogo, with ic_default_icon passed as the fallback drawable.
        ImageLoadTool.load(context, ivLogo, detailBean.getDynamic_cover(), R.drawable.ic_default_icon);
    }

    @OnClick(R.id.communityDynamics_btn_join)
    public void onViewClicked() {
        // Taps made before setData has provided an article are ignored, because there is no org id
        // to open yet.
        if (detailBean != null) {
            Intent intent = new Intent(context, CommunityHospitalActivity.class);
            intent.putExtra("id", detailBean.getOrg_id());
            backHelper.forward(intent);
        }
    }
}
