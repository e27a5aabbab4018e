/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a thin class under the
 * old name that hands on to the served 2.0.6 kernel (com.scwang.smart.refresh.*).
 * The old RefreshLayout, as the old listeners and creators receive it.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {

    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
