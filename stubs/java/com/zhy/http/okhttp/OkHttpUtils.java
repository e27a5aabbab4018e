/*
 * Stand-in for okhttputils 2.6 (com.zhy.http.okhttp), which is not served: the GET download that
 * HttpClient uses, done for real with OkHttp. The request runs on OkHttp's threads; the callback's
 * methods run on the main thread, as in the library.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Runs the callback code on the main thread.
     */
    public Handler getDelivery() {
        return delivery;
    }
}
