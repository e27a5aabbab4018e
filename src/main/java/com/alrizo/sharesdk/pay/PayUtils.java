/*
 * Entry point for both payment channels. The constructor builds an ExternalPartner with the
 * callback, so Alipay results reach it. WeChat results are not routed through here. payByWXPay
 * registers the appid with a fresh IWXAPI, copies the server's parameters into req and sends it.
 * genSign joins the keys in alphabetical order as key=value pairs with package fixed to
 * Sign=WXPay, appends key=, and uppercases the SignUtils digest.
 */
package com.alrizo.sharesdk.pay;

import android.app.Activity;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayUtils {
    private Activity activity;
    private IWXAPI wxAPI;//支付
    private PayReq req;
    private ExternalPartner alipay;

    public PayUtils(Activity activity, PayCallBack payCallBack) {
        this.activity = activity;
        alipay = new ExternalPartner(activity, payCallBack);
    }

    /**
     * 微信支付
     *
     * @param appApiParameters
     */
    public void payByWXPay(PayWeixin appApiParameters) {
        // A null argument returns silently, and no callback is made.
        if (appApiParameters == null) return;
        wxAPI = WXAPIFactory.createWXAPI(activity, null);
        wxAPI.registerApp(appApiParameters.appid);
        genPayReq(appApiParameters);
        wxAPI.registerApp(appApiParameters.appid);
        wxAPI.sendReq(req);
    }

    //生成支付请求
    private void genPayReq(PayWeixin parameters) {
        // req is replaced on each call. Values are copied as received, so the sign sent is the
        // server's.
        req = new PayReq();
        req.appId = parameters.appid;
        req.partnerId = parameters.mch_id;
        req.prepayId = parameters.prepay_id;
        req.packageValue = parameters.packageX;
        req.nonceStr = parameters.nonce_str;
        req.timeStamp = parameters.timeStamp;
        req.sign = parameters.sign;
    }

    private String genSign(PayMessageBean.AppApiParameters parameters) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder
                .append("appid=").append(parameters.appid).append("&")
                .append("noncestr=").append(parameters.noncestr).append("&")
                .append("package=").append("Sign=WXPay").append("&")
                .append("partnerid=").append(parameters.partnerid).append("&")
                .append("prepayid=").append(parameters.prepayid).append("&")
                .append("timestamp=").append(parameters.timestamp).append("&")
                .append("key=").append("YOUR_WX_PAY_KEY");
        String sign = SignUtils.getMessageDigest(stringBuilder.toString().getBytes()).toUpperCase();
        return sign;
    }

    public void payByAliPay(PayDto payDto) {
        // An exception thrown while starting the payment is discarded, so the callback hears
        // nothing for that attempt.
        try {
            alipay.pay(payDto);
        } catch (Exception ex) {
        }
    }
}
