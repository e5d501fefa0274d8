/*
 * Lists ReservationBean.ItemsBean bookings, one AppointmentViewHolder per row. setData turns the
 * state code into a label through formatState. It writes the doctor, time and patient lines with
 * fixed labels. text turns null values into empty strings so that no label is followed by the word
 * null.
 */
package com.dw.chopstickshealth.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.bean.ReservationBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.loper7.base.adapter.EasyRecyclerAdapter;

/**
 * The user's bookings: title and state, doctor and organisation, booked time and patient. The
 * screen handles row taps.
 */
public class MyAppointmentAdapter extends EasyRecyclerAdapter<ReservationBean.ItemsBean> {

    public MyAppointmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder(parent);
    }

    /**
     * Booking state: 1 待支付, 2 已预约, 3 已完成, 4 已取消.
     */
    public static String formatState(String state) {
        // Codes are compared as exact strings, so null, "01" or any value other than these four
        // gives an empty label; the method is public and static, so other code can reuse the same
        // wording.
        if (TextUtils.equals("1", state)) return "待支付";
        if (TextUtils.equals("2", state)) return "已预约";
        if (TextUtils.equals("3", state)) return "已完成";
        if (TextUtils.equals("4", state)) return "已取消";
        return "";
    }

    /**
     * Java string concatenation would print "null" for a missing value; this keeps such fields
     * empty instead.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    class AppointmentViewHolder extends BaseViewHolder<ReservationBean.ItemsBean> {
        @BindView(R.id.item_appointment_tv_title)
        TextView tvTitle;
        @BindView(R.id.item_appointment_tv_state)
        TextView tvState;
        @BindView(R.id.item_appointment_tv_doctor)
        TextView tvDoctor;
        @BindView(R.id.item_appointment_tv_time)
        TextView tvTime;
        @BindView(R.id.item_appointment_tv_patient)
        TextView tvPatient;

        public AppointmentViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_my_appointment);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ReservationBean.ItemsBean data) {
            super.setData(data);
            tvTitle.setText(data.getTitle());
            tvState.setText(formatState(data.getState()));
            // The organisation goes in full-width brackets only when present: doctor D at
            // organisation O reads 医生：D（O）, and without an organisation just 医生：D.
            tvDoctor.setText("医生：" + text(data.getDoctor_name())
                    + (TextUtils.isEmpty(data.getOrg_name()) ? "" : "（" + data.getOrg_name() + "）"));
            tvTime.setText("预约时间：" + text(data.getReservation_time()));
            tvPatient.setText("就诊人：" + text(data.getPatient_name()));
        }
    }
}
