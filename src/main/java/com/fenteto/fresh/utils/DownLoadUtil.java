/*
 * Downloads a file into a skin folder under external storage and forwards HttpClient's results to
 * a simpler callback whose failure method carries no exception.
 */
package com.fenteto.fresh.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class DownLoadUtil {

    public interface Callback {
        void onSuccess(File file);
        void onFail();
        void onProgress(float progress, long total);
    }

    public static void downloadApk(final String url, final String fileName, final Callback callback) {
        // The target directory is the external storage root followed by /skin/, and fileName is
        // the file's name inside it.
        HttpClient.downloadFile(url, Environment.getExternalStorageDirectory() +
                "/skin/", fileName, new HttpCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Log.e("lrcFile", file.getAbsolutePath() + file.getName());
                callback.onSuccess(file);
            }

            @Override
            public void onFail(Exception e) {
                // The exception is printed here because Callback.onFail has no parameter to carry
                // it.
                callback.onFail();
                e.printStackTrace();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }
        });
    }
}
