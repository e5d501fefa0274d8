/*
 * Drives the countdown on a verification-code button: once the caller calls start(), the
 * CountDownTimer base calls onTick every countDownInterval ms with the TextView disabled and
 * showing the seconds left, then onFinish restores the retry text and enables it again.
 */
package com.dw.chopstickshealth.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时期间按钮不可点并显示“Ns后重新获取”，结束后恢复为“重新获取验证码”
 */
public class VerifyCodeTimerUtils extends CountDownTimer {

    private final TextView textView;

    public VerifyCodeTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set again on every tick; onFinish is the only place that re-enables the view.
        textView.setEnabled(false);
        textView.setClickable(false);
        // Rounded up, so a 60 s timer starts at "60s".
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
