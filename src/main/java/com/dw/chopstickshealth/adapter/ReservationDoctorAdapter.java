/*
 * Lists doctors on the booking home and marks one as chosen. The screen sets the chosen doctor's
 * id with setSelectedId, which rebinds every row. Each setData then compares that id with the
 * row's doctor id to show or hide the tick.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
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
import com.loper7.base.widget.CircleImageView;

/**
 * Doctors of the family doctor's organisation on the booking home: photo, name, role, team and
 * introduction. The doctor whose id is {@link #setSelectedId(String)} carries a tick.
 */
public class ReservationDoctorAdapter extends EasyRecyclerAdapter<HomeDataBean.DoctorInfoBean> {

    /**
     * Starts empty, so no row is ticked until an id is set. A null id is also stored as empty.
     */
    private String selectedId = "";

    public ReservationDoctorAdapter(Context context) {
        super(context);
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId == null ? "" : selectedId;
        // A full rebind is needed because the old and new ticked rows may be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DoctorViewHolder(parent);
    }

    class DoctorViewHolder extends BaseViewHolder<HomeDataBean.DoctorInfoBean> {
        @BindView(R.id.item_reservationDoctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_reservationDoctor_tv_name)
        TextView tvName;
        @BindView(R.id.item_reservationDoctor_tv_role)
        TextView tvRole;
        @BindView(R.id.item_reservationDoctor_tv_desc)
        TextView tvDesc;
        @BindView(R.id.item_reservationDoctor_iv_choose)
        ImageView ivChoose;

        public DoctorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reservation_doctor);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(HomeDataBean.DoctorInfoBean data) {
            super.setData(data);
            tvName.setText(data.getDoctor_name());
            String role = data.getDoctor_role() == null ? "" : data.getDoctor_role();
            if (!TextUtils.isEmpty(data.getTeam_name()))
                role = role + (role.isEmpty() ? "" : "  ") + data.getTeam_name();
            tvRole.setText(role);
            tvDesc.setText(data.getDoctor_intro());
            // The default head is set first because the loader is called only when there is a
            // photo URL. Without this, a recycled row would keep the previous doctor's photo.
            ivHead.setImageResource(R.mipmap.ic_default_head);
            if (!TextUtils.isEmpty(data.getDoctor_photo()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getDoctor_photo(), R.mipmap.ic_default_head);
            // Because of the empty check, an empty selected id never matches, even for a doctor
            // whose id is also empty.
            boolean selected = !TextUtils.isEmpty(selectedId) && TextUtils.equals(selectedId, data.getDoctor_id());
            // INVISIBLE keeps the tick's space, so rows line up whether ticked or not.
            ivChoose.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
