/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi, libammsdk): there is no WeChat app
 * here, so it is a billing stand-in. sendReq answers every pay request unpaid (errCode -2, the
 * user cancelled) by the broadcast "WEI_XI_PAY_CALLBACK" with the int extra "errCode", the way
 * the app's WeChat result screen hands the result to WeiXinPayReceiver. Only a test's own call
 * to answerNextPayPaid() makes the next request answer paid (errCode 0).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    private static boolean nextPaid;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Every request, pay or not, is answered with this pay result.
                Intent intent = new Intent("WEI_XI_PAY_CALLBACK");
                intent.putExtra("errCode", nextPaid ? 0 : -2);
                nextPaid = false;
                context.sendBroadcast(intent);
                return true;
            }
        };
    }

    /**
     * For tests only: the next pay request is answered paid.
     */
    public static void answerNextPayPaid() {
        nextPaid = true;
    }
}
