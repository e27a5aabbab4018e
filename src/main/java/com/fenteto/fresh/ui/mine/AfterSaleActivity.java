/*
 * Shows the user's after-sale (refund) records as a paged list. initData sends the page size and
 * page number held on refreshLayout to MineApi.refundList and fills mData, which backs mAdapter.
 * Refresh, reload and events 17 and 18 set pageNumber to 1 before calling initData, while
 * load-more increments it first, so each caller sets the page before the request goes out. Tapping
 * a row opens AfterSaleDetailActivity with that row's id.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.RefundListDto;
import com.fenteto.fresh.ui.mine.adapter.AfterSaleAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.constant.EventCenter;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.widget.MySmartRefreshLayout;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 售后
 */

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.refreshLayout) MySmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout) TipLayout tipLayout;
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.tv_title) TextView tvTitle;

    /**
     * Changed only in place with clear and addAll, followed by notifyDataSetChanged, and never
     * reassigned.
     */
    private List<RefundListDto> mData = new ArrayList<>();
    private MineApi mineApi = Http.http.createApi(MineApi.class);
    private AfterSaleAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override public void initActivity(Bundle savedInstanceState) {
        setTitleBar("售后");
        tipLayout.setEmptyText("暂无售后列表");

        mAdapter = new AfterSaleAdapter(context,mData);//适配器
        listView.setAdapter(mAdapter);
        initData();
    }

    private void initData()
    {
        // Paging values are read when the request is built, so callers must set pageNumber first;
        // for example, after two load-mores from page 1 the request asks for page 3.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", refreshLayout.pageNumber);

        // Every path through success and fail dismisses this dialog, including the null-body
        // branch.
        showLoadingDialog();
        mineApi.refundList(map).compose(this.<List<RefundListDto>>applySchedulers()).subscribe(new RequestCallBack<List<RefundListDto>>() {
            @Override
            public void success(List<RefundListDto> data) {
                dismissLoadingDialog();
                // A null body leaves the list and tip layout as they were, and ends the load as
                // an empty page.
                if (data != null)
                {
                    // Page 1 means a fresh load, so old rows are dropped and a refresh replaces
                    // the list instead of duplicating it; later pages append.
                    if (refreshLayout.pageNumber == 1)
                    {
                        mData.clear();
                    }
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();

                    // Checks the accumulated list, not this page, so an empty later page still
                    // leaves earlier rows and the content view showing.
                    if (mData.size() == 0)
                    {
                        tipLayout.showEmpty();
                    }else
                    {
                        tipLayout.showContent();
                    }

                    // Reports how many rows this page returned, not the total held in mData.
                    refreshLayout.onLoad(data.size());
                }else
                {
                    refreshLayout.onLoad(0);
                }
            }

            @Override
            public void fail(int code, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context,code,errorMsg);
                tipLayout.showNetError();
                // A failure passes -1, which differs from the 0 passed when the body is null.
                refreshLayout.onLoad(-1);
            }
        });
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;//请求第一页
                initData();//请求数据
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                AfterSaleActivity.this.refreshLayout.pageNumber = 1;//请求第一页
                initData();//请求数据
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AfterSaleActivity.this.refreshLayout.pageNumber++;//加载更多请求的页数+1
                initData();//请求数据
            }
        });

        mAdapter.setListener(new AfterSaleAdapter.CallBack() {
            @Override
            public void onCallBack(int position) {
                Bundle bundle = new Bundle();
                // The position indexes mData, the same list handed to the adapter, so it matches
                // the tapped row as long as the list hasn't changed since.
                bundle.putString("id",mData.get(position).getId());
                startActivity(bundle,AfterSaleDetailActivity.class);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter center) {
        super.onEventComing(center);

        int code = center.getEventCode();
        switch(code)
        {
            // Both event codes force a reload from the first page; all other codes are ignored
            // after the superclass handles them.
            case 17:
            case 18:
                refreshLayout.pageNumber = 1;
                initData();
                break;
            default:
                break;
        }
    }
}
