// Stand-in for the NIM IM SDK (not rebuilt): an InvocationFuture that can be aborted.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
