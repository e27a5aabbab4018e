/*
 * Checks which PayCallBack method each pay result reaches, recorded as text such as "cancel
 * WXPAY". Alipay results are posted directly to the partner's handler. One test makes a real
 * payByAliPay call and waits for its answer. The WeChat test listens on the pay broadcast and
 * checks an unpaid answer, then a paid one.
 */
package com.alrizo.sharesdk.pay;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A pay result goes the app's own way to the PayCallBack method that PayCallBackEvent picks:
 * Alipay's result string through ExternalPartner's handler and PayResult, WeChat's errCode
 * through the broadcast to WeiXinPayReceiver.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResultPathTest {

    private Activity activity;
    /**
     * The last callback reached, as the method's word plus the pay type; null when none ran.
     */
    private String got;

    private final PayCallBack callBack = new PayCallBack() {
        @Override
        public void onPaySuccess(PayType payType) {
            got = "success " + payType;
        }

        @Override
        public void onPayFail(PayType payType) {
            got = "fail " + payType;
        }

        @Override
        public void onPayCancel(PayType payType) {
            got = "cancel " + payType;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Clears got first, so a status that reaches no callback returns null. The raw result is then
     * posted to the partner's handler as message 1.
     */
    private String alipay(String status) {
        got = null;
        ExternalPartner partner = new ExternalPartner(activity, callBack);
        String raw = "resultStatus={" + status + "};memo={处理结果};result={partner=\"2088\"&success=\"true\"}";
        partner.mHandler.sendMessage(partner.mHandler.obtainMessage(1, raw));
        // Idling the main looper runs the posted message before got is read.
        shadowOf(Looper.getMainLooper()).idle();
        return got;
    }

    @Test
    public void eachAlipayResultReachesItsCallback() {
        assertEquals("success ALIPAY", alipay("9000"));
        // Statuses 8000 and 6002 reach no callback and only show a toast, which the next line
        // checks.
        assertEquals(null, alipay("8000"));
        assertEquals("支付结果确认中", ShadowToast.getTextOfLatestToast());
        assertEquals("cancel ALIPAY", alipay("6001"));
        assertEquals(null, alipay("6002"));
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast());
        assertEquals("fail ALIPAY", alipay("4000"));
        assertEquals("fail ALIPAY", alipay("5000"));
    }

    @Test
    public void theRealAlipaySdkAnswersUnpaid() throws Exception {
        PayDto order = new PayDto();
        order.setTocodeurl("app_id=2021&biz_content={}&sign=x");
        new PayUtils(activity, callBack).payByAliPay(order);
        // The answer is delivered through the main looper, so the loop idles it every 10 ms until
        // got is set or 20 seconds pass.
        long end = System.currentTimeMillis() + 20000;
        while (got == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No Alipay app here: PayTask answers with a status other than 9000.
        assertEquals("fail ALIPAY", got);
    }

    @Test
    public void weChatPayComesBackUnpaidThroughTheReceiver() {
        // Wired as PayActivity does it.
        WeiXinPayReceiver receiver = new WeiXinPayReceiver();
        receiver.setWeiXinPayCallBack(new WeiXinPayCallBack() {
            @Override
            public void onWXPay(String errCode) {
                new PayCallBackEvent(PayType.WXPAY, errCode).payAction(callBack);
            }
        });
        // Registered for the action that the receiver handles here; the pay result reaches the
        // callback only as this broadcast.
        activity.registerReceiver(receiver, new IntentFilter("WEI_XI_PAY_CALLBACK"));
        PayWeixin order = new PayWeixin();
        order.appid = "wx0";
        order.prepay_id = "wx201";

        new PayUtils(activity, callBack).payByWXPay(order);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a paid answer, the first WeChat pay reaches onPayCancel.
        assertEquals("cancel WXPAY", got);

        // Makes the next pay answer paid, so the same order now reaches onPaySuccess.
        WXAPIFactory.answerNextPayPaid();
        new PayUtils(activity, callBack).payByWXPay(order);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success WXPAY", got);
    }
}
