/*
 * Declares the authentication and account endpoints as a Retrofit interface. Each method maps to a
 * POST path relative to the client's base URL and yields an rx Observable of JsonResult wrapping
 * that endpoint's payload type. Form-encoded methods send their @Field or @FieldMap arguments as
 * the request body. profile takes no arguments and sends no body. Several calls share a
 * phone-plus-code shape: msg sends phone and type, and vaildCode sends the same pair plus a code.
 */
package com.fenteto.fresh.api;

import com.fenteto.fresh.dto.CheckPhoneDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.LoginDto;
import com.fenteto.fresh.dto.UserInfoDto;
import com.fenteto.fresh.dto.ViewAritleDto;
import com.library.http.JsonResult;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthApi {
    @POST("api/auths/login.json")
    @FormUrlEncoded
    Observable<JsonResult<LoginDto>> login(@Field("phone") String phone,
                                           @Field("password") String password);

    @FormUrlEncoded
    @POST("api/common/msg")
    Observable<JsonResult<EmptyDto>> msg(@Field("phone") String phone,
                                         @Field("type") int type);

    @POST("api/user/profile.json")
    Observable<JsonResult<UserInfoDto>> profile();

    /**
     * Each map entry becomes one form field named by its key. Retrofit throws
     * IllegalArgumentException on a null key or value, so callers must leave out empty entries
     * rather than put null.
     */
    @POST("api/auths/register.json")
    @FormUrlEncoded
    Observable<JsonResult<LoginDto>> register(@FieldMap Map<String, Object> map);

    @POST("api/user/checkPhone.json")
    @FormUrlEncoded
    Observable<JsonResult<CheckPhoneDto>> checkPhone(@Field("phone") String phone,
                                                     @Field("phoneCode") String phoneCode);

    @POST("api/auths/loginByThird.json")
    @FormUrlEncoded
    Observable<JsonResult<LoginDto>> loginByThird(@Field("id") String id,
                                                  @Field("type") int type);

    @POST("api/auths/checkThirdAccount")
    @FormUrlEncoded
    Observable<JsonResult<LoginDto>> checkThirdAccount(@FieldMap Map<String, Object> map);

    @POST("api/article/viewAritle.json")
    @FormUrlEncoded
    Observable<JsonResult<ViewAritleDto>> viewAritle(@Field("id") String id);

    @POST("api/user/updatePhoneToNew.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> updatePhoneToNew(@Field("newPhone") String newPhone,
                                                      @Field("phoneCode") String phoneCode,
                                                      @Field("token") String token);

    /**
     * The int type goes out as its decimal text, and a null phone or code is left out of the form
     * instead of being sent empty.
     */
    @POST("api/common/vaildCode")
    @FormUrlEncoded
    Observable<JsonResult<String>> vaildCode(@Field("phone")String phone,
                                             @Field("type")int type,
                                             @Field("code")String code);

    @POST("store/auth/forgetPassword.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> forgetPwdByPhone(@FieldMap Map<String, Object> map);
}
