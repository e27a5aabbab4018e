package com.library.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's folders on storage.
 */
public class SdCardUtil {

    public static File fileDir;

    /**
     * Sets fileDir to the app's external files dir (the internal one when there is no external
     * storage) and makes sure it exists.
     */
    public static void initFileDir(Context context) {
        fileDir = context.getExternalFilesDir(null);
        // getExternalFilesDir gives null when external storage is not available.
        if (fileDir == null) {
            fileDir = context.getFilesDir();
        }
        // mkdirs returns false when the folder already exists, so its result is not checked.
        fileDir.mkdirs();
    }
}
