/*
 * Scales dp by screen density and rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which
 * becomes 5.
 */
package com.library.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class Dp2PxUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
