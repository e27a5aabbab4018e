/*
 * Runs an asynchronous AMap keyword POI search through a lazily created singleton and reports the
 * outcome to a callback. search builds the query, starts it and returns at once. The listener
 * later forwards whether the result code equals the success code, together with the raw PoiResult.
 */
package com.fenteto.fresh.utils;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 高德搜索
 */
public class AMapSearchUtil {

    private static AMapSearchUtil instance;

    private AMapSearchUtil() {
    }

    /**
     * Lazy creation with no synchronization. The instance has no fields, so every call to search
     * behaves the same whichever instance runs it.
     */
    public static AMapSearchUtil getInstance() {
        if (instance == null) {
            instance = new AMapSearchUtil();
        }
        return instance;
    }

    public interface CallBack {
        void onPoiSearched(boolean success, PoiResult poiResult);
    }

    /**
     * 高德搜索
     *
     * @param context
     * @param city     检索城市
     * @param query    搜索关键字
     * @param type     POI搜索类型
     * @param pageSize //每页多少条结果
     * @param pageNum  // 查询结果的页数
     */
    public void search(Context context, String city, String query, String type, int pageSize, int pageNum, final AMapSearchUtil.CallBack callback) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, type, city);
        poiQuery.setPageNum(pageNum);// 设置查询页码
        poiQuery.setPageSize(pageSize);// 设置每页最多返回多少条poiitem
        PoiSearch poiSearch = new PoiSearch(context, poiQuery);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                if (callback != null) {
                    // On failure the result is still passed on, so callers check the boolean
                    // before reading it.
                    callback.onPoiSearched(rCode == AMapException.CODE_AMAP_SUCCESS, result);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {

            }
        });
        poiSearch.searchPOIAsyn();
    }
}
