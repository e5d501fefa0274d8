/*
 * Shares one OkHttpClient among all Retrofit services. Its first interceptor can move each
 * outgoing request to another host before ParamsInterceptor adds the login fields.
 */
package com.ixvirel.http;

import com.ixvirel.interceptor.ParamsInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务。系统属性 api.base 设置时，发往代码中接口主机的请求都改发到该地址（路径不变）
 */
public class ServiceFactory {
    public static final String BASE_URL = "https://www.api.example:8080/";
    private static final String[] API_HOSTS = {"www.api.example", "api.youtu.qq.com"};

    private static OkHttpClient client;

    public static String getBaseUrl() {
        // Read on every call, so services created after api.base changes use the new address.
        return System.getProperty("api.base", BASE_URL);
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // Interceptors run in the order they are added, so ParamsInterceptor sees the request
            // after it has been redirected.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .addInterceptor(new ParamsInterceptor())
                    .build();
        }
        return client;
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Builds a new Retrofit on each call, but every service shares the client that is built
        // once.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }

    private static Request redirect(Request request) {
        // Checked on every request, so services created before the property was set are redirected
        // too.
        if (System.getProperty("api.base") == null)
            return request;
        HttpUrl base = HttpUrl.parse(getBaseUrl());
        HttpUrl url = request.url();
        for (String host : API_HOSTS) {
            if (host.equals(url.host())) {
                return request.newBuilder().url(url.newBuilder()
                        .scheme(base.scheme()).host(base.host()).port(base.port()).build()).build();
            }
        }
        // Hosts not listed in API_HOSTS pass through unchanged.
        return request;
    }
}
