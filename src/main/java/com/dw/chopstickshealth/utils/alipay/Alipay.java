package com.dw.chopstickshealth.utils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string through Alipay. The SDK call blocks, so it runs on its own thread; the
 * result comes back to the listener on the main thread: "9000" → onSuccess (paid), "8000" /
 * "6004" → onWait (result not final yet, not paid), anything else → onCancel (not paid).
 */
public class Alipay {

    public interface OnAlipayListener {
        void onSuccess(PayResult payResult);

        void onWait(PayResult payResult);

        void onCancel(PayResult payResult);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnAlipayListener listener;

    public Alipay(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnAlipayListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(payResult);
                    }
                });
            }
        }, "alipay").start();
    }

    private void deliver(PayResult payResult) {
        if (listener == null || activity.isFinishing()) return;
        String status = payResult.getResultStatus();
        if (payResult.isPaid()) {
            listener.onSuccess(payResult);
        } else if (TextUtils.equals("8000", status) || TextUtils.equals("6004", status)) {
            listener.onWait(payResult);
        } else {
            listener.onCancel(payResult);
        }
    }
}
