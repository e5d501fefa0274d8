/*
 * Stores one set of login fields, set by addTokenParam, and merges them into outgoing form POSTs.
 * The body's own pairs are copied first, then each stored field whose name the body lacks is
 * added.
 */
package com.ixvirel.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个表单请求加上登录信息（token、empi、登录类型、设备号、手机号）；请求自带的同名参数优先
 */
public class ParamsInterceptor implements Interceptor {
    /**
     * Static, so every client shares it; LinkedHashMap keeps the order fields are appended, and
     * the class lock guards both writes and reads.
     */
    private static final Map<String, String> params = new LinkedHashMap<>();

    public static synchronized void addTokenParam(String token, String empi, String loginType, String deviceId, String phone) {
        params.put("token", token);
        params.put("empi", empi);
        params.put("loginType", loginType);
        params.put("deviceId", deviceId);
        params.put("phone", phone);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Other methods, and POSTs whose body is neither a form nor empty (JSON, multipart), pass
        // untouched; an absent or empty body is treated as an empty form.
        if (!"POST".equals(request.method()) || !(request.body() instanceof FormBody || request.body() == null || request.body().contentLength() == 0))
            return chain.proceed(request);
        FormBody body = request.body() instanceof FormBody ? (FormBody) request.body() : new FormBody.Builder().build();
        FormBody.Builder builder = new FormBody.Builder();
        Map<String, String> names = new LinkedHashMap<>();
        for (int i = 0; i < body.size(); i++) {
            // Encoded pairs are copied as they are, so nothing is encoded twice; decoded names go
            // into names for the duplicate check.
            builder.addEncoded(body.encodedName(i), body.encodedValue(i));
            names.put(body.name(i), body.value(i));
        }
        synchronized (ParamsInterceptor.class) {
            // Null values are skipped, and the body's own pairs win: a body with token=abc keeps
            // abc even when the stored token is xyz.
            for (Map.Entry<String, String> entry : params.entrySet())
                if (!names.containsKey(entry.getKey()) && entry.getValue() != null)
                    builder.add(entry.getKey(), entry.getValue());
        }
        // post() replaces the body with the rebuilt form, which has the form content type.
        return chain.proceed(request.newBuilder().post(builder.build()).build());
    }
}
