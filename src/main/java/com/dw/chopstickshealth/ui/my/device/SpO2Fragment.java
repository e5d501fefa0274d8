/*
 * Shows a blood oxygen reading on the temperature layout, with a description text and a digit
 * display set to two figures. Tapping the result starts the heartbeat animation and hides the
 * result, type and unit. When HeartbeatView reports that the animation has finished, they appear
 * again. setSpO2 lets a caller put a new value into the display.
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
 * 血氧
 */
public class SpO2Fragment extends BaseFragment {
    @BindView(R.id.temperature_tv_unit)
    TextView tvUnit;
    @BindView(R.id.temperature_tv_type)
    TextView tvType;
    @BindView(R.id.temperature_tv_content)
    TextView tvContent;
    @BindView(R.id.temperature_heartbeatView)
    HeartbeatView heartbeatView;
    @BindView(R.id.temperature_heartbeat_result)
    DigitalGroupView heartbeatResult;

    @Override
    protected int getlayout() {
        return R.layout.fragment_temperature;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvType.setText("血氧饱和度");
        tvUnit.setText("百分比/%");
        tvContent.setText("        血氧饱和度(SpO2)是血液中被氧结合的氧合血红蛋白(HbO2)的容量占全部可结合的血红蛋白(Hb，chemoglobin)容量的百分比，即血液中血氧的浓度，它是呼吸循环的重要生理参数。而功能性氧饱和度为HbO2浓度与HbO2+Hb浓度之比，有别于氧合血红蛋白所占百分数。因此，监测动脉血氧饱和度(SaO2)可以对肺的氧合和血红蛋白携氧能力进行估计。正常人体动脉血的血氧饱和度为98% ，静脉血为75%。\n" +
                "        人体的新陈代谢过程是生物氧化过程，而新陈代谢过程中所需要的氧，是通过呼吸系统进入人体血液，与血液红细胞中的血红蛋白(Hb)，结合成氧合血红蛋白(HbO2)，再输送到人体各部分组织细胞中去。血液携带输送氧气的能力即用血氧饱和度来衡量。");
        heartbeatResult.setFigureCount(2);
    }

    @Override
    protected void initListener() {
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showResult is called only from onAnimFinished, so after each tap the result
                // stays hidden until that animation ends.
                heartbeatView.startAnim();
                //开启动画后，隐藏结果显示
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

    public void setSpO2(int spO2) {
        // Zero or negative values are ignored, and the previous digits stay on screen.
        if (spO2 > 0) heartbeatResult.setDigits(spO2);
    }

    //隐藏结果显示
    private void hideResult() {
        // One 400 ms fade object is shared by three views. The views are set to GONE in the same
        // call, and showResult brings them back without a fade.
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0f, 0);
        mHiddenAction.setDuration(400);

        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    //显示结果
    private void showResult() {
        // Neither hideResult nor showResult changes tvContent, so the description stays visible
        // throughout.
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}
