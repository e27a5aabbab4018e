/*
 * Declares the account-area endpoints as a Retrofit interface. Each method is a POST to a path
 * relative to the base URL and returns an RxJava Observable of JsonResult wrapping the typed
 * payload. Methods with named keys send them as @Field entries in a form-encoded body, methods
 * taking a Map send every entry as a form field, and the two upload methods send multipart bodies.
 * The methods share no state and need no call order among themselves. Many calls take an id such
 * as orderId, refundId, messageId or addressId, and the interface does not check these values.
 */
package com.fenteto.fresh.api;

import com.fenteto.fresh.dto.AddressListDto;
import com.fenteto.fresh.dto.BalanceAmoutDto;
import com.fenteto.fresh.dto.BalanceWatersDto;
import com.fenteto.fresh.dto.BonusWatersDto;
import com.fenteto.fresh.dto.CheckSetPayPwdDto;
import com.fenteto.fresh.dto.ConsultDto;
import com.fenteto.fresh.dto.CouponCountDto;
import com.fenteto.fresh.dto.CouponListDto;
import com.fenteto.fresh.dto.EmptyDto;
import com.fenteto.fresh.dto.EvaluateDetailDto;
import com.fenteto.fresh.dto.GetRecommendDto;
import com.fenteto.fresh.dto.GetThreeDto;
import com.fenteto.fresh.dto.GetWaterDetailDto;
import com.fenteto.fresh.dto.HelpAritleDto;
import com.fenteto.fresh.dto.LogistcisDto;
import com.fenteto.fresh.dto.MemberPointsDto;
import com.fenteto.fresh.dto.MessageDetailDto;
import com.fenteto.fresh.dto.MessageDto;
import com.fenteto.fresh.dto.OrderDetailDto;
import com.fenteto.fresh.dto.OrderDto;
import com.fenteto.fresh.dto.OrderPickUpCodeDto;
import com.fenteto.fresh.dto.PersonCenterDto;
import com.fenteto.fresh.dto.ProfileDto;
import com.fenteto.fresh.dto.ReasonListDto;
import com.fenteto.fresh.dto.RechargeListDto;
import com.fenteto.fresh.dto.RecommendCodeAndAritleDto;
import com.fenteto.fresh.dto.RefundDtailDto;
import com.fenteto.fresh.dto.RefundListDto;
import com.fenteto.fresh.dto.RewardAmoutDto;
import com.fenteto.fresh.dto.UploadDto;
import com.fenteto.fresh.dto.UploadFileDto;
import com.fenteto.fresh.dto.VerifyListDto;
import com.fenteto.fresh.dto.ViewAritleDto;
import com.fenteto.fresh.dto.WalletDto;
import com.fenteto.fresh.dto.WalletRechargeDto;
import com.library.http.JsonResult;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Paths are mixed: some end in .json and some do not. Each must match the server route exactly,
 * because Retrofit resolves it against the base URL as written. Retrofit turns FieldMap values
 * into strings, and a null key or value in any FieldMap or PartMap makes it throw
 * IllegalArgumentException when the request is built, before anything is sent.
 */
public interface MineApi {

    //我的
    @POST("api/user/personCenter.json")
    Observable<JsonResult<PersonCenterDto>> personCenter();

    //查看文章
    @POST("api/article/viewAritle.json")
    @FormUrlEncoded
    Observable<JsonResult<ViewAritleDto>> viewAritle(@Field("id") String id);

