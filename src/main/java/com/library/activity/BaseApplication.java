/*
 * Stores itself in a static field in onCreate, so showToast can show a short toast from code
 * without a Context, once onCreate has run.
 */
package com.library.activity;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Base Application; keeps the application context for showToast.
 */
public class BaseApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static void showToast(String msg) {
        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
    }
}
