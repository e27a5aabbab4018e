/*
 * init must run before loadPicture, since every load uses the context that init stores.
 */
package com.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their URL with Glide.
 */
public class GlideUtil {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context means the static field holds no activity.
        appContext = context.getApplicationContext();
    }

    public static void loadPicture(String url, ImageView imageView) {
        Glide.with(appContext).load(url).into(imageView);
    }
}
