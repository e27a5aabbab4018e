/*
 * Reads the promotion id from the launch bundle and builds an empty goods list shown in the grid
 * through HomeGoodsAdapter. List and adapter go to a PageLoader whose page callback adds the
 * promotion and store ids to each request.
 */
package com.fenteto.fresh.ui.home;

import android.os.Bundle;
import android.widget.GridView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.HomeApi;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.ui.home.adapter.HomeGoodsAdapter;
import com.fenteto.fresh.utils.PageLoader;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 活动专区: opened from a promotion picture of the home screen with its "activityId"; the
 * promotion's goods of the current store, page by page, in HomeGoodsAdapter's cards.
 */
public class HuodongPageActivity extends BaseActivity {

    private String activityId;
    /**
     * One HomeApi instance, created along with the activity object and shared by every page
     * request.
     */
    private HomeApi homeApi = Http.http.createApi(HomeApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_huodong_page;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // activityId stays null if the bundle lacks the key. page reads the field at request time,
        // so it must be set before load runs.
        activityId = bundle.getString("activityId");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("活动专区");
        List<GoodsSearchDto> data = new ArrayList<>();
        HomeGoodsAdapter adapter = new HomeGoodsAdapter(context, data);
        ((GridView) findViewById(R.id.gridView)).setAdapter(adapter);
        new PageLoader<GoodsSearchDto>(this, data, adapter, "暂无数据") {
            @Override
            protected Observable<JsonResult<List<GoodsSearchDto>>> page(Map<String, Object> map) {
                map.put("activityId", activityId);
                // Constant.storeId is read again for every page, so each request carries the store
                // id current at that moment.
                map.put("storeId", Constant.storeId);
                return homeApi.activityGoodsList(map);
            }
        }.load(1);
    }

    @Override
    public void initListener() {

    }
}
