/*
 * Shows the user's pick-up records one page at a time. A single list is given to both the adapter
 * and a PageLoader. The loader's page callback turns its parameter map into a verifyList request,
 * and load(1) starts the loading from page 1.
 */
package com.fenteto.fresh.ui.mine;

import android.os.Bundle;
import android.widget.ListView;

import com.fenteto.fresh.R;
import com.fenteto.fresh.api.MineApi;
import com.fenteto.fresh.dto.VerifyListDto;
import com.fenteto.fresh.ui.mine.adapter.TihuoAdapter;
import com.fenteto.fresh.utils.PageLoader;
import com.library.activity.BaseActivity;
import com.library.http.Http;
import com.library.http.JsonResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 功能:提货记录
 * Opened from the profile tab.
 */
public class Tihuoctivity extends BaseActivity {

    /**
     * One API proxy per activity instance, used by the page callback.
     */
    private MineApi mineApi = Http.http.createApi(MineApi.class);

    @Override
    public int getLayoutId() {
        return R.layout.activity_tihuo;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setTitleBar("提货记录");
        // Starts empty; the same instance goes to the adapter and the loader.
        List<VerifyListDto> data = new ArrayList<>();
        TihuoAdapter adapter = new TihuoAdapter(context, data);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
        // The text is what the loader is given for an empty result; load(1) asks for the first
        // page.
        new PageLoader<VerifyListDto>(this, data, adapter, "暂无提货记录") {
            @Override
            protected Observable<JsonResult<List<VerifyListDto>>> page(Map<String, Object> map) {
                return mineApi.verifyList(map);
            }
        }.load(1);
    }

    @Override
    public void initListener() {

    }
}
