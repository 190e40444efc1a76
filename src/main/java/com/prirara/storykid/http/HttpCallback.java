package com.prirara.storykid.http;

/**
 * Result of a request, handed over on the main thread.
 */
public interface HttpCallback<T> {

    void onSuccess(T data);

    void onError(String msg);
}
