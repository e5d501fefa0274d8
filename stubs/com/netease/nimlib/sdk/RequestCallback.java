// Stand-in for the NIM IM SDK (not rebuilt): result callback of an IM request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
