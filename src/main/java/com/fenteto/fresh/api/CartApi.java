/*
 * Declares the cart and order endpoints as Retrofit POST calls, each returning an rx Observable of
 * JsonResult around its payload type. Most of them take their form fields through a caller-built
 * map, so the field names are set by the callers.
 */
package com.fenteto.fresh.api;

import com.fenteto.fresh.dto.CartListDto;
import com.fenteto.fresh.dto.CheckoutDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.GetCouponsDto;
import com.fenteto.fresh.dto.OrderPayDto;
import com.fenteto.fresh.dto.PayApilayDto;
import com.fenteto.fresh.dto.SubmitDto;
import com.fenteto.fresh.dto.TimesDto;
import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CartApi {
    @FormUrlEncoded
    @POST("api/cart/update")
    Observable<JsonResult<EmptyDto>> update(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/cart/cartList")
    Observable<JsonResult<CartListDto>> cartList( @Field("storeId")String storeId);

    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<JsonResult<OrderPayDto>> pay(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/cart/times")
    Observable<JsonResult<List<TimesDto>>> times(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/cart/remove")
    Observable<JsonResult<EmptyDto>> remove(@Field("cartIds")String cartIds);

    /**
     * Posts to the same path as pay but parses the reply as PayApilayDto, so the caller picks
     * between the two by the response shape it expects.
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<JsonResult<PayApilayDto>> payApilay(@FieldMap Map<String, Object> map);

    @POST("api/cart/getCoupons")
    Observable<JsonResult<List<GetCouponsDto>>> getCoupons();

    @FormUrlEncoded
    @POST("api/cart/checkout")
    Observable<JsonResult<CheckoutDto>> checkout(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/cart/buyNow")
    Observable<JsonResult<CheckoutDto>> buyNow(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("api/order/submit")
    Observable<JsonResult<SubmitDto>> submit(@FieldMap Map<String, Object> map);
}
