package com.alrizo.sharesdk.pay;

/**
 * @ClassName: WeiXinPayCallBack
 * @Description: 微信支付回调
 */
public interface WeiXinPayCallBack {
    /**
     * errCode is passed as a string matching the WXPayKeys values.
     */
    public void onWXPay(String errCode);
}
