/*
 * Renders a doctor's work plan, one row per day. Each row has a morning cell, tvFore, and an
 * afternoon cell, tvAfter. The time_interval string decides which halves may be open: "0" allows
 * both, "1" only the morning, "2" only the afternoon, and any other value neither. An allowed half
 * is open only when its times value is non-null. An open cell is orange and reports
 * onClickReservation with 0 for morning or 1 for afternoon, together with the row position. A
 * closed cell is gray and loses its listener. fromDoctorHomePage selects the labels: "√" and "—"
 * on the home page, "预约" and "已满" elsewhere.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.DoctorWorkPlanBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

public class DoctorWorkAdapter extends EasyRecyclerAdapter<DoctorWorkPlanBean.WorkPlanBean> {

    private OnHandleListener onHandleListener;
    /**
     * Set once in the constructor, this flag changes only the cell labels, never which cells open
     * or what their clicks report.
     */
    private boolean fromDoctorHomePage;

    public DoctorWorkAdapter(Context context, boolean fromDoctorHomePage) {
        super(context);
        this.fromDoctorHomePage = fromDoctorHomePage;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReceivingAddressViewHolder(parent);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener {
        /**
         * pos is 0 when the morning cell was tapped and 1 for the afternoon cell, and position is
         * the row's data position.
         */
        void onClickReservation(int pos, int position);
    }

    class ReceivingAddressViewHolder extends BaseViewHolder<DoctorWorkPlanBean.WorkPlanBean> {
        @BindView(R.id.item_doctorWork_tv_week)
        TextView tvWeek;
        @BindView(R.id.item_doctorWork_tv_time)
        TextView tvTime;
        @BindView(R.id.item_doctorWork_tv_fore)
        TextView tvFore;
        @BindView(R.id.item_doctorWork_tv_after)
        TextView tvAfter;

        public ReceivingAddressViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_doctor_work);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(DoctorWorkPlanBean.WorkPlanBean data) {
            super.setData(data);
            tvWeek.setText(data.getDay_in_week());
            tvTime.setText(data.getDate_short());
            // Every branch sets both cells, so a recycled holder keeps no text, color or listener
            // from the row it showed before. A null time_interval throws NullPointerException,
            // because a switch on a String dereferences it.
            switch (data.getTime_interval()) {
                case "0":
                    if (data.getMor_times() != null) {
                        //上午有号
                        tvFore.setText(fromDoctorHomePage ? "√" : "预约");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        // Removing the listener matters for recycled holders: a cell that was open
                        // in a previous row would otherwise still send reservations.
                        tvFore.setOnClickListener(null);
                    }
                    if (data.getAft_times() != null) {
                        tvAfter.setText(fromDoctorHomePage ? "√" : "预约");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(1, getDataPosition());
                            }
                        });
                    } else {
                        tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    break;
                // Only the morning can open here. For example, with mor_times non-null and not on
                // the home page, tvFore reads "预约" in orange and a tap sends onClickReservation(0,
                // position), while tvAfter shows "已满" in gray.
                case "1":
                    if (data.getMor_times() != null) {
                        tvFore.setText(fromDoctorHomePage ? "√" : "预约");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvFore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(0, getDataPosition());
                            }
                        });
                    } else {
                        tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                        tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvFore.setOnClickListener(null);
                    }
                    // The afternoon is closed in this case regardless of aft_times.
                    tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
                // Only the afternoon can open here, and the morning is forced closed below
                // regardless of mor_times.
                case "2":
                    if (data.getAft_times() != null) {
                        tvAfter.setText(fromDoctorHomePage ? "√" : "预约");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorOrange));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOrangeLightMore));
                        tvAfter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onHandleListener != null)
                                    onHandleListener.onClickReservation(1, getDataPosition());
                            }
                        });
                    } else {
                        tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                        tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                        tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                        tvAfter.setOnClickListener(null);
                    }
                    tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    break;
                // Any time_interval other than "0", "1" or "2" closes both cells.
                default:
                    tvFore.setText(fromDoctorHomePage ? "—" : "已满");
                    tvFore.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvFore.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvFore.setOnClickListener(null);
                    tvAfter.setText(fromDoctorHomePage ? "—" : "已满");
                    tvAfter.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextGray));
                    tvAfter.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGaryLightMore));
                    tvAfter.setOnClickListener(null);
                    break;
            }
        }
    }
}
