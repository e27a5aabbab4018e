package com.alrizo.sharesdk.pay;

/**
 * The pay channel a result comes from.
 */
public enum PayType {
    /**
     * The order of the constants fixes the ordinals: ALIPAY is 0, WXPAY is 1.
     */
    ALIPAY,//支付宝
    WXPAY//微信
}
