package com.alrizo.sharesdk.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets the WeChat pay result: the broadcast "WEI_XI_PAY_CALLBACK" with the int extra "errCode"
 * (0 paid, -1 error, -2 cancelled), handed on as a string to WeiXinPayCallBack.onWXPay.
 */
public class WeiXinPayReceiver extends BroadcastReceiver {
    public static final String ACTION = "WEI_XI_PAY_CALLBACK";
    public static final String ERR_CODE = "errCode";

    private WeiXinPayCallBack callBack;

    /**
     * Set this before the broadcast arrives, or that result is dropped.
     */
    public void setWeiXinPayCallBack(WeiXinPayCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check means any other broadcast reaching this receiver does nothing.
        if (callBack != null && ACTION.equals(intent.getAction())) {
            // A broadcast without the extra counts as an error.
            callBack.onWXPay(String.valueOf(intent.getIntExtra(ERR_CODE, -1)));
        }
    }
}
