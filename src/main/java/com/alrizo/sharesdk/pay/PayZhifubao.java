package com.alrizo.sharesdk.pay;

/**
 * The values of an Alipay order string (see ExternalPartner.getNewOrderInfo).
 */
public class PayZhifubao {
    public String partner;//合作者身份ID
    public String seller_id;//卖家支付宝账号
    public String subject;//商品名称
    public String body;//商品详情
    /**
     * A string, so the amount is held exactly as written, e.g. "0.01".
     */
    public String total_fee;//金额
    public String notify_url;//服务器异步通知地址
}
