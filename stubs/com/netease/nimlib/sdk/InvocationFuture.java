// Stand-in for the NIM IM SDK (not rebuilt): pending result of an IM request; the stand-in answers as soon as a callback is set.
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
