/*
 * Download callback base. onFinish is optional and does nothing unless overridden.
 */
package com.fenteto.fresh.utils;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(Exception e);

    public void onFinish() {
    }

    public abstract void onProgress(float progress, long total);

}
