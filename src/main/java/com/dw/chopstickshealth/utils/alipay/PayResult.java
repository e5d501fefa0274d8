/*
 * Copies the three string entries of the map PayTask.payV2 returns into fields; Alipay reads
 * isPaid and getResultStatus from it to pick the listener callback.
 */
package com.dw.chopstickshealth.utils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of one Alipay payment (PayTask.payV2): resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so isPaid is false and the payment counts as
        // not paid.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public boolean isPaid() {
        return TextUtils.equals("9000", resultStatus);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
