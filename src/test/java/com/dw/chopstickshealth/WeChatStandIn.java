package com.dw.chopstickshealth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the WeChat app (set in robolectric.properties), which is absent here, on the served SDK's API factory
 * (Robolectric cannot instrument the SDK's API class itself): the IWXAPI it creates answers a PayReq handed to sendReq
 * as WeChat answers a payment that was not made, by starting the app's wxapi.WXPayEntryActivity with a PayResp whose
 * errCode is -2 (cancelled), and its handleIntent hands that response to the handler; its other calls answer as with
 * WeChat not installed. It never answers paid unless a test sets paid, which AppTestCase clears after each test.
 */
@Implements(WXAPIFactory.class)
public class WeChatStandIn {
    /** Set by test code alone: the payments answered from then on were made (errCode 0). */
    public static boolean paid;

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (api, method, args) -> {
            if (method.getName().equals("sendReq"))
                return sendReq((BaseReq) args[0]);
            if (method.getName().equals("handleIntent"))
                return handleIntent((Intent) args[0], (IWXAPIEventHandler) args[1]);
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private static boolean sendReq(BaseReq req) {
        if (!(req instanceof PayReq))
            return false;
        PayResp resp = new PayResp();
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = ((PayReq) req).prepayId;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Context app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(answer));
        return true;
    }

    private static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent.getExtras() == null)
            return false;
        handler.onResp(new PayResp(intent.getExtras()));
        return true;
    }
}
