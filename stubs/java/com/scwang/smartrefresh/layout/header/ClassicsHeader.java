/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a thin class under the
 * old name that hands on to the served 2.0.6 kernel (com.scwang.smart.refresh.*).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
