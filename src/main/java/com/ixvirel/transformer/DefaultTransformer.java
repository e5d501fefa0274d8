/*
 * The request and the map run on the io scheduler; anything thrown in map reaches the subscriber
 * as onError.
 */
package com.ixvirel.transformer;

import com.ixvirel.bean.HttpResult;
import com.ixvirel.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * HttpResult<T> 转为 T：成功时交出 data，否则抛出带服务器信息的 ApiException；结果回到主线程
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {
    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .map(result -> {
                    // A non-zero code ends the stream here, so data is never emitted for a failed
                    // reply.
                    if (!result.isSuccess())
                        throw new ApiException(result.getCode(), result.getMessage());
                    return result.getData();
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
