/*
 * WeChat result codes, compared case-insensitively by PayCallBackEvent: success, failure, cancel.
 */
package com.alrizo.sharesdk.pay;

public class WXPayKeys {
    public static final String CALL_BACK_ERR_CODE_SUCCESS = "0";
    public static final String CALL_BACK_ERR_CODE_ERROR = "-1";
    public static final String CALL_BACK_ERR_CODE_CANCEL = "-2";
}