    //修改密码
    @POST("api/user/modifyPassWord.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> modifyPassWord(@Field("newPassword") String newPassword, @Field("checkNewPassword") String checkNewPassword);

    //钱包充值
    @POST("api/wealth/walletRecharge.json")
    @FormUrlEncoded
    Observable<JsonResult<WalletRechargeDto>> walletRecharge(@Field("ruleId") String ruleId, @Field("payType") int payType);

    /**
     * Uses the same path and the same ruleId and payType fields as walletRecharge; only the
     * response type differs, WalletDto here instead of WalletRechargeDto. The caller must pick the
     * method whose DTO matches the body the server returns for the payType being sent, or
     * deserialization will not fill the expected fields.
     */
    @POST("api/wealth/walletRecharge.json")
    @FormUrlEncoded
    Observable<JsonResult<WalletDto>> walletRechargeApilay(@Field("ruleId") String ruleId, @Field("payType") int payType);

    //校验原密码
    @POST("api/user/validOldPassword.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> validOldPassword(@Field("oldPassword") String oldPassword);

    //校验原支付密码
    @POST("api/user/validOldPayPassword.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> validOldPayPassword(@Field("oldPassword") String oldPassword);

    @POST("api/user/sendCode.json")
    Observable<JsonResult<EmptyDto>> sendCode();

    //上传文件
    @Multipart
    @POST("api/common/upload")
    Observable<JsonResult<UploadDto>> upload( @Part MultipartBody.Part file);

    /**
     * Posts to the same upload path as upload, but each map entry becomes a separate part named by
     * its map key. The caller therefore chooses the part names and can send several files or text
     * parts in one request. The reply is read as UploadFileDto rather than UploadDto, so the two
     * upload methods are not interchangeable for callers that read the result.
     */
    @Multipart
    @POST("api/common/upload")
    Observable<JsonResult<UploadFileDto>> uploadFile(@PartMap Map<String, RequestBody> params);

    //修改个人信息
    @POST("api/user/updateProfile.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> updateProfile(@FieldMap Map<String, Object> params);

    //查看个人信息
    @POST("api/user/profile.json")
    Observable<JsonResult<ProfileDto>> profile();

    //消息列表
    @FormUrlEncoded
    @POST("api/message/list.json")
    Observable<JsonResult<List<MessageDto>>> Messagelist(@FieldMap Map<String, Object> params);

    //查看消息
    @FormUrlEncoded
    @POST("api/message/view.json")
    Observable<JsonResult<MessageDetailDto>> view(@Field("messageId") String messageId);

    //阅读消息
    @FormUrlEncoded
    @POST("api/message/readmsg.json")
    Observable<JsonResult<EmptyDto>> readmsg(@Field("messageId") String messageId);

    //保存或更新地址
    @FormUrlEncoded
    @POST("api/address/saveOrUpdateAddress.json")
    Observable<JsonResult<EmptyDto>> saveOrUpdateAddress(@FieldMap Map<String, Object> params);

    //地址列表
    @POST("api/address/addressList.json")
    Observable<JsonResult<List<AddressListDto>>> addressList();

    //删除地址
    @FormUrlEncoded
    @POST("api/address/deleteAddress.json")
    Observable<JsonResult<EmptyDto>> deleteAddress(@Field("addressId") String addressId);


    //订单列表
    @FormUrlEncoded
    @POST("api/order/list")
    Observable<JsonResult<List<OrderDto>>> list(@FieldMap Map<String, Object> params);

    //订单详情
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<JsonResult<OrderDetailDto>> orderDetail(@Field("orderId") String orderId);

    //核销列表
    @FormUrlEncoded
    @POST("api/order/verifyList")
    Observable<JsonResult<List<VerifyListDto>>> verifyList(@FieldMap Map<String, Object> params);

    //优惠券列表
    @FormUrlEncoded
    @POST("api/user/getCouponList.json")
    Observable<JsonResult<List<CouponListDto>>> getCouponList(@FieldMap Map<String, Object> params);

    //订单取餐码
    @FormUrlEncoded
    @POST("api/order/orderPickUpCode")
    Observable<JsonResult<OrderPickUpCodeDto>> orderPickUpCode(@Field("orderId") String orderId);

    //订单物流
    @FormUrlEncoded
    @POST("api/order/log")
    Observable<JsonResult<LogistcisDto>> log(@Field("orderId") String orderId);

    /**
     * Sends each map entry as a form field and reads the reply as a list of GetRecommendDto. An
     * empty map is accepted and produces a form body with no fields; any paging or filtering
     * depends entirely on the keys the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/user/getRecommend.json")
    Observable<JsonResult<List<GetRecommendDto>>> getRecommend(@FieldMap Map<String, Object> params);

    /**
     * Returns a single CouponCountDto rather than a list, and sends no fields, so the server must
     * work out whose coupons to count without any request data.
     */
    @POST("api/user/getCouponCount.json")
    Observable<JsonResult<CouponCountDto>> getCouponCount();

    /**
     * The orderId form field names the order to act on. The reply carries only the JsonResult
     * wrapper around an EmptyDto, so success or failure has to be read from that wrapper rather
     * than from a payload.
     */
    @FormUrlEncoded
    @POST("api/order/finish")
    Observable<JsonResult<EmptyDto>> finish(@Field("orderId") String orderId);

    //邀请好友
    @POST("api/article/getRecommendCodeAndAritle.json")
    Observable<JsonResult<RecommendCodeAndAritleDto>> getRecommendCodeAndAritle();

    //生成退款订单
    @FormUrlEncoded
    @POST("api/refund/applyReturn.json")
    Observable<JsonResult<EmptyDto>> applyReturn(@FieldMap Map<String, Object> params);

    //修改退款申请
    @FormUrlEncoded
    @POST("api/refund/refundModify")
    Observable<JsonResult<EmptyDto>> refundModify(@FieldMap Map<String, Object> params);

    //申请售后原因
    @FormUrlEncoded
    @POST("api/refund/reasonList")
    Observable<JsonResult<List<ReasonListDto>>> reasonList(@Field("orderId") String orderId);

    //退款取消
    @FormUrlEncoded
    @POST("api/refund/cancel.json")
    Observable<JsonResult<EmptyDto>> cancelRefund(@Field("id") String id);

    //退款详情
    @FormUrlEncoded
    @POST("api/refund/detail.json")
    Observable<JsonResult<RefundDtailDto>> refundDtail(@Field("id") String id);

    //协商 refund/consult
    @FormUrlEncoded
    @POST("api/refund/consult")
    Observable<JsonResult<List<ConsultDto>>> consult(@Field("refundId") String refundId);

    //重新发起退款 refund/resend
    @FormUrlEncoded
    @POST("api/refund/resend")
    Observable<JsonResult<EmptyDto>> resend(@Field("refundId") String refundId);

    //退款列表
    @FormUrlEncoded
    @POST("api/refund/list.json")
    Observable<JsonResult<List<RefundListDto>>> refundList(@FieldMap Map<String, Object> params);

    //订单评论
    @FormUrlEncoded
    @POST("api/evaluate/save.json")
    Observable<JsonResult<String>> evaluateSave(@FieldMap Map<String, Object> params);

    //订单退款金额
    @FormUrlEncoded
    @POST("api/refund/getRefundAmount.json")
    Observable<JsonResult<String>> getRefundAmount(@FieldMap Map<String, Object> params);

    //评价详情
    @FormUrlEncoded
    @POST("api/evaluate/view.json")
    Observable<JsonResult<EvaluateDetailDto>> evaluateDetail(@Field("orderId") String orderId);

    //用户提现
    @FormUrlEncoded
    @POST("api/wealth/withdrawal.json")
    Observable<JsonResult<EmptyDto>> withdrawal(@FieldMap Map<String, Object> params);

    //取消订单
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<JsonResult<EmptyDto>> cancel(@Field("orderId") String orderId);

    /**
     * Has the same shape as cancel and finish: one orderId field and an EmptyDto reply. Only the
     * path tells the three apart, so calling the wrong method sends the same order id to a
     * different server action with no type error to catch it.
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<JsonResult<EmptyDto>> delete(@Field("orderId") String orderId);

    //获取会员积分
    @POST("api/user/getMemberPoints.json")
    Observable<JsonResult<MemberPointsDto>> getMemberPoints();

    //获取三方数据
    @POST("api/user/getThree.json")
    Observable<JsonResult<GetThreeDto>> getThree();

    //绑定三方
    @POST("api/user/bindThree.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> bindThree(@Field("type") int type,@Field("id") String id);

    //解绑三方
    @POST("api/user/unBindThree.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> unBindThree(@Field("type") int type);

    //设置支付密码
    @POST("api/user/setPayPwd.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> setPayPwd(@Field("password") String password,@Field("checkPassword") String checkPassword);

    //检查是否已设置支付密码
    @POST("api/user/checkSetPayPwd.json")
    Observable<JsonResult<CheckSetPayPwdDto>> checkSetPayPwd();

    //获取余额明细列表
    @POST("api/wealth/getBalanceWaters.json")
    @FormUrlEncoded
    Observable<JsonResult<List<BalanceWatersDto>>> getBalanceWaters(@FieldMap Map<String, Object> params);

    //用户意见反馈
    @POST("api/article/feedBack.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> feedBack(@Field("content") String content);

    //校验验证码
    @POST("api/user/validCode.json")
    @FormUrlEncoded
    Observable<JsonResult<EmptyDto>> validCode(@Field("code") String code);

    //获取充值规则
    @POST("api/wealth/getRechargeList.json")
    Observable<JsonResult<List<RechargeListDto>>> getRechargeList();

    //获取金额信息
    @POST("api/wealth/getBalanceAmout.json")
    Observable<JsonResult<BalanceAmoutDto>> getBalanceAmout();

    //获取明细信息
    @FormUrlEncoded
    @POST("api/wealth/getWaterDetail.json")
    Observable<JsonResult<GetWaterDetailDto>> getWaterDetail(@Field("id") String id);

    //奖励金明细
    @FormUrlEncoded
    @POST("api/wealth/getBonusWaters.json")
    Observable<JsonResult<List<BonusWatersDto>>> getBonusWaters(@FieldMap Map<String, Object> params);

    //获取奖励金额
    @POST("api/wealth/getRewardAmout.json")
    Observable<JsonResult<RewardAmoutDto>> getRewardAmout();

    //帮助中心
    @POST("api/article/getHelpAritle.json")
    Observable<JsonResult<List<HelpAritleDto>>> getHelpAritle();

}
