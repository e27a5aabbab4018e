package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout that keeps the page being asked for: callers set pageNumber to 1 for a
 * refresh or raise it for the next page, send pageNumber and pageSize, and report the answer with
 * onLoad.
 */
public class MySmartRefreshLayout extends SmartRefreshLayout {

    public int pageNumber = 1;
    public int pageSize = 10;

    public MySmartRefreshLayout(Context context) {
        super(context);
    }

    public MySmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ends the refresh (page 1) or the load of the next page. count is the number of rows the page
     * brought, or -1 when the request failed: a failed next page steps pageNumber back, so that
     * loading more asks for it again. A page shorter than pageSize is the last one: loading more
     * then shows that there is no more data, until a full page 1 comes again.
     *
     * @return whether more pages may come
     */
    public boolean onLoad(int count) {
        // With pageSize 10, a page of 10 rows counts as "more", while 9 marks the end. A full last
        // page therefore costs one more, empty request.
        boolean more = count >= pageSize;
        if (count < 0) {
            if (pageNumber == 1) {
                finishRefresh(false);
            } else {
                // Undoes the caller's raise, so the next load-more asks for the same page again.
                pageNumber--;
                finishLoadMore(false);
            }
        } else if (pageNumber == 1) {
            if (more) {
                finishRefresh();
                // A full page 1 lifts a no-more-data state left by an earlier short page.
                setNoMoreData(false);
            } else {
                finishRefreshWithNoMoreData();
            }
        } else {
            if (more) {
                finishLoadMore();
            } else {
                finishLoadMoreWithNoMoreData();
            }
        }
        return more;
    }
}
