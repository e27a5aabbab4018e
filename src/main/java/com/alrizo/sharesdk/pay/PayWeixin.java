/*
 * Holds the fields of a WeChat unified order that the server returns. Gson matches JSON keys to
 * field names, except package.
 */
package com.alrizo.sharesdk.pay;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: PayWeixin
 * @Description: 微信支付参数
 * Gson-bound response from the server's WeChat unified order, used by PayUtils.genPayReq.
 */
public class PayWeixin {

    public String return_code;
    public String return_msg;
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String sign;
    public String result_code;
    public String prepay_id;
    public String trade_type;
    /**
     * Unlike its neighbours this name is camelCase, so the JSON key must be exactly timeStamp.
     */
    public String timeStamp;

    /**
     * package is a Java keyword, so the JSON key is mapped onto packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String real_pay;      //实际需要支付的金额

    @Override
    public String toString() {
        // Lists every field, sign included; unset fields print as null.
        return "PayWeixin{" +
                "return_code='" + return_code + '\'' +
                ", return_msg='" + return_msg + '\'' +
                ", appid='" + appid + '\'' +
                ", mch_id='" + mch_id + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", sign='" + sign + '\'' +
                ", result_code='" + result_code + '\'' +
                ", prepay_id='" + prepay_id + '\'' +
                ", trade_type='" + trade_type + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", packageX='" + packageX + '\'' +
                ", real_pay='" + real_pay + '\'' +
                '}';
    }
}
