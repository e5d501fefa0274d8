/*
 * Renders each doctor in a list as a row with a photo, name, hospital and introduction, plus sign
 * and chat buttons. ButterKnife fills the holder's view fields when the holder is built, and
 * setData fills them again for every bind. An arrow toggles the introduction between two lines and
 * a long expanded view, and the holder keeps that state only in the text view's max line count.
 * Taps on the row, the sign button and the chat button report the current data position to an
 * optional OnHandlerListener.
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
import butterknife.OnClick;

import com.dw.chopstickshealth.App;
import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.SignDoctorListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;
import com.loper7.base.utils.img.ImageLoadTool;
import com.loper7.base.widget.CircleImageView;

public class DoctorListAdapter extends EasyRecyclerAdapter<SignDoctorListBean.DoctorChooseBean> {

    /**
     * This field may stay null, and every click checks it first, so without a listener the clicks
     * do nothing. It is read at click time, so a listener set after binding still receives the
     * clicks.
     */
    private OnHandlerListener onHandlerListener;

    public DoctorListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored.
        return new ReceivingAddressViewHolder(parent);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Each callback receives getDataPosition() as it is at the moment of the click.
     */
    public interface OnHandlerListener {
        void onClick(int position);

        void onSignClick(int position);

        void onChatClick(int position);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<SignDoctorListBean.DoctorChooseBean> {
        @BindView(R.id.item_doctor_iv_head)
        CircleImageView ivHead;
        @BindView(R.id.item_doctor_tv_name)
        TextView tvName;
        @BindView(R.id.item_doctor_tv_hospital)
        TextView tvHospital;
        @BindView(R.id.item_doctor_tv_desc)
        TextView tvDesc;
        @BindView(R.id.item_doctor_iv_more)
        ImageView ivMore;
        @BindView(R.id.item_doctor_btn_sign)
        TextView btnSign;
        @BindView(R.id.item_doctor_btn_chat)
        TextView btnChat;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_list);
            // Binding here fills every @BindView field before setData can run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(SignDoctorListBean.DoctorChooseBean data) {
            super.setData(data);
            // The arrow shows only for introductions longer than 50 characters, so 51 shows it and
            // exactly 50 does not. isEmpty runs first, so length() is never called on null. Each
            // bind starts collapsed.
            if (!TextUtils.isEmpty(data.getIntroduction()) && data.getIntroduction().length() > 50) {
                ivMore.setVisibility(View.VISIBLE);
            } else {
                ivMore.setVisibility(View.GONE);
            }
            ivMore.setImageResource(R.mipmap.ic_jiantou_down);
            tvDesc.setMaxLines(2);
            // Both buttons are hidden when isSign() returns 1 or 2 and shown for any other value,
            // including 0.
            btnSign.setVisibility(App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2 ? View.GONE : View.VISIBLE);
            btnChat.setVisibility(App.getTnstance().isSign() == 1 || App.getTnstance().isSign() == 2 ? View.GONE : View.VISIBLE);
            // A new listener replaces the old one on every bind, so a reused holder never reports
            // a stale row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onHandlerListener != null)
                        onHandlerListener.onClick(getDataPosition());
                }
            });
            // Loading is skipped for a null or empty image URL, which shows the default head.
            if (!TextUtils.isEmpty(data.getImg()))
                ImageLoadTool.picassoLoad(getContext(), ivHead, data.getImg(), R.mipmap.ic_default_head);
            else
                ivHead.setImageResource(R.mipmap.ic_default_head);
            tvName.setText(data.getDoctor_name());
            tvHospital.setText(data.getWhere_hospital());
            // An empty or null introduction is replaced by fixed placeholder text. The arrow stays
            // hidden in that case.
            tvDesc.setText(TextUtils.isEmpty(data.getIntroduction()) ? "暂无医生简介。" : data.getIntroduction());
        }

        @OnClick({R.id.item_doctor_iv_more, R.id.item_doctor_btn_sign, R.id.item_doctor_btn_chat})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.item_doctor_iv_more:
                    // The max line count doubles as the expanded flag, where 2 means collapsed. On
                    // the first tap, 2 becomes 100 and the arrow points up. A second tap finds
                    // 100, so the row returns to 2 lines and the down arrow.
                    if (tvDesc.getMaxLines() == 2) {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_top);
                        tvDesc.setMaxLines(100);
                    } else {
                        ivMore.setImageResource(R.mipmap.ic_jiantou_down);
                        tvDesc.setMaxLines(2);
                    }
                    break;
                case R.id.item_doctor_btn_sign:
                    if (onHandlerListener != null)
                        onHandlerListener.onSignClick(getDataPosition());
                    break;
                case R.id.item_doctor_btn_chat:
                    if (onHandlerListener != null)
                        onHandlerListener.onChatClick(getDataPosition());
                    break;
            }
        }
    }
}
