/*
 * Shows a heart-rate reading on the temperature layout, relabelled for heart rate, with a
 * two-figure digit display. Tapping the number hides the labels and digits and plays the heartbeat
 * animation, then shows them again when the animation reports it has finished. setHeartbeat,
 * called by the data screen, only updates the digits.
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

public class HeartbeatFragment extends BaseFragment {
    /**
     * The layout is shared with the temperature screen, so these view ids carry temperature names.
     */
    @BindView(R.id.temperature_tv_content) TextView tvContent;
    @BindView(R.id.temperature_tv_unit) TextView tvUnit;
    @BindView(R.id.temperature_tv_type) TextView tvType;
    @BindView(R.id.temperature_heartbeatView) HeartbeatView heartbeatView;
    @BindView(R.id.temperature_heartbeat_result) DigitalGroupView heartbeatResult;

    @Override
    protected int getlayout() {
        return R.layout.fragment_temperature;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvType.setText("心率");
        tvUnit.setText("次/分钟");
        tvContent.setText("        心率是指正常人安静状态下每分钟心跳的次数，也叫安静心率，一般为60～100次/分，可因年龄、性别或其他生理因素产生个体差异。一般来说，年龄越小，心率越快，老年人心跳比年轻人慢，女性的心率比同龄男性快，这些都是正常的生理现象。安静状态下，成人正常心率为60～100次/分钟，理想心率应为55～70次/分钟（运动员的心率较普通成人偏慢，一般为50次/分钟左右）。");
        // Two figures; a rate of 100 or more is shown whole.
        heartbeatResult.setFigureCount(2);
    }

    @Override
    protected void initListener() {
        heartbeatResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts before the fade, and its finish callback restores what
                // hideResult removes.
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

    public void setHeartbeat(int heartbeat) {
        // Zero or negative rates are ignored, so the last shown value stays.
        if (heartbeat > 0) {
            heartbeatResult.setDigits(heartbeat);
        }
    }

    /**
     * 隐藏数字
     */
    private void hideResult() {
        // One 400 ms fade is shared by the three views; tvContent stays visible throughout.
        AlphaAnimation mHiddenAction = new AlphaAnimation(1.0F, 0.0F);
        mHiddenAction.setDuration(400L);
        tvUnit.setAnimation(mHiddenAction);
        tvType.setAnimation(mHiddenAction);
        heartbeatResult.setAnimation(mHiddenAction);
        tvUnit.setVisibility(View.GONE);
        heartbeatResult.setVisibility(View.GONE);
        tvType.setVisibility(View.GONE);
    }

    /**
     * Show data
     */
    private void showResult() {
        // Visibility comes back at once, with no fade-in.
        tvUnit.setVisibility(View.VISIBLE);
        heartbeatResult.setVisibility(View.VISIBLE);
        tvType.setVisibility(View.VISIBLE);
    }
}
