/*
 * Blood pressure page shown inside DeviceDataActivity, with two digit readouts, a heartbeat view,
 * a fixed explanatory text and a start/stop button. The button asks the host activity to start or
 * stop a measurement. setBlood shows the values it is given and resets the button for the next
 * measurement.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.dw.chopstickshealth.widget.beat.HeartbeatView;
import com.loper7.base.ui.BaseFragment;

public class BloodFragment extends BaseFragment {
    @BindView(R.id.temperature_tv_shousuo)
    DigitalGroupView tvShousuo;
    @BindView(R.id.temperature_tv_shuzhang)
    DigitalGroupView tvShuzhang;
    @BindView(R.id.temperature_heartbeatView)
    HeartbeatView heartbeatView;
    @BindView(R.id.temperature_tv_content)
    TextView tvContent;
    @BindView(R.id.temperature_btn_start)
    TextView tvStart;

    /**
     * Host activity, set by a cast in initData, so this fragment must be attached to a
     * DeviceDataActivity.
     */
    private DeviceDataActivity activity;
    /**
     * True when the next tap should start measuring, false when it should stop.
     */
    private boolean needStart = true;

    @Override
    protected int getlayout() {
        return R.layout.fragment_blood;
    }

    @Override
    protected void initData() {
        activity = (DeviceDataActivity) getActivity();
    }

    @Override
    protected void initView() {
        tvContent.setText("        "+"血管内血液对血管壁的侧压力，这个压力就是血压。由于血管分动脉、静脉和毛细血，所以，也就有动脉压、静脉血压和毛细血管压。\n" +
                "        通常所说的血压是指动脉血压 。收缩压与舒张压的差值称为脉搏压，简称脉压。体循环动脉血压简称“血压”（blood pressure，BP）。血压是血液在血管内流动时，作用于血管壁的压力，它是推动血液在血管内流动的动力。");
    }

    @Override
    protected void initListener() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label and state flip only when controlBloodMeas returns true; otherwise the
                // button stays as it was.
                if(activity.controlBloodMeas(needStart)){
                    tvStart.setText(needStart?"停止监测":"开始监测");
                    needStart = !needStart;
                }
            }
        });
    }

    public void setBlood(int shousuo,int shuzhang){
        // Zero or negative values leave the previous reading on screen.
        if(shousuo > 0 )
            tvShousuo.setDigits(shousuo);
        if(shuzhang > 0)
            tvShuzhang.setDigits(shuzhang);

        // A result ends the measurement, so the button goes back to its start label and state.
        tvStart.setText("开始监测");
        needStart = true;
    }
}
