/*
 * Carries the Alipay order string, which ExternalPartner.pay reads from tocodeurl and passes
 * unchanged to PayTask.
 */
package com.alrizo.sharesdk.pay;

/**
 * 支付宝支付
 */
public class PayDto {


    /**
     * success:{
     * tocodeurl：URL地址或其他数据
     * }
     */

    private String tocodeurl;

    public String getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(String tocodeurl) {
        this.tocodeurl = tocodeurl;
    }
}
