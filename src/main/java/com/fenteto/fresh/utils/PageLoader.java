/*
 * A subclass supplies page(), and the constructor finds the refresh and tip layouts and hooks
 * pull-to-refresh, load-more and reload to load(). load() writes the requested page number into
 * the refresh layout and sends page size and number to page(). The callbacks then merge the rows
 * into the shared data list and refresh the adapter. The refresh layout's pageNumber is the only
 * paging state, so load-more always moves on from the last page that was asked for.
 */
package com.fenteto.fresh.utils;

import android.support.annotation.NonNull;
import android.widget.BaseAdapter;

import com.fenteto.fresh.R;
import com.library.activity.BaseActivity;
import com.library.http.JsonResult;
import com.library.http.RequestCallBack;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The paging of a list screen whose layout has R.id.refreshLayout and R.id.tipLayout, as
 * AfterSaleActivity pages: page 1 replaces the rows and later pages append, the tip layout shows
 * the content, the empty text or the net error, and pull, load-more and reload ask for pages.
 * A layout without a tip layout (BalanceActivity's) pages with neither tips nor a loading dialog.
 */
public abstract class PageLoader<T> {

    /**
     * data is the list the adapter shows, and the caller owns it. This class only clears it and
     * appends to it.
     */
    private final BaseActivity activity;
    private final List<T> data;
    private final BaseAdapter adapter;
    private final MySmartRefreshLayout refreshLayout;
    private final TipLayout tipLayout;

    public PageLoader(BaseActivity activity, List<T> data, BaseAdapter adapter, String emptyText) {
        this.activity = activity;
        this.data = data;
        this.adapter = adapter;
        // The refresh layout is used without a null check, so the activity's layout must contain
        // R.id.refreshLayout. The tip layout may be missing.
        refreshLayout = activity.findViewById(R.id.refreshLayout);
        tipLayout = activity.findViewById(R.id.tipLayout);
        if (tipLayout != null) {
            tipLayout.setEmptyText(emptyText);
            tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
                @Override
                public void onReload() {
                    load(1);
                }
            });
        }
        // A pull always starts again from page 1, which replaces every row.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                load(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Moves on from the last page asked for. After pages 1 and 2 have loaded,
                // pageNumber is 2, so this asks for page 3.
                load(refreshLayout.pageNumber + 1);
            }
        });
    }

    /**
     * The request of one page; map holds pageSize and pageNumber.
     */
    protected abstract Observable<JsonResult<List<T>>> page(Map<String, Object> map);

    /**
     * May be called directly for the first load, for example load(1) when the screen opens.
     */
    public void load(int pageNumber) {
        // Stored before the request, so success reads this value to decide between replacing and
        // appending.
        refreshLayout.pageNumber = pageNumber;
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", pageNumber);
        // The loading dialog is shown only when there is a tip layout, and both callbacks dismiss
        // it.
        if (tipLayout != null) {
            activity.showLoadingDialog();
        }
        // applySchedulers moves the request's threading to the activity's setup, so the callbacks
        // below can touch the views.
        page(map).compose(activity.<JsonResult<List<T>>>applySchedulers()).subscribe(new RequestCallBack<List<T>>() {
            @Override
            public void success(List<T> rows) {
                activity.dismissLoadingDialog();
                // A null rows list leaves data and tips as they are and only reports zero rows to
                // the refresh layout.
                if (rows != null) {
                    // Page 1 clears the old rows and later pages keep them. Loading page 1 with 10
                    // rows leaves 10, and page 2 with 10 more makes 20.
                    if (refreshLayout.pageNumber == 1) {
                        data.clear();
                    }
                    data.addAll(rows);
                    adapter.notifyDataSetChanged();
                    // The empty state is judged on the whole list, not just this page, so an empty
                    // later page still shows the content.
                    if (tipLayout != null && data.isEmpty()) {
                        tipLayout.showEmpty();
                    } else if (tipLayout != null) {
                        tipLayout.showContent();
                    }
                    // Passes this page's row count, letting the refresh layout compare it with
                    // pageSize when it finishes loading.
                    refreshLayout.onLoad(rows.size());
                } else {
                    refreshLayout.onLoad(0);
                }
            }

            @Override
            public void fail(int code, String msg) {
                activity.dismissLoadingDialog();
                ToastUtils.showToast(activity, code, msg);
                if (tipLayout != null) {
                    tipLayout.showNetError();
                }
                refreshLayout.onLoad(-1);
            }
        });
    }
}
