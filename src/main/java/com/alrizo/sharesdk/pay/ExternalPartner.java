/*
 * Runs one Alipay payment and reports its outcome to a PayCallBack. pay passes the order string
 * from a PayDto to the Alipay SDK's PayTask on a new thread, then posts the returned result string
 * to mHandler. The handler runs on the thread that built this object, reads resultStatus from a
 * PayResult and passes it with ALIPAY to PayCallBackEvent. getNewOrderInfo builds a separate order
 * string from a PayZhifubao and the outTradeNo set here.
 */
package com.alrizo.sharesdk.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.library.utils.LogUtil;

public class ExternalPartner {
    /**
     * Message code shared by the worker thread and handleMessage; a message with any other what is
     * ignored.
     */
    private static final int RQF_PAY = 1;
    /**
     * These fields start as empty strings, so their getters return "" rather than null until a
     * setter changes them.
     */
    private String subject = "";
    private String body = "";
    private String price = "";
    private String outTradeNo = "";
    private String notifyUrl = "";
    private Activity mActivity;
    private String order_sn;

    private PayCallBack payCallBack;

    /**
     * payCallBack may be null; results are then still decoded, but only the toasts in
     * PayCallBackEvent have any effect.
     */
    public ExternalPartner(Activity activity, PayCallBack payCallBack) {
        mActivity = activity;
        this.payCallBack = payCallBack;
    }

    /*************************** 支付宝支付 ****************************/
    public void pay(PayDto payDto) {
        // 订单信息
        final String payInfo = payDto.getTocodeurl();
        LogUtil.e("payInfo", "--------payInfo : " + payInfo);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                // The result is built on the worker thread and handed to mHandler, so the callback
                // runs on the handler's looper, not on this thread.
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // The thread is not kept, so a started payment cannot be cancelled or joined from here.
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    private String getNewOrderInfo(PayZhifubao payZhifubao) {
        // Each value is wrapped in double quotes and pairs are joined with &, e.g.
        // partner="P"&seller_id="S"&out_trade_no="N"…; out_trade_no comes from this object's
        // setter, not from payZhifubao, and the fixed service, charset, 30m timeout and return_url
        // pairs follow.
        StringBuilder sb = new StringBuilder();
        sb.append("partner=\"");
        sb.append(payZhifubao.partner);
        sb.append("\"");
        sb.append("&seller_id=\"");
        sb.append(payZhifubao.seller_id);
        sb.append("\"");
        sb.append("&out_trade_no=\"");
        sb.append(getOutTradeNo());
        sb.append("\"");
        sb.append("&subject=\"");
        sb.append(payZhifubao.subject);
        sb.append("\"");
        sb.append("&body=\"");
        sb.append(payZhifubao.body);
        sb.append("\"");
        sb.append("&total_fee=\"");
        sb.append(payZhifubao.total_fee);
        sb.append("\"");
        sb.append("&notify_url=\"");
        sb.append(payZhifubao.notify_url);
        sb.append("\"");
        sb.append("&service=\"mobile.securitypay.pay\"");
        sb.append("&payment_type=\"1\"");
        sb.append("&_input_charset=\"utf-8\"");
        sb.append("&it_b_pay=\"30m\"");
        sb.append("&return_url=\"m.alipay.com\"");
        return sb.toString();
    }

    // the merchant sign type is RSA. 商户签名类型支持RSA
    public String getSignType() {
        // Uses the same key="value" form as the pairs built in getNewOrderInfo.
        return "sign_type=\"RSA\"";
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread running the constructor, so the
     * object must be built on a thread that has one, such as the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((String) msg.obj);
            switch (msg.what) {
                case RQF_PAY:
                    // 获取pay_result()中的status
                    // resultStatus为6001时，代表支付取消。其余参见“状态码”。
                    String resultStatus = payResult.getResultStatus();
                    // Both branches build the same event; without a listener, payAction() calls
                    // the overload with null.
                    if (payCallBack != null) {
                        new PayCallBackEvent(PayType.ALIPAY, resultStatus).payAction(payCallBack);
                    } else {
                        new PayCallBackEvent(PayType.ALIPAY, resultStatus).payAction();
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
