/*
 * Callbacks RxSubscriber drives: loading around each request, then a message plus noNetWork or
 * apiException.
 */
package com.ixvirel.basemvp;

import com.ixvirel.http.exception.ApiException;

/**
 * 视图的基类，RxSubscriber 通过它驱动加载和错误提示
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void noNetWork();

    void apiException(ApiException e);
}
