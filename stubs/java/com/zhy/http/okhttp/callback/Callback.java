/*
 * Stand-in for okhttputils 2.6 (com.zhy.http.okhttp.callback): the callback of a request; see
 * OkHttpUtils. parseNetworkResponse runs on OkHttp's thread, the others on the main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /**
     * progress runs from 0 to 1 of total bytes.
     */
    public void inProgress(float progress, long total, int id) {
    }

    public void onAfter(int id) {
    }
}
