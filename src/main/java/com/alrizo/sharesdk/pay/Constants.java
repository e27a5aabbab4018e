package com.alrizo.sharesdk.pay;

/**
 * @ClassName: Constants
 */
public class Constants {
    /**
     * 微信 AppId
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
}
