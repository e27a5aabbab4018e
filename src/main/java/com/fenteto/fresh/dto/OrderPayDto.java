/*
 * Wraps the WeChat pay parameters of an order in a single nested static bean; the outer class only
 * stores and returns it.
 */
package com.fenteto.fresh.dto;

/**
 * The WeChat pay parameters of an order.
 */
public class OrderPayDto {
    /**
     * Null until set, so calling a getter on the result of getTocodeurl() for an unset object
     * throws a NullPointerException.
     */
    private TocodeurlBean tocodeurl;

    public TocodeurlBean getTocodeurl() {
        return tocodeurl;
    }

    public void setTocodeurl(TocodeurlBean tocodeurl) {
        this.tocodeurl = tocodeurl;
    }

    /**
     * Parameters for the WeChat pay request, all strings.
     */
    public static class TocodeurlBean {
        /**
         * All six values are passed on exactly as stored; nothing here builds or checks sign, and
         * no field is derived from another.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Held as text, not a number; no unit is fixed here.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
