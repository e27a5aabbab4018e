/*
 * Declares the home, store and goods endpoints as Retrofit POST calls, each returning an rx
 * Observable of JsonResult around its payload. Location checks take longitude and latitude as
 * strings. isDeliveryScope answers with one IsDeliveryScopeDto, while getDataOutScope adds a city
 * and answers with a list of the same type. Listing calls such as topGoods, activityGoodsList and
 * goodsSearch share GoodsSearchDto and take caller-built maps.
 */
package com.fenteto.fresh.api;

import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GetStoresByCityDto;
import com.fenteto.fresh.dto.GoodsDetailDto;
import com.fenteto.fresh.dto.GoodsSearchDto;
import com.fenteto.fresh.dto.IndexDataDto;
import com.fenteto.fresh.dto.IsDeliveryScopeDto;
import com.fenteto.fresh.dto.MylikesDto;
import com.fenteto.fresh.dto.ServiceCityDto;
import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {

    @FormUrlEncoded
    @POST("api/index/getStoresByCity")
    Observable<JsonResult<List<GetStoresByCityDto>>> getStoresByCity(@FieldMap Map<String, Object> map);
    @POST("api/index/getServiceCity")
    Observable<JsonResult<ServiceCityDto>> getServiceCity();
    @FormUrlEncoded
    @POST("api/index/isDeliveryScope")
    Observable<JsonResult<IsDeliveryScopeDto>> isDeliveryScope(@Field("longitude") String longitude,@Field("latitude") String latitude);
    @FormUrlEncoded
    @POST("api/index/getIndexData")
    Observable<JsonResult<IndexDataDto>> getIndexData(@Field("storeId")String storeId);

    @FormUrlEncoded
    @POST("api/index/topGoods")
    Observable<JsonResult<List<GoodsSearchDto>>> topGoods(@FieldMap Map<String, Object> map);

    /**
     * Hits a cart path and yields its payload as a String, so callers that need a number must
     * parse it themselves.
     */
    @FormUrlEncoded
    @POST("api/cart/count")
    Observable<JsonResult<String>> count(@Field("storeId")String storeId);

    @FormUrlEncoded
    @POST("api/goods/activityGoodsList")
    Observable<JsonResult<List<GoodsSearchDto>>> activityGoodsList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/goods/goodsSearch")
    Observable<JsonResult<List<GoodsSearchDto>>> goodsSearch(@FieldMap Map<String, Object> map);

    @POST("api/index/myLikes.json")
    Observable<JsonResult<List<MylikesDto>>> myLikes();

    @FormUrlEncoded
    @POST("api/goods/goodsDetail")
    Observable<JsonResult<GoodsDetailDto>> goodsDetail(@Field("goodsId")String goodsId, @Field("storeId")String storeId);

    @FormUrlEncoded
    @POST("api/cart/add")
    Observable<JsonResult<EmptyDto>> add(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/index/getDataOutScope")
    Observable<JsonResult<List<IsDeliveryScopeDto>>> getDataOutScope(@Field("longitude") String longitude,@Field("latitude") String latitude,@Field("city") String city);

    /**
     * gcIds goes as a single form field, so several ids must be joined into one string by the
     * caller.
     */
    @FormUrlEncoded
    @POST("api/index/selectLikes.json")
    Observable<JsonResult<EmptyDto>> selectLikes(@Field("gcIds")String gcIds);

    @POST("api/common/platformPhone")
    Observable<JsonResult<String>> platformPhone();
}
