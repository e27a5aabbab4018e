/*
 * Downloads a URL with a GET request through OkHttpUtils, saving the body as fileName in destDir,
 * and relays the library's FileCallBack events to an optional HttpCallback. Progress, response and
 * error each map to the matching HttpCallback method, and onAfter maps to onFinish.
 */
package com.fenteto.fresh.utils;

import android.support.annotation.Nullable;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * 文件下载
 */
public class HttpClient {

    /**
     * 直接调用okhttputils中的方法
     *
     * @param url
     * @param callback
     */
    public static void downloadFile(String url, String destDir, String fileName, @Nullable final HttpCallback<File> callback) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new FileCallBack(destDir, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Every relay checks for null because callback is marked Nullable. With
                        // null, the request still runs and its body is still saved.
                        if (callback != null) {
                            callback.onProgress(progress, total);
                        }
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
    }
}
