package com.alrizo.sharesdk.pay;

/**
 * Field names match the WeChat keys signed in genSign, which sorts them alphabetically.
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
