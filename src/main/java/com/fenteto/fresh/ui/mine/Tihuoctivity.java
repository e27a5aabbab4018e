package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.VerifyListDto;
import com.fenteto.fresh.ui.mine.adapter.TihuoAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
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
 * 功能:提货记录
 * Opened from the profile tab.
 */
public class Tihuoctivity extends BaseActivity {

    private MySmartRefreshLayout refreshLayout;
    private TipLayout tipLayout;
    private TihuoAdapter mAdapter;
    private List<VerifyListDto> mData = new ArrayList<>();
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_tihuo;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("提货记录");
        refreshLayout = (MySmartRefreshLayout) findViewById(R.id.refreshLayout);
        tipLayout = (TipLayout) findViewById(R.id.tipLayout);
        tipLayout.setEmptyText("暂无提货记录");
        mAdapter = new TihuoAdapter(context, mData);
        ((ListView) findViewById(R.id.listView)).setAdapter(mAdapter);
        initData();
    }

    /**
     * Requests the page in refreshLayout.pageNumber: page 1 replaces the list, later pages append.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", refreshLayout.pageNumber);
        showLoadingDialog();
        mineApi.verifyList(map).compose(applySchedulers()).subscribe(new RequestCallBack<List<VerifyListDto>>() {
            @Override
            public void success(List<VerifyListDto> data) {
                dismissLoadingDialog();
                if (data != null) {
                    if (refreshLayout.pageNumber == 1) {
                        mData.clear();
                    }
                    mData.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        tipLayout.showEmpty();
                    } else {
                        tipLayout.showContent();
                    }
                    refreshLayout.onLoad(data.size());
                }
            }

            @Override
            public void fail(int code, String errorMsg) {
                dismissLoadingDialog();
                ToastUtils.showToast(context, code, errorMsg);
                tipLayout.showNetError();
                refreshLayout.onLoad(-1);
            }
        });
    }

    @Override
    public void initListener() {
        tipLayout.setOnReloadClick(new TipLayout.OnReloadClick() {
            @Override
            public void onReload() {
                refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshLayout.pageNumber = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                refreshLayout.pageNumber++;
                initData();
            }
        });
    }
}
