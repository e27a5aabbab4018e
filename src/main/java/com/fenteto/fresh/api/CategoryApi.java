/*
 * Declares the two category lookups as Retrofit form POSTs. storeOneClass lists classes for one
 * store id, and goodsClassList sends a caller-built map to the storeClassGoods path, so its method
 * name and path differ.
 */
package com.fenteto.fresh.api;

import com.fenteto.fresh.dto.GoodsClassListDto;
import com.fenteto.fresh.dto.StoreOneClassDto;
import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CategoryApi {
    @FormUrlEncoded
    @POST("api/goods/storeOneClass")
    Observable<JsonResult<List<StoreOneClassDto>>> storeOneClass(@Field("storeId") String storeId);

    @FormUrlEncoded
    @POST("api/goods/storeClassGoods")
    Observable<JsonResult<List<GoodsClassListDto>>> goodsClassList(@FieldMap Map<String, Object> map);
}
