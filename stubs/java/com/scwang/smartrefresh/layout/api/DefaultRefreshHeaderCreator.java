/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a thin class under the
 * old name that hands on to the served 2.0.6 kernel (com.scwang.smart.refresh.*).
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
