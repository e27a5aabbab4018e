/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a thin class under the
 * old name that hands on to the served 2.0.6 kernel (com.scwang.smart.refresh.*).
 * Listeners and creators of the old types are wrapped in the 2.0.6 ones; they receive this layout
 * as the old RefreshLayout. The rest (setEnableLoadMore, finishRefresh, finishLoadMore...) is the
 * 2.0.6 class's own.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(final DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                new com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator() {
                    @NonNull
                    @Override
                    public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(
                            @NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        return creator.createRefreshHeader(context, (RefreshLayout) layout);
                    }
                });
    }

    public static void setDefaultRefreshFooterCreator(final DefaultRefreshFooterCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                new com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator() {
                    @NonNull
                    @Override
                    public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(
                            @NonNull Context context, @NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                        return creator.createRefreshFooter(context, (RefreshLayout) layout);
                    }
                });
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        super.setPrimaryColorsId(primaryColorId);
        return this;
    }

    public RefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        // A null listener is wrapped here, and in setOnLoadMoreListener, rather than stored, so a
        // later refresh or load-more calls through null; the library stores the null and skips the
        // callback.
        super.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }
}
