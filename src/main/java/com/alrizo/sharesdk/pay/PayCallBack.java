/*
 * Receives the outcome PayCallBackEvent decodes, tagged with its payment channel.
 */
package com.alrizo.sharesdk.pay;

/**
 * @ClassName: PayCallBack
 * @Description: 支付回调
 */
public interface PayCallBack {
    void onPaySuccess(PayType payType);

    void onPayFail(PayType payType);

    void onPayCancel(PayType payType);
}
