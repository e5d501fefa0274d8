/*
 * Wraps a request's callbacks around a BaseView that may be null. onStart shows loading, while
 * onCompleted and onError hide it.
 */
package com.ixvirel.subscribers;

import com.ixvirel.basemvp.BaseView;
import com.ixvirel.http.exception.ApiException;

import java.io.IOException;

import rx.Subscriber;

/**
 * 订阅者的基类：请求开始时显示加载，结束时隐藏；网络错误交给 noNetWork，接口错误提示信息并交给 apiException
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    public RxSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        if (view != null)
            view.showLoading();
    }

    @Override
    public void onCompleted() {
        if (view != null)
            view.hideLoading();
    }

    @Override
    public final void onError(Throwable e) {
        if (view != null)
            view.hideLoading();
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof IOException) {
            if (view != null) {
                view.showMessage("网络连接失败，请检查网络");
                view.noNetWork();
            }
        } else {
            onError(new ApiException(-1, "服务器繁忙，请稍后再试"));
        }
    }

    /**
     * By default shows the server message and passes the exception to apiException; an override
     * replaces both.
     */
    protected void onError(ApiException ex) {
        if (view != null) {
            view.showMessage(ex.message);
            view.apiException(ex);
        }
    }
}
