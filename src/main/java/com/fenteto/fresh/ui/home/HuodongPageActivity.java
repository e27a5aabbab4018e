package com.fenteto.fresh.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.GridView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.utils.ToastUtils;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.RequestCallBack;
import com.library.utils.Constant;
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
 * 活动专区: opened from a promotion picture of the home screen with its "activityId"; the
 * promotion's goods of the current store, page by page, in HomeGoodsAdapter's cards.
 */
public class HuodongPageActivity extends BaseActivity {

    private String activityId;
    private MySmartRefreshLayout refreshLayout;
    private TipLayout tipLayout;
    private List<GoodsSearchDto> mData = new ArrayList<>();
    private HomeGoodsAdapter mAdapter;
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_huodong_page;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        activityId = bundle.getString("activityId");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("活动专区");
        refreshLayout = findViewById(R.id.refreshLayout);
        tipLayout = findViewById(R.id.tipLayout);
        mAdapter = new HomeGoodsAdapter(context, mData);
        ((GridView) findViewById(R.id.gridView)).setAdapter(mAdapter);
        initData();
    }

    /**
     * Loads the page refreshLayout.pageNumber: page 1 replaces the list, later pages append.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", refreshLayout.pageSize);
        map.put("pageNumber", refreshLayout.pageNumber);
        map.put("activityId", activityId);
        map.put("storeId", Constant.storeId);
        showLoadingDialog();
        homeApi.activityGoodsList(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<List<GoodsSearchDto>>() {
                    @Override
                    public void success(List<GoodsSearchDto> list) {
                        dismissLoadingDialog();
                        if (list != null) {
                            if (refreshLayout.pageNumber == 1) {
                                mData.clear();
                            }
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                tipLayout.showEmpty();
                            } else {
                                tipLayout.showContent();
                            }
                            refreshLayout.onLoad(list.size());
                        }
                    }

                    @Override
                    public void fail(int status, String msg) {
                        dismissLoadingDialog();
                        ToastUtils.showToast(context, status, msg);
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
