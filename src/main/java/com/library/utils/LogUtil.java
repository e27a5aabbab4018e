/*
 * Logs at error level; String.valueOf lets msg be null or any object.
 */
package com.library.utils;

import android.util.Log;

/**
 * Log wrapper.
 */
public class LogUtil {

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
