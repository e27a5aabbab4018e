package com.alrizo.sharesdk.pay;

/**
 * The fields of AppApiParameters are the WeChat keys that PayUtils.genSign signs, written there in
 * alphabetical order.
 */
public class PayMessageBean {

    public String str;
    public AppApiParameters appApiParameters;


    public static class AppApiParameters {
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        public String timestamp;
    }
}
