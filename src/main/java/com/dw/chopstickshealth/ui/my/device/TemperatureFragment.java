/*
 * Shows a temperature reading screen with fixed labels, an explanatory text, a two-digit result
 * display and a heartbeat-style animation. Tapping the result hides the labels and digits and
 * starts the animation. When HeartbeatView reports the animation finished, the listener shows them
 * again. The displayed number changes only from outside, through setTemperature.
 */
package com.dw.chopstickshealth.ui.my.device;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.dw.chopstickshealth.R;
import com.dw.chopstickshealth.widget.beat.DigitalGroupView;
import com.dw.chopstickshealth.widget.beat.HeartbeatView;
import com.loper7.base.ui.BaseFragment;

/**
 * 体温
 */

public class TemperatureFragment extends BaseFragment {

    @BindView(R.id.temperature_heartbeat_result)
    DigitalGroupView heartbeatResult;
    @BindView(R.id.temperature_tv_unit)
    TextView tvUnit;
    @BindView(R.id.temperature_heartbeatView)
    HeartbeatView heartbeatView;
    @BindView(R.id.temperature_tv_content)
    TextView tvContent;
    @BindView(R.id.temperature_tv_type)
    TextView tvType;



    @Override
    protected int getlayout() {
        return R.layout.fragment_temperature;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvType.setText("体温");
        tvUnit.setText("摄氏度/\u00b0C");
        tvContent.setText("        健康人的体温是相对恒定的，当体温超过正常体温的最高限度时称为发热，就是平常人们所说的发烧。传统观念认为正常体温为37℃，但因为测试部位、时间、季节及个体差异等因素的影响，所以现在认为正常体温不能简单以一个数字37℃来表示。");

        // Two figures fit a reading such as 36, and setTemperature passes whole numbers to this
        // display.
        heartbeatResult.setFigureCount(2);
    }


    @Override
    protected void initListener() {
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heartbeatView.startAnim();
                hideResult();
            }
        });
        heartbeatView.setHeartBeatAnimListener(new HeartbeatView.HeartBeatAnimImpl() {
            @Override
            public void onAnimFinished() {
                showResult();
            }
        });
    }

    /**
     * The cast applies to temper before the division, so this is integer division by 10: 365.0f
     * gives 365 / 10 = 36, and 36.8f gives 36 / 10 = 3. Any value whose quotient is 0 or negative,
     * such as 9.9f or -15f, leaves the previous digits shown.
     */
    public void setTemperature(float temper) {
        if((int) temper / 10 > 0){
            heartbeatResult.setDigits((int) temper / 10);
        }
    }

    /**
     * One 400 ms fade from opaque to transparent is shared by the unit, type and result views, and
     * each is set to GONE right after. tvContent and the heartbeat view stay visible.
     */
    private void hideResult(){
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0.0f) ;
        mHiddenAction.setDuration(400);
        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    /**
     * Restores visibility at once, with no fade-in, when the heartbeat animation ends.
     */
    private void showResult(){
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}
